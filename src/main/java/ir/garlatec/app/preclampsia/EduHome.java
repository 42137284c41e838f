/*
 * Runs an education menu screen. onCreate loads the layout, plays a top-down entry animation,
 * applies a bundled typeface to four labels and reads the display size; when the diagonal is under
 * 5.51 inches it calls adaptScreenSize to shrink the tiles. Each navigation handler, and the back
 * key, starts another screen, passes the "Pat" extra on only if this screen got it, then finishes
 * this screen. onCreate must set Pat and the screen fields before the handlers or the resize read
 * them.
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
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EduHome extends AppCompatActivity {

    /**
     * Created in onCreate from a raw sound resource and released in onDestroy.
     */
    MediaPlayer player;
    /**
     * Pixel size of the display, set in onCreate. Both stay 0 until then, and adaptScreenSize
     * would then give every tile a size of 0.
     */
    public int screen_w = 0, screen_h = 0;
    /**
     * True only when the starting intent carried a "Pat" extra, whatever its value. Every
     * navigation method reads it to decide whether to pass the extra on.
     */
    boolean Pat;

    /**
     * Handlers like this one take a View so a layout click attribute can call them. Calling
     * finish() after startActivity takes this screen off the back stack, so Back on the new screen
     * does not return here.
     */
    public void goHome(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        // The extra is sent as "Yes", but this screen checks only that it is present, so its value
        // is never read here.
        if (Pat)
            intent.putExtra("Pat", "Yes");
        startActivity(intent);
        this.finish();

    }

    /**
     * Works like goHome but opens EduPregHome. The same applies to the three handlers below, which
     * open EduPreclamHome, EduNutrition and EduActivityHome.
     */
    public void invokePregHome(View view) {
        Intent intent = new Intent(this, EduPregHome.class);
        if (Pat)
            intent.putExtra("Pat", "Yes");
        startActivity(intent);
        this.finish();

    }

    public void invokePreclam(View view) {

        Intent intent = new Intent(this, EduPreclamHome.class);
        if (Pat)
            intent.putExtra("Pat", "Yes");
        startActivity(intent);
        this.finish();
    }

    public void invokeNutrition(View view) {
        Intent intent = new Intent(this, EduNutrition.class);
        if (Pat)
            intent.putExtra("Pat", "Yes");
        startActivity(intent);
        this.finish();
    }

    public void invokeBSActivity(View view) {
        Intent intent = new Intent(this, EduActivityHome.class);
        if (Pat)
            intent.putExtra("Pat", "Yes");
        startActivity(intent);
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edu_home);
        player = MediaPlayer.create(this, R.raw.uclick);

        Intent intent = getIntent();
        // hasExtra checks only that the key exists. An extra with any value, even "No", sets Pat
        // to true.
        if (intent.hasExtra("Pat")) {
            Pat = true;
        } else {
            Pat = false;
        }


        RelativeLayout iv = (RelativeLayout) findViewById(R.id.act_edu_home_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.top_down);
        iv.startAnimation(animation);

        Typeface btn_tf = Typeface.createFromAsset(getAssets(), "fonts/nazaninb.ttf");
        TextView tv_preg     =(TextView) findViewById(R.id.txt_lrn_preg);
        TextView tv_preclam  =(TextView) findViewById(R.id.txt_lrn_preclam);
        TextView tv_diet  =(TextView) findViewById(R.id.txt_lrn_nutrition);
        TextView tv_act  =(TextView) findViewById(R.id.txt_lrn_activity);

        tv_preg.setTypeface(btn_tf);
        tv_preclam.setTypeface(btn_tf);
        tv_diet.setTypeface(btn_tf);
        tv_act.setTypeface(btn_tf);

        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the display's pixel size and its physical dots per inch on each axis. The
        // sizes and the diagonal below depend on this call.
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        screen_h = dm.heightPixels;
        screen_w = dm.widthPixels;
        Log.w("W:", String.valueOf(dm.widthPixels));
        Log.w("H:", String.valueOf(dm.heightPixels));


        // screen diagonal in inches; small screens get a compact layout
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        // Pixels divided by dpi gives inches on each axis. For a 1080x1920 display at 480 dpi:
        // 2.25² + 4² = 21.0625, whose square root is about 4.59, which is under 5.51, so the
        // compact sizes are used.
        double screenInches = Math.sqrt(x + y);
        if (screenInches < 5.51) {
            adaptScreenSize();
        }
    }

    @Override
    protected void onDestroy() {
        // MediaPlayer.create returns null when it cannot build a player, so release is called only
        // if one exists.
        if (player != null) player.release();
        super.onDestroy();
    }

    /**
     * Makes each tile one third of the screen width and height. The label takes a third of the
     * tile height and the image the rest. For 1080x1920: w=360, h=640, TxtH=213, imgH=427,
     * RPadding=27.
     */
    public void adaptScreenSize() {

        int w = screen_w/3;
        int h = screen_h/3;
        int TxtH = h/3;
        int imgH = h - TxtH;
        int RPadding = screen_w/40;

        ImageView img = (ImageView)findViewById(R.id.img_lrn_activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, imgH);
        img.setLayoutParams(params);

        ImageView img1 = (ImageView)findViewById(R.id.img_lrn_nutrition);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(w, imgH);
        img1.setLayoutParams(params1);

        ImageView img2 = (ImageView)findViewById(R.id.img_lrn_preclam);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(w, imgH);
        img2.setLayoutParams(params2);

        ImageView img3 = (ImageView)findViewById(R.id.img_lrn_preg);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(w, imgH);
        img3.setLayoutParams(params3);

        TextView txt = (TextView)findViewById(R.id.txt_lrn_activity);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(w, TxtH);
        // The margins are raw pixels, not dp. Only the activity label gets a 2px top gap; the
        // other three labels get none.
        params4.setMargins(0,2,0,0);
        txt.setPadding(0,0,RPadding,0);
        txt.setLayoutParams(params4);
        // Labels are set to 13sp here; only the pregnancy label below uses 15sp.
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        TextView txt1 = (TextView)findViewById(R.id.txt_lrn_nutrition);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(w, TxtH);
        params5.setMargins(0,0,0,0);
        txt1.setPadding(0,0,RPadding,0);
        txt1.setLayoutParams(params5);
        txt1.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        txt1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        TextView txt2 = (TextView)findViewById(R.id.txt_lrn_preclam);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(w, TxtH);
        params6.setMargins(0,0,0,0);
        txt2.setPadding(0,0,RPadding,0);
        txt2.setLayoutParams(params6);
        txt2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt2.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);

        TextView txt3 = (TextView)findViewById(R.id.txt_lrn_preg);
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(w, TxtH);
        params7.setMargins(0,0,0,0);
        txt3.setPadding(0,0,RPadding,0);
        txt3.setLayoutParams(params7);
        txt3.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt3.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);

        LinearLayout linlay = (LinearLayout)findViewById(R.id.ll_preclam);
        // Each of the four containers gets a new LayoutParams object, so any margins or weight set
        // for it in the layout file are replaced by wrap-content size and a 7px right margin.
        LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params8.setMargins(0,0,7,0);
        linlay.setLayoutParams(params8);

        LinearLayout linlay1 = (LinearLayout)findViewById(R.id.ll_preg);
        LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params9.setMargins(0,0,7,0);
        linlay1.setLayoutParams(params9);

        LinearLayout linlay2 = (LinearLayout)findViewById(R.id.ll_activity);
        LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params10.setMargins(0,0,7,0);
        linlay2.setLayoutParams(params10);

        LinearLayout linlay3 = (LinearLayout)findViewById(R.id.ll_nutrition);
        LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params11.setMargins(0,0,7,0);
        linlay3.setLayoutParams(params11);


    }

    public void changeFont(int arg,String font,int flag) {
        if (flag == 0) {
            TextView txt = (TextView) findViewById(arg);
        } else if (flag == 1) {
            Button btn = (Button) findViewById(arg);
        }

    }
    /**
     * Back works like goHome: it opens the main screen with Pat passed on and finishes this one,
     * rather than returning to whatever screen opened this one.
     */
    @Override
    public void onBackPressed(){
        Intent intent = new Intent(this, MainActivity.class);
        if (Pat)
            intent.putExtra("Pat", "Yes");
        startActivity(intent);
        this.finish();
    }

}
