/*
 * Lets the user pick one week from 3 to 13. Each week button calls invokeWeek, which maps the
 * button's tag to a week number and label and hands them to goToWeak, which opens EduPregWeeksTmp
 * as part "1". onCreate records the "Pat" flag, plays the click sound, animates the root and sets
 * the header font. The back key and goBack return to EduPregWeeksHome and goHome goes to
 * MainActivity; each finishes this screen and forwards "Pat" when present.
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
import android.widget.Toast;

public class EduPregWeeksPart1 extends AppCompatActivity {

    MediaPlayer player;
    boolean Pat;

    public void goHome(View v){

        Intent it=new Intent(this,MainActivity.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

    public void goBack(View v){

        Intent it=new Intent(this,EduPregWeeksHome.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

    /**
     * Passes the display label as "WeakName", the week as int "WeakNum", and the part as the
     * string "1", and passes the "Pat" extra on as "Yes".
     */
    public void goToWeak(String weak_name,int WN){

        // The week screen is started for a result-free, one-way hop; finish() below means
        // returning from it has to go through its own navigation.
        Intent it=new Intent(this,EduPregWeeksTmp.class);
        it.putExtra("WeakName",weak_name);
        it.putExtra("WeakNum", WN);
        it.putExtra("PartNum", "1");
        if(Pat)
            it.putExtra("Pat","Yes");

        startActivity(it);
        finish();

    }

    /**
     * Expects view tags "w3" to "w13". For "w7", WN becomes 7 and the matching label is passed to
     * goToWeak. Any other tag falls to default and returns, so nothing is opened. The starting
     * values 0 and "" are never sent, because every case that reaches goToWeak overwrites both.
     */
    public void invokeWeek(View v){
        String week_name="";
        int WN=0;

        // The toast shows the raw tag, such as "w7".
        Toast.makeText(getApplicationContext(),String.valueOf(v.getTag()),Toast.LENGTH_LONG).show();

        // A String switch compares with equals, so a tag must match exactly, including case and
        // with no spaces.
        switch (v.getTag().toString()){
            case "w3":
                WN=3;
                week_name=" سوم ";
                break;
            case "w4":
                WN=4;
                week_name="  چهارم ";
                break;
            case "w5":
                WN=5;
                week_name="  پنجم ";
                break;
            case "w6":
                WN=6;
                week_name="  ششم ";
                break;
            case "w7":
                WN=7;
                week_name="  هفتم ";
                break;
            case "w8":
                WN=8;
                week_name="  هشتم ";
                break;
            case "w9":
                WN=9;
                week_name="  نهم ";
                break;
            case "w10":
                WN=10;
                week_name="  دهم ";
                break;
            case "w11":
                WN=11;
                week_name="  یازدهم ";
                break;
            case "w12":
                WN=12;
                week_name="  دوازدهم ";
                break;
            case "w13":
                WN=13;
                week_name="  سیزدهم ";
                break;
            default:
                return;

        }

        // Reached only after a matching case, so WN is always in 3 to 13 here.
        goToWeak(week_name,WN);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edu_preg_weeks_3_13);

        Intent intent = getIntent();
        if (intent.hasExtra("Pat"))
            Pat=true;
        else
            Pat=false;

        player=MediaPlayer.create(this,R.raw.uclick);
        player.start();

        RelativeLayout iv=(RelativeLayout)findViewById(R.id.rl_pw_3_13_root);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.top_down);

        iv.startAnimation(animation);
        // Only the header gets the titr font here; the week buttons keep whatever the layout gives
        // them.
        Typeface btn_tf = Typeface.createFromAsset(getAssets(),"fonts/titr.ttf");
        TextView tv_preg = (TextView)findViewById(R.id.txt_header);

        tv_preg.setTypeface(btn_tf);
    }

    @Override
    protected void onDestroy() {
        if (player != null) player.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){

        // The back key goes to the week-section list, the same target as goBack, rather than to
        // MainActivity as on the list screen itself.
        Intent it=new Intent(this,EduPregWeeksHome.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }
}
