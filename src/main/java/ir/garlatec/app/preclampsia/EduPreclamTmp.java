/*
 * Shows one page of educational text chosen by the integer "num" extra, building headers and
 * paragraphs at runtime inside the intro_lay container through comMethods. onCreate reads the
 * "Pat", "num" and "title" extras, starts a top-down entry animation on the root layout, and then
 * hands the title and number to prepLongText. Each exit (back button, back handler, home handler)
 * starts a new activity and finishes this one, forwarding the "Pat" flag.
 */
package ir.garlatec.app.preclampsia;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ir.garlatec.app.preclampsia.db.comMethods;

public class EduPreclamTmp extends AppCompatActivity {
    /**
     * True when the starting intent carried a "Pat" extra; only its presence counts, never its
     * value. It is passed on as "Pat"="Yes" to EduPreclamHome and MainActivity so those screens
     * start in the same mode.
     */
    boolean Pat;

    /**
     * Player for the raw resource uclick, created in onCreate and released in onDestroy.
     */
    MediaPlayer player;

    /**
     * Handler taking the clicked View: opens MainActivity with the mode flag and finishes this
     * screen so it does not stay beneath the new one.
     */
    public void goHome(View v){
        Intent it = new Intent(this,MainActivity.class);
        if(Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }
    /**
     * Does the same as onBackPressed: starts EduPreclamHome with the mode flag and finishes this
     * screen.
     */
    public void goBack(View v){
        Intent it = new Intent(this,EduPreclamHome.class);
        if(Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edu_preg_weeks_tmp);
        player = MediaPlayer.create(this, R.raw.uclick);
        if(getIntent().hasExtra("Pat")) Pat=true;
        else Pat=false;
        RelativeLayout iv = (RelativeLayout)findViewById(R.id.rl_weak_tmp_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.top_down);
        iv.startAnimation(animation);
        // num defaults to 0 when absent; 0 or any value outside 1 to 7 matches no case in
        // prepLongText, so nothing is added to intro_lay.
        int num=getIntent().getIntExtra("num",0);
        // getExtras() is used without a check, so the starting intent must carry at least one
        // extra; title may still be null, and it is shown only for num 3 to 7.
        String title=getIntent().getExtras().getString("title");
        prepLongText(title,num);
    }

    @Override
    protected void onDestroy() {
        // MediaPlayer.create returns null when the sound cannot be prepared, hence the check
        // before release.
        if (player != null) player.release();
        super.onDestroy();
    }
    /**
     * Appends views to intro_lay one after another, so the call order inside each case is the
     * on-screen order: headers via genTxtHeader, sub-headers via genBlackTxtHeader, and paragraphs
     * via genTxtView, with body text either inline or read from a preg_edu asset. For example,
     * num=6 gives the title header, preclam7.txt, a fixed sub-header, then preclam8.txt.
     */
    private void prepLongText(String title,int number)
    {
        // Both typefaces are loaded from assets on every call; headers use titr and paragraphs use
        // nazanin.
        Typeface nazaninb = Typeface.createFromAsset(getAssets(), "fonts/nazanin.ttf");
        Typeface titr = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");
        comMethods com=new comMethods();
        LinearLayout txt_lay = (LinearLayout) findViewById(R.id.intro_lay);
        switch(number){
            case 1:
                com.genTxtHeader(titr,"\u0645\u0633\u0645\u0648\u0645\u064a\u062a  \u062d\u0627\u0645\u0644\u06af\u064a  (\u067e\u0631\u0647 \u0627\u0643\u0644\u0627\u0645\u067e\u0633\u064a  \u0648 \u0627\u0643\u0644\u0627\u0645\u067e\u0633\u064a)",txt_lay,this);
                com.genTxtView(nazaninb," \u0645\u0633\u0645\u0648\u0645\u064a\u062a  \u062d\u0627\u0645\u0644\u06af\u064a  \u0639\u0628\u0627\u0631\u062a  \u0627\u0633\u062a  \u0627\u0632 \u064a\u0643  \u0627\u062e\u062a\u0644\u0627\u0644  \u062e\u0637\u0631\u0646\u0627\u0643  \u062f\u0631 \u0641\u0634\u0627\u0631 \u062e\u0648\u0646 . \u0643\u0627\u0631\u0643\u0631\u062f \u0643\u0644\u064a\u0647  \u0648 \u062f\u0633\u062a\u06af\u0627\u0647  \u0639\u0635\u0628\u064a  \u0645\u0631\u0643\u0632\u064a  \u0643\u0647  \u0645\u0645\u0643\u0646  \u0627\u0633\u062a  \u0627\u0632 \u0647\u0641\u062a\u0647  20 \u0628\u0627\u0631\u062f\u0627\u0631\u064a  \u062a\u0627 \u0631\u0648\u0632 7 \u067e\u0633  \u0627\u0632 \u0632\u0627\u064a\u0645\u0627\u0646  \u0631\u062e  \u062f\u0647\u062f.",txt_lay, R.color.colorPrimaryDark,this);

                break;
            case 2:
                com.genTxtHeader(titr,"\u0639\u0644\u0627\u0626\u0645:",txt_lay,this);
                com.genBlackTxtHeader(titr,"\u067e\u0631\u0647 \u0627\u0643\u0644\u0627\u0645\u067e\u0633\u064a  \u062e\u0641\u064a\u0641 :",txt_lay,this);
                // tmp is declared here, but the whole switch body is one scope, so cases 3 to 7
                // reuse it; each case assigns it before reading.
                String tmp=com.readTextFile("preg_edu/preclam1.txt",this);
                com.genTxtView(nazaninb,tmp,txt_lay,R.color.colorPrimaryDark,this);
                com.genBlackTxtHeader(titr,"\u067e\u0631\u0647 \u0627\u0643\u0644\u0627\u0645\u067e\u0633\u064a  \u0634\u062f\u06cc\u062f :",txt_lay,this);
                tmp=com.readTextFile("preg_edu/preclam2.txt",this);
                com.genTxtView(nazaninb,tmp,txt_lay,R.color.colorPrimaryDark,this);
                com.genBlackTxtHeader(titr," \u0627\u0643\u0644\u0627\u0645\u067e\u0633\u064a  :",txt_lay,this);
                tmp=com.readTextFile("preg_edu/preclam3.txt",this);
                com.genTxtView(nazaninb,tmp,txt_lay,R.color.colorPrimaryDark,this);
                break;
            case 3:
                com.genTxtHeader(titr,"\u0639\u0644\u0644:",txt_lay,this);
                com.genTxtView(nazaninb,"\u0639\u0644\u06cc\u0631\u063a\u0645 \u062a\u062d\u0642\u06cc\u0642\u0627\u062a \u06af\u0633\u062a\u0631\u062f\u0647 \u0647\u0646\u0648\u0632\u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647 \u0627\u0633\u062a ",txt_lay,R.color.colorPrimaryDark,this);
                // From this point on, headers come from the title extra, so a missing title
                // reaches genTxtHeader as null.
                com.genTxtHeader(titr,title,txt_lay,this);
                tmp=com.readTextFile("preg_edu/preclam4.txt",this);
                com.genTxtView(nazaninb,tmp,txt_lay,R.color.colorPrimaryDark,this);
                break;
            case 4:
                com.genTxtHeader(titr,title,txt_lay,this);
                tmp=com.readTextFile("preg_edu/preclam5.txt",this);
                com.genTxtView(nazaninb,tmp,txt_lay,R.color.colorPrimaryDark,this);
                break;
            case 5:
                com.genTxtHeader(titr,title,txt_lay,this);
                tmp=com.readTextFile("preg_edu/preclam6.txt",this);
                com.genTxtView(nazaninb,tmp,txt_lay,R.color.colorPrimaryDark,this);
                break;
            case 6:
                com.genTxtHeader(titr,title,txt_lay,this);
                tmp=com.readTextFile("preg_edu/preclam7.txt",this);
                com.genTxtView(nazaninb,tmp,txt_lay,R.color.colorPrimaryDark,this);
                com.genBlackTxtHeader(titr,"\u062f\u0627\u0631\u0648\u062f\u0631\u0645\u0627\u0646\u06cc :",txt_lay,this);
                tmp=com.readTextFile("preg_edu/preclam8.txt",this);
                com.genTxtView(nazaninb,tmp,txt_lay,R.color.colorPrimaryDark,this);
                break;
            case 7:
                com.genTxtHeader(titr,title,txt_lay,this);
                tmp=com.readTextFile("preg_edu/preclam9.txt",this);
                com.genTxtView(nazaninb,tmp,txt_lay,R.color.colorPrimaryDark,this);
                // The two asset files appear back to back as separate paragraphs, with no header
                // between them.
                tmp=com.readTextFile("preg_edu/preclam10.txt",this);
                com.genTxtView(nazaninb,tmp,txt_lay,R.color.colorPrimaryDark,this);
                break;

        }


    }
    /**
     * Overrides the default back behaviour so back always lands on EduPreclamHome with the mode
     * flag, whatever screen started this one.
     */
    @Override
    public void onBackPressed() {
        Intent it = new Intent(this,EduPreclamHome.class);
        if(Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }
}
