/*
 * Presents six topic boxes and opens EduPregCheckupTmp for the chosen one, passing its display
 * title and a number from 1 to 6. invokeWeek tells the boxes apart by their view tags, maps each
 * tag to a title and number, and calls goToBox. Each exit starts the target activity and finishes
 * this one, forwarding "Pat"="Yes" when this screen was started with a Pat extra.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class EduPregCheckupHome extends AppCompatActivity {
    /**
     * Set in onCreate from the presence of a "Pat" extra, whatever its value, and forwarded by
     * every navigation method.
     */
    boolean Pat;

    MediaPlayer player;

    public void goHome(View v){
        Intent it = new Intent(this,MainActivity.class);
        if(Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }
    public void goBack(View v){
        Intent it = new Intent(this,EduPregHome.class);
        if(Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }
    /**
     * Packs the title and number as the "title" and "num" extras; because this screen finishes,
     * coming back means something must start it again.
     */
    public void goToBox(String title,int num){
        Intent it = new Intent(this,EduPregCheckupTmp.class);
        it.putExtra("title",title);
        it.putExtra("num",num);
        if(Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }

    /**
     * The clicked view must have a tag, since getTag().toString() is called without a null check;
     * the Toast shows the raw tag before any navigation. A tag outside Box1 to Box6 shows the
     * Toast and does nothing else. For example, tag "Box3" calls goToBox with its title and 3.
     */
    public void invokeWeek(View v){

        Toast.makeText(getApplicationContext(),String.valueOf(v.getTag()), Toast.LENGTH_LONG).show();

        switch(v.getTag().toString()){
            case "Box1" :{
                goToBox(  " \u0645\u0631\u0627\u062c\u0639\u0647 \u0628\u0647 \u0645\u0634\u0627\u0648\u0631 \u0642\u0628\u0644 \u0628\u0627\u0631\u062f\u0627\u0631\u06cc " ,1);
                break;
            }
            case "Box2" : {
                goToBox("\u0645\u0631\u0627\u062c\u0639\u0647 \u0628\u0647 \u062f\u0646\u062f\u0627\u0646 \u067e\u0632\u0634\u06a9 ", 2);
                break;
            }
            case "Box3" :{
                goToBox( " \u0645\u0639\u0627\u06cc\u0646\u0647 \u062f\u0627\u062e\u0644\u06cc \u0648 \u0645\u0639\u0627\u06cc\u0646\u0647 \u067e\u0633\u062a\u0627\u0646 " ,3);
                break;
            }
            case "Box4" : {
                goToBox( "  \u0622\u0632\u0645\u0627\u06cc\u0634 \u0647\u0627\u06cc \u0644\u0627\u0632\u0645  \u0642\u0628\u0644 \u0627\u0632 \u0628\u0627\u0631\u062f\u0627\u0631\u06cc", 4);
                break;
            }
            case "Box5" :{
                goToBox( " \u0648\u0627\u06a9\u0633\u06cc\u0646\u0627\u0633\u06cc\u0648\u0646 \u0642\u0628\u0644 \u0627\u0632  \u0628\u0627\u0631\u062f\u0627\u0631\u06cc " ,5);
                break;
            }
            case "Box6" :{
                goToBox( " \u062a\u0648\u0635\u06cc\u0647 \u0647\u0627\u06cc \u0644\u0627\u0632\u0645 " ,6);
                break;
            }

        }


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edu_preg_checkup);
        if(getIntent().hasExtra("Pat")) Pat=true;
        else Pat=false;
        player = MediaPlayer.create(this, R.raw.uclick);
        RelativeLayout iv = (RelativeLayout)findViewById(R.id.rl_edu_preg_checkup_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.top_down);
        iv.startAnimation(animation);

        // The asset font is applied only to the header TextView here.
        Typeface btn_tf = Typeface.createFromAsset(getAssets(),"fonts/nazaninb.ttf");
        TextView tv_preg = (TextView)findViewById(R.id.txt_header);
        tv_preg.setTypeface(btn_tf);
    }

    @Override
    protected void onDestroy() {
        if (player != null) player.release();
        super.onDestroy();
    }

    public void changeFont(int viewId, String font, int flag){
        if (flag==0){
            TextView view = (TextView)findViewById(viewId);
        } else if (flag == 1){
            Button button = (Button)findViewById(viewId);
        }
    }
    /**
     * Back always returns to EduPregHome with the mode flag and finishes this screen instead of
     * relying on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent it = new Intent(this,EduPregHome.class);
        if(Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it);
        finish();
    }
}
