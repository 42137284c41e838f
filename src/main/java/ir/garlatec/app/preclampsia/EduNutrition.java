/*
 * Builds a long, scrollable nutrition-education screen at startup by feeding headers, text blocks
 * and images, one after another, into a single layout through the comMethods helpers. onCreate
 * sets the layout, reads the Pat flag from the launching Intent, animates the root view and then
 * calls prepLongText once. The three navigation paths (home button, back button and system back)
 * each start a new activity, forward the Pat flag when it is set, and finish this one. The
 * click-sound player is released when the activity is destroyed.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.garlatec.app.preclampsia.db.comMethods;

/**
 * Each way of leaving this screen finishes it after starting the next activity, so it never stays
 * under another screen on the back stack.
 */
public class EduNutrition extends AppCompatActivity {
    MediaPlayer player ;
    /**
     * True only when the launching Intent carried a "Pat" extra of any value; it is passed on as
     * "Yes" so the next screen sees the same mode.
     */
    boolean Pat;

    /**
     * The View parameter gives the signature Android expects for android:onClick handlers; the
     * view itself is not read.
     */
    public void goHome(View v) {

        Intent it = new Intent(EduNutrition.this,MainActivity.class);
        if(Pat)
            it.putExtra("Pat","Yes");

        // Starting the target before finish() means the user never sees an empty task between the
        // two screens.
        startActivity(it);
        finish();

    }
    /**
     * Goes up to EduHome rather than popping the back stack, because this activity was finished
     * out of nothing; the flag is forwarded the same way as in goHome.
     */
    public void goBack(View v) {
        Intent it = new Intent(EduNutrition.this,EduHome.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edu_nutrition);

        // create returns null if the sound cannot be prepared.
        player = MediaPlayer.create(this, R.raw.uclick);
        // Only the presence of the key is checked, so an extra with any value, even an empty
        // string, sets Pat to true.
        if(getIntent().hasExtra("Pat"))
            Pat=true;
        else  Pat=false;


        // The root layout must have the id edu_nutrition_root; findViewById would return null
        // otherwise and startAnimation would throw a NullPointerException.
        RelativeLayout iv = (RelativeLayout) findViewById(R.id.edu_nutrition_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        iv.startAnimation(animation);

        // Runs after setContentView, since prepLongText looks up intro_lay in the layout that call
        // inflated.
        prepLongText();

    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources before the activity is torn down.
        if (player != null) player.release();
        super.onDestroy();
    }

    /**
     * Fills intro_lay in reading order: each call passes the same container, so the order of calls
     * here is the order in which sections reach the helpers. Moving a block moves its section on
     * screen with it. Headers and body text use two different fonts, and all body text uses the
     * colorPrimaryDark resource.
     */
    private void prepLongText()
    {
            // createFromAsset throws a RuntimeException if the font file is missing from assets,
            // so both font paths must exist for the screen to open at all.
            Typeface nazaninb = Typeface.createFromAsset(getAssets(), "fonts/nazanin.ttf");
            Typeface titr = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");
            // A single helper instance serves every call in this method; it is given this activity
            // as its context on each call, not at construction.
            comMethods com =new comMethods();

            // Every generated view is handed this container; if intro_lay is absent from
            // act_edu_nutrition, the helpers receive null.
            LinearLayout txt_lay=(LinearLayout)findViewById(R.id.intro_lay);

            com.genTxtHeader(titr,//Font
                    "توصیه های غذایی", //Text
                    txt_lay,this);


            // tmp is reused for each file's contents. Each readTextFile result replaces the
            // previous one just before it is passed on, so a stale value is never shown twice
            // unless a read line is removed.
            String tmp = com.readTextFile("preg_edu/nutrition1.txt", this);
            com.genTxtView(nazaninb,//Font
                    tmp,
                    txt_lay,
                    R.color.colorPrimaryDark,//Color
                    this);

            com.genTxtHeader(titr,//Font
                    "بهترین تغذیه در دوران بارداری ", //Text
                    txt_lay,this);

            tmp = com.readTextFile("preg_edu/nutrition2.txt", this);
            com.genTxtView(nazaninb,//Font
                    tmp,
                    txt_lay,
                    R.color.colorPrimaryDark,//Color
                    this);


            // Images are placed between text blocks by call position alone; each takes only a
            // drawable id, the container and the context.
            com.genImgView(R.drawable.img_nut_1,
                    txt_lay,this);


        tmp = com.readTextFile("preg_edu/nutrition3.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);

        com.genTxtHeader(titr,//Font
                "4 گروه اصلی مواد غذایی عبارتنداز:", //Text
                txt_lay,this);


        tmp = com.readTextFile("preg_edu/nutrition4.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        com.genTxtHeader(titr,//Font
                "هرم غذایی افراد سالم و غیر باردار", //Text
                txt_lay,this);


        com.genImgView(R.drawable.img_nut_2,
                txt_lay,this);
        com.genTxtHeader(titr,//Font
                "هرم غذایی براساس تعداد واحد مورد نیاز تغذیه در دوران بارداری", //Text
                txt_lay,this);


        com.genImgView(R.drawable.img_nut_3,
                txt_lay,this);



        com.genImgView(R.drawable.img_nut_4,
                txt_lay,this);


        com.genTxtHeader(titr,//Font
                "گروه نان و غلات", //Text
                txt_lay,this);


        tmp = com.readTextFile("preg_edu/nutrition5.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        com.genTxtHeader(titr,//Font
                "به مادران باردار توصیه می شود:", //Text
                txt_lay,this);


        tmp = com.readTextFile("preg_edu/nutrition6.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);

        com.genImgView(R.drawable.img_nut_5,
                txt_lay,this);


        com.genTxtHeader(titr,//Font
                "گروه میوه ها و سبزی ها ", //Text
                txt_lay,this);


        tmp = com.readTextFile("preg_edu/nutrition7.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        com.genTxtHeader(titr,//Font
                "نقش ویتامین های موجود در این گروه در بدن عبارتنداز:", //Text
                txt_lay,this);


        tmp = com.readTextFile("preg_edu/nutrition8.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        com.genImgView(R.drawable.img_nut_6,
                txt_lay,this);



        com.genTxtHeader(titr,//Font
                "میوه ها", //Text
                txt_lay,this);



        tmp = com.readTextFile("preg_edu/nutrition9.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);

        com.genImgView(R.drawable.img_nut_7,
                txt_lay,this);



        com.genTxtHeader(titr,//Font
                "سبزی ها", //Text
                txt_lay,this);



        tmp = com.readTextFile("preg_edu/nutrition10.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        com.genImgView(R.drawable.img_nut_8,
                txt_lay,this);

        com.genTxtHeader(titr,//Font
                "گروه شیر و لبنیات", //Text
                txt_lay,this);


        tmp = com.readTextFile("preg_edu/nutrition11.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);




        com.genTxtHeader(titr,//Font
                "در مورد این گروه غذایی توصیه می شود:", //Text
                txt_lay,this);


        tmp = com.readTextFile("preg_edu/nutrition12.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        com.genImgView(R.drawable.img_nut_7,
                txt_lay,this);


        com.genTxtHeader(titr,//Font
                "گروه پروتئین ها شامل گوشت، تخم مرغ، حبوبات و مغزها", //Text
                txt_lay,this);


        tmp = com.readTextFile("preg_edu/nutrition13.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);



        com.genTxtHeader(titr,//Font
                "به مادران باردار توصیه می شود:", //Text
                txt_lay,this);




        tmp = com.readTextFile("preg_edu/nutrition14.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        // Section heading for the three numbered guides below, each introduced with the brown
        // header variant.
        com.genTxtHeader(titr,//Font
                "راهنماهای تغذیه ای : ", //Text
                txt_lay,this);


        // The brown variant marks the start of guide 1; guides 2 and 3 use it as well, with the
        // weight category in the title.
        com.genBrownTxtHeader(titr,//Font
                "1- راهنمای تغذیه ای مادر باردار با وزن مطلوب:", //Text
                txt_lay,this);




        tmp = com.readTextFile("preg_edu/nutrition15.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        com.genTxtHeader(titr,//Font
                "هر واحد غذایی در هر گروه بصورت زیر تعریف میشود:", //Text
                txt_lay,this);


        // The black header variant labels each food-group subsection inside guide 1, such as
        // carbohydrates, dairy, fat, sugar, meat and fruit.
        com.genBlackTxtHeader(titr,//Font
                "گروه کربوهیدرات:", //Text
                txt_lay,this);




        tmp = com.readTextFile("preg_edu/nutrition16.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);

        com.genBlackTxtHeader(titr,//Font
                "گروه لبنیات :", //Text
                txt_lay,this);


        // This block comes from a string resource, not an asset file. The id is checked when the
        // app is built, while each readTextFile path is only a string that is resolved when the
        // call runs.
        com.genTxtView(nazaninb,//Font
                getResources().getString(R.string.nutrition1),
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);

        com.genBlackTxtHeader(titr,//Font
                "گروه چربی :", //Text
                txt_lay,this);

        com.genTxtView(nazaninb,//Font
                getResources().getString(R.string.nutrition2),
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);

        com.genBlackTxtHeader(titr,//Font
                "گروه قند :", //Text
                txt_lay,this);

        com.genTxtView(nazaninb,//Font
                getResources().getString(R.string.nutrition3),
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        com.genBlackTxtHeader(titr,//Font
                "گروه گوشت :", //Text
                txt_lay,this);

        com.genTxtView(nazaninb,//Font
                getResources().getString(R.string.nutrition4),
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        com.genBlackTxtHeader(titr,//Font
                "گروه میوه :", //Text
                txt_lay,this);


        tmp = com.readTextFile("preg_edu/nutrition17.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);



        // Guide 2 is a single header and text pair.
        com.genBrownTxtHeader(titr,//Font
                "2- راهنمای تغذیه ای مادر باردار دارای اضافه وزن و چاق:", //Text
                txt_lay,this);


        tmp = com.readTextFile("preg_edu/nutrition18.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);



        // Guide 3 follows the same header and text pattern as guide 2.
        com.genBrownTxtHeader(titr,//Font
                "3- راهنمای تغذیه ای مادر باردار لاغر:", //Text
                txt_lay,this);


        tmp = com.readTextFile("preg_edu/nutrition19.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);



        com.genTxtHeader(titr,//Font
                "غذاهاي دريايي", //Text
                txt_lay,this);


        tmp = com.readTextFile("preg_edu/nutrition20.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        com.genBlackTxtHeader(titr,//Font
                "روغن ماهي", //Text
                txt_lay,this);

        com.genTxtView(nazaninb,//Font
                getResources().getString(R.string.nutrition5),
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);




        // Top-level sections use genTxtHeader, and the numbered nutrient list further down
        // switches to the orange variant.
        com.genTxtHeader(titr,//Font
                "غذاها و نوشیدنی های غیرمجاز در دوران بارداری:", //Text
                txt_lay,this);


        tmp = com.readTextFile("preg_edu/nutrition21.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);



        // Two plain headers are stacked with no text between them; the second introduces the
        // nutrition6 string that comes before the numbered list.
        com.genTxtHeader(titr,//Font
                "مواد مغذی مورد نیاز و ضروری در دوران بارداری", //Text
                txt_lay,this);


        com.genTxtHeader(titr,//Font
                " ویتامین ها و املاح مورد نیاز", //Text
                txt_lay,this);


        com.genTxtView(nazaninb,//Font
                getResources().getString(R.string.nutrition6),
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);

        // Each orange header from 1 to 8 is followed by exactly one text file, nutrition22 through
        // nutrition29, in the same order.
        com.genOrangeTxtHeader(titr,//Font
                "1-پروتئین", //Text
                txt_lay,this);

        tmp = com.readTextFile("preg_edu/nutrition22.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        com.genOrangeTxtHeader(titr,//Font
                "2- کلسیم", //Text
                txt_lay,this);

        tmp = com.readTextFile("preg_edu/nutrition23.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);

        com.genOrangeTxtHeader(titr,//Font
                "3- آهن", //Text
                txt_lay,this);

        tmp = com.readTextFile("preg_edu/nutrition24.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        com.genOrangeTxtHeader(titr,//Font
                "4- فولات", //Text
                txt_lay,this);

        tmp = com.readTextFile("preg_edu/nutrition25.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        com.genOrangeTxtHeader(titr,//Font
                "5- ویتامین A", //Text
                txt_lay,this);

        tmp = com.readTextFile("preg_edu/nutrition26.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);



        com.genOrangeTxtHeader(titr,//Font
                "6- ویتامین B12", //Text
                txt_lay,this);

        tmp = com.readTextFile("preg_edu/nutrition27.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        com.genOrangeTxtHeader(titr,//Font
                "7- ویتامین D", //Text
                txt_lay,this);

        tmp = com.readTextFile("preg_edu/nutrition28.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);


        com.genOrangeTxtHeader(titr,//Font
                "8- ید", //Text
                txt_lay,this);

        // The last section; nothing is added to the layout after this block.
        tmp = com.readTextFile("preg_edu/nutrition29.txt", this);
        com.genTxtView(nazaninb,//Font
                tmp,
                txt_lay,
                R.color.colorPrimaryDark,//Color
                this);




    }

    public void changeFont(int id,String font,int type) {
        if(type==0)
        {
            TextView tv=(TextView)findViewById(id);
        }
        else if(type==1)
        {
            Button b=(Button)findViewById(id);

        }
    }




    /**
     * Overrides the default back behaviour, which would simply finish the activity, so that
     * EduHome is started again with the Pat flag.
     */
    @Override
    public void onBackPressed() {

        Intent it = new Intent(EduNutrition.this,EduHome.class);
        if(Pat)
            it.putExtra("Pat","Yes");
        startActivity(it);
        finish();

    }

}
