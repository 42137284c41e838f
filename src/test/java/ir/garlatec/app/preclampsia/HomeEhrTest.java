/*
 * Checks navigation around HomeEHR, the home screen for the health-record sections. Each tile must
 * start its section, and HomeEHR's home button and back key must return to MainActivity. In each
 * section, the return button and back key must lead back to HomeEHR and the home button to
 * MainActivity. Every move must pass "Pat" as "Yes" and finish the screen that was left.
 */
package ir.garlatec.app.preclampsia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeEhrTest {

    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Pat", "Yes");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Clicks the first view whose text contains the word; found.get(0) throws if no such view is
     * on screen.
     */
    private static void press(Activity screen, String word) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static void assertLeadsTo(Activity screen, Class<?> expected) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertEquals("Yes", next.getStringExtra("Pat"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tilesOpenTheirSectionsAndHomeReturnsCarryingPat() {
        // The tiles ll_preclam and ll_bk_ill both open EhrPreclam. A new HomeEHR is built for each
        // tile because each click finishes the screen and the started intent is taken off the
        // queue once read.
        int[] tiles = {R.id.ll_preg, R.id.ll_preclam, R.id.ll_bk_ill, R.id.ll_labra, R.id.ll_habit};
        Class<?>[] sections = {EhrPreg.class, EhrPreclam.class, EhrPreclam.class, EhrLabra.class, EhrHabit.class};
        for (int i = 0; i < tiles.length; i++) {
            HomeEHR home = open(HomeEHR.class);
            home.findViewById(tiles[i]).performClick();
            assertLeadsTo(home, sections[i]);
        }
        HomeEHR home = open(HomeEHR.class);
        press(home, "خانه");
        assertLeadsTo(home, MainActivity.class);
        home = open(HomeEHR.class);
        home.onBackPressed();
        assertLeadsTo(home, MainActivity.class);
    }

    @Test
    public void sectionsLeadBackToHomeEhrAndHomeCarryingPat() {
        // Each section is rebuilt before each of its three exits, because every exit must finish
        // it.
        for (Class<? extends Activity> section : List.of(EhrPreclam.class, EhrLabra.class, EhrHabit.class)) {
            Activity screen = open(section);
            press(screen, "بازگشت");
            assertLeadsTo(screen, HomeEHR.class);
            screen = open(section);
            screen.onBackPressed();
            assertLeadsTo(screen, HomeEHR.class);
            screen = open(section);
            press(screen, "خانه");
            assertLeadsTo(screen, MainActivity.class);
        }
    }
}
