/*
 * A static screen that slides its root layout in from the top and keeps a click-sound MediaPlayer
 * from onCreate until onDestroy. The home and back buttons start MainActivity, but hardware back
 * returns to LifeStyleHome. Every path forwards the "Pat" extra when it was received and then
 * finishes this screen. InsertInstance only shows a fixed long toast.
 */
package ir.garlatec.app.preclampsia;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class LifeWeight extends AppCompatActivity {
    boolean Pat;
    MediaPlayer player;

    public void goHome(View v) {
        Intent it = new Intent(LifeWeight.this, MainActivity.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeWeight.this.finish();
    }
    public void goBack(View v) {
        // The on-screen back button goes to MainActivity, not to LifeStyleHome as hardware back
        // does.
        Intent it = new Intent(LifeWeight.this, MainActivity.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeWeight.this.finish();
    }
    public void InsertInstance(View v)
    {
        Toast.makeText(LifeWeight.this, "مقادیر وارد شده در پایگاه داده ها ثبت گردید", Toast.LENGTH_LONG).show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.life_weight_ctrl);

        // Any value under the "Pat" key sets the flag; a missing key clears it.
        if (getIntent().hasExtra("Pat")) Pat=true;else Pat=false;

        // MediaPlayer.create may return null if the sound cannot be prepared, hence the check in
        // onDestroy.
        player=MediaPlayer.create(LifeWeight.this,R.raw.uclick);

        RelativeLayout iv = (RelativeLayout) findViewById(R.id.life_weight_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        iv.startAnimation(animation);
    }

    @Override
    protected void onDestroy() {
        // Releases the native player created in onCreate before the activity goes away.
        if (player != null) player.release();
        super.onDestroy();
    }

    public void changeFont(int arg,String font,int flag){
        // Flag 0 looks the id up as a TextView and 1 as a Button; other flags do nothing.
        if(flag==0){
            TextView txtView = (TextView) findViewById(arg);
        }
        else if(flag==1){
            Button btnView = (Button) findViewById(arg);
        }

    }

    @Override
    public void onBackPressed() {
        // Hardware back returns to the lifestyle menu, the only path from this screen that does.
        Intent it = new Intent(LifeWeight.this, LifeStyleHome.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeWeight.this.finish();
    }
}
