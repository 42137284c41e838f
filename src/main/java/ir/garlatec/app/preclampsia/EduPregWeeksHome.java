/*
 * Lists the pregnancy-week sections. onCreate records whether a "Pat" extra arrived, plays the
 * click sound once, animates the root in and sets a bundled font on the four section captions.
 * Each handler opens one section screen (the introduction or one of three parts) or returns to
 * EduPregHome or MainActivity. It forwards "Pat" as "Yes" when it was present and finishes this
 * screen so it is not left on the back stack.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EduPregWeeksHome extends AppCompatActivity {

    MediaPlayer player;
    /**
     * Set from the mere presence of "Pat" in the launching intent and forwarded so the following
     * screens see it too.
     */
    boolean Pat;

    public void goHome(View v){

        Intent it=new Intent(this,MainActivity.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

    public void goBack(View v){

        // goBack returns to the education menu, while goHome and the back key both go to
        // MainActivity.
        Intent it=new Intent(this,EduPregHome.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

    public void invokePregWeeksIntro(View v){

        Intent it=new Intent(this,EduPregWeeksIntro.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

    public void invokePregWeeksPart1(View v){

        Intent it=new Intent(this,EduPregWeeksPart1.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

    public void invokePregWeeksPart2(View v){

        Intent it=new Intent(this,EduPregWeeksPart2.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

    public void invokePregWeeksPart3(View v){

        Intent it=new Intent(this,EduPregWeeksPart3.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edu_preg_weeks_home);

        Intent intent = getIntent();
        if (intent.hasExtra("Pat"))
            Pat=true;
        else
            Pat=false;

        player=MediaPlayer.create(this,R.raw.uclick);
        // Plays the click sound once as the screen opens; the player is kept so that onDestroy can
        // release it.
        player.start();

        RelativeLayout iv=(RelativeLayout)findViewById(R.id.act_pw_root);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.top_down);

        iv.startAnimation(animation);

        // The typeface is loaded once and shared by all four captions. Each of the four ids must
        // exist in act_edu_preg_weeks_home, or setTypeface is called on null.
        Typeface btn_tf = Typeface.createFromAsset(getAssets(),"fonts/nazaninb.ttf");
        TextView tv_pw_intro = (TextView)findViewById(R.id.txt_preg_weeks_intro);
        TextView tv_pw_p1 = (TextView)findViewById(R.id.txt_preg_weeks_part1);
        TextView tv_pw_p2 = (TextView)findViewById(R.id.txt_preg_weeks_part2);
        TextView tv_pw_p3 = (TextView)findViewById(R.id.txt_preg_weeks_part3);

        tv_pw_intro.setTypeface(btn_tf);
        tv_pw_p1.setTypeface(btn_tf);
        tv_pw_p2.setTypeface(btn_tf);
        tv_pw_p3.setTypeface(btn_tf);


    }

    @Override
    protected void onDestroy() {
        if (player != null) player.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){

        Intent it=new Intent(this,MainActivity.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }
}
