/*
 * Lists pregnancy weeks 28 to 40 and opens the detail screen for the chosen one. invokeWeek turns
 * a view tag from "w28" to "w40" into a display name and a week number. goToWeak then starts
 * EduPregWeeksTmp3 with them plus PartNum "3" and finishes this screen. The Pat flag read in
 * onCreate is forwarded as "Yes" by every exit, the back key included, so later screens keep the
 * same mode.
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

public class EduPregWeeksPart3 extends AppCompatActivity {
    MediaPlayer player;
    /**
     * Set in onCreate from the mere presence of a "Pat" extra; its value is never read.
     */
    boolean Pat;

    public void goHome(View v) {
        Intent it = new Intent(this, MainActivity.class);
        if (Pat) it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();
    }

    public void goBack(View v) {
        Intent it = new Intent(this, EduPregWeeksHome.class);
        if (Pat) it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();
    }

    /**
     * For example, tag "w40" arrives here with 40, which EduPregWeeksTmp3 uses for its asset file
     * names and to add its two week-40 images.
     */
    public void goToWeak(String weak_name, int WN) {
        Intent it = new Intent(this, EduPregWeeksTmp3.class);
        it.putExtra("WeakName", weak_name);
        it.putExtra("WeakNum", WN);
        it.putExtra("PartNum", "3");
        if (Pat) it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();
    }

    public void invokeWeek(View v) {
        // A view wired here must carry a tag or getTag().toString() throws; a tag outside w28 to
        // w40 matches no case and the screen stays put.
        switch (v.getTag().toString()) {
            case "w28":
                goToWeak(" \u0628\u06CC\u0633\u062A \u0648 \u0647\u0634\u062A\u0645 ", 28);
                break;
            case "w29":
                goToWeak("  \u0628\u06CC\u0633\u062A \u0648 \u0646\u0647\u0645 ", 29);
                break;
            case "w30":
                goToWeak("  \u0633\u06CC \u0627\u0645 ", 30);
                break;
            case "w31":
                goToWeak("  \u0633\u06CC \u0648 \u06CC\u06A9\u0645 ", 31);
                break;
            case "w32":
                goToWeak("  \u0633\u06CC \u0648 \u062F\u0648\u0645 ", 32);
                break;
            case "w33":
                goToWeak("  \u0633\u06CC \u0648 \u0633\u0648\u0645 ", 33);
                break;
            case "w34":
                goToWeak("  \u0633\u06CC \u0648 \u0686\u0647\u0627\u0631\u0645 ", 34);
                break;
            case "w35":
                goToWeak("  \u0633\u06CC \u0648 \u067E\u0646\u062C\u0645 ", 35);
                break;
            case "w36":
                goToWeak("  \u0633\u06CC \u0648 \u0634\u0634\u0645 ", 36);
                break;
            case "w37":
                goToWeak("  \u0633\u06CC \u0648 \u0647\u0641\u062A\u0645 ", 37);
                break;
            case "w38":
                goToWeak("  \u0633\u06CC \u0648 \u0647\u0634\u062A\u0645 ", 38);
                break;
            case "w39":
                goToWeak("  \u0633\u06CC \u0648 \u0646\u0647\u0645 ", 39);
                break;
            case "w40":
                goToWeak("  \u0686\u0647\u0644\u0645 ", 40);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edu_preg_weeks_28_40);
        player = MediaPlayer.create(this, R.raw.uclick);
        if (getIntent().hasExtra("Pat")) Pat = true;
        else Pat = false;

        RelativeLayout iv = (RelativeLayout) findViewById(R.id.rl_pw_28_40_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        // The root layout slides in with the top_down animation when the screen opens.
        iv.startAnimation(animation);
    }

    @Override
    protected void onDestroy() {
        // MediaPlayer.create can return null, so the release is guarded.
        if (player != null) player.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back reopens the week list home instead of returning to the previous activity, and
        // finishes this screen.
        Intent it = new Intent(this, EduPregWeeksHome.class);
        if (Pat) it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();
    }
}
