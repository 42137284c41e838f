/*
 * Shows an Android screen with four labelled encounter entries and moves between activities.
 * onCreate applies an asset font to the four labels and stores the display size in pixels. It then
 * calls adaptScreenSize when the diagonal is under 5.51 inches, so the stored size must be set
 * first. It also reads the "Pat" extra into a flag, and each go* handler forwards that flag as
 * "yes" to the activity it starts before finishing this one.
 */
package ir.garlatec.app.preclampsia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertEncounterHome extends AppCompatActivity {

    /**
     * Pixel size of the default display, written in onCreate before adaptScreenSize reads it; if
     * adaptScreenSize ran before that, every size it derives would be 0.
     */
    public int screen_w=0;
    public int screen_h=0;
    /**
     * True when the launching intent has any "Pat" extra, whatever its value; the go* handlers
     * pass it on, so the flag survives each screen change that goes through them.
     */
    public boolean Pat;

    /**
     * Each go* handler follows the same pattern: build an intent for its target, add "Pat"="yes"
     * only when the flag is set, start it, then finish this activity so it does not stay on the
     * back stack.
     */
    public void goBack(View v) {
        Intent it=new Intent( this , AlertHome.class);
        if(Pat)
            it.putExtra("Pat","yes");
        startActivity(it);
        finish();
    }

    public void goHome(View v) {
        Intent it=new Intent( this , MainActivity.class);
        if(Pat)
            it.putExtra("Pat","yes");
        startActivity(it);
        finish();
    }

    public void goAlertEncSono(View v) {
        Intent it=new Intent( this , AlertEncounterSono.class);
        if(Pat)
            it.putExtra("Pat","yes");
        startActivity(it);
        finish();
    }

    public void goAlertEncPH(View v) {
        Intent it=new Intent( this , AlertEncounterPhysician.class);
        if(Pat)
            it.putExtra("Pat","yes");
        startActivity(it);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_encounter_home);

        // The typeface is loaded from assets on every onCreate; adaptScreenSize later changes size
        // and colour of these labels but keeps this typeface.
        Typeface btn_tf = Typeface.createFromAsset(getAssets(), "fonts/nazaninb.ttf");

        TextView tv_labra = (TextView) findViewById(R.id.txt_alrt_encounter_labra);
        TextView tv_physician = (TextView) findViewById(R.id.txt_alrt_encounter_physician);
        TextView tv_screen = (TextView) findViewById(R.id.txt_alrt_encounter_screen);
        TextView tv_sono = (TextView) findViewById(R.id.txt_alrt_encounter_sono);

        tv_labra.setTypeface(btn_tf);
        tv_physician.setTypeface(btn_tf);
        tv_screen.setTypeface(btn_tf);
        tv_sono.setTypeface(btn_tf);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Only the stored fields feed the resize; the diagonal below uses the per-axis dpi from
        // the same metrics.
        screen_h = dm.heightPixels;screen_w = dm.widthPixels;

        Log.w("W:", String.valueOf(dm.widthPixels));
        Log.w("H:", String.valueOf(dm.heightPixels));

        // screen diagonal in inches; small screens get resized views
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        // Example: 1080x1920 pixels at 480 dpi on both axes gives 2.25 and 4 inches, and
        // sqrt(5.0625+16) is about 4.59. That is below 5.51, so the views are resized. The
        // division is in float because xdpi and ydpi are floats.
        double screenInches = Math.sqrt(x + y);

        if (screenInches < 5.51) {
            adaptScreenSize();
        }

        // Any "Pat" extra counts, even one without the value "yes".
        Intent intent =getIntent();
        if(intent.hasExtra("Pat"))
            Pat=true;
        else
            Pat=false;

    }


    /**
     * Integer division truncates every size. Example for 720x1280: w=240, h=426, TxtH=142,
     * imgH=284 and RPadding=18 pixels. Each image gets w by imgH and each label gets w by TxtH, so
     * an image and its label share one third of the screen height.
     */
    public void adaptScreenSize()
    {
        int w=screen_w/3;
        int h=screen_h/3;
        int TxtH=h/3;
        int imgH=h-TxtH;
        int RPadding=screen_w/40;
        ImageView img = (ImageView) findViewById(R.id.img_alert_enc_sono);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(w,imgH);
        img.setLayoutParams(params);
        ImageView img1 = (ImageView) findViewById(R.id.img_alrt_enc_labra);
        LinearLayout.LayoutParams params1 =
                new LinearLayout.LayoutParams(w,imgH);
        img1.setLayoutParams(params1);
        ImageView img2 = (ImageView) findViewById(R.id.img_alrt_enc_screen);
        LinearLayout.LayoutParams params2 =
                new LinearLayout.LayoutParams(w,imgH);
        img2.setLayoutParams(params2);
        ImageView img3 = (ImageView) findViewById(R.id.img_alrt_enc_ph);
        LinearLayout.LayoutParams params3 =
                new LinearLayout.LayoutParams(w,imgH);
        img3.setLayoutParams(params3);
        TextView txt = (TextView) findViewById(R.id.txt_alrt_encounter_labra);
        LinearLayout.LayoutParams params4 =
                new LinearLayout.LayoutParams(w,TxtH);
        // Only the labra label gets a 2-pixel top margin; the other three labels use 0.
        params4.setMargins(0, 2, 0, 0);
        // Right padding is one fortieth of the screen width, e.g. 18 px on a 720-px-wide screen.
        txt.setPadding(0,0, RPadding, 0);
        txt.setLayoutParams(params4);
        // The unit is scaled pixels (sp), so the text follows the user's font scale. The sono label
        // below uses 15 sp instead of 13.
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        TextView txt1 = (TextView) findViewById(R.id.txt_alrt_encounter_physician);
        LinearLayout.LayoutParams params5 =
                new LinearLayout.LayoutParams(w,TxtH);
        params5.setMargins(0, 0, 0, 0);
        txt1.setPadding(0,0, RPadding, 0);
        txt1.setLayoutParams(params5);
        txt1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txt1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        TextView txt2 = (TextView) findViewById(R.id.txt_alrt_encounter_screen);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(w,TxtH);
        params6.setMargins(0, 0, 0, 0);
        txt2.setPadding(0,0, RPadding, 0);
        txt2.setLayoutParams(params6);
        txt2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        TextView txt3 = (TextView) findViewById(R.id.txt_alrt_encounter_sono);
        LinearLayout.LayoutParams params7 =
                new LinearLayout.LayoutParams(w,TxtH);
        params7.setMargins(0, 0, 0, 0);
        txt3.setPadding(0,0, RPadding, 0);
        txt3.setLayoutParams(params7);
        txt3.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Each container's layout params are replaced with wrap-content sizing and a fixed 7-pixel
        // right margin, discarding the ones from the layout file.
        LinearLayout   linlay = (LinearLayout) findViewById(R.id.ll_alrt_enc_labra);
        LinearLayout.LayoutParams par1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        par1.setMargins(0, 0, 7, 0); // left, top, right, bottom
        linlay.setLayoutParams(par1);
        LinearLayout   linlay1 = (LinearLayout) findViewById(R.id.ll_alrt_enc_physician);
        LinearLayout.LayoutParams par2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        par2.setMargins(0, 0, 7, 0); // left, top, right, bottom
        linlay1.setLayoutParams(par2);
        LinearLayout   linlay2 = (LinearLayout) findViewById(R.id.ll_alrt_enc_screen);
        LinearLayout.LayoutParams par3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        par3.setMargins(0, 0, 7, 0); // left, top, right, bottom
        linlay2.setLayoutParams(par3);
        LinearLayout   linlay3 = (LinearLayout) findViewById(R.id.ll_alrt_encounter_sono);
        LinearLayout.LayoutParams par4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        par4.setMargins(0, 0, 7, 0); // left, top, right, bottom
        linlay3.setLayoutParams(par4);


    }
    /**
     * Looks up the view with id arg as a TextView when flag is 0, or as a Button when flag is 1;
     * other flag values do nothing.
     */
    public void changeFont(int arg,String font,int flag){
        TextView txtView;
        Button btn;
        if(flag==0){
            txtView = (TextView) findViewById(arg);
        }
        else if(flag==1){
            btn = (Button) findViewById(arg);
        }
    }

    /**
     * Unlike goBack, this starts AlertHome without the "Pat" extra. The default back handling is
     * not called; this activity finishes after the start.
     */
    @Override
    public void onBackPressed()
    {
        Intent it=new Intent( this , AlertHome.class);
        startActivity(it);
        finish();
    }
}
