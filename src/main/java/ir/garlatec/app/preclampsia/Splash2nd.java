package ir.garlatec.app.preclampsia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Second start screen: a new user registers through NewUser, a known one goes to Login.
 */
public class Splash2nd extends AppCompatActivity {

	public void newUser(View v) {
		Intent it = new Intent(this, NewUser.class);
		startActivity(it);
		finish();
	}

	public void Login(View v) {
		Intent it = new Intent(this, Login.class);
		startActivity(it);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_2nd);
	}
}
