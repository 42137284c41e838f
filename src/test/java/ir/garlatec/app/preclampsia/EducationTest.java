/*
 * Drives the education screens through Robolectric and compares what each page's intro_lay shows,
 * as a list of texts and "@"-prefixed drawable names, with the expected content, whose body texts
 * are read straight from the asset files under preg_edu. Screens open with Pat set to "Yes". Each
 * navigation step is checked by reading the intent the previous screen started and building the
 * next screen from that intent. Page growth is tested both through touch events on the scroll view
 * and by calling the gesture listener's onFling directly.
 */
package ir.garlatec.app.preclampsia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The education section: menus, the pages built from preg_edu, the fling-fed pages. */
@RunWith(RobolectricTestRunner.class)
public class EducationTest {

    /**
     * Same media info as in the account tests, so screens that create a MediaPlayer can set a data
     * source.
     */
    @Before
    public void giveMediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1, 0));
    }

    @Test
    public void eduHomeTilesOpenTheFourSectionsCarryingPat() {
        int[] tiles = {R.id.ll_preg, R.id.ll_preclam, R.id.ll_nutrition, R.id.ll_activity};
        List<Class<? extends Activity>> opened = asList(EduPregHome.class, EduPreclamHome.class, EduNutrition.class, EduActivityHome.class);
        // Each tile gets a fresh EduHome so the intent read is that tile's own; opened.get(k) is
        // the class tiles[k] must open.
        for (int k = 0; k < tiles.length; k++) {
            Activity home = click(start(EduHome.class), tiles[k]);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(opened.get(k).getName(), next.getComponent().getClassName());
            // The Pat value "Yes" given to EduHome must be passed on unchanged.
            assertEquals("Yes", next.getStringExtra("Pat"));
        }
    }

    @Test
    public void pregHomeLeadsThroughWeeksHomeToTheIntroPageAndToCheckups() {
        // follow checks the class started and builds it from that intent, so extras carry along
        // the chain from EduPregHome through EduPregWeeksHome to EduPregWeeksIntro.
        EduPregWeeksHome weeksHome = follow(click(start(EduPregHome.class), R.id.ll_preg_intro), EduPregWeeksHome.class);
        EduPregWeeksIntro intro = follow(click(weeksHome, R.id.txt_preg_weeks_intro), EduPregWeeksIntro.class);
        // The intro page interleaves fixed headings, asset texts intro1 to intro7 and two images;
        // the whole list is compared, so both order and count matter.
        assertEquals(asList("کلیات بارداری", text("intro1"), " هشدار", text("intro2"), " سیکل قائدگی و لقاح", text("intro3"),
                "@img_pw_intro1", text("intro4"), "-- گام فولیکولر", "-- گام اوولاسیون یا تخمک گذاری", "-- گام لوتِئال",
                "اگرچه برخی منابع بخشبندی دیگری دارند:", "-- گام قاعدگی یا خونریزی", "-- گام تکثیری یا پرولیفراتیو", "-- گام ترشحی",
                "هر سیکل قاعدگی از نخستین روز آغاز خون ریزی قاعدگی شروع می شود. روش های هورمونی جلوگیری از بارداری با تغییر در اندازه هورمون های بدن از بارداری پیشگیری می کنند",
                "فاز خون ریزی یا قاعدگی", text("intro5"), "فاز فولیکولر", text("intro6"), "@img_pw_intro2", text("intro7")), page(intro));
        // The checkup tile only needs to open EduPregCheckupHome; its pages are checked in a later
        // test.
        follow(click(start(EduPregHome.class), R.id.ll_preg_checkup), EduPregCheckupHome.class);
    }

    @Test
    public void weekButtonsOfTheThreePartsOpenTheirWeekPages() {
        // Each of the three parts opens from its own button on a fresh weeks home.
        EduPregWeeksPart1 part1 = follow(click(start(EduPregWeeksHome.class), R.id.txt_preg_weeks_part1), EduPregWeeksPart1.class);
        EduPregWeeksPart2 part2 = follow(click(start(EduPregWeeksHome.class), R.id.txt_preg_weeks_part2), EduPregWeeksPart2.class);
        EduPregWeeksPart3 part3 = follow(click(start(EduPregWeeksHome.class), R.id.txt_preg_weeks_part3), EduPregWeeksPart3.class);
        // Each part opens weeks in its own page class (part 1 in EduPregWeeksTmp, part 2 in Tmp2,
        // part 3 in Tmp3); a week page is heading, first text, image, second text.
        assertEquals(asList("هفته  پنجم  بارداری", text("weak5_1"), "@img_weak_5", text("weak5_2")),
                page(follow(tap(part1, "w5"), EduPregWeeksTmp.class)));
        assertEquals(asList("هفته  بیستم  بارداری", text("weak20_1"), "@img_weak_20", text("weak20_2")),
                page(follow(tap(part2, "w20"), EduPregWeeksTmp2.class)));
        assertEquals(asList("هفته  سی و سوم  بارداری", text("weak33_1"), "@img_weak_33", text("weak33_2")),
                page(follow(tap(part3, "w33"), EduPregWeeksTmp3.class)));
    }

    @Test
    public void weekPageReadsTheFilesNamedByItsNumberWithOrWithoutImages() {
        // Week 8 shows no image, so its page has three items; week 40 shows two images, one after
        // each text.
        assertEquals(asList("هفته  هشتم  بارداری", text("weak8_1"), text("weak8_2")),
                page(follow(tap(start(EduPregWeeksPart1.class), "w8"), EduPregWeeksTmp.class)));
        assertEquals(asList("هفته  چهلم  بارداری", text("weak40_1"), "@img_weak_40_1", text("weak40_2"), "@img_weak_40_2"),
                page(follow(tap(start(EduPregWeeksPart3.class), "w40"), EduPregWeeksTmp3.class)));
        // Week 6 still puts its image third, right after the first text.
        assertEquals("@img_weak_6", page(follow(tap(start(EduPregWeeksPart1.class), "w6"), EduPregWeeksTmp.class)).get(2));
    }

    @Test
    public void readTextFileGivesEmptyTextForAWeekWithoutFiles() {
        // Week 41 has no asset files, so both body texts are empty, as readTextFile returns ""
        // when an asset cannot be opened.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EduPregWeeksTmp2.class)
                .putExtra("WeakName", " x ").putExtra("WeakNum", 41);
        assertEquals(asList("هفته x  بارداری", "", ""), page(Robolectric.buildActivity(EduPregWeeksTmp2.class, intent).setup().get()));
    }

    @Test
    public void checkupBoxesOpenTheirPages() {
        String header = "چکاپ قبل از بارداری ";
        List<List<String>> pages = asList(
                asList(header, "برای اینکه بارداری خوبی داشته باشید، از چند ماه قبل برای آن برنامه ریزی کنید. حتی اگر شما قبلاً هیچ مشکلی نداشته اید، بهتر است  چکاپ کامل انجام دهید. ",
                        "@img_checkup_1", text("checkup_2")),
                asList(header, "مراجعه به دندان پزشک", text("checkup_3"), "@img_checkup_2"),
                asList(header, "معاینه داخلی و معاینه پستان", text("checkup_4"), "@img_checkup_3", text("checkup_5"),
                        "تست سرطان دهانه رحم ( پاپ اسمیر )", text("checkup_6"), "معاینه کامل بالینی", text("checkup_7")),
                asList(header, "آزمایش های لازم  قبل از بارداری", text("checkup_8"), "@img_checkup_4"));
        // Boxes 1 to 4 are compared whole, box 5 only by its second item, and box 6 by items 10
        // and 11.
        for (int box = 1; box <= 6; box++) {
            // Every box opens the same EduPregCheckupTmp class, showing different content.
            List<String> page = page(follow(tap(start(EduPregCheckupHome.class), "Box" + box), EduPregCheckupTmp.class));
            if (box <= 4)
                assertEquals(pages.get(box - 1), page);
            else if (box == 5)
                assertEquals("واکسیناسیون قبل از  بارداری", page.get(1));
            else
                assertEquals(asList("شغل\u200cهای  سخت و سنگین شامل: ", text("checkup_10")), page.subList(10, 12));
        }
    }

    @Test
    public void pagesAndMenusLeadOnInPatientMode() {
        // Home buttons on both page classes, the back button on the checkup menu, and the system
        // back key on that menu and on a week page must all pass Pat on as "Yes".
        opensWithPat(press(follow(tap(start(EduPreclamHome.class), "Box2"), EduPreclamTmp.class), "خانه"), MainActivity.class);
        opensWithPat(press(follow(tap(start(EduPregCheckupHome.class), "Box2"), EduPregCheckupTmp.class), "خانه"), MainActivity.class);
        opensWithPat(press(start(EduPregCheckupHome.class), "بازگشت"), EduPregHome.class);
        EduPregCheckupHome checkups = start(EduPregCheckupHome.class);
        // The system back key must lead where the back button does, e.g. from a part 2 week page
        // back to EduPregWeeksPart2.
        checkups.onBackPressed();
        opensWithPat(checkups, EduPregHome.class);
        EduPregWeeksTmp2 week = follow(tap(start(EduPregWeeksPart2.class), "w20"), EduPregWeeksTmp2.class);
        week.onBackPressed();
        opensWithPat(week, EduPregWeeksPart2.class);
    }

    @Test
    public void preclamBoxesOpenTheirPages() {
        // Index 0 is null because box 1 is only checked for having two items; box n is compared
        // with pages.get(n - 1).
        List<List<String>> pages = asList(null,
                asList("\u0639\u0644\u0627\u0626\u0645:", "\u067e\u0631\u0647 \u0627\u0643\u0644\u0627\u0645\u067e\u0633\u064a  \u062e\u0641\u064a\u0641 :", text("preclam1"),
                        "\u067e\u0631\u0647 \u0627\u0643\u0644\u0627\u0645\u067e\u0633\u064a  \u0634\u062f\u06cc\u062f :", text("preclam2"),
                        " \u0627\u0643\u0644\u0627\u0645\u067e\u0633\u064a  :", text("preclam3")),
                asList("\u0639\u0644\u0644:", "\u0639\u0644\u06cc\u0631\u063a\u0645 \u062a\u062d\u0642\u06cc\u0642\u0627\u062a \u06af\u0633\u062a\u0631\u062f\u0647 \u0647\u0646\u0648\u0632\u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647 \u0627\u0633\u062a ",
                        " عوامل تشدید کننده بیماری: ", text("preclam4")),
                asList("  پیشگیری :", text("preclam5")),
                asList(" عوارض: ", text("preclam6")),
                asList("درمان : ", text("preclam7"), "\u062f\u0627\u0631\u0648\u062f\u0631\u0645\u0627\u0646\u06cc :", text("preclam8")),
                asList(" در شرایط زیر به پزشک مراجعه کنید : ", text("preclam9"), text("preclam10")));
        for (int box = 1; box <= 7; box++) {
            List<String> page = page(follow(tap(start(EduPreclamHome.class), "Box" + box), EduPreclamTmp.class));
            if (box == 1)
                assertEquals(2, page.size());
            else
                assertEquals(pages.get(box - 1), page);
        }
    }

    @Test
    public void nutritionPageShowsItsTextsStringsAndImagesInOrder() {
        EduNutrition nutrition = follow(click(start(EduHome.class), R.id.ll_nutrition), EduNutrition.class);
        int[] strings = {R.string.nutrition1, R.string.nutrition2, R.string.nutrition3, R.string.nutrition4, R.string.nutrition5, R.string.nutrition6};
        List<String> expected = new ArrayList<>();
        // Each token is one expected item: a number N is asset nutritionN, "@N" is drawable
        // img_nut_N, and "sK" is string resource nutritionK taken as strings[K - 1]; for example
        // "s3" gives charAt(1) - '1' = 2, hence R.string.nutrition3.
        for (String item : ("1 2 @1 3 4 @2 @3 @4 5 6 @5 7 8 @6 9 @7 10 @8 11 12 @7 13 14 15 16 s1 s2 s3 s4 17 18 19 20 s5 21 s6 "
                + "22 23 24 25 26 27 28 29").split(" "))
            expected.add(item.startsWith("@") ? "@img_nut_" + item.substring(1)
                    : item.startsWith("s") ? nutrition.getString(strings[item.charAt(1) - '1']) : text("nutrition" + item));
        List<String> page = page(nutrition);
        assertEquals("توصیه های غذایی", page.get(0));
        // The page holds 83 views in all, headings included.
        assertEquals(83, page.size());
        // retainAll drops every item not equal to an expected one, mostly headings, and keeps
        // repeats such as both img_nut_7; what is left must then match exactly, in order.
        page.retainAll(expected);
        assertEquals(expected, page);
    }

    @Test
    public void activityHomeOpensBodyAndSexPagesThatGrowByUpwardSwipes() {
        EduBodyActivity body = follow(click(start(EduActivityHome.class), R.id.ll_body_activity), EduBodyActivity.class);
        EduSexActivity sex = follow(click(start(EduActivityHome.class), R.id.ll_sex_activity), EduSexActivity.class);
        // Each page first shows only its heading and first text.
        assertEquals(asList("فعالیت بدنی در دوران بارداری، چگونه باید باشد؟", text("body_act_1")), page(body));
        assertEquals(asList("روابط زناشویی در دوران باردای چگونه باید باشد؟", text("sex_act_1")), page(sex));
        // The downward swipe must add nothing; the six upward ones bring the body page to 15
        // items, ending with a heading, an image and text body_act_7.
        swipe(body, 200, 600);
        for (int k = 0; k < 6; k++)
            swipe(body, 600, 200);
        List<String> page = page(body);
        assertEquals(15, page.size());
        assertEquals(asList("حرکت SIT  BACK یا نشستن به پشت", "@img_body_act1", text("body_act_7")), page.subList(12, 15));
        // One upward swipe on the other page adds a heading and text sex_act_2 after the first two
        // items.
        swipe(sex, 600, 200);
        assertEquals(asList("در بارداری محدودیت هایی جهت نزدیکی وجود دارد که عبارت اند از:", text("sex_act_2")), page(sex).subList(2, 4));
    }

    @Test
    public void activityHomeReleasesItsClickPlayerWhenDestroyed() {
        ActivityController<EduActivityHome> controller = Robolectric.buildActivity(EduActivityHome.class).setup();
        // The player field is read before destroy so its state can be checked afterwards; END is
        // the state a MediaPlayer enters after release().
        MediaPlayer player = controller.get().player;
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void flingAddsASectionOnlyWhenUpwardAndPastDistanceAndSpeed() {
        EduSexActivity sex = start(EduSexActivity.class);
        // The inner GestureListener is called directly, so the distance and speed it sees are
        // exactly the given numbers.
        GestureDetector.OnGestureListener listener = sex.new GestureListener();
        // Four flings must be ignored: only 100 px up, too slow at speed 100, as far sideways as
        // up, and downward; afterwards the page still holds two items.
        fling(listener, 0, -100, 500);
        fling(listener, 0, -300, 100);
        fling(listener, 300, -300, 500);
        fling(listener, 0, 300, 500);
        assertEquals(2, page(sex).size());
        // A fling 300 px straight up at speed 500 must add one heading and its text.
        fling(listener, 0, -300, 500);
        assertEquals(asList("در بارداری محدودیت هایی جهت نزدیکی وجود دارد که عبارت اند از:", text("sex_act_2")), page(sex).subList(2, 4));
    }

    @Test
    public void bodyPageEndsWithItsLastSection() {
        EduBodyActivity body = start(EduBodyActivity.class);
        GestureDetector.OnGestureListener listener = body.new GestureListener();
        // Twenty-two qualifying flings are enough to reach the last section, so the page ends with
        // the eight items below.
        for (int k = 0; k < 22; k++)
            fling(listener, 0, -300, 500);
        List<String> page = page(body);
        assertEquals(asList("4- پیاده روی در آب:", "در یک استخر بهداشتی، علاوه بر شنا کردن می توانید به پیاده روی در آب نیز بپردازید. پیاده روی در آب ماهیچه های لگن و ران را قوی می کند.",
                " 5- ورزش گگل:", text("body_act_20"), " 6- یوگا: ", text("body_act_21"), " 9 نکته مهم درباره ورزش بارداری", text("body_act_22")),
                page.subList(page.size() - 8, page.size()));
        // Four more flings must leave the page unchanged, so adding stops after the last section.
        for (int k = 0; k < 4; k++)
            fling(listener, 0, -300, 500);
        assertEquals(page, page(body));
    }

    private static <T extends Activity> T start(Class<T> cls) {
        // Every screen starts in patient mode, with Pat set to "Yes".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("Pat", "Yes");
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that `from` started, which must be of class `expected`. */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Reading the next started intent also drops it, so each intent can be followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return activity;
    }

    private static Activity press(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return activity;
    }

    private static void opensWithPat(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertEquals("Yes", next.getStringExtra("Pat"));
    }

    private static Activity tap(Activity activity, String tag) {
        // findViewWithTag returns a view whose tag equals the given one, or null, which makes
        // performClick throw.
        activity.getWindow().getDecorView().findViewWithTag(tag).performClick();
        return activity;
    }

    /** What intro_lay shows, top to bottom: each text, or "@" and the image's drawable name. */
    private static List<String> page(Activity activity) {
        // Images are named by the resource their drawable was created from, read through the
        // shadow, e.g. "@img_weak_5".
        ViewGroup lay = activity.findViewById(R.id.intro_lay);
        List<String> items = new ArrayList<>();
        for (int k = 0; k < lay.getChildCount(); k++) {
            View view = lay.getChildAt(k);
            items.add(view instanceof TextView ? ((TextView) view).getText().toString() : "@" + activity.getResources()
                    .getResourceEntryName(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()));
        }
        return items;
    }

    private static String text(String name) {
        try {
            // The path is relative to the working directory, so tests must run from the module
            // folder; a missing file becomes an AssertionError that fails the test.
            return new String(Files.readAllBytes(Paths.get("src/main/assets/preg_edu/" + name + ".txt")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger moving on the scroll view from fromY to toY within 20 ms. */
    private static void swipe(Activity activity, float fromY, float toY) {
        // Down, a move to the midpoint after 10 ms and up after 20 ms, all at x = 100; e.g. a
        // swipe from 600 to 200 passes y = 400.
        View view = activity.findViewById(R.id.sc_view);
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static void fling(GestureDetector.OnGestureListener listener, float dx, float dy, float velocityY) {
        // The gesture starts at (100, 500) and ends at (100 + dx, 500 + dy) 100 ms later, with
        // horizontal speed 0; dy -300 thus ends at y = 200.
        listener.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0),
                MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100 + dx, 500 + dy, 0), 0, velocityY);
    }
}
