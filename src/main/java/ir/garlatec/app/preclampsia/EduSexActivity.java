/*
 * Shows an educational text page that grows one section at a time as the user swipes. onCreate
 * animates the root and fills the intro_lay container with the first header and sex_act_1.txt via
 * prepLongText. It then lets a GestureDetector watch the ScrollView's touches. Each qualifying
 * upward fling raises the counter i, and for i from 2 to 10 genParagraph appends that step's
 * header and sex_act_<i>.txt below the earlier sections. Each navigation method forwards the Pat
 * flag read at start as a "Pat" extra, then finishes this page.
 */
package ir.garlatec.app.preclampsia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ir.garlatec.app.preclampsia.db.comMethods;

public class EduSexActivity extends AppCompatActivity {
    private GestureDetector gDetect;
    /**
     * Number of the last section shown, where 1 stands for the text prepLongText loads. It only
     * ever grows, so each of sections 2 to 10 is appended at most once and in file order.
     */
    private int i = 1;
    MediaPlayer player;
    /**
     * True when the launching intent has a "Pat" extra of any value; it is forwarded onward as
     * "Pat" = "Yes".
     */
    boolean Pat;


    public void goHome(View v) {
        Intent it = new Intent(this, MainActivity.class);
        if (Pat){ it.putExtra("Pat", "Yes");}
        startActivity(it);
        finish();

    }

    /**
     * Leads to the education menu; onBackPressed goes to MainActivity instead.
     */
    public void goBack(View v) {
        Intent it = new Intent(this,EduActivityHome.class);
        if(Pat){it.putExtra("Pat","Yes");}
        startActivity(it);
        finish();

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edu_sex_acivity);
        player = MediaPlayer.create(this, R.raw.uclick);

        if(getIntent().hasExtra("Pat"))
            this.Pat = true;
        else this.Pat = false;

        // animation

        RelativeLayout iv = (RelativeLayout)findViewById(R.id.edu_sexact_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        iv.startAnimation(animation);

        // Must follow setContentView because it looks up intro_lay; after it the page is at
        // section 1.
        prepLongText();

        gDetect = new GestureDetector(this, new GestureListener());
        final ScrollView scv = (ScrollView) findViewById(R.id.sc_view);
        scv.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls;
                // the detector only watches the same events to spot flings.
                gDetect.onTouchEvent(event);
                return false;
            }

        });
    }

    @Override
    protected void onDestroy() {
        // MediaPlayer.create returns null when the sound cannot be loaded, so only an existing
        // player is released.
        if (player != null) player.release();
        super.onDestroy();
    }

    private void prepLongText(){
        Typeface nazaninb = Typeface.createFromAsset(getAssets(), "fonts/nazanin.ttf");
        Typeface titr = Typeface.createFromAsset(getAssets(),"fonts/titr.ttf");


        comMethods com = new comMethods();
        LinearLayout txt_lay = (LinearLayout) findViewById(R.id.intro_lay);
        com.genTxtHeader(titr,"روابط زناشویی در دوران باردای چگونه باید باشد؟",txt_lay,this);
        String tmp = com.readTextFile("preg_edu/sex_act_1.txt",this);
        com.genTxtView(nazaninb,tmp,txt_lay, R.color.colorPrimaryDark,this);


    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        static final int MIN_DISTANCE = 100;
        /**
         * Thresholds a fling must beat: vertical travel in pixels here, vertical speed in pixels
         * per second below.
         */
        private float flingMin = 100;
        private float velocityMin = 100;


        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        public boolean OnTouchEvent(MotionEvent evt) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2,
                               float velocityX, float velocityY) {
            boolean dUp = false;
            boolean dDown = false;
            final float xDiff = Math.abs(event2.getX() - event1.getX());
            // Kept signed on purpose: it is negative when the finger ends higher on screen than it
            // started, which is the upward swipe that sets dDown.
            final float yDiff = event2.getY() - event1.getY();
            float absYDiff = Math.abs(yDiff);
            float absXDiff = Math.abs(xDiff);
            float absYVel = Math.abs(velocityY);
            // A fling counts only if it is more vertical than horizontal, travels over 100 px
            // vertically and moves faster than 100 px/s vertically. E.g. from (300, 800) to (340,
            // 600) gives xDiff 40 and yDiff -200, so with enough speed it is an upward swipe and
            // dDown is set; yDiff cannot be 0 here.
            if (absYDiff > absXDiff && absYDiff > flingMin && absYVel > velocityMin) {

                if (yDiff > 0) {
                    dUp = true;
                } else {
                    dUp = false;
                    dDown = true;
                }
                // This advances only on the upward fling that appends a section, and stops at 25.
                if (dDown && i <= 24) i++;
            }
            // an upward swipe reveals the next paragraph
            if (dDown) {
                // i has already been raised, so the case picks the next unseen section and the
                // file name follows from i; e.g. i = 4 reads preg_edu/sex_act_4.txt under its own
                // title. Values 11 to 25 match no case, so further flings add nothing.
                switch (i) {
                    case 2:
                        genParagraph("در بارداری محدودیت هایی جهت نزدیکی وجود دارد که عبارت اند از:", getApplicationContext(), "preg_edu/sex_act_" + String.valueOf(i) + ".txt");
                        break;
                    case 3:
                        genParagraph("در صورت وجود موارد زیر از فعالیت جنسی پرهیز کنید:", getApplicationContext(), "preg_edu/sex_act_" + String.valueOf(i) + ".txt");
                        break;

                    case 4:
                        genParagraph("نکات مهم نزدیکی و روابط زناشویی در دوران بارداری:", getApplicationContext(), "preg_edu/sex_act_"+String.valueOf(i)+".txt");
                        break;
                    case 5:
                        genParagraph("روابط زناشویی و جنسی در سه ماهه اول بارداری :", getApplicationContext(), "preg_edu/sex_act_"+String.valueOf(i)+".txt");
                        break;
                    case 6:
                        genParagraph("چه اقداماتی باید انجام دهیم تا در دوران بارداری روابط جنسی بهتری داشته باشیم :", getApplicationContext(), "preg_edu/sex_act_"+String.valueOf(i)+".txt");
                        break;
                    case 7:
                        genParagraph("روابط زناشویی و جنسی در سه ماهه دوم بارداری :", getApplicationContext(), "preg_edu/sex_act_"+String.valueOf(i)+".txt");
                        break;
                    case 8:
                        genParagraph("چه اقداماتی باید انجام دهیم؟", getApplicationContext(), "preg_edu/sex_act_"+String.valueOf(i)+".txt");
                        break;

                    case 9:
                        genParagraph("روابط زناشویی و جنسی در سه ماهه سوم بارداری:", getApplicationContext(), "preg_edu/sex_act_"+String.valueOf(i)+".txt");
                        break;

                    case 10:
                        genParagraph("چه اقداماتی باید انجام دهیم؟", getApplicationContext(), "preg_edu/sex_act_"+String.valueOf(i)+".txt");
                        break;

                }


            }
            return true;
        }
    }

    /**
     * Appends one header and the text of fileAddr to the end of intro_lay, below all earlier
     * sections. Both typefaces are loaded from assets again on each call.
     */
    private void genParagraph(String title, Context applicationContext, String fileAddr) {
        Typeface nazaninb = Typeface.createFromAsset(getAssets(), "fonts/nazanin.ttf");
        Typeface titr = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");


        comMethods com = new comMethods();
        LinearLayout txt_lay = (LinearLayout) findViewById(R.id.intro_lay);
        com.genTxtHeader(titr, title, txt_lay, applicationContext);
        String tmp = com.readTextFile(fileAddr, applicationContext);
        com.genTxtView(nazaninb, tmp, txt_lay, R.color.colorPrimaryDark, applicationContext);

    }

    /**
     * Like genParagraph, but places the image resource img between the header and the text.
     */
    private void genPixParagraph(String title, Context applicationContext, String fileAddr, int img) {
        Typeface nazaninb = Typeface.createFromAsset(getAssets(), "fonts/nazanin.ttf");
        Typeface titr = Typeface.createFromAsset(getAssets(),"fonts/titr.ttf");
        comMethods com = new comMethods();
        LinearLayout txt_lay = (LinearLayout) findViewById(R.id.intro_lay);
        com.genTxtHeader(titr,title,txt_lay,applicationContext);
        com.genSingleImg(img,txt_lay,getApplicationContext());
        String tmp = com.readTextFile(fileAddr,applicationContext);
        com.genTxtView(nazaninb,tmp,txt_lay, R.color.colorPrimaryDark,applicationContext);
    }


    public void changeFont(int arg, String font, int flag) {
        if (flag == 0) {
            TextView view = (TextView) findViewById(arg);
        } else if (flag == 1) {
            Button button = (Button) findViewById(arg);
        }
    }


    @Override
    public void onBackPressed() {
        Intent it = new Intent(this,MainActivity.class);
        if(Pat){it.putExtra("Pat","Yes");}
        startActivity(it);
        finish();

    }


}
