/*
 * A menu screen with two image entries that animates its root layout in, creates a MediaPlayer for
 * the uclick raw resource and shrinks its tiles on small displays. onCreate reads the Pat flag,
 * creates the player, starts the top_down animation on the root and measures the display.
 * adaptScreenSize depends on the screen_w and screen_h set there. Navigation methods and the back
 * key add the "Pat"="Yes" extra when the flag is set and finish this screen; goBack and back both
 * lead to EduHome. onDestroy releases the player.
 */
package ir.garlatec.app.preclampsia;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EduActivityHome extends AppCompatActivity {

    /**
     * True only when the launching Intent had a "Pat" extra, and passed on to every screen opened
     * from here.
     */
    boolean Pat = false;

    public int screen_w = 0;
    public int screen_h = 0;

    /**
     * Created in onCreate and released in onDestroy. MediaPlayer.create returns null when creation
     * fails, so later code must check it.
     */
    MediaPlayer player;

    public void goHome(View view) {
        Intent it = new Intent(this, MainActivity.class);
        if (Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }

    public void goBack(View view) {
        Intent it = new Intent(this, EduHome.class);
        if (Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }

    /**
     * Opens EduBodyActivity and finishes this screen, so back from there cannot return here
     * through the stack.
     */
    public void invokeBodyActivity(View view) {
        Intent it = new Intent(this, EduBodyActivity.class);
        if (Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }


    public void invokeSexActivity(View view) {
        Intent it = new Intent(this, EduSexActivity.class);
        if (Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edu_activity_home);



        if (this.getIntent().hasExtra("Pat")) {
            Pat = true;
        }
        else {
            Pat = false;
        }

        player = MediaPlayer.create(this, R.raw.uclick);


        RelativeLayout iv = (RelativeLayout)findViewById(R.id.edu_activity_home_root);
        // Runs on the root RelativeLayout, so the whole screen enters together.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        iv.startAnimation(animation);



        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display = this.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        screen_h = metrics.heightPixels;
        screen_w = metrics.widthPixels;
        Log.w("W:", String.valueOf(metrics.widthPixels));
        Log.w("H:", String.valueOf(metrics.heightPixels));

        // screen diagonal in inches; small screens get a compact layout
        double x = Math.pow(metrics.widthPixels/metrics.xdpi,2);
        double y = Math.pow(metrics.heightPixels/metrics.ydpi,2);
        // Same diagonal formula as the other screens; for example, 720x1280 at 320 dpi gives 2.25
        // and 4.0 inches, about 4.59, below the threshold.
        double screenInches = Math.sqrt(x+y);
        // A strict test, so a diagonal of exactly 5.51 keeps the XML layout.
        if(screenInches < 5.51)
        {
            adaptScreenSize();
        }

    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources when the screen is destroyed; skipped when create
        // returned null.
        if (player != null) player.release();
        super.onDestroy();
    }

    /**
     * Each of the two image tiles gets a third of the screen width and two thirds of a third of
     * the height, and its label gets the rest. On 1080x1776 this gives w=360, h=592, TxtH=197,
     * imgH=395 and RPadding=27, with integer division truncating.
     */
    public void adaptScreenSize()
    {
        int w = screen_w/3;
        int h = (screen_h)/3;
        int TxtH = h/3;
        int imgH = h - TxtH;
        int RPadding = screen_w/40;

        ImageView img = (ImageView)findViewById(R.id.img_body_activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w,imgH);
        img.setLayoutParams(params);

        ImageView img1 = (ImageView)findViewById(R.id.img_sex_activity);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(w,imgH);
        img1.setLayoutParams(params1);


        TextView txt = (TextView)findViewById(R.id.txt_body_activity);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(w,TxtH);
        // Only the body-activity label gets the 2-pixel top margin; margins and padding here are
        // in pixels.
        params2.setMargins(0,2,0,0);
        txt.setPadding(0, 0, RPadding, 0);
        txt.setLayoutParams(params2);
        // The size is in sp, so it follows the user's font scale.
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        TextView txt1 = (TextView)findViewById(R.id.txt_sex_activity);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(w,TxtH);
        params3.setMargins(0,0,0,0);
        txt1.setPadding(0, 0, RPadding, 0);
        txt1.setLayoutParams(params3);
        txt1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txt1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));


        LinearLayout linlay = (LinearLayout)findViewById(R.id.ll_body_activity);
        // Both containers wrap their content and get a 7-pixel right margin, replacing any params
        // set in the layout XML.
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        params4.setMargins(0,0,7,0);
        linlay.setLayoutParams(params4);

        LinearLayout linlay1 = (LinearLayout)findViewById(R.id.ll_sex_activity);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        params5.setMargins(0,0,7,0);
        linlay1.setLayoutParams(params5);

    }

    public void changeFont(int id, String font, int type) {
        if (type==0) {
            TextView view = (TextView) findViewById(id);
        }
        else if (type == 1) {
            Button button = (Button) findViewById(id);
        }

    }

    /**
     * Back returns to EduHome, the same target as goBack, rather than to MainActivity.
     */
    @Override
    public void onBackPressed() {
        Intent it = new Intent(this, EduHome.class);
        if (Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }


}
