/*
 * Screen where the user answers yes or no and is sent on to MainActivity with the answer as
 * extras. On creation it plays a click sound, opens and closes the database adapter, animates the
 * root layout and sets the font of the two answer labels. The sound player is released in
 * onDestroy.
 */
package ir.garlatec.app.preclampsia;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.garlatec.app.preclampsia.db.dbAdapter;

public class NoPatient extends AppCompatActivity {
    MediaPlayer player;
    public void goHome(View view)
    {
        // Starts MainActivity with no extras, so the Pat and CIP keys are absent.
        Intent it = new Intent(this,MainActivity.class);
        startActivity(it);
        finish();
    }
    public void NoPat(View view)
    {
        Intent it = new Intent(this,MainActivity.class);
        // Pat carries the answer as No or Yes; CIP is NO on both paths.
        it.putExtra("Pat","No");
        it.putExtra("CIP","NO");
        startActivity(it);
        finish();
    }
    public void YesPat(View view)
    {
        Intent it = new Intent(this,MainActivity.class);
        it.putExtra("Pat","Yes");
        it.putExtra("CIP","NO");
        startActivity(it);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_nopatient);

        player = MediaPlayer.create(this,R.raw.uclick);
        player.start();

        // Opened and closed straight away; nothing is read or written in between.
        dbAdapter dba =new dbAdapter(this);
        dba.open();
        dba.close();
        LinearLayout iv = (LinearLayout) findViewById(R.id.act_nopat_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        iv.startAnimation(animation);

        Typeface btn_tf = Typeface.createFromAsset(getAssets(), "fonts/nazaninb.ttf");

        TextView tv_no = (TextView) findViewById(R.id.tv4);
        TextView tv_yes = (TextView) findViewById(R.id.tv5);

        tv_yes.setTypeface(btn_tf);
        tv_no.setTypeface(btn_tf);

    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources.
        if (player != null) player.release();
        super.onDestroy();
    }
    public void changeFont(int viewID,String fontPath,int view){
        // view picks the cast: 0 looks the id up as a TextView, 1 as a Button, and any other value
        // does nothing.
        if (view == 0){
            TextView tv = (TextView) findViewById(viewID);
        }else if ( view == 1){
            Button btn = (Button) findViewById(viewID);
        }
    }
    @Override
    public void onBackPressed() {
        Intent splashIntent = new Intent(this,Splash.class);
        startActivity(splashIntent);
        finish();
    }
}
