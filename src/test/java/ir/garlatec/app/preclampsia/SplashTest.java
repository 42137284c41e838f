/*
 * Checks what the Splash screen does when it starts, when its buttons are pressed and on the back
 * key, using records the test inserts through dbAdapter. With no record, or with one lacking an
 * LMP, Splash moves to Splash2nd after four seconds of main-looper time. With an LMP it instead
 * shows a greeting giving the days since the LMP and the BMI band, and moves on only after the
 * dialog's positive button. The band test uses a height of 1 so the BMI equals the weight and each
 * cutoff can be hit exactly.
 */
package ir.garlatec.app.preclampsia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.ghasemkiani.util.DateFields;
import com.ghasemkiani.util.SimplePersianCalendar;

import ir.garlatec.app.preclampsia.db.clsEHRPreg;
import ir.garlatec.app.preclampsia.db.dbAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void noRecordOrOneWithoutLmpLeadsToSplash2ndAfterFourSeconds() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Nothing starts before the delay runs, so idling four seconds is what triggers Splash2nd.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Splash2nd.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A record with an empty LMP must lead straight to Splash2nd, just as with no record.
        storePregnancy("", "1.65", "70");
        splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Splash2nd.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedRecordGreetsWithDaysSinceLmpAndBmiBandThenSplash2nd() {
        // 70 / (1.65 × 1.65) ≈ 25.7 lies in the overweight band, which the greeting message must
        // end with.
        storePregnancy(lmpDaysAgo(100), "1.65", "70");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        AlertDialog greeting = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(greeting).getTitle().toString().contains("\n100 روزه هستم"));
        assertTrue(shadowOf(greeting).getMessage().toString().endsWith("توجه : شما اضافه وزن دارید "));
        // While the greeting is open no screen starts. The positive button then starts Splash2nd
        // and finishes Splash.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        greeting.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Splash2nd.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void buttonsOpenMembershipAndLoginAndBackTwiceCloses() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        viewWithText(splash, "عضویت").performClick();
        assertEquals(Membership.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        splash = Robolectric.buildActivity(Splash.class).setup().get();
        viewWithText(splash, "ورود").performClick();
        assertEquals(Login.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The first back press only shows a hint toast and the second finishes the screen. The
        // pending four-second move must not start Splash2nd after that.
        splash.onBackPressed();
        assertEquals("جهت خروج دوباره دکمه بازگشت را بزنید", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void bmiBandsTakeEachLowerBoundIntoTheBandAbove() {
        // Each weight sits just below or on a cutoff. 16.4 stays in the lowest band while 16.5
        // moves up, and the same holds for 24.9 against 25 and 44.9 against 45, so every lower
        // bound belongs to the band above it.
        String[][] weightAndBand = {
                {"16.4", "کمبود وزن شدید"}, {"16.5", "کمبود وزن "}, {"18.5", "شرایط عادی (متناسب)"},
                {"24.9", "شرایط عادی (متناسب)"}, {"25", "اضافه وزن"}, {"30", "چاقی نوع اول"},
                {"35", "چاقی نوع دوم"}, {"44.9", "چاقی نوع دوم"}, {"45", "چاقی نوع سوم"}};
        for (String[] row : weightAndBand) {
            // Deleting before each insert keeps a single record, so Splash greets from the row
            // just stored.
            new dbAdapter(RuntimeEnvironment.getApplication()).delpreg();
            storePregnancy(lmpDaysAgo(10), "1", row[0]);
            Robolectric.buildActivity(Splash.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertTrue(row[0], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                    .endsWith("توجه : شما " + row[1] + " دارید "));
        }
    }

    /**
     * Builds the LMP as year/month/day without padding, with the zero-based month raised by one.
     */
    private static String lmpDaysAgo(int days) {
        SimplePersianCalendar calendar = new SimplePersianCalendar();
        calendar.add(Calendar.DATE, -days);
        DateFields fields = calendar.getDateFields();
        return fields.getYear() + "/" + (fields.getMonth() + 1) + "/" + fields.getDay();
    }

    /**
     * Inserts a record with only the LMP, height and weight set.
     */
    private static void storePregnancy(String lmp, String height, String weight) {
        clsEHRPreg preg = new clsEHRPreg();
        preg.setLmp(lmp);
        preg.setHeight(height);
        preg.setWeight(weight);
        new dbAdapter(RuntimeEnvironment.getApplication()).insertEHRPregInfo(preg);
    }

    /**
     * Returns the first view whose text contains the given text; found.get(0) throws if there is
     * none.
     */
    private static View viewWithText(Splash splash, String text) {
        ArrayList<View> found = new ArrayList<>();
        splash.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
