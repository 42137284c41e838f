/*
 * Shows the alert_encounter_sono layout and moves the user to other screens. goBack, goHome and
 * the back key each build an Intent, add the "Pat" extra as "Yes" when the Pat flag is set, start
 * the target and then finish this screen. onCreate reads the display size into screen_w and
 * screen_h and sets Pat, which those three methods read later.
 */
package ir.garlatec.app.preclampsia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class AlertEncounterSono extends AppCompatActivity {

    /**
     * Set in onCreate from whether the launching Intent carried a "Pat" extra, and copied onto
     * each outgoing Intent so the next screen sees it too.
     */
    public boolean Pat = false;

    public int screen_w = 0;
    public int screen_h = 0;


    public void goBack(View view) {
        Intent it = new Intent(this, AlertHome.class);
        // The receiving screen checks only that the key is present, so "Yes" serves as a marker
        // rather than a value that is read.
        if (Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }

    /**
     * Shows a long toast; the view passed in is not used.
     */
    public void InsertInstance(View view) {
        Toast.makeText(this, "مقادیر وارد شده در پایگاه داده ها ثبت گردید" , Toast.LENGTH_LONG ).show();
    }

    public void goHome(View view) {
        Intent it = new Intent(this, MainActivity.class);
        if (Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_encounter_sono);

        Typeface btn_tf = Typeface.createFromAsset(this.getAssets(), "fonts/nazaninb.ttf");




        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display = this.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);


        // Pixel size of the default display, read once when the screen is created.
        screen_h = metrics.heightPixels;
        screen_w = metrics.widthPixels;
        Log.w("W:", String.valueOf(metrics.widthPixels));
        Log.w("H:", String.valueOf(metrics.heightPixels));

        // screen diagonal in inches
        double x = Math.pow(metrics.widthPixels/metrics.xdpi,2);
        double y = Math.pow(metrics.heightPixels/metrics.ydpi,2);
        double screenInches = Math.sqrt(x+y);

        // hasExtra tests only the key, so any value stored under "Pat" sets the flag to true.
        if (this.getIntent().hasExtra("Pat")) {
            Pat = true;
        }
        else {
            Pat = false;
        }



    }

    public void changeFont(int id, String font, int type) {
        if (type==0) {
            TextView view = (TextView) findViewById(id);
        }
        else if (type == 1) {
            Button button = (Button) findViewById(id);
        }

    }

    @Override
    public void onBackPressed() {
        // Back leads to MainActivity, not to AlertHome as goBack does, and finishing here keeps
        // this screen off the back stack.
        Intent it = new Intent(this, MainActivity.class);
        if (Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }
}
