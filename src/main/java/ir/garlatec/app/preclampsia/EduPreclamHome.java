/*
 * Serves as the menu for the preeclampsia topics: each tagged box view, when clicked, opens
 * EduPreclamTmp with a title and a section number. The Pat flag read in onCreate is forwarded on
 * every exit, and each exit finishes this activity. The home, back and system-back paths mirror
 * those of the other education screens.
 */
package ir.garlatec.app.preclampsia;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

public class EduPreclamHome extends AppCompatActivity {
    boolean  Pat;
    MediaPlayer player;

    public void goHome(View v) {
        Intent it = new Intent(EduPreclamHome.this,MainActivity.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();
    }
    public void goBack(View v) {
        Intent it = new Intent(EduPreclamHome.this,EduHome.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();


    }

    /**
     * Passes the title string and the section number as extras; EduPreclamTmp receives num as an
     * int.
     */
    public void goToBox(String title, int num)
    {

            Intent it = new Intent(EduPreclamHome.this,EduPreclamTmp.class);
            it.putExtra("title",title);
            it.putExtra("num",num);
            if(Pat)
                it.putExtra("Pat","Yes");
            startActivity(it);
            finish();
    }



    /**
     * Routes on the clicked view's tag string: for example, tag "Box3" calls goToBox with section
     * 3.
     */
    public void invokeWeek(View v) {
        String s = v.getTag().toString();
        // A tag that matches no case does nothing; a view with no tag throws a
        // NullPointerException at toString above.
        switch (s) {

            case "Box1":
                goToBox(" تعریف: ",1);
                break;

            case "Box2":
                goToBox(" علائم: ",2);
                break;

            case "Box3":
                goToBox(" عوامل تشدید کننده بیماری: ",3);
                break;

            case "Box4":
                goToBox("  پیشگیری :",4);
                break;

            case "Box5":
                goToBox(" عوارض: ",5);
                break;
            case "Box6":
                goToBox("درمان : ",6);
                break;


            case "Box7":
                goToBox(" در شرایط زیر به پزشک مراجعه کنید : ",7);
                break;

        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edu_preclam_home);
        if(getIntent().hasExtra("Pat"))
            Pat=true;
        else  Pat=false;

        // Created after the layout is set, and released in onDestroy when create did not return
        // null.
        player = MediaPlayer.create(this, R.raw.uclick);
        RelativeLayout iv = (RelativeLayout) findViewById(R.id.rl_edu_preclam_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        iv.startAnimation(animation);

    }

    @Override
    protected void onDestroy() {
        if (player != null) player.release();
        super.onDestroy();
    }
    /**
     * Goes back to EduHome by starting it afresh, because this activity is finished rather than
     * kept on the back stack.
     */
    @Override
    public void onBackPressed() {

        Intent it = new Intent(EduPreclamHome.this,EduHome.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

}
