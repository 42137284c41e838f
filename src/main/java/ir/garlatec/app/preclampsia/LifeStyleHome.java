/*
 * A menu of six lifestyle topics in which each go* method opens one topic screen, forwards the
 * "Pat" extra when present and finishes this screen. onCreate applies one font asset to the six
 * labels, stores the screen size in pixels in screen_h and screen_w, and estimates the diagonal in
 * inches. Only when that diagonal is below 5.51 does it call adaptScreenSize, which sizes every
 * tile from the stored fields, so those fields must be set before that call. Hardware back and
 * goHome both return to MainActivity.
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

public class LifeStyleHome extends AppCompatActivity {
    boolean Pat;
    /**
     * Zero until onCreate reads the display metrics; adaptScreenSize divides these values, so
     * calling it before they are filled would give zero-sized tiles.
     */
    public int screen_h=0;
    public int screen_w=0;
    public void goHome(View v) {
        Intent it = new Intent(LifeStyleHome.this, MainActivity.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeStyleHome.this.finish();
    }
    public void goLifeProt(View v)
    {
        Intent it = new Intent(LifeStyleHome.this, LifeProt.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        // Finishing after the start keeps only one menu or topic screen on the back stack at a
        // time.
        LifeStyleHome.this.finish();
    }
    public void goLifeFetus(View v)
    {
        Intent it = new Intent(LifeStyleHome.this, LifeFetus.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeStyleHome.this.finish();
    }
    public void goLifeBP(View v)
    {
        Intent it = new Intent(LifeStyleHome.this, LifeBP.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeStyleHome.this.finish();
    }
    public void goLifeWeight(View v)
    {
        Intent it = new Intent(LifeStyleHome.this, LifeWeight.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeStyleHome.this.finish();
    }
    public void goLifeMusic(View v)
    {
        Intent it = new Intent(LifeStyleHome.this, LifeMusic.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeStyleHome.this.finish();
    }
    public void goLifeRest(View v)
    {
        Intent it = new Intent(LifeStyleHome.this, LifeRest.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeStyleHome.this.finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.lifestyle_home);


        Intent intent = getIntent();

        // Any value under the "Pat" key sets the flag; a missing key clears it.
        if (intent.hasExtra("Pat")) Pat=true; else Pat=false;

        // Loaded once here and shared by all six labels; createFromAsset throws if the asset path
        // is absent.
        Typeface btn_tf = Typeface.createFromAsset(getAssets(),"fonts/nazaninb.ttf");

        TextView tv_bp = (TextView) findViewById(R.id.txt_life_bp_ctrl);
        TextView tv_daily_w = (TextView) findViewById(R.id.txt_life_daily_weight);
        TextView tv_prot = (TextView) findViewById(R.id.txt_life_prot_ctrl);
        TextView tv_rest = (TextView) findViewById(R.id.txt_life_rest);
        TextView tv_fetus = (TextView) findViewById(R.id.txt_life_fetus_ctrl);
        TextView tv_music = (TextView) findViewById(R.id.txt_life_music);

        // Only the labels get this font; the images keep their layout defaults.
        tv_bp.setTypeface(btn_tf);
        tv_daily_w.setTypeface(btn_tf);
        tv_prot.setTypeface(btn_tf);
        tv_rest.setTypeface(btn_tf);
        tv_fetus.setTypeface(btn_tf);
        tv_music.setTypeface(btn_tf);





        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the display size in pixels and the physical dots per inch on each axis.
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        screen_h = dm.heightPixels;
        screen_w = dm.widthPixels;
        Log.w("W:",String.valueOf(dm.widthPixels));
        Log.w("H:",String.valueOf(dm.heightPixels));
        // The divisions use float dpi values, so they give inches rather than truncated ints: for
        // example 1080 by 1920 pixels at 480 dpi on both axes gives 2.25 and 4.0 inches, and a
        // diagonal of sqrt(5.06 + 16) ≈ 4.59.
        double x = Math.pow(dm.widthPixels/dm.xdpi,2);
        double y = Math.pow(dm.heightPixels/dm.ydpi,2);
        double screenInches = Math.sqrt(x+y);

        // Screens with a diagonal under 5.51 inches get the computed tile sizes, so the 4.59-inch
        // example is adapted, while larger screens keep the XML sizes.
        if(screenInches<5.51) adaptScreenSize();;



    }

    public void adaptScreenSize(){
        // Tiles are a quarter of the width and a third of the height; with 1080 by 1920 that is w
        // = 270 and h = 640, using integer division.
        int w=screen_w/4;
        int h=screen_h/3;

        // A third of each tile goes to text and the rest to the image: TxtH = 640 / 3 = 213 and
        // imgH = 640 - 213 = 427, so the two always add up exactly to h.
        int TxtH=h/3;
        int imgH=h-TxtH;

        // Right padding for the labels is one fortieth of the width in pixels, for example 1080 /
        // 40 = 27.
        int RPadding=screen_w/40;

        ImageView img = (ImageView)findViewById(R.id.img_life_prot_ctrl);
        // New LayoutParams replace whatever width, height, margins or weight the XML gave each
        // image, leaving it exactly w by imgH pixels.
        LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams (w,imgH);
        img.setLayoutParams(params);

        ImageView img0 = (ImageView)findViewById(R.id.img_life_bpctrl);
        LinearLayout.LayoutParams  params0 = new LinearLayout.LayoutParams (w,imgH);
        img0.setLayoutParams(params0);

        ImageView img1 = (ImageView)findViewById(R.id.img_life_fetus);
        LinearLayout.LayoutParams  params1 = new LinearLayout.LayoutParams (w,imgH);
        img1.setLayoutParams(params1);

        ImageView img2 = (ImageView)findViewById(R.id.img_life_music);
        LinearLayout.LayoutParams  params2 = new LinearLayout.LayoutParams (w,imgH);
        img2.setLayoutParams(params2);

        ImageView img3 = (ImageView)findViewById(R.id.img_life_rest);
        LinearLayout.LayoutParams  params3 = new LinearLayout.LayoutParams (w,imgH);
        img3.setLayoutParams(params3);

        ImageView img4 = (ImageView)findViewById(R.id.img_life_tozin);
        LinearLayout.LayoutParams  params4 = new LinearLayout.LayoutParams (w,imgH);
        img4.setLayoutParams(params4);



        TextView txt = (TextView)findViewById(R.id.txt_life_music);
        LinearLayout.LayoutParams  params_txt = new LinearLayout.LayoutParams (w,TxtH);
        // Only the music label gets a 2-pixel top margin; the other five are set to zero.
        params_txt.setMargins(0,2,0,0);
        txt.setPadding(0,0,RPadding,0);
        txt.setLayoutParams(params_txt);
        // The music, fetus and protein labels use 13sp text, while the weight, blood-pressure and
        // rest labels use 15sp.
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        TextView txt1 = (TextView)findViewById(R.id.txt_life_fetus_ctrl);
        LinearLayout.LayoutParams  params_txt1 = new LinearLayout.LayoutParams (w,TxtH);
        params_txt1.setMargins(0,0,0,0);
        txt1.setPadding(0,0,RPadding,0);
        txt1.setLayoutParams(params_txt1);
        txt1.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        txt1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        TextView txt2 = (TextView)findViewById(R.id.txt_life_prot_ctrl);
        LinearLayout.LayoutParams  params_txt2 = new LinearLayout.LayoutParams (w,TxtH);
        params_txt2.setMargins(0,0,0,0);
        txt2.setPadding(0,0,RPadding,0);
        txt2.setLayoutParams(params_txt2);
        txt2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt2.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);

        TextView txt3 = (TextView)findViewById(R.id.txt_life_daily_weight);
        LinearLayout.LayoutParams  params_txt3 = new LinearLayout.LayoutParams (w,TxtH);
        params_txt3.setMargins(0,0,0,0);
        txt3.setPadding(0,0,RPadding,0);
        txt3.setLayoutParams(params_txt3);
        txt3.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt3.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);

        TextView txt4 = (TextView)findViewById(R.id.txt_life_bp_ctrl);
        LinearLayout.LayoutParams  params_txt4 = new LinearLayout.LayoutParams (w,TxtH);
        params_txt4.setMargins(0,0,0,0);
        txt4.setPadding(0,0,RPadding,0);
        txt4.setLayoutParams(params_txt4);
        txt4.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt4.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);

        TextView txt5 = (TextView)findViewById(R.id.txt_life_rest);
        LinearLayout.LayoutParams  params_txt5 = new LinearLayout.LayoutParams (w,TxtH);
        params_txt5.setMargins(0,0,0,0);
        txt5.setPadding(0,0,RPadding,0);
        txt5.setLayoutParams(params_txt5);
        txt5.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txt5.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);


        LinearLayout linlay = (LinearLayout) findViewById(R.id.ll_life_bpctrl);
        // Each row wrapper is reset to wrap its content with a 7-pixel right margin, which drops
        // any sizing the XML set on it.
        LinearLayout.LayoutParams  linlay_params1 = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linlay_params1.setMargins(0,0,7,0);
        linlay.setLayoutParams(linlay_params1);

        linlay = (LinearLayout) findViewById(R.id.ll_life_tozin);
        linlay_params1 = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linlay_params1.setMargins(0,0,7,0);
        linlay.setLayoutParams(linlay_params1);

        linlay = (LinearLayout) findViewById(R.id.ll_life_prot_ctrl);
        linlay_params1 = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linlay_params1.setMargins(0,0,7,0);
        linlay.setLayoutParams(linlay_params1);

        linlay = (LinearLayout) findViewById(R.id.ll_life_music);
        linlay_params1 = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linlay_params1.setMargins(0,0,7,0);
        linlay.setLayoutParams(linlay_params1);

         linlay = (LinearLayout) findViewById(R.id.ll_life_fetus);
        linlay_params1 = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linlay_params1.setMargins(0,0,7,0);
        linlay.setLayoutParams(linlay_params1);

        linlay = (LinearLayout) findViewById(R.id.ll_life_rest);
        linlay_params1 = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linlay_params1.setMargins(0,0,7,0);
        linlay.setLayoutParams(linlay_params1);
    }

    /**
     * Flag 0 looks the id up as a TextView and 1 as a Button; other flags do nothing.
     */
    public void changeFont(int arg,String font,int flag){
        if(flag==0){
            TextView txtView = (TextView) findViewById(arg);
        }
        else if(flag==1){
            Button btnView = (Button) findViewById(arg);
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back leaves the menu for MainActivity, the same as goHome.
        Intent it = new Intent(LifeStyleHome.this, MainActivity.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeStyleHome.this.finish();
    }
}
