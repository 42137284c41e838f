/*
 * Shows the content page for one of weeks 28 to 40, reached from EduPregWeeksPart3. onCreate reads
 * the week number and display name from the intent and calls prepLongText. That method fills
 * intro_lay through comMethods with a header, the first text asset, the week's image and the
 * second text asset; week 40 also gets a second image after that text. Pat, set when a "Pat" extra
 * is present, is forwarded as "Yes" by each exit, and every exit, the back key included, goes to
 * MainActivity.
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

public class EduPregWeeksTmp3 extends AppCompatActivity {
    MediaPlayer player;
    /**
     * True if the launching intent had a "Pat" extra of any value; forwarded by each exit.
     */
    boolean Pat;

    public void goHome(View v) {
        Intent it = new Intent(this, MainActivity.class);
        if (Pat) it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();
    }

    public void goBack(View v) {
        // goBack opens MainActivity, the same target as goHome.
        Intent it = new Intent(this, MainActivity.class);
        if (Pat) it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edu_preg_weeks_tmp);

        player = MediaPlayer.create(this, R.raw.uclick);
        if (getIntent().hasExtra("Pat")) Pat = true;
        else Pat = false;

        RelativeLayout iv = (RelativeLayout) findViewById(R.id.rl_weak_tmp_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        iv.startAnimation(animation);

        // A missing "WeakNum" yields 0, so no image matches and the assets looked up are
        // "preg_edu/weak0_1.txt" and "preg_edu/weak0_2.txt".
        int wnum = getIntent().getIntExtra("WeakNum", 0);
        getIntent().getIntExtra("PartNum", 0);
        // getExtras() returns null when the intent has no extras, so the caller must send
        // "WeakName"; a name missing from a non-empty bundle shows up as "null" in the header.
        Bundle extras = getIntent().getExtras();
        String wname = extras.getString("WeakName");

        prepLongText(wname, wnum);
    }

    @Override
    protected void onDestroy() {
        // MediaPlayer.create returns null on failure, so the release is guarded.
        if (player != null) player.release();
        super.onDestroy();
    }


    /**
     * Content for txt_lay is requested in a fixed order, which decides where each image sits
     * relative to the two text blocks.
     */
    private void prepLongText(String weak_name, int WN) {
        String tmp;
        Typeface nazaninb = Typeface.createFromAsset(getAssets(), "fonts/nazanin.ttf");
        Typeface titr = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");
        comMethods com = new comMethods();

        LinearLayout txt_lay = (LinearLayout) findViewById(R.id.intro_lay);
        // The passed name carries its own surrounding spaces, which separate it from the fixed
        // prefix and suffix.
        com.genTxtHeader(titr, "هفته" + weak_name + " بارداری", txt_lay, EduPregWeeksTmp3.this);
        // For example, week 33 reads "preg_edu/weak33_1.txt" here and "preg_edu/weak33_2.txt"
        // below.
        tmp = com.readTextFile("preg_edu/weak" + WN + "_1.txt", EduPregWeeksTmp3.this);
        com.genTxtView(nazaninb, tmp, txt_lay, R.color.colorPrimaryDark, EduPregWeeksTmp3.this);

        // Each week from 28 to 40 maps to one image here; week 40 uses the first of its two
        // images, and any other number adds none.
        switch (WN) {
            case 28:
                com.genImgView(R.drawable.img_weak_28, txt_lay, EduPregWeeksTmp3.this);
                break;
            case 29:
                com.genImgView(R.drawable.img_weak_29, txt_lay, EduPregWeeksTmp3.this);
                break;
            case 30:
                com.genImgView(R.drawable.img_weak_30, txt_lay, EduPregWeeksTmp3.this);
                break;
            case 31:
                com.genImgView(R.drawable.img_weak_31, txt_lay, EduPregWeeksTmp3.this);
                break;
            case 32:
                com.genImgView(R.drawable.img_weak_32, txt_lay, EduPregWeeksTmp3.this);
                break;
            case 33:
                com.genImgView(R.drawable.img_weak_33, txt_lay, EduPregWeeksTmp3.this);
                break;
            case 34:
                com.genImgView(R.drawable.img_weak_34, txt_lay, EduPregWeeksTmp3.this);
                break;
            case 35:
                com.genImgView(R.drawable.img_weak_35, txt_lay, EduPregWeeksTmp3.this);
                break;
            case 36:
                com.genImgView(R.drawable.img_weak_36, txt_lay, EduPregWeeksTmp3.this);
                break;
            case 37:
                com.genImgView(R.drawable.img_weak_37, txt_lay, EduPregWeeksTmp3.this);
                break;
            case 38:
                com.genImgView(R.drawable.img_weak_38, txt_lay, EduPregWeeksTmp3.this);
                break;
            case 39:
                com.genImgView(R.drawable.img_weak_39, txt_lay, EduPregWeeksTmp3.this);
                break;
            case 40:
                com.genImgView(R.drawable.img_weak_40_1, txt_lay, EduPregWeeksTmp3.this);
                break;
        }

        tmp = com.readTextFile("preg_edu/weak" + WN + "_2.txt", EduPregWeeksTmp3.this);
        com.genTxtView(nazaninb, tmp, txt_lay, R.color.colorPrimaryDark, EduPregWeeksTmp3.this);
        // Week 40's second image follows the second text block, so that week ends with an image;
        // every other week ends with the second text.
        if (WN == 40)
            com.genImgView(R.drawable.img_weak_40_2, txt_lay, EduPregWeeksTmp3.this);
    }

    @Override
    public void onBackPressed() {
        // Back goes to MainActivity, not to the 28 to 40 list, and finishes this screen.
        Intent it = new Intent(this, MainActivity.class);
        if (Pat) it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();
    }
}
