/*
 * Drives the reminder screens through Robolectric the way a user would: menu taps, filling the
 * physician visit form through its dialogs, saving, then checking the toast, the scheduled alarm,
 * the stored rows and the next activity started. Most tests go through saveVisit, which fills
 * every field and taps save, and then read results back through the shadows and a fresh dbAdapter.
 * setUp fixes the local clock at 08:00 and restoreZone puts the machine's zone back. Alarm timings
 * are checked in whole minutes against that clock, and request codes rise by one for each reminder
 * saved within a test.
 */
package ir.garlatec.app.preclampsia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ghasemkiani.util.DateFields;
import com.ghasemkiani.util.SimplePersianCalendar;

import ir.garlatec.app.preclampsia.db.clsAlarmVisit;
import ir.garlatec.app.preclampsia.db.dbAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Reminders: the alert menus, visit reminders, their list, the alarm's screen and the sonography screen. */
@RunWith(RobolectricTestRunner.class)
public class VisitReminderTest {

    private static final String INVALID_DATE_TOAST = " تاریخ مراجعه  انتخابی معتبر نیست. مجددا سعی کنید";
    private static final String INVALID_TIME_TOAST = "طول زمان قبل از یادآوری  با توجه به ساعت  انتخابی، نامعتبر است. مجددا سعی کنید";

    /**
     * Computed once when the class loads, before setUp changes the zone; it is always entered as
     * the last visit date, 40 days back.
     */
    private static final DateFields LAST_VISIT = persianDay(-40);

    private Application app;
    private AlarmManager alarmManager;
    private TimeZone machineZone;

    @Before
    public void setUp() {
        // Every media source reports a duration of 1 ms and no preparation delay, so the
        // reminder's sound can finish during setup().
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1, 0));
        app = RuntimeEnvironment.getApplication();
        alarmManager = app.getSystemService(AlarmManager.class);
        // A zone where the wall clock says 08:00:00 now keeps the same-day cases valid at any hour.
        machineZone = TimeZone.getDefault();
        // Milliseconds since UTC midnight; the epoch count has no leap seconds, so the remainder
        // is the UTC time of day.
        long utcTimeOfDay = Instant.now().toEpochMilli() % 86400000L;
        // Offset = 8 h minus the UTC time of day. For example, at 14:00 UTC it is 28,800,000 -
        // 50,400,000 = -21,600,000, so the local time is 08:00. The value stays within ±86,400,000
        // and fits an int. SimpleTimeZone built this way has no daylight saving, so every local
        // day is 1440 minutes.
        TimeZone.setDefault(new SimpleTimeZone((int) (8 * 3600000L - utcTimeOfDay), "Eight"));
    }

    @After
    public void restoreZone() {
        // Without this, the made-up zone would stay in force for every later test in the same JVM.
        TimeZone.setDefault(machineZone);
    }

    @Test
    public void alertHomeLeadsToPhysicianAndSonographyReminders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("Pat", "Yes")).setup().get();
        main.findViewById(R.id.ll_alert).performClick();
        // Built from the intent MainActivity started, so AlertHome gets the same extras a real
        // launch would.
        AlertHome alertHome = Robolectric.buildActivity(AlertHome.class, shadowOf(main).getNextStartedActivity()).setup().get();
        alertHome.findViewById(R.id.ll_alrt_encounter).performClick();
        Intent encounters = shadowOf(alertHome).getNextStartedActivity();
        assertEquals(AlertEncounterHome.class.getName(), encounters.getComponent().getClassName());
        assertTrue(encounters.hasExtra("Pat"));
        // Clicks the first view whose text contains that string; each nextStarted call takes the
        // oldest started intent off the queue.
        click(alertHome, "خانه");
        assertEquals(MainActivity.class.getName(), nextStarted(alertHome));

        AlertEncounterHome encounterHome = Robolectric.buildActivity(AlertEncounterHome.class, encounters).setup().get();
        encounterHome.findViewById(R.id.ll_alrt_enc_physician).performClick();
        assertEquals(AlertEncounterPhysician.class.getName(), nextStarted(encounterHome));
        encounterHome.findViewById(R.id.ll_alrt_encounter_sono).performClick();
        assertEquals(AlertEncounterSono.class.getName(), nextStarted(encounterHome));
        click(encounterHome, "بازگشت");
        assertEquals(AlertHome.class.getName(), nextStarted(encounterHome));
        click(encounterHome, "خانه");
        assertEquals(MainActivity.class.getName(), nextStarted(encounterHome));
    }

    @Test
    public void savingAFutureVisitSetsTheAlarmStoresTheRowAndOpensTheList() {
        DateFields visitDay = persianDay(3);
        // One day before with a visit in 3 days; 10:30 is after the fixed 08:00.
        AlertEncounterPhysician form = saveVisit("Ahmadi", visitDay, 10, 30, "1");

        assertEquals("قرار ملاقات ثبت شد", ShadowToast.getTextOfLatestToast());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // With an empty table, the first reminder's PendingIntent uses 3334, and the same code
        // travels as a string extra below.
        assertEquals(3334, shadowOf(alarm.operation).getRequestCode());
        Intent opens = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReminderPhysicianVisit.class.getName(), opens.getComponent().getClassName());
        assertEquals("Ahmadi", opens.getStringExtra("physicianName"));
        assertEquals("Gynaecologist", opens.getStringExtra("PhSpec"));
        assertEquals("Bring the test results", opens.getStringExtra("EncNote"));
        assertEquals("1", opens.getStringExtra("DaysB4"));
        assertEquals("2", opens.getStringExtra("FregHour"));
        assertEquals("3334", opens.getStringExtra("RQCode"));
        // lastEncDate pads the month and day to two digits and shifts DateFields' 0-based month to
        // 1-based.
        assertEquals(String.format("%d/%02d/%02d", LAST_VISIT.getYear(), LAST_VISIT.getMonth() + 1, LAST_VISIT.getDay()),
                opens.getStringExtra("lastEncDate"));

        List<clsAlarmVisit> rows = storedReminders();
        assertEquals(1, rows.size());
        assertEquals(3334, rows.get(0).getRQCode());
        assertEquals("Ahmadi", rows.get(0).getalrmPName());
        // The stored date is not padded: month index 0 and day 5 give ".../1/5" here, but
        // ".../01/05" in lastEncDate.
        assertEquals(visitDay.getYear() + "/" + (visitDay.getMonth() + 1) + "/" + visitDay.getDay(), rows.get(0).getalrmDate());
        assertEquals("10:30", rows.get(0).getalrmHour());
        // On a successful save, the form goes straight to the reminder list.
        assertEquals(ShowAlarmPhVisit.class.getName(), nextStarted(form));
    }

    @Test
    public void aVisitDateBeforeTodayIsRefusedAndNothingIsStored() {
        AlertEncounterPhysician form = saveVisit("Ahmadi", persianDay(-1), 10, 30, "1");
        assertEquals(INVALID_DATE_TOAST, ShadowToast.getTextOfLatestToast());
        // The taps on date and time each toast "date"; the save adds only this one.
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
        assertTrue(storedReminders().isEmpty());
        // A refused save starts no activity.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void validateDateRefusesPastDatesAndAcceptsTodayAndLater() {
        AlertEncounterPhysician form = Robolectric.buildActivity(AlertEncounterPhysician.class).setup().get();
        int year = persianDay(0).getYear();
        assertFalse(isValid(form, persianDay(-1)));
        // The last month of the previous year is before today whatever today is.
        assertFalse(isValid(form, new DateFields(year - 1, 11, 29)));
        assertTrue(isValid(form, persianDay(0)));
        assertTrue(isValid(form, persianDay(1)));
        // Month index 0 and day 1 of next year, which is the earliest date of that year.
        assertTrue(isValid(form, new DateFields(year + 1, 0, 1)));
    }

    @Test
    public void sameDayDelayRunsToTheChosenTimeAndAnEarlierTimeIsRefused() {
        // 07:50 is earlier than the fixed 08:00 clock with no lead days, so the delay would be
        // negative and the save is refused.
        saveVisit("Ahmadi", persianDay(0), 7, 50, "0");
        assertEquals(INVALID_TIME_TOAST, ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
        assertTrue(storedReminders().isEmpty());

        saveVisit("Ahmadi", persianDay(0), 8, 45, "0");
        // 08:00 to 08:45 is 45 minutes; the first stored row gets 3334.
        assertEquals(45, minutesUntilAlarm(3334));
        saveVisit("Ahmadi", persianDay(0), 10, 30, "0");
        // 3334 is now stored, so this one gets 3335; 08:00 to 10:30 is 150 minutes.
        assertEquals(150, minutesUntilAlarm(3335));
    }

    @Test
    public void laterDayDelayCountsCalendarDaysAndIsMovedEarlierByTheDaysBefore() {
        // The first day of the month after next: the count runs over the ends of Persian months.
        SimplePersianCalendar calendar = new SimplePersianCalendar();
        // Target month index; for example, index 11 wraps to 1.
        int month = (calendar.getDateFields().getMonth() + 2) % 12;
        int days = 0;
        // Counts single days up to the target's first day, so the count crosses one or two Persian
        // month ends of different lengths.
        while (calendar.getDateFields().getMonth() != month || calendar.getDateFields().getDay() != 1) {
            calendar.add(Calendar.DATE, 1);
            days++;
        }
        saveVisit("Ahmadi", calendar.getDateFields(), 10, 30, "0");
        assertEquals(days * 1440 + 150, minutesUntilAlarm(3334));

        saveVisit("Ahmadi", persianDay(3), 10, 30, "1");
        // 3 days out, minus 1 day before, gives 2 full days plus 150 minutes.
        assertEquals(2 * 1440 + 150, minutesUntilAlarm(3335));
        // More days before than days left: the alarm stays at the visit time.
        saveVisit("Ahmadi", persianDay(1), 10, 30, "5");
        // 1 day out with 5 days before would be negative, and the expected 1440 + 150 shows the
        // lead is dropped, not applied.
        assertEquals(1440 + 150, minutesUntilAlarm(3336));
    }

    @Test
    public void anEmptyDaysBeforeMeansNoLeadAndAZeroFrequencyDoesNotStopTheSave() {
        AlertEncounterPhysician form = saveVisit("Ahmadi", persianDay(3), 10, 30, "");
        // An empty field counts as zero lead, so the full 3 days remain.
        assertEquals(3 * 1440 + 150, minutesUntilAlarm(3334));
        ((EditText) form.findViewById(R.id.ph_freq_hours)).setText("0");
        // The same form is saved again, which schedules a second alarm at the same time under the
        // next code.
        click(form, "ثبت");
        assertEquals(3 * 1440 + 150, minutesUntilAlarm(3335));
        assertEquals(2, storedReminders().size());
    }

    @Test
    public void requestCodeIsOneAboveTheLastStoredReminder() {
        dbAdapter dba = new dbAdapter(app);
        dba.open();
        // Rows inserted straight into the table; the last value is passed through unchanged.
        dba.insertAlrmPhVisit(3334, "Karimi", "1405/1/1", "9:0", 20);
        dba.insertAlrmPhVisit(3337, "Rahimi", "1405/1/2", "9:0", 20);
        dba.close();
        saveVisit("Ahmadi", persianDay(3), 10, 30, "1");
        // 3337 is the last row inserted, so the new code is 3338; a count-based code would have
        // been 3334 + 2 = 3336.
        assertEquals(3338, shadowOf(shadowOf(alarmManager).getNextScheduledAlarm().operation).getRequestCode());
        assertEquals(3338, storedReminders().get(2).getRQCode());
    }

    @Test
    public void deletingAReminderAsksThenRemovesItsRowAndCancelsItsAlarm() {
        DateFields visitDay = persianDay(3);
        saveVisit("Ahmadi", visitDay, 10, 30, "1");
        AlertEncounterPhysician form = saveVisit("Karimi", persianDay(4), 9, 15, "1");
        ShowAlarmPhVisit list = Robolectric.buildActivity(ShowAlarmPhVisit.class, shadowOf(form).getNextStartedActivity()).setup().get();
        // dynLL holds one child group per stored reminder; children 1 to 4 hold the name, date,
        // hour and delete text.
        ViewGroup rows = list.findViewById(R.id.dynLL);
        assertEquals(2, rows.getChildCount());
        ViewGroup first = (ViewGroup) rows.getChildAt(0);
        assertEquals(" دکتر Ahmadi", ((TextView) first.getChildAt(1)).getText().toString());
        assertEquals(" تاریخ : " + visitDay.getYear() + "/" + (visitDay.getMonth() + 1) + "/" + visitDay.getDay(), ((TextView) first.getChildAt(2)).getText().toString());
        assertEquals(" ساعت : 10:30", ((TextView) first.getChildAt(3)).getText().toString());
        assertEquals("حذف این قرار ملاقات(3334)", ((TextView) first.getChildAt(4)).getText().toString());

        first.getChildAt(4).performClick();
        // Lets the posted dialog show before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // Declining keeps both the row and the alarm.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, storedReminders().size());
        assertNotNull(alarmFor(3334));

        // Even after declining, the list starts a fresh copy of itself, and the test continues on
        // that copy.
        list = Robolectric.buildActivity(ShowAlarmPhVisit.class, shadowOf(list).getNextStartedActivity()).setup().get();
        rows = list.findViewById(R.id.dynLL);
        assertEquals(2, rows.getChildCount());
        ((ViewGroup) rows.getChildAt(0)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting removes the row and cancels that reminder's alarm only; 3335 stays scheduled.
        assertEquals(1, storedReminders().size());
        assertEquals("Karimi", storedReminders().get(0).getalrmPName());
        assertNull(alarmFor(3334));
        assertNotNull(alarmFor(3335));
        ActivityController<ShowAlarmPhVisit> turned = Robolectric.buildActivity(ShowAlarmPhVisit.class, shadowOf(list).getNextStartedActivity()).setup();
        rows = turned.get().findViewById(R.id.dynLL);
        assertEquals(1, rows.getChildCount());

        // Turned while the dialog shows: the recreated dialog's yes still redraws the list.
        ((ViewGroup) rows.getChildAt(0)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears earlier starts so the next check sees only what the recreation itself starts.
        shadowOf(turned.get()).clearNextStartedActivities();
        turned.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(turned.get()).getNextStartedActivity());
        // The latest dialog is the one shown after recreation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(storedReminders().isEmpty());
        assertNull(alarmFor(3335));
        // On yes, the list finishes and relaunches itself rather than editing the rows in place.
        assertTrue(turned.get().isFinishing());
        assertEquals(ShowAlarmPhVisit.class.getName(), nextStarted(turned.get()));
    }

    @Test
    public void theAlarmOpensTheReminderWhichDeletesItsRowAndPostsTheNotification() {
        saveVisit("Ahmadi", persianDay(3), 10, 30, "1");
        Intent opens = shadowOf(shadowOf(alarmManager).getNextScheduledAlarm().operation).getSavedIntent();
        // Built from the alarm's saved intent, as when the alarm goes off.
        ReminderPhysicianVisit reminder = Robolectric.buildActivity(ReminderPhysicianVisit.class, opens).setup().get();

        assertEquals("Ahmadi", ((TextView) reminder.findViewById(R.id.txtPn)).getText().toString());
        assertEquals("20 دقیقه", ((TextView) reminder.findViewById(R.id.txtOffset)).getText().toString());
        // The host's sound lasts 1 ms: it has been started and played through.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(reminder.player).getState());
        // Opening the reminder alone deletes its stored row.
        assertTrue(storedReminders().isEmpty());
        List<Notification> notifications = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, notifications.size());
        // The notification's text carries the physician name from the intent extras.
        assertTrue(notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Ahmadi"));

        click(reminder, "خانه");
        assertEquals(MainActivity.class.getName(), nextStarted(reminder));
        click(reminder, "بازگشت");
        assertEquals(AlertEncounterHome.class.getName(), nextStarted(reminder));
    }

    @Test
    public void sonographyReminderToastsOnSaveAndLeadsBackAndHome() {
        AlertEncounterSono sono = Robolectric.buildActivity(AlertEncounterSono.class, new Intent().putExtra("Pat", "yes")).setup().get();
        click(sono, "ثبت");
        assertEquals("مقادیر وارد شده در پایگاه داده ها ثبت گردید", ShadowToast.getTextOfLatestToast());
        click(sono, "بازگشت");
        assertEquals(AlertHome.class.getName(), nextStarted(sono));
        click(sono, "خانه");
        assertEquals(MainActivity.class.getName(), nextStarted(sono));
    }

    /** Fills the physician visit form as a user does (dates and time through their dialogs) and taps save. */
    private AlertEncounterPhysician saveVisit(String physician, DateFields day, int hour, int minute, String daysBefore) {
        // The Pat extra is passed as the menus pass it on.
        AlertEncounterPhysician form = Robolectric.buildActivity(AlertEncounterPhysician.class, new Intent().putExtra("Pat", "yes")).setup().get();
        // The date field opens a dialog with year, month and day NumberPickers; the time field
        // opens a TimePickerDialog.
        form.findViewById(R.id.ph_enc_date).performClick();
        pickDate(ShadowAlertDialog.getLatestAlertDialog(), day);
        form.findViewById(R.id.ph_enc_time).performClick();
        // Lets the time dialog show so that getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog timeDialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Only sets the picker; the listener gets the time when the positive button is clicked.
        timeDialog.updateTime(hour, minute);
        timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.ph_last_enc_date).performClick();
        pickDate(ShadowAlertDialog.getLatestAlertDialog(), LAST_VISIT);
        ((EditText) form.findViewById(R.id.ph_name)).setText(physician);
        ((EditText) form.findViewById(R.id.ph_spec)).setText("Gynaecologist");
        ((EditText) form.findViewById(R.id.ph_days_b4_enc)).setText(daysBefore);
        ((EditText) form.findViewById(R.id.ph_enc_note)).setText("Bring the test results");
        ((EditText) form.findViewById(R.id.ph_freq_hours)).setText("2");
        // Saves with whatever the fields hold at this moment, including an empty days-before
        // field.
        click(form, "ثبت");
        return form;
    }

    /**
     * The pickers show months from 1 to 12, while DateFields counts them from 0.
     */
    private static void pickDate(AlertDialog dateDialog, DateFields day) {
        ((NumberPicker) dateDialog.findViewById(R.id.npYear)).setValue(day.getYear());
        ((NumberPicker) dateDialog.findViewById(R.id.npMonth)).setValue(day.getMonth() + 1);
        ((NumberPicker) dateDialog.findViewById(R.id.npDay)).setValue(day.getDay());
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted dismissal and callbacks so the chosen date reaches the form before the
        // next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DateFields persianDay(int daysFromToday) {
        SimplePersianCalendar calendar = new SimplePersianCalendar();
        // A negative count moves back in time, and month and year ends are handled by the
        // calendar.
        calendar.add(Calendar.DATE, daysFromToday);
        return calendar.getDateFields();
    }

    private static boolean isValid(AlertEncounterPhysician form, DateFields day) {
        // Sets the form's fields directly, as the date dialog would, so ValidateDate can be
        // checked without any dialog.
        form.IRy = day.getYear();
        form.IRm = day.getMonth() + 1;
        form.IRd = day.getDay();
        return form.ValidateDate();
    }

    /** The alarm set, and not cancelled, for a reminder's request code, or null. */
    private ShadowAlarmManager.ScheduledAlarm alarmFor(int requestCode) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms())
            if (shadowOf(alarm.operation).getRequestCode() == requestCode && !shadowOf(alarm.operation).isCanceled())
                return alarm;
        return null;
    }

    private long minutesUntilAlarm(int requestCode) {
        // Rounded to whole minutes, so the seconds the test itself takes do not change the count;
        // throws if there is no live alarm for the code.
        return Math.round((alarmFor(requestCode).getTriggerAtMs() - System.currentTimeMillis()) / 60000.0);
    }

    private List<clsAlarmVisit> storedReminders() {
        // Opens a new adapter each time, so the rows reflect what the screens wrote.
        dbAdapter dba = new dbAdapter(app);
        dba.open();
        List<clsAlarmVisit> rows = dba.findAlrmPhVisit();
        dba.close();
        return rows;
    }

    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case; get(0)
        // throws if nothing matches.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // started activity, and it throws if none is left.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
