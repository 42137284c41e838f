/*
 * Menu screen for the record sections. Each open* handler starts one section activity, passes on
 * the "Pat" extra when it was set, and finishes this screen, as do goHome and the back key.
 * onCreate plays the entry animation, puts the nazaninb font on the five labels, reads the screen
 * size in pixels into screen_w and screen_h, and estimates the diagonal in inches. Only screens
 * under 5.51 inches get adaptScreenSize, which resizes the five images and labels to fractions of
 * the screen and resets the margins of their item layouts.
 */
package ir.garlatec.app.preclampsia;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class HomeEHR extends AppCompatActivity {
    MediaPlayer player;
/**
 * Set in onCreate when the incoming intent has a "Pat" extra; every navigation method forwards it
 * as "Yes".
 */
boolean Pat;
/**
 * Screen width and height in pixels, filled in onCreate before adaptScreenSize runs; while they
 * are still 0, every size that method computes is 0.
 */
public int screen_w=0;
public int screen_h=0;


    public void goHome(View v){
        Intent it= new Intent(this,MainActivity.class);
        if(Pat){it.putExtra("Pat","Yes");}
        startActivity(it);
        finish();

    }

    /**
     * Starts the matching record section; finish() takes this menu off the back stack.
     */
    public void openEHRPreclam(View v){
        Intent it = new Intent(this, EhrPreclam.class);
        if(Pat){it.putExtra("Pat","Yes");}
        startActivity(it);
        finish();
    }

    public void openEHRBKillness(View v){
        Intent it = new Intent(this, EhrPreclam.class);
        if(Pat){it.putExtra("Pat","Yes");}
        startActivity(it);
        finish();
    }

    public void openEHRPreg(View v){
        Intent it = new Intent(this, EhrPreg.class);
        if(Pat){it.putExtra("Pat","Yes");}
        startActivity(it);
        finish();
    }

    public void openEHRBLabra(View v){
        Intent it = new Intent(this,EhrLabra.class);
        if(Pat){it.putExtra("Pat","Yes");}
        startActivity(it);
        finish();
    }

    public void openEHRHabit(View v){
        Intent it = new Intent(this,EhrHabit.class);
        if(Pat){it.putExtra("Pat","Yes");}
        startActivity(it);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ehr_home);

        if(getIntent().hasExtra("Pat"))
            this.Pat = true;
        else this.Pat = false;
        // Released in onDestroy; create returns null when the sound cannot be loaded, hence the
        // null check there.
        player = MediaPlayer.create(this, R.raw.uclick);

        //animation initiator
        RelativeLayout iv = (RelativeLayout)findViewById(R.id.ehrhome_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        iv.startAnimation(animation);
// font initiator
        Typeface btn_tf = Typeface.createFromAsset(getAssets(), "fonts/nazaninb.ttf");

        TextView tv_preg = (TextView)findViewById(R.id.txt_preg);
        TextView tv_bkillness = (TextView)findViewById(R.id.txt_bk_illness);
        TextView tv_preclam = (TextView)findViewById(R.id.txt_preclampsia);
        TextView tv_labra = (TextView)findViewById(R.id.txt_labra);
        TextView tv_habit = (TextView)findViewById(R.id.txt_habit);

        // One Typeface is loaded from assets and shared by all five labels.
        tv_preg.setTypeface(btn_tf);
        tv_bkillness.setTypeface(btn_tf);
        tv_preclam.setTypeface(btn_tf);
        tv_labra.setTypeface(btn_tf);
        tv_habit.setTypeface(btn_tf);
        // screen_size adapter

        Display mdisp = getWindowManager().getDefaultDisplay();
        android.util.DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screen_h = dm.heightPixels;
        screen_w = dm.widthPixels;

        Log.w("W:",String.valueOf(dm.widthPixels));
        Log.w("H:",String.valueOf(dm.heightPixels));

        // widthPixels divided by xdpi gives the width in inches (int over float stays float), and
        // the diagonal follows from Pythagoras. For 1080 x 1920 px at 480 dpi each way: 2.25 and
        // 4.0 inches, sqrt(5.0625 + 16) ≈ 4.59, which is below 5.51, so the layout is adapted.
        double x = Math.pow(dm.widthPixels/dm.xdpi,2);
        double y = Math.pow(dm.heightPixels/dm.ydpi,2);
        double screenInches = Math.sqrt(x+y);

        if(screenInches < 5.51){
            adaptScreenSize();
        }


        //end of adapter

    }

    @Override
    protected void onDestroy() {
        if (player != null) player.release();
        super.onDestroy();
    }


    /**
     * Splits the screen into cells a quarter wide and a third high, giving each cell's top two
     * thirds to the image and the last third to its label. With 1080 x 1920: w = 270, h = 640,
     * TxtH = 213, imgH = 427 and RPadding = 27, all by integer division and all in pixels.
     */
    public void adaptScreenSize(){

        int w = screen_w / 4;
        int h = screen_h / 3;
        int TxtH = h / 3;
        int imgH = h - TxtH;
        int RPadding = screen_w/40;
        // image tags adapter
        ImageView img = (ImageView)findViewById(R.id.img_sbq_bkill);
        // Each view gets its own new LayoutParams object; replacing the params also drops any
        // weight, gravity or margins the XML gave the view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w,imgH);
        img.setLayoutParams(params);

        img = (ImageView)findViewById(R.id.img_sbq_habit);
        params = new LinearLayout.LayoutParams(w,imgH);
        img.setLayoutParams(params);

        img = (ImageView)findViewById(R.id.img_sbq_labra);
        params = new LinearLayout.LayoutParams(w,imgH);
        img.setLayoutParams(params);

        img = (ImageView)findViewById(R.id.img_sbq_preg);
        params = new LinearLayout.LayoutParams(w,imgH);
        img.setLayoutParams(params);

        img = (ImageView)findViewById(R.id.img_sbq_preclam);
        params = new LinearLayout.LayoutParams(w,imgH);
        img.setLayoutParams(params);





        // text views part of page
        //first one

        TextView txt = (TextView)findViewById(R.id.txt_habit);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(w, TxtH);
        // Only the habit label gets a 2 px top margin; the rest are set to zero.
        params5.setMargins(0,2,0,0);
        // Right padding of a fortieth of the screen width keeps the text off the right edge.
        txt.setPadding(0,0,RPadding,0);
        txt.setLayoutParams(params5);
        // COMPLEX_UNIT_SP makes 13 scale with the user's font size setting; only the bk_illness
        // label uses 15.
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        txt = (TextView)findViewById(R.id.txt_labra);
        params5 = new LinearLayout.LayoutParams(w,TxtH);
        params5.setMargins(0,0,0,0);
        txt.setPadding(0,0,RPadding,0);
        txt.setLayoutParams(params5);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        //third text
        txt = (TextView)findViewById(R.id.txt_preclampsia);
        params5 = new LinearLayout.LayoutParams(w, TxtH);
        params5.setMargins(0,0,0,0);
        txt.setPadding(0,0,RPadding,0);
        txt.setLayoutParams(params5);
        txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark) );
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);

        // 4th text
        txt = (TextView)findViewById(R.id.txt_bk_illness);
        params5 = new LinearLayout.LayoutParams(w,TxtH);
        params5.setMargins(0,0,0,0);
        txt.setPadding(0,0,RPadding,0);
        txt.setLayoutParams(params5);
        txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);

        // 5th text

        txt = (TextView)findViewById(R.id.txt_preg);
        params5 = new LinearLayout.LayoutParams(w,TxtH);
        params5.setMargins(0,0,0,0);
        txt.setPadding(0,0,RPadding,0);
        txt.setLayoutParams(params5);
        txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);

//set margins for the item layouts
        LinearLayout linlay = (LinearLayout)findViewById(R.id.ll_preclam);
        // The item layouts keep their natural size and get only a 7 px right margin; setMargins
        // takes pixels, so the gap does not scale with density.
        LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params10.setMargins(0,0,7,0);
        linlay.setLayoutParams(params10);

        linlay = (LinearLayout)findViewById(R.id.ll_bk_ill);
        params10 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params10.setMargins(0,0,7,0);
        linlay.setLayoutParams(params10);

        linlay = (LinearLayout)findViewById(R.id.ll_preg);
        params10 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params10.setMargins(0,0,7,0);
        linlay.setLayoutParams(params10);

        linlay = (LinearLayout)findViewById(R.id.ll_habit);
        params10 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params10.setMargins(0,0,7,0);
        linlay.setLayoutParams(params10);

        linlay = (LinearLayout)findViewById(R.id.ll_labra);
        params10 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params10.setMargins(0,0,7,0);
        linlay.setLayoutParams(params10);

    }

    public void changeFont(int arg, String font, int flag){
        if(flag == 0){
            TextView view = (TextView)findViewById(arg);
        }else if(flag == 1){
            Button button = (Button)findViewById(arg);
        }
    }
    /**
     * The back key returns to MainActivity and finishes, the same as goHome.
     */
    @Override
    public void onBackPressed(){
        Intent it= new Intent(this,MainActivity.class);
        if(Pat){it.putExtra("Pat","Yes");}
        startActivity(it);
        finish();

    }

}
