/*
 * Hub screen that routes to three information screens and back to MainActivity, carrying the "Pat"
 * flag forward. onCreate reads the flag from the incoming Intent, applies a bundled font to the
 * three captions and measures the display. On small screens it then calls adaptScreenSize, which
 * resizes images, captions and their containers from the stored screen size. Each navigation
 * handler starts the next activity and then finishes this one, so screens replace each other
 * instead of stacking.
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

public class InfoHome extends AppCompatActivity {

    /**
     * Display size in pixels, set in onCreate before adaptScreenSize reads it; both stay 0 until
     * then, which would make every size adaptScreenSize computes 0.
     */
    public int screen_w = 0, screen_h = 0;
    /**
     * True when the starting Intent carried a "Pat" extra; every outgoing Intent re-adds it as
     * "Yes", so the next screen sees the same state.
     */
    public boolean Pat;
    /**
     * Returns to MainActivity; finish() removes this screen, so repeated round trips do not pile
     * up activities on the back stack.
     */
    public void goBack  (View view){
        Intent intent = new Intent(this, MainActivity.class);
        if (Pat)
        intent.putExtra("Pat","Yes");
        startActivity(intent);

        finish();
    }

    /**
     * The three invoke handlers differ only in their target activity; each forwards the flag and
     * finishes this screen.
     */
    public void invokePhysicians  (View view){
        Intent intent = new Intent(this, InfoPhysicians.class);
        if (Pat)
            intent.putExtra("Pat","Yes");
        startActivity(intent);
        finish();
    }



    public void invokeSono  (View view){
        Intent intent = new Intent(this, InfoSono.class);
        if (Pat)
            intent.putExtra("Pat","Yes");
        startActivity(intent);
        finish();
    }

    public void invokeLabra  (View view){
        Intent intent = new Intent(this, InfoLabra.class);
        if (Pat)
            intent.putExtra("Pat","Yes");

        startActivity(intent);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_home);

        // hasExtra checks only the key, so any value under "Pat" sets the flag.
        if (getIntent().hasExtra("Pat"))
            Pat=true;
        else
            Pat =false;
        // The font file is loaded from the app's assets, and the three captions share this one
        // Typeface.
        Typeface btn_tf = Typeface.createFromAsset(getAssets(), "fonts/nazaninb.ttf");
        TextView tv_labra = (TextView) findViewById(R.id.txt_info_labra);
        TextView tv_physician = (TextView) findViewById(R.id.txt_info_physician);
        TextView tv_sono = (TextView) findViewById(R.id.txt_info_sono);
        tv_labra.setTypeface(btn_tf);
        tv_physician.setTypeface(btn_tf);
        tv_sono.setTypeface(btn_tf);
        DisplayMetrics dm=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screen_h =dm.heightPixels;
        screen_w =dm.widthPixels;
        Log.w("W:", String.valueOf(dm.widthPixels));
        Log.w("H:",String.valueOf(dm.heightPixels));
        // Diagonal in inches: pixels divided by dots per inch on each axis, then Pythagoras.
        // Example: 720x1280 at 320 dpi gives 2.25 and 4 inches, and sqrt(5.0625 + 16) ≈ 4.59, so
        // the compact layout is applied.
        double x = Math.pow(dm.widthPixels/dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels/dm.ydpi, 2);
        double screenInches = Math.sqrt(x+y);
        // Small screens (diagonal under about 5.5 inches) get a compact layout
        if (screenInches<5.51)
            adaptScreenSize();
    }


    /**
     * Splits the screen into thirds: each item is one third of the width, and a third of the
     * height is shared so that the caption takes a third and the image the other two thirds.
     * Example for 720x1280: w=240, h=426, TxtH=142, imgH=284, RPadding=18. Needs screen_w and
     * screen_h from onCreate.
     */
    public void adaptScreenSize(){
        int w=screen_w/3;

        int h=screen_h/3;
        int TxtH= h/3;
        int imgH= h-TxtH;
        int RPadding=screen_w/40;
        ImageView img=(ImageView) findViewById(R.id.img_info_labra);
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(w, imgH);
        img.setLayoutParams(params);


        img=(ImageView) findViewById(R.id.img_info_physician);
        params= new LinearLayout.LayoutParams(w, imgH);
        img.setLayoutParams(params);


        img=(ImageView) findViewById(R.id.img_info_sono);
        params= new LinearLayout.LayoutParams(w, imgH);
        img.setLayoutParams(params);


        // Captions get the same width as their images, right padding, 13sp text and the dark
        // primary color; only the sono caption gets a 2-pixel top margin.
        TextView txt=(TextView) findViewById(R.id.txt_info_sono);
        params = new LinearLayout.LayoutParams(w, TxtH);
        params.setMargins(0,2,0,0);
        txt.setPadding(0,0,RPadding,0);
        txt.setLayoutParams(params);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));


        txt=(TextView) findViewById(R.id.txt_info_physician);
        params = new LinearLayout.LayoutParams(w, TxtH);
        params.setMargins(0,0,0,0);
        txt.setPadding(0,0,RPadding,0);
        txt.setLayoutParams(params);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        txt=(TextView) findViewById(R.id.txt_info_labra);
        params = new LinearLayout.LayoutParams(w, TxtH);
        params.setMargins(0,0,0,0);
        txt.setPadding(0,0,RPadding,0);
        txt.setLayoutParams(params);
        txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);




        // Each container is reset to wrap its content with a 7-pixel right margin, replacing the
        // params it had before.
        LinearLayout linlay=(LinearLayout)findViewById(R.id.ll_info_labra);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,7,0);
        linlay.setLayoutParams(params);


        linlay=(LinearLayout)findViewById(R.id.ll_info_physician);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,7,0);
        linlay.setLayoutParams(params);


        linlay=(LinearLayout)findViewById(R.id.ll_info_sono);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,7,0);
        linlay.setLayoutParams(params);

    }


    public void changeFont(int id, String family, int type) {
        if (type==0) {
            TextView txtVw = (TextView) findViewById(id);
        }
        else if (type==1) {
            Button txtVw = (Button) findViewById(id);
        }
    }

    /**
     * The system back button also goes to MainActivity and keeps the flag, matching goBack.
     */
    @Override public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        if (Pat)
            intent.putExtra("Pat","Yes");
        startActivity(intent);
        finish();
    }


}
