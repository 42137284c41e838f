/*
 * Shows a scrollable Persian-language article on physical activity during pregnancy, built up one
 * section at a time inside a single LinearLayout. onCreate animates the root layout, adds the
 * first section and sends every ScrollView touch to a GestureDetector. Each qualifying upward
 * fling raises the shared counter i, and GestureListener then appends the section matching the new
 * value, read from an asset text file and sometimes shown with an image. The navigation handlers
 * pass the "Pat" flag on to the next screen and finish this activity, so it does not stay on the
 * back stack.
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

public class EduBodyActivity extends AppCompatActivity {

    /**
     * Created in onCreate and released in onDestroy; the shown code never starts it.
     */
    MediaPlayer player;
    private GestureDetector gDetect;
    /**
     * True when the starting intent carried a "Pat" extra of any value; the navigation handlers
     * forward it as "Yes" so the flag survives moving between screens.
     */
    boolean Pat;
    private int i = 1; // index of the last shown section

    //---------- navigation button functions ---------------//
    public void goHome(View v){
        // finish() after startActivity removes this screen, so returning from MainActivity does
        // not come back to the partly expanded article.
        Intent it = new Intent(this, MainActivity.class);
        if (Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();
    }

    public void goBack(View v){
        Intent it = new Intent(this, EduActivityHome.class);
        if (Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edu_body_acivity);

        // MediaPlayer.create returns null if the sound cannot be prepared, which is why onDestroy
        // checks for null before releasing.
        player = MediaPlayer.create(this,R.raw.uclick);

        // Only the key's presence is tested, not its value.
        if (getIntent().hasExtra("Pat"))
            Pat=true;
        else
            Pat=false;

        RelativeLayout iv = (RelativeLayout)findViewById(R.id.edu_bodyact_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        iv.startAnimation(animation);
        // Adds section 1, matching the starting value i = 1, so the first fling adds section 2.
        prepLongText();
        gDetect = new GestureDetector(this, new GestureListener());
        ScrollView scv = (ScrollView)findViewById(R.id.sc_view);
        scv.setOnTouchListener(new View.OnTouchListener(){

            public boolean onTouch(View v, MotionEvent event) {
                // The touch is copied to the detector and false is returned, so the ScrollView
                // still gets the event and scrolls normally while flings are being detected.
                gDetect.onTouchEvent(event);
                return false;
            }});
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the player's native resources; the null check covers a failed create in
        // onCreate.
        if (player != null) player.release();
        super.onDestroy();
    }

    /**
     * Builds section 1 from a fixed header and preg_edu/body_act_1.txt. Header and body are added
     * to intro_lay in that order, so the title appears above its text.
     */
    private void prepLongText() {
        Typeface nazaninb = Typeface.createFromAsset(getAssets(), "fonts/nazanin.ttf");
        Typeface titr = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");
        comMethods com = new comMethods();
        LinearLayout txt_lay = (LinearLayout)this.findViewById(R.id.intro_lay);
        com.genTxtHeader(titr,"فعالیت بدنی در دوران بارداری، چگونه باید باشد؟",txt_lay,this);
        String tmp = com.readTextFile("preg_edu/body_act_1.txt",this);
        com.genTxtView(nazaninb,tmp,txt_lay, R.color.colorPrimaryDark,this);
    }

    public void changeFont(int viewId, String font, int flag)
    {
        if (flag == 0){
            TextView vw = (TextView) findViewById(viewId);
        }
        else if (flag == 1) {
            Button vw = (Button) findViewById(viewId);
        }
    }


    @Override
    public void onBackPressed() {
        Intent it = new Intent(this, EduHome.class);
        if (Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();
    }/////////// back press -----------------------//

    /**
     * Appends one titled text section to the end of intro_lay. Calls add up, so each fling's
     * section appears below all earlier ones. The body is read from the asset path in fileAddr.
     */
    private void genParagraph(String title, Context applicationContext, String fileAddr) {
        Typeface nazaninb = Typeface.createFromAsset(getAssets(), "fonts/nazanin.ttf");
        Typeface titr = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");
        comMethods com = new comMethods();
        LinearLayout txt_lay = (LinearLayout)this.findViewById(R.id.intro_lay);
        com.genTxtHeader(titr,title,txt_lay,applicationContext);
        String tmp = com.readTextFile(fileAddr,applicationContext);
        com.genTxtView(nazaninb,tmp,txt_lay, R.color.colorPrimaryDark,applicationContext);
    }
    /**
     * Same as genParagraph, but an image resource is placed between the header and the body text.
     */
    private void genPixParagraph(String title, Context applicationContext, String fileAddr, int img) {
        Typeface nazaninb = Typeface.createFromAsset(getAssets(), "fonts/nazanin.ttf");
        Typeface titr = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");
        comMethods com = new comMethods();
        LinearLayout txt_lay = (LinearLayout)this.findViewById(R.id.intro_lay);
        com.genTxtHeader(titr,title,txt_lay,applicationContext);
        com.genSingleImg(img,txt_lay,getApplicationContext());
        String tmp = com.readTextFile(fileAddr,applicationContext);
        com.genTxtView(nazaninb,tmp,txt_lay, R.color.colorPrimaryDark,applicationContext);
    }
    //------------------ section for gesture listening during text presentations-----------------------------//
    public class GestureListener extends  GestureDetector.SimpleOnGestureListener{
        static final int MIN_DISTANCE =100;
        /**
         * Thresholds for onFling: at least 100 pixels of vertical travel and 100 pixels per second
         * of vertical speed, as reported by GestureDetector.
         */
        private  float flingMin = 100;
        private  float velocityMin = 100;

        @Override
        public boolean  onDown(MotionEvent event) {
            return true;
        }
        public boolean OnTouchEvent (MotionEvent evt){
            return true;
        }
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            float diffX =0; float diffY=0; float absDiffX=0;float absDiffY=0;float absVelY=0;
            boolean up= false, down = false;
            //-----------------------------------//
            diffX = event2.getX() - event1.getX();
            diffY = event2.getY() - event1.getY();
            absDiffX = Math.abs(diffX);
            absDiffY = Math.abs(diffY);
            absVelY = Math.abs(velocityY);
            // Only mostly vertical flings count. A diagonal drag of 90 pixels across and 80 down
            // fails this test and changes nothing.
            if (absDiffY > absDiffX ){
                // Worked case: the finger moves from y = 600 to y = 450 with a 30 pixel shift in x
                // at 800 pixels per second. diffY = -150, 150 > 30, 150 > 100 and 800 > 100, so
                // down is set and i goes from 1 to 2.
                if (absDiffY >flingMin && absVelY > velocityMin){
                    if (diffY>0){
                        up = true;
                    }else{
                        down=true;
                    }
                    // The counter moves only on the upward-finger fling, the case below that
                    // appends a section. It stops at 25, so once it reaches 24 or more no further
                    // section is added.
                    if (down && i <= 24 )//it should browse to maximum page number
                        i++;
                }
            } //vertical fling

            //on a forward (upward) swipe, append the next section read from the assets
            if (down) {
                // i already holds the new section number here. Each case from 2 to 19 reads
                // preg_edu/body_act_<i>.txt, and cases 7 to 15 also show img_body_act1 to
                // img_body_act9 in order.
                switch (i) {
                    case 2:
                        genParagraph("انجام فعالیت بدنی در دوران بارداری", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt");
                        break;
                    case 3:
                        genParagraph("اکسیژن رسانی به جنین ", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt");
                        break;
                    case 4:
                        genParagraph("تفاوت در نوع تمرینات ورزشی", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt");
                        break;
                    case 5:
                        genParagraph("تاثیر تمرینات ورزشی در وزن جفت و جنین در بدو تولد", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt");
                        break;
                    case 6:
                        genParagraph("آموزش ورزش در دوران بارداری", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt");
                        break;
                    case 7:
                        // From here to case 15 each exercise section uses genPixParagraph, adding
                        // its picture under the title.
                        genPixParagraph("حرکت SIT  BACK یا نشستن به پشت", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt",R.drawable.img_body_act1);
                        break;
                    case 8:
                        genPixParagraph("حرکت پوش آپ روی دیوار", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt",R.drawable.img_body_act2);
                        break;
                    case 9:
                        genPixParagraph("حرکت لیفت همسترینگ", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt",R.drawable.img_body_act3);
                        break;
                    case 10:
                        genPixParagraph("حرکت لنگ روی چهار دست و پا ", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt",R.drawable.img_body_act4);
                        break;
                    case 11:
                        genPixParagraph("حرکت لیفت ران داخلی ", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt",R.drawable.img_body_act5);
                        break;
                    case 12:
                        genPixParagraph("حرکت لیفت ران خارجی", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt",R.drawable.img_body_act6);
                        break;
                    case 13:
                        genPixParagraph("تقویت عضلات سینه و پشت", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt",R.drawable.img_body_act7);
                        break;
                    case 14:
                        genPixParagraph("تقویت عضلات شکم", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt",R.drawable.img_body_act8);
                        break;
                    case 15:
                        genPixParagraph("حرکت پلی S", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt",R.drawable.img_body_act9);
                        break;
                    case 16:
                        genParagraph("تمرینات ارائه شده صرفا برای مقاصد اطلاعاتی و آگاهی شما از چگونگی ورزش در دوران بارداری می باشد قبل از انجام هر کاری با پزشک خود مشورت کنید. ", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt");
                        break;
                    case 17:
                        genParagraph(" 1- شنا:", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt");
                        break;
                    case 18:
                        genParagraph(" 2- دوچرخه ثابت:", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt");
                        break;
                    case 19:
                        genParagraph("3- پیاده روی سریع:", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i) + ".txt");
                        break;
                    case 20:
                        // Section 20 reads no asset file. Its header and a fixed body string are
                        // built inline, with the titr face and text_color used for the body as
                        // well.
                        Typeface titr = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");
                        comMethods com = new comMethods();
                        LinearLayout txt_lay = (LinearLayout)findViewById(R.id.intro_lay);
                        com.genTxtHeader(titr,"4- پیاده روی در آب:",txt_lay,getApplicationContext());
                        com.genTxtView(titr,"در یک استخر بهداشتی، علاوه بر شنا کردن می توانید به پیاده روی در آب نیز بپردازید. پیاده روی در آب ماهیچه های لگن و ران را قوی می کند.",txt_lay, R.color.text_color,getApplicationContext());
                        break;
                    case 21:
                        // Because section 20 uses no file, sections 21 to 23 read the file
                        // numbered one lower: i = 21 loads body_act_20.txt, up to i = 23 loading
                        // body_act_22.txt.
                        genParagraph(" 5- ورزش گگل:", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i - 1) + ".txt");
                        break;
                    case 22:
                        genParagraph(" 6- یوگا: ", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i - 1) + ".txt");
                        break;
                    case 23:
                        genParagraph(" 9 نکته مهم درباره ورزش بارداری", getApplicationContext(), "preg_edu/body_act_" + String.valueOf(i - 1) + ".txt");
                        break;
                    case 24:
                    // At 24, and at 25 once the counter stops there, nothing more is appended; the
                    // fling is still reported as handled.
                    default:
                        return true;
                }
            } //when down
            // Every fling, including horizontal ones and ones below the thresholds, is reported as
            // handled.
            return true;
        }
    }//-----------------------------------------------------------------------

}
