/*
 * Drives the pregnancy record screen EhrPreg and checks both what it shows and what it writes
 * through dbAdapter. Each test opens the screen with the "Pat" extra, fills fields by typing or by
 * answering list dialogs, presses SaveOrUpdate and reads the rows back from the database. Opening
 * the screen again after a save checks two things: the greeting built from the stored record, and
 * the fields prefilled from it. A second save must then update the one row rather than add
 * another. Dialogs are always taken as the latest one shown, so helper calls must follow the order
 * in which the screen opens them.
 */
package ir.garlatec.app.preclampsia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EhrPregTest {

    /**
     * Builds and fully starts a fresh EhrPreg with "Pat" set to "Yes", the value that
     * saveAndExpect later requires to be passed on to HomeEHR.
     */
    private static EhrPreg open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EhrPreg.class).putExtra("Pat", "Yes");
        return Robolectric.buildActivity(EhrPreg.class, intent).setup().get();
    }

    /**
     * Opens a new adapter on each call. A null selection returns every stored pregnancy row, while
     * "ID=1" narrows it to the first inserted one.
     */
    private static List<clsEHRPreg> rows(String selection) {
        dbAdapter dba = new dbAdapter(RuntimeEnvironment.getApplication());
        dba.open();
        return dba.findFilteredPreg(selection);
    }

    /** Picks the Persian date that lies the given number of days before today and confirms it. */
    private static String pickLmp(EhrPreg screen, int daysBack) {
        // Subtracting daysBack from today on the Persian calendar lets callers pass 0 for today or
        // a negative count for a future date. DateFields months are zero based, so the picker and
        // the returned string add one. The returned year/MM/dd form pads month and day so it
        // matches what the screen writes into edLMP.
        screen.findViewById(R.id.edLMP).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        SimplePersianCalendar day = new SimplePersianCalendar();
        day.add(Calendar.DAY_OF_MONTH, -daysBack);
        DateFields date = day.getDateFields();
        ((NumberPicker) dialog.findViewById(R.id.npYear)).setValue(date.getYear());
        ((NumberPicker) dialog.findViewById(R.id.npMonth)).setValue(date.getMonth() + 1);
        ((NumberPicker) dialog.findViewById(R.id.npDay)).setValue(date.getDay());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's click handling finish before the caller reads
        // the field or saves.
        shadowOf(Looper.getMainLooper()).idle();
        return String.format("%d/%02d/%02d", date.getYear(), date.getMonth() + 1, date.getDay());
    }

    /**
     * Clicks an item in whichever alert dialog was shown last, so it also answers follow-up
     * dialogs opened by a previous choice.
     */
    private static void choose(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static String text(EhrPreg screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(EhrPreg screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /**
     * After a successful save the screen must show the given toast and start HomeEHR, passing on
     * the "Pat" value "Yes" it was opened with.
     */
    private static void saveAndExpect(EhrPreg screen, String toast) {
        screen.findViewById(R.id.SaveOrUpdate).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeEHR.class.getName(), next.getComponent().getClassName());
        assertEquals("Yes", next.getStringExtra("Pat"));
    }

    private static String greetingMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void recordIsSavedThenGreetedPrefilledAndUpdated() {
        EhrPreg first = open();
        first.findViewById(R.id.edLMP).performClick();
        // The date dialog must open on today's Persian date, and the month picker shows month
        // names rather than numbers; its first name is checked below.
        AlertDialog dateDialog = ShadowAlertDialog.getLatestAlertDialog();
        DateFields today = new SimplePersianCalendar().getDateFields();
        NumberPicker month = dateDialog.findViewById(R.id.npMonth);
        assertEquals(today.getYear(), ((NumberPicker) dateDialog.findViewById(R.id.npYear)).getValue());
        assertEquals(today.getMonth() + 1, month.getValue());
        assertEquals("فروردین", month.getDisplayedValues()[0]);
        assertEquals(today.getDay(), ((NumberPicker) dateDialog.findViewById(R.id.npDay)).getValue());
        // Dismissing leaves this dialog unused, so pickLmp opens a new one.
        dateDialog.dismiss();

        String lmp = pickLmp(first, 60);
        assertEquals(lmp, text(first, R.id.edLMP));
        type(first, R.id.edHeight, "1.60");
        type(first, R.id.edWeight, "60");
        type(first, R.id.PrevPregCount, "2");
        type(first, R.id.edBoy, "1");
        // Answer 0 on infantMortality opens a follow-up list, and item 2 there completes the
        // value. The stored text joins both answers with "---".
        first.findViewById(R.id.infantMortality).performClick();
        choose(0);
        choose(2);
        first.findViewById(R.id.ExPreg).performClick();
        choose(1);
        first.findViewById(R.id.PregDist).performClick();
        choose(1);
        // No row exists yet, so this save must show the insert toast and leave exactly one row.
        saveAndExpect(first, "اطلاعات وارد شده با موفقیت ذخیره گردید");
        assertEquals(1, rows(null).size());
        clsEHRPreg row = rows("ID=1").get(0);
        assertEquals(lmp, row.getLmp());
        assertEquals("1.60", row.getHeight());
        assertEquals("60", row.getWeight());
        assertEquals("2", row.getPrevpreg());
        assertEquals("1", row.getBoynum());
        assertEquals("بله---مرگ قبل از 28 روزگی", row.getChildmortal());
        assertEquals("خیر", row.getExpreg());
        assertEquals("2-5 سال", row.getPregdist());

        // Reopening with a stored row shows a greeting. Its title gives the days since the LMP, 60
        // here. Its message gives the BMI band: 60 / (1.60 × 1.60) ≈ 23.4 falls in the normal
        // band.
        EhrPreg second = open();
        assertEquals("مامان من الان \n60 روزه هستم ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(" توجه : شما شرایط عادی (متناسب) دارید ", greetingMessage());
        assertEquals(lmp, text(second, R.id.edLMP));
        assertEquals("1.60", text(second, R.id.edHeight));
        assertEquals("60", text(second, R.id.edWeight));
        assertEquals("2", text(second, R.id.PrevPregCount));
        assertEquals("1", text(second, R.id.edBoy));
        assertEquals("بله---مرگ قبل از 28 روزگی", text(second, R.id.infantMortality));
        assertEquals("خیر", text(second, R.id.ExPreg));
        assertEquals("2-5 سال", text(second, R.id.PregDist));
        // Only the weight changes. The save must report an update, keep a single row with ID 1 and
        // leave the LMP as stored.
        type(second, R.id.edWeight, "70");
        saveAndExpect(second, "اطلاعات وارد شده با موفقیت به روز گردید");
        assertEquals(1, rows(null).size());
        assertEquals("70", rows("ID=1").get(0).getWeight());
        assertEquals(lmp, rows("ID=1").get(0).getLmp());
    }

    @Test
    public void lmpOfTodayOrLaterIsRefusedAndNothingStored() {
        EhrPreg screen = open();
        // 0 picks today and -30 picks a date 30 days ahead; both must be refused with the
        // invalid-LMP toast.
        for (int daysBack : new int[] {0, -30}) {
            pickLmp(screen, daysBack);
            screen.findViewById(R.id.SaveOrUpdate).performClick();
            assertEquals("تاریخ انتخابی برای LMP نامعتبر است", ShadowToast.getTextOfLatestToast());
        }
        // Two toasts, one per attempt, plus no stored row and no started screen, show that neither
        // refusal reached the database.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(rows(null).isEmpty());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void emptyHeightAndWeightAreStoredAsOneAndGreetedWithTheLowestBand() {
        // Saving untouched fields stores height and weight as "1". The greeting then computes 1 /
        // (1 × 1) = 1 and shows the lowest band.
        saveAndExpect(open(), "اطلاعات وارد شده با موفقیت ذخیره گردید");
        assertEquals("1", rows(null).get(0).getHeight());
        assertEquals("1", rows(null).get(0).getWeight());
        EhrPreg update = open();
        assertEquals(" توجه : شما کمبود وزن شدید دارید ", greetingMessage());

        // Clearing the prefilled values on update must again store "1" rather than empty strings.
        type(update, R.id.edHeight, "");
        type(update, R.id.edWeight, "");
        saveAndExpect(update, "اطلاعات وارد شده با موفقیت به روز گردید");
        assertEquals("1", rows(null).get(0).getHeight());
        assertEquals("1", rows(null).get(0).getWeight());
        open();
        assertEquals(" توجه : شما کمبود وزن شدید دارید ", greetingMessage());
    }

    @Test
    public void greetingShowsTheBandFromEachBmiCutoffUp() {
        // With a height of 2 the BMI is the weight divided by 4, so each weight lands exactly on a
        // cutoff: 66 gives 16.5, 74 gives 18.5, 100 gives 25, 120 gives 30, 140 gives 35 and 180
        // gives 45.
        String[][] weightAndBand = {{"66", "کمبود وزن "}, {"74", "شرایط عادی (متناسب)"}, {"100", "اضافه وزن"},
                {"120", "چاقی نوع اول"}, {"140", "چاقی نوع دوم"}, {"180", "چاقی نوع سوم"}};
        EhrPreg screen = open();
        // The height is typed only once because each reopened screen is prefilled with the stored
        // "2". Later saves therefore update the row with the new weight alone.
        type(screen, R.id.edHeight, "2");
        for (String[] pair : weightAndBand) {
            type(screen, R.id.edWeight, pair[0]);
            screen.findViewById(R.id.SaveOrUpdate).performClick();
            screen = open();
            assertEquals(" توجه : شما " + pair[1] + " دارید ", greetingMessage());
        }
    }

    @Test
    public void diabetesFollowUpListsBuildTheAnswer() {
        EhrPreg screen = open();
        screen.findViewById(R.id.diabet).performClick();
        choose(0);
        // Answer 0 opens two dialogs. The control-method list is the one shown just before the
        // latest, so it is taken from the shown dialogs by position.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        AlertDialog control = (AlertDialog) shown.get(shown.size() - 2);
        assertEquals("روش کنترل دیابت کدام بود/می باشد؟", shadowOf(control).getTitle().toString());
        // Item 2 is chosen first in the latest dialog and then in the control list. The field then
        // holds both answers appended to the yes answer, and saving stores that same text.
        choose(2);
        shadowOf(control).clickOnItem(2);
        assertEquals("بله---در بارداری دچار دیابت شده ام مصرف انسولین", text(screen, R.id.diabet));
        screen.findViewById(R.id.SaveOrUpdate).performClick();
        assertEquals("بله---در بارداری دچار دیابت شده ام مصرف انسولین", rows(null).get(0).getDiabet());
    }
}
