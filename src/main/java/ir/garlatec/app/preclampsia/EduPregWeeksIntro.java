/*
 * Builds a long introductory article at runtime. onCreate animates the root in and calls
 * prepLongText, which appends headers, body paragraphs, dash-prefixed list items and images to one
 * LinearLayout. Most body text is read from bundled asset files by readTextFile, and the rest is
 * inline. Each gen helper makes a fresh TextView or ImageView, styles it and adds it to the end of
 * the container, so the call order in prepLongText is the order on screen. The navigation handlers
 * pass the "Pat" flag on the same way as the other screens.
 */
package ir.garlatec.app.preclampsia;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class EduPregWeeksIntro extends AppCompatActivity {

    MediaPlayer player;
    boolean Pat;

    public void goHome(View v){

        Intent it=new Intent(this,MainActivity.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

    public void goBack(View v){

        // goBack leads to MainActivity, the same target as goHome and the back key.
        Intent it=new Intent(this,MainActivity.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edu_preg_weeks_intro);

        player=MediaPlayer.create(this,R.raw.uclick);

        Intent intent = getIntent();
        if (intent.hasExtra("Pat"))
            Pat=true;
        else
            Pat=false;


        RelativeLayout iv=(RelativeLayout)findViewById(R.id.edu_preg_weeks_intro_root);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.top_down);

        iv.startAnimation(animation);

        // Runs after setContentView because it looks up intro_lay in the inflated layout.
        prepLongText();

    }

    @Override
    protected void onDestroy() {
        if (player != null) player.release();
        super.onDestroy();
    }

    private void prepLongText() {

        // tmp is reused for each asset read. An asset that cannot be opened yields "", which adds
        // an empty paragraph instead of stopping the page.
        String tmp="";

        // Two typefaces are loaded once and passed to every helper: titr for section headers, and
        // nazanin for body and list text.
        Typeface nazaninb = Typeface.createFromAsset(getAssets(),"fonts/nazanin.ttf");
        Typeface titr = Typeface.createFromAsset(getAssets(),"fonts/titr.ttf");

        // Every helper appends to this one container, so a section's header, text and list items
        // stay together only as long as their calls stay adjacent here.
        LinearLayout txt_lay=(LinearLayout)findViewById(R.id.intro_lay);

        genTxtHeader(titr,"کلیات بارداری",txt_lay, R.color.colorAccent);
        tmp=readTextFile("preg_edu/intro1.txt");
        genTxtView(nazaninb,tmp,txt_lay, R.color.colorPrimaryDark);

        genTxtHeader(titr," هشدار",txt_lay, R.color.colorAccent);
        tmp=readTextFile("preg_edu/intro2.txt");
        genTxtView(nazaninb,tmp,txt_lay, R.color.colorPrimaryDark);

        genTxtHeader(titr," سیکل قائدگی و لقاح",txt_lay, R.color.colorAccent);
        tmp=readTextFile("preg_edu/intro3.txt");
        genTxtView(nazaninb,tmp,txt_lay, R.color.colorPrimaryDark);

        // genImgView looks up intro_lay itself, so images land in the same container as the text
        // and keep their place in the sequence.
        genImgView(R.drawable.img_pw_intro1);

        tmp=readTextFile("preg_edu/intro4.txt");
        genTxtView(nazaninb,tmp,txt_lay, R.color.colorPrimaryDark);

        // These three calls and the three after the inline sentence each add one "-- " item below
        // the paragraph that introduces them.
        genUiList(nazaninb,"گام فولیکولر",txt_lay, R.color.colorPrimaryDark);
        genUiList(nazaninb,"گام اوولاسیون یا تخمک گذاری",txt_lay, R.color.colorPrimaryDark);
        genUiList(nazaninb,"گام لوتِئال",txt_lay, R.color.colorPrimaryDark);

        genTxtView(nazaninb,"اگرچه برخی منابع بخشبندی دیگری دارند:",txt_lay, R.color.colorPrimaryDark);

        genUiList(nazaninb,"گام قاعدگی یا خونریزی",txt_lay, R.color.colorPrimaryDark);
        genUiList(nazaninb,"گام تکثیری یا پرولیفراتیو",txt_lay, R.color.colorPrimaryDark);
        genUiList(nazaninb,"گام ترشحی",txt_lay, R.color.colorPrimaryDark);

        genTxtView(nazaninb,"هر سیکل قاعدگی از نخستین روز آغاز خون ریزی قاعدگی شروع می شود. روش های هورمونی جلوگیری از بارداری با تغییر در اندازه هورمون های بدن از بارداری پیشگیری می کنند",txt_lay, R.color.colorPrimaryDark);


        genTxtHeader(titr,"فاز خون ریزی یا قاعدگی",txt_lay, R.color.colorAccent);
        tmp=readTextFile("preg_edu/intro5.txt");
        genTxtView(nazaninb,tmp,txt_lay, R.color.colorPrimaryDark);

        genTxtHeader(titr,"فاز فولیکولر",txt_lay, R.color.colorAccent);
        tmp=readTextFile("preg_edu/intro6.txt");
        genTxtView(nazaninb,tmp,txt_lay, R.color.colorPrimaryDark);


        genImgView(R.drawable.img_pw_intro2);

        tmp=readTextFile("preg_edu/intro7.txt");
        genTxtView(nazaninb,tmp,txt_lay, R.color.colorPrimaryDark);



    }

    /**
     * Appends one drawable as a new row that spans the container width, with its height wrapping
     * the image.
     */
    private void genImgView(int img) {
        ImageView imageview= new ImageView(this);

        LinearLayout LL=(LinearLayout)findViewById(R.id.intro_lay);

        imageview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageview.setImageResource(img);

        LL.addView(imageview);

    }

    /**
     * Adds a body paragraph in black 22 sp text with padding of 2, 3, 15 and 3 px, sized to wrap
     * its content. The typeface is set after addView, which still takes effect because the view
     * has not been drawn yet.
     */
    private void genTxtView(Typeface tf, String tmp, LinearLayout txt_lay,int color) {
        // Create dynamic textview dynamically and set text
        TextView valueTV = new TextView(this);
        valueTV.setText(tmp);
        valueTV.setId(Integer.parseInt("5"));
        valueTV.setTextSize(22);
        valueTV.setTextColor(Color.BLACK);
        valueTV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        valueTV.setPadding(2, 3, 15, 3);
        txt_lay.addView(valueTV);

        // Assign typeface
        valueTV.setTypeface(tf);
    }

    /**
     * Differs from a body paragraph in spanning the full width and using a fixed ARGB colour
     * instead of black.
     */
    private void genTxtHeader(Typeface tf, String tmp, LinearLayout txt_lay,int color) {
        // Create dynamic textview dynamically and set text
        TextView valueTV = new TextView(this);
        valueTV.setText(tmp);
        valueTV.setId(Integer.parseInt("5"));
        valueTV.setTextSize(22);
        valueTV.setTextColor(0xff303f9f);
        valueTV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        valueTV.setPadding(2, 3, 15, 3);
        txt_lay.addView(valueTV);

        // Assign typeface
        valueTV.setTypeface(tf);
    }

    /**
     * Adds a list item: the text gets a "-- " prefix, so "X" is shown as "-- X". Otherwise it is
     * styled like a header, but with its own fixed colour.
     */
    private void genUiList(Typeface tf, String tmp, LinearLayout txt_lay,int color) {
        // Create dynamic textview dynamically and set text
        TextView valueTV = new TextView(this);
        valueTV.setText("-- " + tmp);
        valueTV.setId(Integer.parseInt("5"));
        valueTV.setTextSize(22);
        valueTV.setTextColor(0xff17365d);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        valueTV.setPadding(2, 3, 15, 3);
        valueTV.setLayoutParams(params);

        txt_lay.addView(valueTV);

        // Assign typeface
        valueTV.setTypeface(tf);
    }

    /**
     * Returns the whole asset as a String, or "" when opening or reading throws an IOException,
     * which is only printed. The reader decodes with the platform default charset, which is UTF-8
     * on Android, so the text assets must be stored in that encoding.
     */
    private String readTextFile(String FileAddr){
        String tmp="";

        try {
            InputStream is = getAssets().open(FileAddr);

            if (is != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(is);

                int size = is.available();

                // Read the entire asset into a local char buffer; the byte count bounds the
                // char count, so only the chars read are kept.
                char[] buffer = new char[size];
                int len = 0, n;
                while (len < size && (n = inputStreamReader.read(buffer, len, size - len)) != -1)
                    len += n;
                is.close();

                // Convert the chars read into a string.
                tmp = new String(buffer, 0, len);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return tmp;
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
