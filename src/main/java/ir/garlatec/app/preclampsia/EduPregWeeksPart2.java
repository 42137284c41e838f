/*
 * Lists pregnancy weeks 14 to 27 and opens the detail screen for the chosen week. A view tagged
 * "w14" to "w27" calls invokeWeek, which turns the tag into a display name and a week number. It
 * hands both to goToWeak, which starts EduPregWeeksTmp2 with PartNum "2" and finishes this screen.
 * The Pat flag read in onCreate is the only state the navigation methods share, and each exit, the
 * back key included, adds the "Pat" extra again so the next screen sees it too.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EduPregWeeksPart2 extends AppCompatActivity {
    /**
     * Built in onCreate from the click sound resource and released in onDestroy.
     */
    MediaPlayer player;
    /**
     * True when this screen was started with a "Pat" extra of any value; forwarded as "Yes" on
     * every exit.
     */
    boolean Pat;

    public void goHome(View v) {
        Intent it = new Intent(this, MainActivity.class);
        if (Pat) it.putExtra("Pat", "Yes");
        // Finishing right after starting the next screen keeps this one from staying under it on
        // the back stack.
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
     * The name and number travel as "WeakName" and "WeakNum", and "PartNum" is sent as the string
     * "2"; for example, tag "w20" sends 20, which EduPregWeeksTmp2 uses to pick its asset files
     * and image.
     */
    public void goToWeak(String weak_name, int WN) {
        Intent it = new Intent(this, EduPregWeeksTmp2.class);
        it.putExtra("WeakName", weak_name);
        it.putExtra("WeakNum", WN);
        it.putExtra("PartNum", "2");
        if (Pat) it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();
    }

    public void invokeWeek(View v) {
        // Every view wired here must carry a tag, because a missing one makes getTag() return null
        // and toString() throw; a tag outside w14 to w27 matches no case and nothing happens.
        switch (v.getTag().toString()) {
            case "w14":
                goToWeak(" \u0686\u0647\u0627\u0631\u062f\u0647\u0645 ", 14);
                break;
            case "w15":
                goToWeak("  \u067E\u0627\u0646\u0632\u062F\u0647\u0645 ", 15);
                break;
            case "w16":
                goToWeak("  \u0634\u0627\u0646\u0632\u062F\u0647\u0645 ", 16);
                break;
            case "w17":
                goToWeak("  \u0647\u0641\u062F\u0647\u0645 ", 17);
                break;
            case "w18":
                goToWeak("  \u0647\u062C\u062F\u0647\u0645 ", 18);
                break;
            case "w19":
                goToWeak("  \u0646\u0648\u0632\u062F\u0647\u0645 ", 19);
                break;
            case "w20":
                goToWeak("  \u0628\u06CC\u0633\u062A\u0645 ", 20);
                break;
            case "w21":
                goToWeak("  \u0628\u06CC\u0633\u062A \u0648 \u06CC\u06A9\u0645 ", 21);
                break;
            case "w22":
                goToWeak("  \u0628\u06CC\u0633\u062A \u0648 \u062F\u0648\u0645 ", 22);
                break;
            case "w23":
                goToWeak("  \u0628\u06CC\u0633\u062A \u0648 \u0633\u0648\u0645 ", 23);
                break;
            case "w24":
                goToWeak("  \u0628\u06CC\u0633\u062A \u0648 \u0686\u0647\u0627\u0631\u0645 ", 24);
                break;
            case "w25":
                goToWeak("  \u0628\u06CC\u0633\u062A \u0648 \u067E\u0646\u062C\u0645 ", 25);
                break;
            case "w26":
                goToWeak("  \u0628\u06CC\u0633\u062A \u0648 \u0634\u0634\u0645 ", 26);
                break;
            case "w27":
                goToWeak("  \u0628\u06CC\u0633\u062A \u0648 \u0647\u0641\u062A\u0645 ", 27);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edu_preg_weeks_14_27);
        // Only the presence of the extra counts, so any value turns Pat on.
        if (getIntent().hasExtra("Pat")) Pat = true;
        else Pat = false;

        player = MediaPlayer.create(this, R.raw.uclick);
        RelativeLayout iv = (RelativeLayout) findViewById(R.id.rl_pw_14_27_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        // The whole root layout plays the top_down animation when the screen opens.
        iv.startAnimation(animation);

        Typeface btn_tf = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");
        TextView tv_preg = (TextView) findViewById(R.id.txt_header);
        // Only the header TextView gets the titr font loaded from assets.
        tv_preg.setTypeface(btn_tf);

    }

    @Override
    protected void onDestroy() {
        // MediaPlayer.create returns null when it cannot build a player, so the release is
        // guarded.
        if (player != null) player.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back opens the week list home explicitly, the same as goBack, instead of returning to
        // whatever activity was below.
        Intent it = new Intent(this, EduPregWeeksHome.class);
        if (Pat) it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();
    }
}
