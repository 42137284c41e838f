/*
 * Checks the info lists, the lifestyle screens and the graph screen. The info and lifestyle tests
 * start from a home screen, click a tile and rebuild the started activity from its intent with
 * start. They then follow its return button, home button and back key, each time requiring the
 * "Pat" extra to travel on. The list tests lay the RecyclerView out by hand at a fixed size so
 * rows are bound without a real window, then read the row texts and background colours. The graph
 * test draws the whole window into a bitmap and counts blue pixels.
 */
package ir.garlatec.app.preclampsia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jjoe64.graphview.LineGraphView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class InfoLifeStyleGraphTest {

    /**
     * Background colours of the rows at even and odd adapter positions, in that order.
     */
    private static final int LIGHT = Color.argb(255, 200, 191, 231), DARK = Color.argb(255, 167, 152, 216);

    @Test
    public void infoHomeTilesOpenListsThatShowTheirRowsAndLeadBackAndHome() {
        int[] tiles = {R.id.ll_info_labra, R.id.ll_info_physician, R.id.ll_info_sono};
        Class<?>[] lists = {InfoLabra.class, InfoPhysicians.class, InfoSono.class};
        // The three lists must hold 7, 12 and 6 rows, and the first row of each must show the
        // name, address and phone listed below.
        int[] rowCounts = {7, 12, 6};
        String[][] firstRows = {
                {"\u0631\u0627\u0632\u06cc", "\u0633\u0645\u0646\u0627\u0646- \u0645\u064a\u062f\u0627\u0646 \u0645\u0639\u0644\u0645 \u0647\u0634\u062a \u0645\u062a\u0631\u06cc \u0627\u0648\u0644", "33445942"},
                {"دکتر نمونه 1", "سمنان - نشانی نمونه 1", "30000001"},
                {"پزشک نمونه یک", "شهر نمونه – میدان اول – ساختمان الف", "11110001"}};
        for (int i = 0; i < tiles.length; i++) {
            Activity home = Robolectric.buildActivity(InfoHome.class, withPat(InfoHome.class)).setup().get();
            home.findViewById(tiles[i]).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(lists[i].getName(), opened.getComponent().getClassName());
            assertTrue(opened.hasExtra("Pat"));

            Activity list = start(opened);
            RecyclerView recyclerView = list.findViewById(R.id.recycler_view);
            // A height of 5000 is tall enough for every row to be laid out, so the child count
            // equals the full row count.
            layOut(recyclerView, 5000);
            assertEquals(rowCounts[i], recyclerView.getChildCount());
            View row = recyclerView.getChildAt(0);
            assertEquals(firstRows[i][0], ((TextView) row.findViewById(R.id.PhName)).getText().toString());
            assertEquals(firstRows[i][1], ((TextView) row.findViewById(R.id.PhAddr)).getText().toString());
            assertEquals(firstRows[i][2], ((TextView) row.findViewById(R.id.PhTel)).getText().toString());

            // Each exit finishes the list, so a fresh one is started from the same intent before
            // the next exit is tried.
            assertEquals(InfoHome.class.getName(), press(list, "بازگشت").getComponent().getClassName());
            assertEquals(MainActivity.class.getName(), press(start(opened), "خانه").getComponent().getClassName());
            Activity backed = start(opened);
            backed.onBackPressed();
            Intent next = shadowOf(backed).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.hasExtra("Pat"));
        }
        Activity home = Robolectric.buildActivity(InfoHome.class, withPat(InfoHome.class)).setup().get();
        // InfoHome's own return button leads to MainActivity.
        assertEquals(MainActivity.class.getName(), press(home, "بازگشت").getComponent().getClassName());
    }

    @Test
    public void rowsAlternateLightAndDarkAlsoWhenHoldersAreRecycled() {
        Activity list = Robolectric.buildActivity(InfoPhysicians.class, withPat(InfoPhysicians.class)).setup().get();
        RecyclerView recyclerView = list.findViewById(R.id.recycler_view);
        // A height of 300 lays out only the first rows, and positions 0, 1 and 2 must read light,
        // dark, light.
        layOut(recyclerView, 300);
        assertEquals(LIGHT, colourOf(recyclerView.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(DARK, colourOf(recyclerView.findViewHolderForAdapterPosition(1).itemView));
        assertEquals(LIGHT, colourOf(recyclerView.findViewHolderForAdapterPosition(2).itemView));

        // Scrolling far past the end brings row 11, the last of 12, into holders reused from the
        // top. Each row's colour must therefore follow its adapter position, light for even and
        // dark for odd, not the row it was first bound with.
        recyclerView.scrollBy(0, 10000);
        int last = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        assertEquals(11, last);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            assertEquals(recyclerView.getChildAdapterPosition(row) % 2 == 0 ? LIGHT : DARK, colourOf(row));
        }
    }

    @Test
    public void lifeStyleTilesOpenTheirScreensWhoseSaveToastsAndWhoseButtonsLeadOn() {
        int[] tileImages = {R.id.img_life_prot_ctrl, R.id.img_life_fetus, R.id.img_life_bpctrl,
                R.id.img_life_tozin, R.id.img_life_music, R.id.img_life_rest};
        Class<?>[] screens = {LifeProt.class, LifeFetus.class, LifeBP.class, LifeWeight.class, LifeMusic.class, LifeRest.class};
        // Only the first, second and fourth screens are saved, and each must toast that its values
        // were stored.
        boolean[] saves = {true, true, false, true, false, false};
        // The return button and back key agree on every screen except LifeWeight at index 3. There
        // the button goes to MainActivity while the back key goes to LifeStyleHome.
        Class<?>[] backButtonTargets = {MainActivity.class, MainActivity.class, LifeStyleHome.class,
                MainActivity.class, LifeStyleHome.class, LifeStyleHome.class};
        Class<?>[] backKeyTargets = {MainActivity.class, MainActivity.class, LifeStyleHome.class,
                LifeStyleHome.class, LifeStyleHome.class, LifeStyleHome.class};
        for (int i = 0; i < screens.length; i++) {
            Activity home = Robolectric.buildActivity(LifeStyleHome.class, withPat(LifeStyleHome.class)).setup().get();
            ((View) home.findViewById(tileImages[i]).getParent()).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertTrue(opened.hasExtra("Pat"));

            Activity screen = start(opened);
            if (saves[i]) {
                button(screen, "ثبت").performClick();
                assertEquals("مقادیر وارد شده در پایگاه داده ها ثبت گردید", ShadowToast.getTextOfLatestToast());
            }
            assertEquals(backButtonTargets[i].getName(), press(screen, "بازگشت").getComponent().getClassName());
            assertEquals(MainActivity.class.getName(), press(start(opened), "خانه").getComponent().getClassName());
            Activity backed = start(opened);
            backed.onBackPressed();
            Intent next = shadowOf(backed).getNextStartedActivity();
            assertEquals(backKeyTargets[i].getName(), next.getComponent().getClassName());
            assertTrue(next.hasExtra("Pat"));
        }
        Activity home = Robolectric.buildActivity(LifeStyleHome.class, withPat(LifeStyleHome.class)).setup().get();
        assertEquals(MainActivity.class.getName(), press(home, "خانه").getComponent().getClassName());
    }

    /**
     * Native graphics mode makes draw produce real pixels, so the line plotted by the
     * LineGraphView in llg can be counted. More than 500 pure blue pixels counts as a drawn line,
     * and the picture is kept in target/graph.png.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void graphShowsTheLineOfItsFourPoints() throws Exception {
        Activity graph = Robolectric.buildActivity(Graph.class).setup().get();
        // Idling lets posted work finish so the graph is attached to llg before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout llg = graph.findViewById(R.id.llg);
        assertTrue(llg.getChildAt(0) instanceof LineGraphView);

        View root = graph.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/graph.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int linePixels = 0;
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) == Color.BLUE) linePixels++;
        assertTrue("line pixels: " + linePixels, linePixels > 500);
    }

    /**
     * The value here is lowercase "yes"; these tests only check that "Pat" is present, never its
     * value.
     */
    private static Intent withPat(Class<?> cls) {
        return new Intent().setClassName("ir.garlatec.app.preclampsia", cls.getName()).putExtra("Pat", "yes");
    }

    /**
     * Builds whichever activity the intent names. A class that cannot be loaded fails the test
     * with an AssertionError.
     */
    private static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static View button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Clicks the first view containing the text and returns the intent it started, failing if that
     * intent lacks "Pat". If nothing was started, next is null and the check throws.
     */
    private static Intent press(Activity activity, String buttonText) {
        button(activity, buttonText).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.hasExtra("Pat"));
        return next;
    }

    /**
     * Measures and lays out at exactly 480 pixels wide and the given height, which makes the
     * RecyclerView bind only as many rows as fit.
     */
    private static void layOut(RecyclerView recyclerView, int height) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, height);
    }

    /**
     * Expects each row's background to be a plain ColorDrawable; any other drawable throws
     * ClassCastException.
     */
    private static int colourOf(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }
}
