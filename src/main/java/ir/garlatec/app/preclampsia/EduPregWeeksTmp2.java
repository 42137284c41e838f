/*
 * Shows the content page for one of weeks 14 to 27, reached from EduPregWeeksPart2. onCreate takes
 * the week number and display name from the intent and hands them to prepLongText. That method
 * fills intro_lay through comMethods with a header, the first text asset, the week's image and the
 * second text asset. Pat, set from the presence of a "Pat" extra, is forwarded as "Yes" by each
 * exit; the two buttons go to MainActivity, while the back key returns to the week list.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ir.garlatec.app.preclampsia.db.comMethods;

public class EduPregWeeksTmp2 extends AppCompatActivity {
    /**
     * player is released in onDestroy; Pat records whether a "Pat" extra arrived, whatever its
     * value.
     */
    MediaPlayer player; boolean Pat;

    public void goHome(View v) {
        Intent it=new Intent(this,MainActivity.class);
        if(Pat)it.putExtra("Pat","Yes");
        startActivity(it);finish();
    }
    public void goBack(View v) {
        // goBack opens MainActivity, not the 14 to 27 list that the back key reopens.
        Intent it=new Intent(this,MainActivity.class);
        if(Pat)it.putExtra("Pat","Yes");
        startActivity(it);finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edu_preg_weeks_tmp);

        player = MediaPlayer.create(this, R.raw.uclick);
        if(getIntent().hasExtra("Pat"))Pat=true;else Pat=false;

        RelativeLayout iv = (RelativeLayout) findViewById(R.id.rl_weak_tmp_root);
        Animation animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.top_down);
        iv.startAnimation(animation);

        // Without "WeakNum" the number is 0, so the asset names become "preg_edu/weak0_1.txt" and
        // "preg_edu/weak0_2.txt" and no image is added.
        int wnum=getIntent().getIntExtra("WeakNum",0);
        getIntent().getIntExtra("PartNum",0);
        // getExtras() is null when the intent carries no extras, so the launching screen must
        // always send "WeakName" along with the number.
        Bundle extras = getIntent().getExtras();
        String wname=extras.getString("WeakName");

        prepLongText(wname,wnum);
    }

    @Override
    protected void onDestroy() {
        // MediaPlayer.create returns null on failure, hence the null check before release.
        if (player != null) player.release();
        super.onDestroy();
    }

    /**
     * Content for txt_lay is requested in this sequence: header, first text, image, second text.
     */
    private void prepLongText(String weak_name, int WN) {
        String tmp;
        Typeface nazaninb= Typeface.createFromAsset(getAssets(),"fonts/nazanin.ttf");
        Typeface titr= Typeface.createFromAsset(getAssets(),"fonts/titr.ttf");
        comMethods com=new comMethods();

        LinearLayout txt_lay=(LinearLayout)findViewById(R.id.intro_lay);
        // The passed name brings its own surrounding spaces, which separate it from the fixed
        // prefix and suffix.
        com.genTxtHeader(titr,"هفته"+weak_name+" بارداری",txt_lay,EduPregWeeksTmp2.this);
        // For example, week 20 reads "preg_edu/weak20_1.txt" here and "preg_edu/weak20_2.txt"
        // after the image.
        tmp=com.readTextFile("preg_edu/weak"+WN+"_1.txt",EduPregWeeksTmp2.this);
        com.genTxtView(nazaninb,tmp,txt_lay,R.color.colorPrimaryDark,EduPregWeeksTmp2.this);

// Each week from 14 to 27 maps to exactly one image; any other number adds none and goes straight
// to the second text.
switch (WN){
    case 14:com.genImgView(R.drawable.img_weak_14,txt_lay,EduPregWeeksTmp2.this);break;
    case 15:com.genImgView(R.drawable.img_weak_15,txt_lay,EduPregWeeksTmp2.this);break;
    case 16:com.genImgView(R.drawable.img_weak_16,txt_lay,EduPregWeeksTmp2.this);break;
    case 17:com.genImgView(R.drawable.img_weak_17,txt_lay,EduPregWeeksTmp2.this);break;
    case 18:com.genImgView(R.drawable.img_weak_18,txt_lay,EduPregWeeksTmp2.this);break;
    case 19:com.genImgView(R.drawable.img_weak_19,txt_lay,EduPregWeeksTmp2.this);break;
    case 20:com.genImgView(R.drawable.img_weak_20,txt_lay,EduPregWeeksTmp2.this);break;
    case 21:com.genImgView(R.drawable.img_weak_21,txt_lay,EduPregWeeksTmp2.this);break;
    case 22:com.genImgView(R.drawable.img_weak_22,txt_lay,EduPregWeeksTmp2.this);break;
    case 23:com.genImgView(R.drawable.img_weak_23,txt_lay,EduPregWeeksTmp2.this);break;
    case 24:com.genImgView(R.drawable.img_weak_24,txt_lay,EduPregWeeksTmp2.this);break;
    case 25:com.genImgView(R.drawable.img_weak_25,txt_lay,EduPregWeeksTmp2.this);break;
    case 26:com.genImgView(R.drawable.img_weak_26,txt_lay,EduPregWeeksTmp2.this);break;
    case 27:com.genImgView(R.drawable.img_weak_27,txt_lay,EduPregWeeksTmp2.this);break;
}
        tmp=com.readTextFile("preg_edu/weak"+WN+"_2.txt",EduPregWeeksTmp2.this);
        com.genTxtView(nazaninb,tmp,txt_lay,R.color.colorPrimaryDark,EduPregWeeksTmp2.this);
    }

    /**
     * Back reopens the 14-27 list, forwarding Pat like goHome and goBack.
     */
    @Override
    public void onBackPressed() {
        Intent it=new Intent(this,EduPregWeeksPart2.class);
        if(Pat)it.putExtra("Pat","Yes");
        startActivity(it);finish();
    }
}
