package ir.garlatec.app.preclampsia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * A section that so far shows only its title. Back leads to its menu, home to MainActivity, and
 * both pass the "Pat" marker on when it was received.
 */
public abstract class SectionScreen extends AppCompatActivity {
    boolean Pat;
    private final Class<?> menu;
    private final String title;

    SectionScreen(Class<?> menu, String title) {
        this.menu = menu;
        this.title = title;
    }

    public void goHome(View v) {
        Intent it = new Intent(this, MainActivity.class);
        if (Pat) it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();
    }

    public void goBack(View v) {
        Intent it = new Intent(this, menu);
        if (Pat) it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.section);
        setTitle(title);
        Pat = getIntent().hasExtra("Pat");
    }

    @Override
    public void onBackPressed() {
        goBack(null);
    }
}
