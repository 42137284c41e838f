package ir.garlatec.app.preclampsia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * A section that so far shows only its title. Back leads to LifeStyleHome, home to MainActivity, and
 * both pass the "Pat" marker on when it was received.
 */
public class LifeBP extends AppCompatActivity {
    boolean Pat;

    public void goHome(View v) {
        Intent it = new Intent(this, MainActivity.class);
        if (Pat) it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();
    }

    public void goBack(View v) {
        Intent it = new Intent(this, LifeStyleHome.class);
        if (Pat) it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.section);
        setTitle("کنترل فشار خون");
        Pat = getIntent().hasExtra("Pat");
    }

    @Override
    public void onBackPressed() {
        goBack(null);
    }
}
