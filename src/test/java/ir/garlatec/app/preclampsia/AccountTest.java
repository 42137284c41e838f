/*
 * Drives the sign-up, login, profile and home screens through Robolectric and checks each step by
 * the screen, toast, dialog or database row it leaves behind. Helpers start screens, find buttons
 * by their visible label, read user rows through dbAdapter, and read the next started activity
 * after idling the main looper. Picker dialogs are answered by item index, so these tests depend
 * on the order of the lists that Membership, NewUser and UpdateUser show. Several tests rely on an
 * admin account with password 1 being present before any registration.
 */
package ir.garlatec.app.preclampsia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ir.garlatec.app.preclampsia.db.clsUsers;
import ir.garlatec.app.preclampsia.db.dbAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Entry and accounts: Splash2nd, Membership, NewUser, Login, UpdateUser, NoPatient, MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Runs before each test so that any MediaPlayer a screen creates has media info, which
     * Robolectric's ShadowMediaPlayer needs for a data source; MediaInfo(1, 0) gives a 1 ms
     * duration with no preparation delay.
     */
    @Before
    public void giveSoundsMediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1, 0));
    }

    @Test
    public void splash2ndLeadsToNewUserAndLogin() {
        // Two fresh Splash2nd instances are built because each click finishes the screen it was
        // made on.
        Activity screen = Robolectric.buildActivity(Splash2nd.class).setup().get();
        // Buttons are found by their visible label through viewWithText, not by id.
        viewWithText(screen, "کاربر جدید").performClick();
        assertNextStarted(screen, NewUser.class);
        screen = Robolectric.buildActivity(Splash2nd.class).setup().get();
        viewWithText(screen, "ورود").performClick();
        assertNextStarted(screen, Login.class);
    }

    @Test
    public void membershipStoresIdAndPasswordAndPickListFillsField() {
        Membership screen = Robolectric.buildActivity(Membership.class).setup().get();
        screen.findViewById(R.id.SBlood).performClick();
        // Index 2 of the blood-group list is expected to be B+, so reordering that list changes
        // what this click selects.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("B+", ((TextView) screen.findViewById(R.id.bloodgr)).getText().toString());

        ((EditText) screen.findViewById(R.id.edID)).setText("sara");
        ((EditText) screen.findViewById(R.id.edPW)).setText("12");
        viewWithText(screen, "ثبت").performClick();
        // The argument is an SQL WHERE clause; get(0) throws when no row matches, so a missing
        // registration fails here.
        assertEquals("12", users("userid='sara'").get(0).getUserPW());
        AlertDialog registered = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("کاربر جدید ثبت گردید", shadowOf(registered).getTitle().toString());
        // Only the positive button of the registration dialog is expected to move on to Splash.
        registered.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNextStarted(screen, Splash.class);
    }

    @Test
    public void newUserStoresFullProfileThenSplash2nd() {
        NewUser screen = Robolectric.buildActivity(NewUser.class).setup().get();
        // fillNewUser sets only name, id and password; the remaining fields are set below.
        fillNewUser(screen, "سارا احمدی", "sara", "12");
        ((EditText) screen.findViewById(R.id.ostan)).setText("تهران");
        ((EditText) screen.findViewById(R.id.age)).setText("28");
        // Item indexes 2, 6 and 0 must give the education level, the O+ group and the nationality
        // that appear in the joined string below.
        screen.findViewById(R.id.STahsilat).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        screen.findViewById(R.id.SBlood).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        screen.findViewById(R.id.SNationality).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        viewWithText(screen, "ثبت").performClick();

        clsUsers user = users("userid='sara'").get(0);
        // Seven fields are joined with "|" so that one comparison checks all of them and their
        // order, e.g. password 12 first and nationality last.
        assertEquals("12|سارا احمدی|تهران|28|لیسانس|O+|ایرانی", user.getUserPW() + "|" + user.getUserName() + "|"
                + user.getUserOstan() + "|" + user.getUserAge() + "|" + user.getUserTahsilat() + "|"
                + user.getUserBloodgr() + "|" + user.getUserNationality());
        AlertDialog stored = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("مشخصات وارد شده ثبت گردید", shadowOf(stored).getTitle().toString());
        stored.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNextStarted(screen, Splash2nd.class);
    }

    @Test
    public void takenIdIsRefusedEvenWithQuote() {
        // The same id is registered twice, each time in a fresh screen; the second attempt must be
        // refused with a toast.
        for (int i = 0; i < 2; i++) {
            NewUser screen = Robolectric.buildActivity(NewUser.class).setup().get();
            fillNewUser(screen, "Mary", "O'Neil", "pw");
            viewWithText(screen, "ثبت").performClick();
        }
        assertEquals("این کاربر قبلا ثبت شده است لطفا با نام کاربری دیگری ثبت نمایید", ShadowToast.getTextOfLatestToast());
        // In SQL a quote inside a literal is written twice, so this selection matches the id
        // O'Neil; exactly one row shows that the first attempt stored and the second added
        // nothing.
        assertEquals(1, users("userid='O''Neil'").size());
    }

    @Test
    public void emptyRequiredFieldsStoreNothing() {
        // Each row leaves one of name, id and password empty, in that order.
        String[][] nameIdPassword = {{"", "sara", "12"}, {"Sara", "", "12"}, {"Sara", "sara", ""}};
        for (String[] fields : nameIdPassword) {
            NewUser screen = Robolectric.buildActivity(NewUser.class).setup().get();
            fillNewUser(screen, fields[0], fields[1], fields[2]);
            viewWithText(screen, "ثبت").performClick();
            assertEquals("یکی از فیلدهای نام کاربری ، رمز عبور، یا نام کاربر خالی است مجددا سعی نمایید",
                    ShadowToast.getTextOfLatestToast());
        }
        // Membership is checked with the id left empty; its toast text differs from the one
        // NewUser shows.
        Membership membership = Robolectric.buildActivity(Membership.class).setup().get();
        ((EditText) membership.findViewById(R.id.edPW)).setText("12");
        viewWithText(membership, "ثبت").performClick();
        assertEquals("uname empty", ShadowToast.getTextOfLatestToast());
        // A null selection reads all rows; a count of one means none of the four attempts stored
        // anything beyond the account already present.
        assertEquals(1, users(null).size());
        // None of the refused attempts may have opened a dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void loginAsAdminAsksThenYesLoadsProfileAndNoLeadsToNoPatient() {
        // Logging in as admin must open a question dialog, whose positive answer leads to
        // UpdateUser.
        Login login = logIn("admin", "1");
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = assertNextStarted(login, UpdateUser.class);
        // The intent Login started is replayed, so UpdateUser gets the same extras and must fill
        // id and password from them.
        UpdateUser update = Robolectric.buildActivity(UpdateUser.class, next).setup().get();
        assertEquals("admin", ((EditText) update.findViewById(R.id.eduid)).getText().toString());
        assertEquals("1", ((EditText) update.findViewById(R.id.edupw)).getText().toString());

        // A second login checks the negative answer, which must lead to NoPatient.
        login = logIn("admin", "1");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNextStarted(login, NoPatient.class);
    }

    @Test
    public void wrongPasswordToastsAndQuotesStayInsideTheLoginFilter() {
        // The quote and the SQL comment marker must count as part of the id, so this must fail as
        // a wrong login and open no dialog.
        logIn("admin' --", "2");
        assertEquals("نام کاربری یا رمز عبور نادرست است. مجددا سعی نمایید", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // An account whose id and password both hold quotes is stored directly through dbAdapter;
        // logging in with it must reach the question dialog.
        new dbAdapter(RuntimeEnvironment.getApplication()).NewUser("O'Neil", "it's");
        logIn("O'Neil", "it's");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void updateUserSavesEditedFieldsThenLogin() {
        // UpdateUser is started with the account id in the "uid" extra, as Login's intent carries
        // it.
        UpdateUser screen = Robolectric.buildActivity(UpdateUser.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateUser.class).putExtra("uid", "admin")).setup().get();
        ((EditText) screen.findViewById(R.id.flname)).setText("مدیر");
        screen.findViewById(R.id.SBlood).performClick();
        // Index 7 of the blood-group list is expected to be O-.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
        viewWithText(screen, "ذخیره").performClick();

        assertEquals("اطلاعات وارد شده با موفقیت به روز گردید", ShadowToast.getTextOfLatestToast());
        // Confirming the success dialog must lead on to Login.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNextStarted(screen, Login.class);
        clsUsers admin = users("userid='admin'").get(0);
        // Name and blood group must carry the edits, while the password keeps the stored value 1.
        assertEquals("مدیر|O-|1", admin.getUserName() + "|" + admin.getUserBloodgr() + "|" + admin.getUserPW());
    }

    @Test
    public void noPatientAnswersLeadToMainActivity() {
        NoPatient screen = Robolectric.buildActivity(NoPatient.class).setup().get();
        // The tv5 answer must start MainActivity in patient mode, read back from its Pat field.
        screen.findViewById(R.id.tv5).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, assertNextStarted(screen, MainActivity.class)).setup().get();
        assertTrue(main.Pat);

        screen = Robolectric.buildActivity(NoPatient.class).setup().get();
        // The tv4 answer must start MainActivity without patient mode and also toast that only
        // education is open.
        screen.findViewById(R.id.tv4).performClick();
        main = Robolectric.buildActivity(MainActivity.class, assertNextStarted(screen, MainActivity.class)).setup().get();
        assertFalse(main.Pat);
        assertEquals("اگر به پره اکلامپسی مبتلا نیستید تنها به بخش آموزش دسترسی خواهید داشت", ShadowToast.getTextOfLatestToast());

        screen = Robolectric.buildActivity(NoPatient.class).setup().get();
        // The home button must lead to MainActivity too; its extras are not checked.
        viewWithText(screen, "خانه").performClick();
        assertNextStarted(screen, MainActivity.class);
    }

    @Test
    public void mainActivityShowsTitleAndPatientTilesOpenTheirSections() {
        // tiles and sections are parallel arrays: clicking tiles[i] must open sections[i], e.g.
        // ll_alert opens AlertHome.
        int[] tiles = {R.id.ll_sabeqe, R.id.ll_nokat, R.id.ll_lifestyle, R.id.ll_alert, R.id.ll_info};
        Class<?>[] sections = {HomeEHR.class, EduHome.class, LifeStyleHome.class, AlertHome.class, InfoHome.class};
        // The action bar must show only the custom title view, whose text begins with a space.
        ActionBar bar = startMain("Yes").getSupportActionBar();
        assertEquals(" برنامه خودمراقبتی پره اکلامپسی", ((TextView) bar.getCustomView()).getText().toString());
        assertEquals(ActionBar.DISPLAY_SHOW_CUSTOM, bar.getDisplayOptions());
        for (int i = 0; i < tiles.length; i++) {
            // A fresh MainActivity per tile means each check reads the intent of its own click
            // only.
            MainActivity main = startMain("Yes");
            main.findViewById(tiles[i]).performClick();
            assertTrue(assertNextStarted(main, sections[i]).hasExtra("Pat"));
        }
    }

    @Test
    public void mainActivityForNonPatientOpensOnlyEducation() {
        // With Pat set to "No", every tile except education must refuse with a toast and start
        // nothing.
        MainActivity main = startMain("No");
        for (int tile : new int[]{R.id.ll_sabeqe, R.id.ll_lifestyle, R.id.ll_alert, R.id.ll_info}) {
            // Resetting toasts first means the check sees only the toast from this click.
            ShadowToast.reset();
            main.findViewById(tile).performClick();
            assertEquals("صرفا مطالب آموزشی قابل مشاهده می باشد", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // Refused clicks must not finish the screen.
        assertFalse(main.isFinishing());
        main.findViewById(R.id.ll_nokat).performClick();
        // Education still opens, but without the Pat extra.
        assertFalse(assertNextStarted(main, EduHome.class).hasExtra("Pat"));
    }

    private static MainActivity startMain(String pat) {
        // Every MainActivity here also gets the CIP extra set to NO.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Pat", pat).putExtra("CIP", "NO");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Logs in through the real button on a new Login screen and returns that screen so callers can
     * read what it started.
     */
    private static Login logIn(String id, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.edID)).setText(id);
        ((EditText) login.findViewById(R.id.edPW)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    private static void fillNewUser(Activity screen, String name, String id, String password) {
        ((EditText) screen.findViewById(R.id.flname)).setText(name);
        ((EditText) screen.findViewById(R.id.eduid)).setText(id);
        ((EditText) screen.findViewById(R.id.edupw)).setText(password);
    }

    /**
     * Opens a new adapter for each query and closes it afterwards; selection is a WHERE clause, or
     * null for all rows.
     */
    private static List<clsUsers> users(String selection) {
        dbAdapter dba = new dbAdapter(RuntimeEnvironment.getApplication());
        dba.open();
        List<clsUsers> found = dba.findFilteredUsers(selection);
        dba.close();
        return found;
    }

    private static Intent assertNextStarted(Activity from, Class<?> expected) {
        // Runs the work queued on the main looper first, so a start triggered by a click or a
        // dialog button has happened before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity hands back the next recorded intent and drops it; with none it
        // gives null and the next line fails with a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static View viewWithText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Collects views whose text contains the given string, ignoring case; get(0) throws
        // IndexOutOfBoundsException when nothing matches, failing the test.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
