/*
 * A static screen that slides its root layout in from the top and holds a click-sound MediaPlayer
 * for its lifetime. The home button, the back button and hardware back all start MainActivity,
 * forwarding the "Pat" extra when present, and then finish this screen. InsertInstance only shows
 * a fixed long toast.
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
import android.widget.Toast;

public class LifeFetus extends AppCompatActivity {
    boolean Pat;
    MediaPlayer player;

    public void goHome(View v) {
        Intent it = new Intent(LifeFetus.this, MainActivity.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeFetus.this.finish();
    }

    public void goBack(View v) {
        // goBack and goHome both land on MainActivity here.
        Intent it = new Intent(LifeFetus.this, MainActivity.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeFetus.this.finish();
    }

    public void InsertInstance(View v)
    {
        Toast.makeText(LifeFetus.this, "مقادیر وارد شده در پایگاه داده ها ثبت گردید", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.life_fetus_ctrl);

        // MediaPlayer.create returns null when the resource cannot be prepared, which is why
        // onDestroy checks before releasing.
        player=MediaPlayer.create(LifeFetus.this,R.raw.uclick);

        if (getIntent().hasExtra("Pat")) Pat=true;else Pat=false;

        RelativeLayout iv = (RelativeLayout) findViewById(R.id.life_fetus_root);
        // The top_down animation is loaded fresh and started on the root each time the activity is
        // created.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        iv.startAnimation(animation);
    }

    @Override
    protected void onDestroy() {
        // Frees the native player resources acquired in onCreate before the activity goes away.
        if (player != null) player.release();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        Intent it = new Intent(LifeFetus.this, MainActivity.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        LifeFetus.this.finish();
    }
}
