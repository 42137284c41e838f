/*
 * Shows the pregnancy-education menu. onCreate inflates the layout, records whether a "Pat" extra
 * arrived, slides the root in with an animation and applies a bundled font to the two captions.
 * When the computed screen diagonal is under 5.51 inches, it also resizes the images and captions
 * from the measured screen size. Each button handler and the back key start another activity, pass
 * "Pat" on as "Yes" when it was received, and finish this one, so these screens replace one
 * another instead of stacking up.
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

public class EduPregHome extends AppCompatActivity {

    MediaPlayer player;
    public int screen_w=0;
    public int screen_h=0;
    /**
     * True when the launching intent carried a "Pat" extra; only its presence is tested, so any
     * value counts. It is forwarded on every navigation so the flag survives the whole chain of
     * screens.
     */
    boolean Pat;

    public void goHome(View v){

        // goHome, goBack and the back key all lead to MainActivity. The extra is added only when
        // the flag is set, because the next screen tests presence, not value.
        Intent it=new Intent(this,MainActivity.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

    public void invokePregWeeks(View v){

        Intent it=new Intent(this,EduPregWeeksHome.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

    public void invokePregCheckup(View v){

        Intent it=new Intent(this,EduPregCheckupHome.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

    public void goBack(View v){

        Intent it=new Intent(this,MainActivity.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edu_preg_home);

        Intent intent = getIntent();
        if (intent.hasExtra("Pat"))
            Pat=true;
        else
            Pat=false;

        // Released in onDestroy, where the null check covers MediaPlayer.create returning null
        // when the sound cannot be prepared.
        player=MediaPlayer.create(this,R.raw.uclick);

        RelativeLayout iv=(RelativeLayout)findViewById(R.id.act_preg_home_root);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.top_down);

        iv.startAnimation(animation);

        Typeface btn_tf = Typeface.createFromAsset(getAssets(),"fonts/nazaninb.ttf");
        TextView tv_preg_chekups = (TextView)findViewById(R.id.txt_preg_chekups);
        TextView tv_preg_weeks = (TextView)findViewById(R.id.txt_preg_intro);

        tv_preg_chekups.setTypeface(btn_tf);
        tv_preg_weeks.setTypeface(btn_tf);


        // The pixel size is stored in screen_w and screen_h before adaptScreenSize can run,
        // because that method divides these fields; called earlier, it would size every view to
        // zero.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        screen_h=dm.heightPixels;
        screen_w=dm.widthPixels;

        Log.w("W:",String.valueOf(dm.widthPixels));
        Log.w("H:",String.valueOf(dm.heightPixels));

        // Works out the diagonal in inches from each axis' pixels over its dots per inch; the int
        // pixel count divided by the float dpi gives float division. For example, 1080x1920 at 480
        // dpi gives 2.25 and 4 inches, a diagonal of about 4.59, so the layout is adapted.
        double x = Math.pow(dm.widthPixels/dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels/dm.ydpi, 2);
        double screenInches = Math.sqrt(x+y);
        if(screenInches<5.51)
            adaptScreenSize();

    }

    @Override
    protected void onDestroy() {
        if (player != null) player.release();
        super.onDestroy();
    }

    /**
     * Sizes each image and caption to a third of the screen width, and splits a third of the
     * screen height two parts image to one part caption. For 1080x1920 with integer division:
     * w=360, h=640, TxtH=213, imgH=427, right padding 27. The new LinearLayout params replace the
     * ones the views got from the XML.
     */
    public void adaptScreenSize(){
        int w=screen_w/3;
        int h=screen_h/3;
        int TxtH = h/3;
        int imgH=h-TxtH;
        int RPadding=screen_w/40;

        ImageView img = (ImageView)findViewById(R.id.img_preg_chekup);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(w,imgH);
        img.setLayoutParams(params);

        ImageView img1 = (ImageView)findViewById(R.id.img_preg_intro);
        LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(w,imgH);
        img1.setLayoutParams(params1);


        TextView txt = (TextView)findViewById(R.id.txt_preg_chekups);
        LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(w,TxtH);
        params2.setMargins(0,2,0,0);
        txt.setPadding(0,0,RPadding,0);
        txt.setLayoutParams(params2);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        TextView txt1 = (TextView)findViewById(R.id.txt_preg_intro);
        LinearLayout.LayoutParams params3=new LinearLayout.LayoutParams(w,TxtH);
        params3.setMargins(0,0,0,0);
        txt1.setPadding(0,0,RPadding,0);
        txt1.setLayoutParams(params3);
        txt1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txt1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));


        // Both containers are reset to wrap their content with a 7-pixel right margin, so they fit
        // the resized children.
        LinearLayout linlay = (LinearLayout)findViewById(R.id.ll_preg_checkup);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params4.setMargins(0,0,7,0);
        linlay.setLayoutParams(params4);

        LinearLayout linlay1 = (LinearLayout)findViewById(R.id.ll_preg_intro);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params5.setMargins(0,0,7,0);
        linlay1.setLayoutParams(params5);

    }

    public void changeFont(int arg,String font,int flag) {

        TextView view;
        Button button;

        if (flag==0)
        {
            view = (TextView)findViewById(arg);
        }
        else if (flag==1)
        {
            button = (Button)findViewById(arg);
        }

    }

    @Override
    public void onBackPressed(){

        Intent it=new Intent(this,MainActivity.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }
}
