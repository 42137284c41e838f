/*
 * A static screen that slides its root layout in from the top and keeps a click-sound MediaPlayer
 * from onCreate until onDestroy. The home button, the back button and hardware back all start
 * MainActivity, carrying the "Pat" extra when it was received, and then finish this screen.
 * InsertInstance only shows a fixed long toast.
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

public class LifeProt extends AppCompatActivity {
    MediaPlayer player;
    boolean Pat;

    public void goHome(View v) {
        Intent it = new Intent(LifeProt.this, MainActivity.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeProt.this.finish();
    }
    public void goBack(View v) {
        // Like goHome, back leads to MainActivity rather than to LifeStyleHome.
        Intent it = new Intent(LifeProt.this, MainActivity.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeProt.this.finish();
    }
    public void InsertInstance(View v)
    {
        Toast.makeText(LifeProt.this, "مقادیر وارد شده در پایگاه داده ها ثبت گردید", Toast.LENGTH_LONG).show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.life_prot_ctrl);

        if (getIntent().hasExtra("Pat")) Pat=true;else Pat=false;

        // May yield null if the sound cannot be prepared; onDestroy guards for that.
        player=MediaPlayer.create(LifeProt.this,R.raw.uclick);

        RelativeLayout iv = (RelativeLayout) findViewById(R.id.life_prot_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        // Starts the top_down animation on the root view as soon as the layout is set.
        iv.startAnimation(animation);
    }

    @Override
    protected void onDestroy() {
        // Releases the native player created in onCreate.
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
        // Hardware back matches goBack and goHome here and starts MainActivity.
        Intent it = new Intent(LifeProt.this, MainActivity.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeProt.this.finish();
    }
}
