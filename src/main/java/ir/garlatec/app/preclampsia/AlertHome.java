/*
 * A menu screen with three labeled image entries that restyles them for small displays and routes
 * the user onward. onCreate sets a font from assets on the three labels and reads the display
 * metrics into screen_w and screen_h. When the computed diagonal is under 5.51 inches it then
 * calls adaptScreenSize, which needs those two fields to be set first. The Pat flag comes from the
 * launching Intent. goHome, invokeEncounter and the back key each pass Pat on as a "Pat"="Yes"
 * extra and finish this screen after starting the next one.
 */
package ir.garlatec.app.preclampsia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertHome extends AppCompatActivity {

    /**
     * Set in onCreate from the presence of the "Pat" extra, then forwarded by every navigation
     * path below.
     */
    public boolean Pat = false;

    public int screen_w = 0;
    public int screen_h = 0;

    public void goHome(View view) {
        Intent it = new Intent(this, MainActivity.class);
        if (Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }


    /**
     * Opens AlertEncounterHome and removes this screen from the back stack.
     */
    public void invokeEncounter(View view) {
        Intent it = new Intent(this, AlertEncounterHome.class);
        if (Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_home);

        // The three label ids must exist in alert_home; otherwise findViewById returns null and
        // the setTypeface calls throw.
        Typeface btn_tf = Typeface.createFromAsset(this.getAssets(), "fonts/nazaninb.ttf");
        TextView tv_drug = (TextView)findViewById(R.id.txt_alrt_drug);
        TextView tv_encounter = (TextView)findViewById(R.id.txt_alrt_encounter);
        TextView tv_objective = (TextView)findViewById(R.id.txt_alrt_objective);
        tv_drug.setTypeface(btn_tf);
        tv_encounter.setTypeface(btn_tf);
        tv_objective.setTypeface(btn_tf);

        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display = this.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        // These must be filled before adaptScreenSize runs, because it divides them to size every
        // tile.
        screen_h = metrics.heightPixels;
        screen_w = metrics.widthPixels;
        Log.w("W:", String.valueOf(metrics.widthPixels));
        Log.w("H:", String.valueOf(metrics.heightPixels));

        // screen diagonal in inches; small screens get a compact layout
        double x = Math.pow(metrics.widthPixels/metrics.xdpi,2);
        double y = Math.pow(metrics.heightPixels/metrics.ydpi,2);
        // Diagonal is sqrt((widthPx/xdpi)² + (heightPx/ydpi)²). For example, 1080x1920 at 440 dpi
        // gives about 2.45 and 4.36 inches, a diagonal near 5.0, so the compact layout is applied.
        double screenInches = Math.sqrt(x+y);


        // The test is strict, so a diagonal of exactly 5.51 keeps the default layout from the XML.
        if(screenInches < 5.51)
        {
            adaptScreenSize();
        }

        if (this.getIntent().hasExtra("Pat")) {
            Pat = true;
        }
        else {
            Pat = false;
        }



    }

    /**
     * Sizes each of three image tiles to a quarter of the screen width and two thirds of one third
     * of the height, and gives its label the remaining third. Integer division truncates: on
     * 720x1280, w=180, h=426, TxtH=142, imgH=284 and RPadding=18. The new params are
     * LinearLayout.LayoutParams, which assumes each view sits inside a LinearLayout.
     */
    public void adaptScreenSize()
    {
        int w = screen_w/4;
        int h = (screen_h)/3;
        int TxtH = h/3;
        int imgH = h - TxtH;
        int RPadding = screen_w/40;

        ImageView img = (ImageView)findViewById(R.id.img_alrt_drug);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w,imgH);
        img.setLayoutParams(params);

        ImageView img1 = (ImageView)findViewById(R.id.img_alrt_encounter);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(w,imgH);
        img1.setLayoutParams(params1);

        ImageView img2 = (ImageView)findViewById(R.id.img_alrt_objct);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(w,imgH);
        img2.setLayoutParams(params2);

        TextView txt = (TextView)findViewById(R.id.txt_alrt_drug);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(w,TxtH);
        // Only the drug label gets a 2-pixel top margin. setMargins and setPadding take raw
        // pixels, not dp.
        params3.setMargins(0,2,0,0);
        txt.setPadding(0, 0, RPadding, 0);
        txt.setLayoutParams(params3);
        // The size is in sp, so it still scales with the user's system font setting.
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        TextView txt1 = (TextView)findViewById(R.id.txt_alrt_encounter);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(w,TxtH);
        params4.setMargins(0,0,0,0);
        txt1.setPadding(0, 0, RPadding, 0);
        txt1.setLayoutParams(params4);
        txt1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txt1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        TextView txt2 = (TextView)findViewById(R.id.txt_alrt_objective);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(w,TxtH);
        params5.setMargins(0,0,0,0);
        txt2.setPadding(0, 0, RPadding, 0);
        txt2.setLayoutParams(params5);
        txt2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt2.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);

        LinearLayout linlay = (LinearLayout)findViewById(R.id.ll_alrt_drug);
        // WindowManager.LayoutParams inherits WRAP_CONTENT from ViewGroup.LayoutParams, so each
        // container wraps its tile and gets a 7-pixel right margin.
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        params6.setMargins(0,0,7,0);
        linlay.setLayoutParams(params6);

        LinearLayout linlay1 = (LinearLayout)findViewById(R.id.ll_alrt_object);
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        params7.setMargins(0,0,7,0);
        linlay1.setLayoutParams(params7);

        LinearLayout linlay2 = (LinearLayout)findViewById(R.id.ll_alrt_encounter);
        LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        params8.setMargins(0,0,7,0);
        linlay2.setLayoutParams(params8);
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
     * Back goes to MainActivity, the same target as goHome.
     */
    @Override
    public void onBackPressed() {
        Intent it = new Intent(this, MainActivity.class);
        if (Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }
}
