/*
 * Builds the home menu and routes each tile to its section. onCreate reads the Pat extra into the
 * Pat flag, measures the screen in pixels, and on screens under about 5.5 inches diagonal calls
 * adaptScreenSize to resize tiles from those pixel counts. The invoke methods each take a View,
 * which is the form Android needs for onClick handlers named in a layout. All sections except
 * education open only when Pat is true; otherwise they show a toast. Each method that opens
 * another screen finishes this one, so back does not return here. screen_w and screen_h must be
 * filled before adaptScreenSize runs, and onCreate sets them first.
 */
package ir.garlatec.app.preclampsia;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {

    /**
     * Pixel sizes of the default display. They stay 0 until onCreate measures them, and
     * adaptScreenSize uses them for every size it computes.
     */
    public int screen_w=0,screen_h=0;
    /**
     * Gates every section but education. It is false by default, so a missing Pat extra leaves the
     * user limited.
     */
    public boolean Pat;
    public boolean CIP;
    public boolean comInternalPG=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        Intent intent=getIntent();
        // Only the exact value No sets false and shows the notice. Any other value, even no or an
        // empty string, sets true.
        if (intent.hasExtra("Pat"))
        {
            String pat=getIntent().getExtras().getString("Pat");
            if (pat.equals("No")){
                Pat=false;
                Toast.makeText(MainActivity.this,"اگر به پره اکلامپسی مبتلا نیستید تنها به بخش آموزش دسترسی خواهید داشت",Toast.LENGTH_LONG).show();
            }
            else
                Pat=true;
        }
        Log.i("Pat==>",String.valueOf(Pat));

        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainact_root);

        Animation myslideleft= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_out_to_left);



        Display display = getWindowManager().getDefaultDisplay();
        // Fetch screen height and width
        DisplayMetrics dm = new DisplayMetrics();
        // The metrics give pixel counts plus the horizontal and vertical dots per inch used just
        // below for the diagonal.
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        screen_h=dm.heightPixels;
        screen_w=dm.widthPixels;

        Log.w("W:",String.valueOf(dm.widthPixels));
        Log.w("H:",String.valueOf(dm.heightPixels));

        // The pixel count over the dpi gives inches, and the float dpi makes this a floating
        // division. For example, 1080 by 1920 at 480 dpi gives 2.25 and 4.0 inches, and the
        // diagonal is sqrt(5.0625 + 16), about 4.59.
        double x = Math.pow(dm.widthPixels/dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels/dm.ydpi, 2);
        double screenInches = Math.sqrt(x+y);
        // In the 4.59 inch example the diagonal is below the limit, so the tiles are resized.
        // Larger screens keep the sizes from the layout file.
        if(screenInches < 5.51)
        {
            adaptScreenSize();
        }
        // This runs after any resizing and sets only the action bar title view, not the tiles.
        customActionBar();

        final Typeface btn_tf=Typeface.createFromAsset(getAssets(),"fonts/nazaninb.ttf");
        final Typeface tf_titr=Typeface.createFromAsset(getAssets(),"fonts/titr.ttf");

        TextView view=(TextView)findViewById(R.id.txt_header);

        final TextView tv_sabeqe=(TextView)findViewById(R.id.txt_sabeqe);
        final TextView tv_nokat=(TextView)findViewById(R.id.txt_nokat);
        final TextView tv_lifestyle=(TextView)findViewById(R.id.txt_lifestyle);
        tv_sabeqe.setTypeface(btn_tf);
        tv_nokat.setTypeface(btn_tf);
        tv_lifestyle.setTypeface(btn_tf);
        TextView tv_alert=(TextView)findViewById(R.id.txt_alert);
        TextView tv_report=(TextView)findViewById(R.id.txt_report);
        TextView tv_info=(TextView)findViewById(R.id.txt_info);
        tv_alert.setTypeface(btn_tf);

        tv_report.setTypeface(btn_tf);
        tv_info.setTypeface(btn_tf);


    }

    private void customActionBar() {
        ActionBar actionBar = getActionBar();
        TextView TextViewNewFont = new TextView(this);
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextViewNewFont.setLayoutParams(layoutparams);
        TextViewNewFont.setText(" برنامه خودمراقبتی پره اکلامپسی");
        TextViewNewFont.setTextColor(Color.WHITE);
        TextViewNewFont.setGravity(Gravity.RIGHT);
        TextViewNewFont.setTextSize(21);
        Typeface header_font=Typeface.createFromAsset(getAssets(),"fonts/titr.ttf");
        TextViewNewFont.setTypeface(header_font);

        // With only the custom flag set, the bar shows the right-aligned title view built above in
        // place of the default title.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(TextViewNewFont);

    }


    /**
     * Sizes every tile in raw pixels, with no density scaling. Each tile is a third of the screen
     * width less 15. A tile's height is a third of the screen height, split into one third for the
     * label and two thirds for the image. For example, on a 720 by 1280 screen w = 225, h = 426,
     * TxtH = 142, imgH = 284 and RPadding = 18.
     */
    public void adaptScreenSize(){

        //txt: 1/3 h
        //image: 2/3 h
        int w=screen_w/3-15,h,TxtH,imgH,RPadding;

        // Integer division drops any remainder. The label height is taken first and the image gets
        // the rest, so together they fill exactly h.
        h=screen_h/3;
        TxtH=h/3;
        imgH=h-TxtH;
        RPadding=screen_w/40; //for 400 =10 for 750 =18

        /*************** Set image settings*/
        ImageView img=(ImageView)findViewById(R.id.img_lifestyle);
        // All images get the same w by imgH size. Only the contact image gets an extra 10 pixel
        // right margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, imgH);

        img.setLayoutParams(params);
        ImageView img1=(ImageView)findViewById(R.id.img_learn);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(w, imgH);
        img1.setLayoutParams(params1);
        ImageView img2=(ImageView)findViewById(R.id.img_sabeqe);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(w, imgH);
        img2.setLayoutParams(params2);
        ImageView img3=(ImageView)findViewById(R.id.img_info);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(w, imgH);
        img3.setLayoutParams(params3);
        ImageView img4=(ImageView)findViewById(R.id.img_report);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(w, imgH);
        img4.setLayoutParams(params4);
        ImageView img5=(ImageView)findViewById(R.id.img_alert);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(w, imgH);
        img5.setLayoutParams(params5);
        ImageView img6=(ImageView)findViewById(R.id.img_contact);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(w, imgH);
        params6.setMargins(0, 0, 10, 0);
        img6.setLayoutParams(params6);

    /********************** Set Text settings*/

        TextView txt=(TextView)findViewById(R.id.txt_lifestyle);
        // Only this first label gets a 2 pixel top margin. Labels set right padding only, so the
        // text is kept off the right edge.
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(w, TxtH);
        params7.setMargins(0, 2, 0, 0);
        txt.setPadding(0, 0, RPadding, 0);
        txt.setLayoutParams(params7);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        TextView txt1=(TextView)findViewById(R.id.txt_nokat);
        LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(w, TxtH);
        params8.setMargins(0, 0, 0, 0);
        txt1.setPadding(0, 0, RPadding, 0);
        txt1.setLayoutParams(params8);
        txt1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txt1.setTextColor(this.getResources().getColor(R.color.colorPrimaryDark));

        TextView txt2=(TextView)findViewById(R.id.txt_sabeqe);
        LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(w, TxtH);
        params9.setMargins(0, 0, 0, 0);
        txt2.setPadding(0, 0, RPadding, 0);
        txt2.setLayoutParams(params9);
        txt2.setTextColor(this.getResources().getColor(R.color.colorPrimaryDark));
        txt2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        TextView txt3=(TextView)findViewById(R.id.txt_info);
        LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(w, TxtH);
        params10.setMargins(0, 0, 0, 0);
        txt3.setPadding(0, 0, RPadding, 0);
        txt3.setLayoutParams(params10);
        txt3.setTextColor(this.getResources().getColor(R.color.colorPrimaryDark));
        // The info label uses 15sp while the other tile labels use 13sp.
        txt3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        TextView txt4=(TextView)findViewById(R.id.txt_report);
        LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(w, TxtH);
        params11.setMargins(0, 0, 0, 0);
        txt4.setPadding(0, 0, RPadding, 0);
        txt4.setLayoutParams(params11);
        txt4.setTextColor(this.getResources().getColor(R.color.colorPrimaryDark));
        txt4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        TextView txt5=(TextView)findViewById(R.id.txt_alert);
        LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams(w, TxtH);
        params12.setMargins(0, 0, 0, 0);
        txt5.setPadding(0, 0, RPadding, 0);
        txt5.setLayoutParams(params12);
        txt5.setTextColor(this.getResources().getColor(R.color.colorPrimaryDark));
        txt5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        TextView txt6=(TextView)findViewById(R.id.txt_contact_header);
        // The contact header and text span about two tiles. In the 720 pixel example 2 * 225 - 60
        // = 390 pixels.
        LinearLayout.LayoutParams params13 = new LinearLayout.LayoutParams((2*w-60), TxtH);
        params13.setMargins(0, 0, 0, 0);
        txt6.setPadding(0, 0, RPadding, 0);
        txt6.setLayoutParams(params13);
        // The contact header and text keep their layout text color and are set only to 14sp.
        txt6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        TextView txt7=(TextView)findViewById(R.id.txt_contact);
        LinearLayout.LayoutParams params14 = new LinearLayout.LayoutParams((2*w-60),TxtH);
        params14.setMargins(0, 0, 0, 0);
        txt7.setPadding(0, 0, 0, 0);
        txt7.setLayoutParams(params14);
        txt7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);


        /**********Set Linear layour settings*/
        LinearLayout linlay=(LinearLayout)findViewById(R.id.ll_lifestyle);
        // The lifestyle and info rows get 7 pixels on both sides, and the other rows only on the
        // right.
        LinearLayout.LayoutParams params15 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params15.setMargins(7, 0, 7, 0);
        linlay.setLayoutParams(params15);

        LinearLayout linlay1=(LinearLayout)findViewById(R.id.ll_nokat);
        LinearLayout.LayoutParams params16 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params16.setMargins(0, 0, 7, 0);
        linlay1.setLayoutParams(params16);

        LinearLayout linlay2=(LinearLayout)findViewById(R.id.ll_sabeqe);
        LinearLayout.LayoutParams params17 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params17.setMargins(0, 0, 7, 0);
        linlay2.setLayoutParams(params17);

        LinearLayout linlay3=(LinearLayout)findViewById(R.id.ll_info);
        LinearLayout.LayoutParams params18 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params18.setMargins(7, 0, 7, 0);
        linlay3.setLayoutParams(params18);

        LinearLayout linlay4=(LinearLayout)findViewById(R.id.ll_report);
        LinearLayout.LayoutParams params19 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params19.setMargins(0, 0, 7, 0);
        linlay4.setLayoutParams(params19);

        LinearLayout linlay5=(LinearLayout)findViewById(R.id.ll_alert);
        LinearLayout.LayoutParams params20 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params20.setMargins(0, 0, 7, 0);
        linlay5.setLayoutParams(params20);

        LinearLayout linlay6=(LinearLayout)findViewById(R.id.ll_tr);
        LinearLayout.LayoutParams params21 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // This row gets 20 pixel margins on the left, top and right, and is centered.
        params21.setMargins(20,20,20,0);

        linlay6.setGravity(Gravity.CENTER);
        linlay6.setLayoutParams(params21);


    }

    /**
     * This handler and the lifestyle, alert and info ones all work the same way: if Pat is true,
     * they open their section with Pat set to yes and finish this screen. Otherwise they show a
     * toast and stay here.
     */
    public void invokeEHR(View v){



        if (Pat){
            Intent it=new Intent(MainActivity.this,HomeEHR.class);
            it.putExtra("Pat","yes");
            startActivity(it);
            finish();
        }
        else
        {
            Toast.makeText(MainActivity.this,"صرفا مطالب آموزشی قابل مشاهده می باشد",Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Education is the only section that opens for everyone. The Pat extra is added only when Pat
     * is true, so the next screen sees no extra at all for other users.
     */
    public void invokeEdu(View v){
        Intent it=new Intent(MainActivity.this,EduHome.class);
       if (Pat){
           it.putExtra("Pat", "yes");
          }

        startActivity(it);
        // This screen finishes even for users who are not patients, so back from education does
        // not land here.
        finish();

    }


    /**
     * This is gated by Pat in the same way as invokeEHR.
     */
    public void invokeLifeStyle(View v){
        if (Pat){
            Intent it=new Intent(MainActivity.this,LifeStyleHome.class);
            it.putExtra("Pat","yes");
            startActivity(it);
            finish();
        }
        else
        {
            Toast.makeText(MainActivity.this,"صرفا مطالب آموزشی قابل مشاهده می باشد",Toast.LENGTH_LONG).show();

        }

    }

    /**
     * This is gated by Pat in the same way as invokeEHR.
     */
    public void invokeAlert(View v){
        if (Pat){
            Intent it=new Intent(MainActivity.this,AlertHome.class);
            it.putExtra("Pat","yes");
            startActivity(it);
            finish();
        }
        else
        {
            Toast.makeText(MainActivity.this,"صرفا مطالب آموزشی قابل مشاهده می باشد",Toast.LENGTH_LONG).show();

        }

    }

    /**
     * This is gated by Pat in the same way as invokeEHR.
     */
    public void invokeInfo(View v){
        if (Pat){
            Intent it=new Intent(MainActivity.this,InfoHome.class);
            it.putExtra("Pat","yes");
            startActivity(it);
            finish();
        }
        else
        {
            Toast.makeText(MainActivity.this,"صرفا مطالب آموزشی قابل مشاهده می باشد",Toast.LENGTH_LONG).show();

        }
    }

    public void changeFont(int arg,String font, int flag) {
        TextView youtubeHeader;
        Button btn;

        if (flag==0) {
            //when want to change font of textview with arg=id of textview
            youtubeHeader = (TextView) findViewById(arg);
        }
        else if (flag==1) {
            //when want to change font of button
            btn = (Button) findViewById(arg);
        }

    }
}
