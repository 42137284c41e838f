/*
 * Shows the content page for one pregnancy week, with images mapped for weeks 3 to 7 and 9 to 13.
 * onCreate reads the week number and display name from the launching intent and shows them briefly
 * in a toast. It then passes them to prepLongText, which fills the intro_lay layout through
 * comMethods with a header, the week's first text asset, the week's image if one is mapped, and
 * the second text asset. Both buttons and the back key go to MainActivity, forwarding "Pat" as
 * "Yes" when it was set.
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
import android.widget.Toast;

import ir.garlatec.app.preclampsia.db.comMethods;

public class EduPregWeeksTmp extends AppCompatActivity {
    MediaPlayer player;
    /**
     * Set when the launching intent has a "Pat" extra, whatever its value; forwarded on every
     * exit.
     */
    boolean Pat;

    public void goHome(View v) {
        Intent it = new Intent(this, MainActivity.class);
        if (Pat) it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();
    }

    public void goBack(View v) {
        // goBack goes to MainActivity just as goHome does, not to a week list.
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

        // A missing "WeakNum" gives 0, so prepLongText then looks for "preg_edu/weak0_1.txt" and
        // adds no image.
        int wnum = getIntent().getIntExtra("WeakNum", 0);
        getIntent().getIntExtra("PartNum", 0);
        // getExtras() returns null for an intent with no extras, so this screen must be launched
        // with extras; if "WeakName" alone is missing, the header shows "null" in its place.
        Bundle extras = getIntent().getExtras();
        String wname = extras.getString("WeakName");

        // Shows the name and the number joined by "@", for example the name followed by "@5" for
        // week 5.
        Toast.makeText(getApplicationContext(), wname + "@" + String.valueOf(wnum), Toast.LENGTH_LONG).show();
        prepLongText(wname, wnum);
    }

    @Override
    protected void onDestroy() {
        if (player != null) player.release();
        super.onDestroy();
    }


    /**
     * Content for txt_lay is requested in a fixed sequence: header, first text, optional image,
     * second text; moving a call changes the position of that content.
     */
    private void prepLongText(String weak_name, int WN) {
        String tmp;
        Typeface nazaninb = Typeface.createFromAsset(getAssets(), "fonts/nazanin.ttf");
        Typeface titr = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");
        comMethods com = new comMethods();

        LinearLayout txt_lay = (LinearLayout) findViewById(R.id.intro_lay);
        // The week name sits between a fixed prefix and suffix, so the spaces carried in the
        // passed name separate the words.
        com.genTxtHeader(titr, "هفته" + weak_name + " بارداری", txt_lay, EduPregWeeksTmp.this);
        // Asset names follow the week number; for example, week 5 reads "preg_edu/weak5_1.txt"
        // here and "preg_edu/weak5_2.txt" below.
        tmp = com.readTextFile("preg_edu/weak" + WN + "_1.txt", EduPregWeeksTmp.this);
        com.genTxtView(nazaninb, tmp, txt_lay, R.color.colorPrimaryDark, EduPregWeeksTmp.this);

        // Only weeks 3 to 7 and 9 to 13 get an image; week 8 and any other number go straight to
        // the second text.
        switch (WN) {
            case 3:
                com.genImgView(R.drawable.img_weak_3, txt_lay, EduPregWeeksTmp.this);
                break;
            case 4:
                com.genImgView(R.drawable.img_weak_4, txt_lay, EduPregWeeksTmp.this);
                break;
            case 5:
                com.genImgView(R.drawable.img_weak_5, txt_lay, EduPregWeeksTmp.this);
                break;
            case 6:
                com.genImgView(R.drawable.img_weak_6, txt_lay, EduPregWeeksTmp.this);
                break;
            case 7:
                com.genImgView(R.drawable.img_weak_7, txt_lay, EduPregWeeksTmp.this);
                break;
            case 9:
                com.genImgView(R.drawable.img_weak_9, txt_lay, EduPregWeeksTmp.this);
                break;
            case 10:
                com.genImgView(R.drawable.img_weak_10, txt_lay, EduPregWeeksTmp.this);
                break;
            case 11:
                com.genImgView(R.drawable.img_weak_11, txt_lay, EduPregWeeksTmp.this);
                break;
            case 12:
                com.genImgView(R.drawable.img_weak_12, txt_lay, EduPregWeeksTmp.this);
                break;
            case 13:
                com.genImgView(R.drawable.img_weak_13, txt_lay, EduPregWeeksTmp.this);
                break;
        }

        tmp = com.readTextFile("preg_edu/weak" + WN + "_2.txt", EduPregWeeksTmp.this);
        com.genTxtView(nazaninb, tmp, txt_lay, R.color.colorPrimaryDark, EduPregWeeksTmp.this);
    }

    @Override
    public void onBackPressed() {
        // Back goes to MainActivity rather than to a week list.
        Intent it = new Intent(this, MainActivity.class);
        if (Pat) it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();
    }
}
