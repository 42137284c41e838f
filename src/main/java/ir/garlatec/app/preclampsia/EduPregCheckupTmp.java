/*
 * Shows one page of a pre-pregnancy checkup lesson, picked by the integer "num" extra, by passing
 * a LinearLayout to comMethods helpers that add headers, text and images. onCreate reads the
 * incoming "Pat" flag and page number, starts a top-down animation on the root layout, then calls
 * prepLongText to fill the page. goHome, goBack and onBackPressed each start another activity and
 * finish this one, passing "Pat" on as "Yes" only when it came in. A MediaPlayer built from a raw
 * resource in onCreate is held in a field and released in onDestroy.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ir.garlatec.app.preclampsia.db.comMethods;

public class EduPregCheckupTmp extends AppCompatActivity {
    /**
     * True when the launching intent had a "Pat" extra; here it is only passed on to the next
     * screen.
     */
    boolean Pat;
    /**
     * Owned by this activity from onCreate until onDestroy releases it.
     */
    MediaPlayer player;

    /**
     * Opens MainActivity; finish() drops this screen, so pressing back there does not come back
     * here.
     */
    public void goHome(View view) {
        Intent i = new Intent(this, MainActivity.class);
        if (Pat) {
            i.putExtra("Pat", "Yes");
        }
        startActivity(i);
        finish();
    }

    /**
     * Leads to the same screen as onBackPressed, so the on-screen button and the system back key
     * behave alike.
     */
    public void goBack(View view) {
        Intent i = new Intent(this, EduPregCheckupHome.class);
        if (Pat) {
            i.putExtra("Pat", "Yes");
        }
        startActivity(i);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edu_preg_weeks_tmp);
        player = MediaPlayer.create(this, R.raw.uclick);
        // hasExtra tests only the key, so any value, even "No", sets Pat to true.
        if (getIntent().hasExtra("Pat")) Pat = true;
        else Pat = false;
        // The animation runs on the whole root layout, so it covers the content that prepLongText
        // adds next.
        RelativeLayout iv = (RelativeLayout) findViewById(R.id.rl_weak_tmp_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        iv.startAnimation(animation);
        // When "num" is absent it defaults to 0; no switch case matches 0, so the page shows only
        // the common header.
        int num = getIntent().getIntExtra("num", 0);
        String title = getIntent().getExtras().getString("title");
        prepLongText(title, num);

    }

    @Override
    protected void onDestroy() {
        // MediaPlayer.create returns null when it cannot prepare the resource, hence the check
        // before release().
        if (player != null) player.release();
        super.onDestroy();
    }


    /**
     * Both typefaces and the helper object are built again on each call; each case hands txt_lay
     * to the helpers in a fixed order of header, text and image calls.
     */
    private void prepLongText(String title, int number) {
        String tmp;
        // The titr face goes to the large headers, and nazanin goes to body text and the orange
        // subheaders.
        Typeface nazaninb = Typeface.createFromAsset(getAssets(), "fonts/nazanin.ttf");
        Typeface titr = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");
        comMethods com = new comMethods();

        LinearLayout txt_lay = (LinearLayout) findViewById(R.id.intro_lay);
        // This header is added before the switch, so every page number starts with it, even one
        // that matches no case.
        com.genTxtHeader(titr, "چکاپ قبل از بارداری ", txt_lay, EduPregCheckupTmp.this);
        switch (number) {

            // Page 1 opens with an inline intro in text_color, then an image, then file text in
            // colorPrimaryDark. This first text view gets the application context, while the other
            // calls get the activity.
            case 1:
                com.genTxtView(nazaninb, "برای اینکه بارداری خوبی داشته باشید، از چند ماه قبل برای آن برنامه ریزی کنید. حتی اگر شما قبلاً هیچ مشکلی نداشته اید، بهتر است  چکاپ کامل انجام دهید. ", txt_lay, R.color.text_color, getApplicationContext());
                com.genImgView(R.drawable.img_checkup_1, txt_lay, EduPregCheckupTmp.this);
                // readTextFile loads text from this path for the body. The file numbers do not
                // match the page numbers: page 1 reads checkup_2, page 2 reads checkup_3, and so
                // on.
                tmp = com.readTextFile("preg_edu/checkup_2.txt", EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, tmp, txt_lay, R.color.colorPrimaryDark, EduPregCheckupTmp.this);
                break;
            case 2:
                com.genTxtHeader(titr, "مراجعه به دندان پزشک", txt_lay, EduPregCheckupTmp.this);
                tmp = com.readTextFile("preg_edu/checkup_3.txt", EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, tmp, txt_lay, R.color.colorPrimaryDark, EduPregCheckupTmp.this);
                com.genImgView(R.drawable.img_checkup_2, txt_lay, EduPregCheckupTmp.this);
                break;

            // The longest page: it reads four files (checkup_4 to checkup_7) and puts two more
            // headers and an image between them.
            case 3:
                com.genTxtHeader(titr, "معاینه داخلی و معاینه پستان", txt_lay, EduPregCheckupTmp.this);
                tmp = com.readTextFile("preg_edu/checkup_4.txt", EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, tmp, txt_lay, R.color.colorPrimaryDark, EduPregCheckupTmp.this);
                com.genImgView(R.drawable.img_checkup_3, txt_lay, EduPregCheckupTmp.this);
                tmp = com.readTextFile("preg_edu/checkup_5.txt", EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, tmp, txt_lay, R.color.colorPrimaryDark, EduPregCheckupTmp.this);
                com.genTxtHeader(titr, "تست سرطان دهانه رحم ( پاپ اسمیر )", txt_lay, EduPregCheckupTmp.this);
                tmp = com.readTextFile("preg_edu/checkup_6.txt", EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, tmp, txt_lay, R.color.colorPrimaryDark, EduPregCheckupTmp.this);
                com.genTxtHeader(titr, "معاینه کامل بالینی", txt_lay, EduPregCheckupTmp.this);
                tmp = com.readTextFile("preg_edu/checkup_7.txt", EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, tmp, txt_lay, R.color.colorPrimaryDark, EduPregCheckupTmp.this);
                break;
            // Page 4 puts its image after the text, unlike page 1, which puts the image before the
            // file text.
            case 4:
                com.genTxtHeader(titr, "آزمایش های لازم  قبل از بارداری", txt_lay, EduPregCheckupTmp.this);
                tmp = com.readTextFile("preg_edu/checkup_8.txt", EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, tmp, txt_lay, R.color.colorPrimaryDark, EduPregCheckupTmp.this);
                com.genImgView(R.drawable.img_checkup_4, txt_lay, EduPregCheckupTmp.this);
                break;

            // Page 5 uses only inline strings: a rubella, a tetanus and a hepatitis section, each
            // with an orange subheader.
            case 5:
                com.genTxtHeader(titr, "واکسیناسیون قبل از  بارداری", txt_lay, EduPregCheckupTmp.this);
                com.genOrangeTxtHeader(nazaninb, "واکسن سرخجه:", txt_lay, EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, "واکسن سرخجه را در صورت  منفی بودن تیتر آنتی بادی ضد سرخجه تزریق کنید. در صورت تزریق واکسن ویروس زنده سرخجه، خانم باید حداقل تا ۳ ماه از یک روش مؤثر پیشگیری از بارداری استفاده کند.ولی اگر خانم قبل از ۳ ماه باردار شود، نیاز به ختم بارداری نیست.", txt_lay, R.color.text_color, EduPregCheckupTmp.this);
                com.genOrangeTxtHeader(nazaninb, "واکسن کزاز:", txt_lay, EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, "اگر بیش از 10 سال از آخرین واکسن کزاز شما گذشته است ، بهتر است دوز یادآور آن را تکرار کنید", txt_lay, R.color.text_color, EduPregCheckupTmp.this);
                com.genOrangeTxtHeader(nazaninb, "واکسن هپاتیت :", txt_lay, EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, "در صورت نداشتن تعداد کافی آنتی بادی در بدن، یا در صورت عدم تزریق واکسن هپاتیت درگذشته، بهتر است واکسیناسیون هپاتیت انجام شود .", txt_lay, R.color.text_color, EduPregCheckupTmp.this);

                break;

            // Page 6 mixes inline advice under orange subheaders with one file, checkup_10, which
            // lists strenuous occupations.
            case 6:
                com.genTxtHeader(titr, "توصیه های لازم:", txt_lay, EduPregCheckupTmp.this);
                com.genOrangeTxtHeader(nazaninb, "مصرف اسیدفولیک:", txt_lay, EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, "مصرف روزانه ۴۰۰ میکروگرم اسیدفولیک (ترجیحاً از ۳ ماه قبل از بارداری) را شروع  کنید.\nشرح حال کامل ، جهت مشاوره قبل بارداری ، شامل موارد زیر است، آن را آماده کنید :\n", txt_lay, R.color.text_color, EduPregCheckupTmp.this);
                com.genOrangeTxtHeader(nazaninb, "- سوابق پزشکی: ", txt_lay, EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, "سابقه یا ابتلا فعلی به بیماری ها مثل بیماری های زمینه ای(دیابت، فشارخون بالا، صرع، سل، کلیوی، آسم، قلبی و …)، اختلالات روانی، بیماری تیروئید، سوءتغذیه، عفونت HIV/ ایدز، هپاتیت، اختلال انعقادی، ناهنجاری اسکلتی،  ناهنجاری دستگاه تناسلی، نمایه توده بدنی غیرطبیعی", txt_lay, R.color.text_color, EduPregCheckupTmp.this);
                com.genOrangeTxtHeader(nazaninb, "- تاریخچه بارداری: ", txt_lay, EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, "تعداد بارداری، تعداد زایمان، تعداد سقط، تعداد فرزندان، سوابق بارداری و زایمان قبلی", txt_lay, R.color.text_color, EduPregCheckupTmp.this);
                com.genOrangeTxtHeader(nazaninb, "- تاریخچه اجتماعی: ", txt_lay, EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, "سن زیر ۱۸ و بالای ۳۵ سال، داشتن فرزند کمتر از ۳ سال، بارداری پنجم و بالاتر، اعتیاد به مواد مخدر/ داروی مخدر، مصرف الکل، کشیدن سیگار یا سایر دخانیات، رفتارهای پرخطر، همسر آزاری، نسبت خویشاوندی با همسر، شغل سخت و سنگین", txt_lay, R.color.text_color, EduPregCheckupTmp.this);

                com.genOrangeTxtHeader(nazaninb, "شغل\u200cهای  سخت و سنگین شامل: ", txt_lay, EduPregCheckupTmp.this);
                tmp = com.readTextFile("preg_edu/checkup_10.txt", EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, tmp, txt_lay, R.color.text_color, EduPregCheckupTmp.this);
                com.genOrangeTxtHeader(nazaninb, "نکته:", txt_lay, EduPregCheckupTmp.this);
                com.genTxtView(nazaninb, "لازم است در بارداری، خانمی که کار طولانی مدت نشسته دارد، هر ۳ ساعت یک بار تغییر وضعیت دهد.\nدر رابطه با کلاس های آمادگی بارداری و زایمان اطلاعات لازم را کسب کرده و مرکزی را جهت آموزش برای خود انتخاب کنید . این آموزش ها به صورت خصوصی در مطب ماماهای دارای مدرک مربیگری بارداری و زایمان فیزیولوژیک نیز قابل ارائه است .\n", txt_lay, R.color.text_color, EduPregCheckupTmp.this);

                break;

        }

    }

    /**
     * super is not called, so the system back key opens EduPregCheckupHome and finishes this
     * screen instead of returning to whatever was below it.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, EduPregCheckupHome.class);
        if (Pat) {
            i.putExtra("Pat", "Yes");
        }
        startActivity(i);
        finish();
    }
}
