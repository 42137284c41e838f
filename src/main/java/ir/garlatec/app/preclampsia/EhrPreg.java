/*
 * Shows and edits one pregnancy health record: on start it loads the record with ID 1 through
 * dbAdapter, fills the form from it, works out the days since the LMP date and a BMI band, and
 * shows them in dialog 1000. Choice dialogs write the picked answer straight into the matching
 * TextView. The opener methods leave the target view, option array and follow-up dialog id in
 * fields, and the click listeners read those fields later. The save button reads every view back
 * into a clsEHRPreg and inserts it if no record was found at start, or updates it if one was. The
 * Pat extra is passed on to each screen it goes to.
 */
package ir.garlatec.app.preclampsia;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.ghasemkiani.util.SimplePersianCalendar;

import ir.garlatec.app.preclampsia.db.clsEHRPreg;
import ir.garlatec.app.preclampsia.db.dbAdapter;

import java.util.ArrayList;
import java.util.List;

public  class EhrPreg extends AppCompatActivity implements DatePickerDialog.OnDateSetListener  {

    public EditText edCommon;
    /**
     * Target view of the current choice dialog. opendia and opendia_YesNo set it before they show
     * the list, and the list's click listener writes the chosen text into it later.
     */
    public TextView txtCommon;
    /**
     * Options of the current list dialog. Each opener replaces it with a new array, and the
     * listener reads opts[which] when the user taps, so it always sees the array that was built
     * for that dialog.
     */
    public String[] opts = {""};
    public String[] subopts = {""};
    /**
     * Id of the follow-up dialog that opendia_YesNo opens when the user picks Yes. It is one of
     * the onCreateDialog cases 121, 131, 141, 151, 161 or 222.
     */
    public int dia_ID=0;
    /**
     * Builds the diabetes answer in steps. Picking Yes resets it to the yes prefix, dialog 122
     * then appends the onset with no separator, and dialog 222 appends a space and the control
     * method.
     */
    public String diabet="";
    /**
     * BMI band label that WelcomeMom sets and dialog 1000 shows. It stays empty if the stored
     * height is not positive.
     */
    public String BMI="";
    /**
     * Days since the LMP as a decimal string, set by WelcomeMom and shown in the title of dialog
     * 1000.
     */
    public String FetusLife="";
    public dbAdapter dba;
    /**
     * True when the record with ID 1 already existed in onCreate. It decides once whether the save
     * button updates or inserts.
     */
    boolean pregUpdate=false;
    /**
     * Set only from whether the starting Intent has a "Pat" extra, whatever its value. Every
     * screen change passes it on as "Yes".
     */
    boolean Pat;
    /**
     * Click sound created in onCreate and released in onDestroy.
     */
    MediaPlayer player;
    /**
     * Date pickers that inflateDialog finds inside the layout, which the confirm button of dialog
     * 10 reads.
     */
    private NumberPicker npYear, npMonth, npDay;
    /**
     * Shown by npMonth for values 1 to 12 in this order, so the twelve names must stay in calendar
     * order.
     */
    private String monthNames[] = { "فروردین", "اردیبهشت", "خرداد", "تیر",
            "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند" };
    /**
     * Date dialog view that case 10 inflates. inflateDialog looks up the pickers in it, so it must
     * be set first.
     */
    View layout = null;
    LayoutInflater inflator = null;
    /**
     * Date built by dialog 10 in two forms, compact digits (yyyymmdd) and slash-separated for
     * display. Only the display form reaches the LMP field.
     */
    public String insdate="0";
    public String insdateDisplay="";
    public String tmpCrTxt="";

    // Go Home
    public void goHome(View v) {
        // Opens the main screen and finishes this one, so it does not stay on the back stack.
        Intent it = new Intent(this, MainActivity.class);
        if(Pat) {
            it.putExtra("Pat", "Yes");
        }        startActivity(it); finish();
    }

    // Go Back
    public void goBack(View v) {
        // Returns to the EHR home screen the same way goHome does, with Pat passed on.
        Intent it = new Intent(this, HomeEHR.class);
        if(Pat) {
            it.putExtra("Pat", "Yes");
        }
        startActivity(it); finish();
    }

    //OpenDialog Yes No
    public void opendia_YesNo(View v) {
        switch (v.getId()) {
            case R.id.infantMortality:
                txtCommon=(TextView)findViewById(R.id.infantMortality);
                dia_ID=121;
                break;

            case R.id.imPreg:
                txtCommon=(TextView)findViewById(R.id.imPreg);
                dia_ID=131;
                break;

            case R.id.ExPreg:
                txtCommon=(TextView)findViewById(R.id.ExPreg);
                dia_ID=141;
                break;

            case R.id.PreclamSideEffects:
                txtCommon=(TextView)findViewById(R.id.PreclamSideEffects);
                dia_ID=151;
                break;

            case R.id.preclamFamily:
                txtCommon=(TextView)findViewById(R.id.preclamFamily);
                dia_ID=161;
                break;

            case R.id.diabet:
                txtCommon=(TextView)findViewById(R.id.diabet);
                dia_ID=222;
                break;

        }
        // Rebuilt on every call because opendia may have left an array with a different length or
        // other labels in opts.
        opts = new String[2];
        opts[0] = "بله";
        opts[1] = "خیر";
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("انتخاب کنید");
        alert.setCancelable(false);
        alert.setItems(opts, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is Yes. The view is not written here, because the follow-up
                        // dialog writes it once a detail is chosen.
                        if(which==0){
                            // Reset on every Yes, whichever field was tapped. Only dialogs 122 and
                            // 222 append to it afterwards.
                            diabet="بله---";
                            showDialog(dia_ID);
                        } else {
                            txtCommon.setText(opts[which]);
                            txtCommon.setGravity(Gravity.LEFT);
                            // Opaque ARGB green that marks every answered field in this screen.
                            txtCommon.setTextColor(0xff319300);
                            txtCommon.setTextSize(19);
                        }
                    }
                });

        AlertDialog dialog = alert.create();
        dialog.show();

    }

    /**
     * Single-step choice dialog. It picks the option set and target view from the tapped view, and
     * the chosen label is written straight into that view with no follow-up dialog.
     */
    public void opendia(View v){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("انتخاب کنید");
        switch (v.getId()) {
            case R.id.TakeCompDrug:
                opts = new String[2];
                opts[0] = "بله";
                opts[1] = "خیر";
                txtCommon=(TextView)findViewById(R.id.TakeCompDrug);
                break;

            case R.id.imPregTreat:
                opts = new String[4];
                opts[0] = "دارودرمانی";
                opts[1] = "IUI";
                opts[2] = "IVF";
                opts[3] = "ISCI";
                txtCommon=(TextView)findViewById(R.id.imPregTreat);
                break;

            case R.id.Hidatiform:
                opts = new String[2];
                opts[0] = "بله";
                opts[1] = "خیر";
                txtCommon=(TextView)findViewById(R.id.Hidatiform);
                break;

            case R.id.prevPreclam:
                opts = new String[2];
                opts[0] = "بله";
                opts[1] = "خیر";
                txtCommon=(TextView)findViewById(R.id.prevPreclam);
                break;

            case R.id.PregDist:
                opts = new String[3];
                opts[0] = "کمتر از 1 سال";
                opts[1] = "2-5 سال";
                opts[2] = "بیش از 5 سال ";
                txtCommon=(TextView)findViewById(R.id.PregDist);
                break;



        }
        // The user must pick an option, because back and outside taps do not close this list.
        alert.setCancelable(false);
        alert.setItems(opts, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Reads opts and txtCommon at tap time. These are the values the switch
                        // above set, since this dialog stays open until a choice is made.
                        txtCommon.setText(opts[which]);
                        txtCommon.setGravity(Gravity.LEFT);
                        txtCommon.setTextColor(0xff319300);
                        txtCommon.setTextSize(19);

                    }
                });

        AlertDialog dialog = alert.create();

        dialog.show();

    }


    /**
     * Opens the Persian date picker (case 10), which writes the chosen date into the LMP field.
     */
    public void SelDate(View v) {
        showDialog(10);

    }

    /**
     * Reads the stored record again instead of the form, turns its LMP into a day count and its
     * height and weight into a BMI band, then shows dialog 1000. With no record, the dialog still
     * opens with the fields' earlier values, which start empty.
     */
    public void WelcomeMom(){
        List<clsEHRPreg> pregs=new ArrayList<clsEHRPreg>();
        pregs=dba.findFilteredPreg("ID=1");
        if(!(pregs.isEmpty())){
            String lmp = pregs.get(0).getLmp();
            if(!(lmp.isEmpty())) {
                Log.i("LMP==>", lmp);
                // Expects year/month/day as written by dialog 10. Any other format makes parseInt
                // or the index lookups throw.
                String[] Ds = lmp.split("/");
                int DY = Integer.parseInt(Ds[0]);
                int DM = Integer.parseInt(Ds[1]);
                int DD = Integer.parseInt(Ds[2]);

                Log.i("D==>", Ds[0]);
                Log.i("D==>", Ds[1]);
                Log.i("D==>", Ds[2]);

                SimplePersianCalendar jdf = new SimplePersianCalendar();
                int NY = jdf.getDateFields().getYear();
                // The calendar month is zero-based, so 1 is added. NY, NM and ND are only logged.
                int NM = jdf.getDateFields().getMonth() + 1;
                int ND = jdf.getDateFields().getDay();

                // time difference between the dates

                // Both dates are counted as Persian calendar days (Julian day numbers), so the
                // Persian month lengths hold. For example, 1396/01/10 to 1396/01/25 gives 15 days.
                SimplePersianCalendar lmpDay = new SimplePersianCalendar();
                // The month goes back to zero-based for setDateFields, so a stored month of 01
                // becomes 0.
                lmpDay.setDateFields(DY, DM - 1, DD);
                // The day difference is turned into milliseconds and then divided back below. For
                // example, 15 days gives 1,296,000,000 ms, and dividing by 86,400,000 gives 15
                // again.
                long diff = (jdf.getJulianDay() - lmpDay.getJulianDay()) * 24 * 60 * 60 * 1000;
                Log.i("DN:", String.valueOf(NY));
                Log.i("DN:", String.valueOf(NM));
                Log.i("DN:", String.valueOf(ND));


                Log.i("DiFF***", String.valueOf(diff));


                Long days = (diff / (24 * 60 * 60 * 1000));
                FetusLife = String.valueOf(days);

                Log.i("Days***", String.valueOf(days));
            }
            // Height and weight are stored as strings. parseFloat throws on an empty value, which
            // is why SaveEHRPreg and UpdatePreg substitute "1" for empty fields.
            float HH = Float.parseFloat(pregs.get(0).getHeight());
            Log.i("Days***", String.valueOf(HH));
            float W = Float.parseFloat(pregs.get(0).getWeight());
            Log.i("Days***", String.valueOf(W));
            // A positive height keeps the division from being by zero. The height is squared
            // exactly as stored, so with 60 and 1.6 the result is 60 / 2.56 ≈ 23.4.
            if(HH>0) {
                float bmi = (W / (HH * HH));
                Log.i("bmi***", String.valueOf(bmi));
                String PBMI;
                // Each band's lower bound belongs to it. So 23.4 falls in the third band, exactly
                // 25 in the fourth, and anything from 45 up in the last.
                if (bmi < 16.5) {
                    PBMI = "کمبود وزن شدید";
                } else if (bmi < 18.5) {
                    PBMI = "کمبود وزن ";
                } else if (bmi < 25) {
                    PBMI = "شرایط عادی (متناسب)";
                } else if (bmi < 30) {
                    PBMI = "اضافه وزن";
                } else if (bmi < 35) {
                    PBMI = "چاقی نوع اول";
                } else if (bmi < 45) {
                    PBMI = "چاقی نوع دوم";
                } else {
                    PBMI = "چاقی نوع سوم";
                }
                BMI=PBMI;
            }

        }
        // Shown after both values are set, because dialog 1000 reads FetusLife and BMI when it is
        // built.
        showDialog(1000);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ehr_preg);
        // Only the presence of the extra matters here. goHome, goBack and the save paths always
        // send "Yes".
        if(getIntent().hasExtra("Pat")) {
            Pat = true;
        } else {
            Pat = false;
        }

        // The sound is only prepared here. Nothing in this class plays it.
        player = MediaPlayer.create(this, R.raw.uclick);
        LinearLayout iv = (LinearLayout) findViewById(R.id.ll_ehr_preg_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        iv.startAnimation(animation);

        // This connection is closed in onDestroy. SaveEHRPreg and UpdatePreg replace it with a new
        // one before they write.
        dba=new dbAdapter(this);
        dba.open();
        List<clsEHRPreg> pregs=new ArrayList<clsEHRPreg>();
        // The screen has a single record, looked up by the same ID that SaveEHRPreg assigns on
        // insert.
        pregs=dba.findFilteredPreg("ID=1");
        if(!(pregs.isEmpty())) {
            pregUpdate=true;
            TextView GET = (TextView) findViewById(R.id.edLMP);
            GET.setText(pregs.get(0).getLmp());
            GET.setTextColor(0xff319300);
            GET.setTextSize(18);
            // Called after the LMP view is filled, but it reads the database rather than the view,
            // so the result does not depend on the form.
            WelcomeMom();
            EditText ED = (EditText) findViewById(R.id.edHeight);
            ED.setText(pregs.get(0).getHeight());
            GET.setTextColor(0xff319300);
            GET.setTextSize(18);
            ED = (EditText) findViewById(R.id.edWeight);
            ED.setText(pregs.get(0).getWeight());
            GET.setTextColor(0xff319300);
            GET.setTextSize(18);
            ED = (EditText) findViewById(R.id.PrevPregCount);
            ED.setText(pregs.get(0).getPrevpreg());
            GET.setTextColor(0xff319300);
            GET.setTextSize(18);
            TextView TGET = (TextView) findViewById(R.id.PregDist);
            TGET.setText(pregs.get(0).getPregdist());
            TGET.setTextColor(0xff319300);
            TGET.setTextSize(18);
            ED = (EditText) findViewById(R.id.edBoy);
            ED.setText(pregs.get(0).getBoynum());
            TGET.setTextColor(0xff319300);
            TGET.setTextSize(18);
            ED = (EditText) findViewById(R.id.edGirl);
            ED.setText(pregs.get(0).getGirlnum());
            TGET.setTextColor(0xff319300);
            TGET.setTextSize(18);
            ED = (EditText) findViewById(R.id.edTween);
            ED.setText(pregs.get(0).getTweennum());
            TGET.setTextColor(0xff319300);
            TGET.setTextSize(18);
            ED = (EditText) findViewById(R.id.edAbortCount);
            ED.setText(pregs.get(0).getAbortnum());
            TGET.setTextColor(0xff319300);
            TGET.setTextSize(18);
            ED = (EditText) findViewById(R.id.edAbortWeek);
            ED.setText(pregs.get(0).getAbortweek());
            TGET.setTextColor(0xff319300);
            TGET.setTextSize(18);
            TGET = (TextView) findViewById(R.id.infantMortality);
            TGET.setText(pregs.get(0).getChildmortal());
            TGET.setTextColor(0xff319300);
            TGET.setTextSize(18);
            TGET = (TextView) findViewById(R.id.diabet);
            TGET.setText(pregs.get(0).getDiabet());
            TGET.setTextColor(0xff319300);
            TGET.setTextSize(18);
            TGET = (TextView) findViewById(R.id.prevPreclam);
            TGET.setText(pregs.get(0).getPrevpreclam());
            TGET.setTextColor(0xff319300);
            TGET.setTextSize(18);
            TextView TGET2 = (TextView) findViewById(R.id.preclamFamily);
            TGET2.setText(pregs.get(0).getPreclamfamily());
            TGET2.setTextColor(0xff319300);
            TGET2.setTextSize(18);
            TextView TGET3 = (TextView) findViewById(R.id.PreclamSideEffects);
            TGET3.setText(pregs.get(0).getPreclamsideeffs());
            TGET3.setTextColor(0xff319300);
            TGET3.setTextSize(18);
            TextView TGET4 = (TextView) findViewById(R.id.Hidatiform);
            TGET4.setText(pregs.get(0).getHidatiform());
            TGET4.setTextColor(0xff319300);
            TGET4.setTextSize(18);
            TextView TGET5 = (TextView) findViewById(R.id.ExPreg);
            TGET5.setText(pregs.get(0).getExpreg());
            TGET5.setTextColor(0xff319300);
            TGET5.setTextSize(18);
            TextView TGET6 = (TextView) findViewById(R.id.imPreg);
            TGET6.setText(pregs.get(0).getImpreg());
            TGET6.setTextColor(0xff319300);
            TGET6.setTextSize(18);
            TextView TGET7 = (TextView) findViewById(R.id.imPregTreat);
            TGET7.setText(pregs.get(0).getImpregtreat());
            TGET7.setTextColor(0xff319300);
            TGET7.setTextSize(18);
            TextView TGET8 = (TextView) findViewById(R.id.TakeCompDrug);
            TGET8.setText(pregs.get(0).getCompdrugs());
            TGET8.setTextColor(0xff319300);
            TGET8.setTextSize(18);
        }

        Log.i("pregUpdate==>",String.valueOf(pregUpdate));

        // The save action is chosen once here. An insert that succeeds leaves the screen, so the
        // next visit starts as an update.
        if(pregUpdate) {
            Button btnSaveOrUpdate = (Button) findViewById(R.id.SaveOrUpdate);
            btnSaveOrUpdate.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                        UpdatePreg();
            }
        });
        }else{

            Button btnSaveOrUpdate = (Button) findViewById(R.id.SaveOrUpdate);
            btnSaveOrUpdate.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                        SaveEHRPreg();

                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        // Frees the media resources and closes the database connection that is open at this point.
        if (player != null) player.release();
        dba.close();
        super.onDestroy();
    }

	// The back key returns to the EHR home screen

	@Override
	public void onBackPressed() {
        // Replaces the default back behaviour with a return to the EHR home screen, passing Pat on
        // and finishing this activity.
        Intent it = new Intent(this, HomeEHR.class);
        if(Pat) {
            it.putExtra("Pat", "Yes");
        }        startActivity(it); finish();

	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		EditText GET=(EditText)findViewById(R.id.bpHolder);

	}

    public void inflateDialog() {

        // Persian months 1-6 have 31 days, the rest 30
        NumberPicker.OnValueChangeListener onChangeListener = new NumberPicker.OnValueChangeListener() {
            // Reacts only to month changes: 31 days for months 1 to 6 and 30 for later months.
            // When the maximum drops, NumberPicker brings a larger day value down to the new
            // maximum.
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == npMonth) {
                    if (newVal <= 6) {
                        npDay.setMaxValue(31);
                    } else {
                        npDay.setMaxValue(30);
                    }
                }
            }
        };

        // layout must already hold the inflated date view, which case 10 does before it calls this
        // method.
        npYear = (NumberPicker) layout.findViewById(R.id.npYear);
        npMonth = (NumberPicker) layout.findViewById(R.id.npMonth);
        npDay = (NumberPicker) layout.findViewById(R.id.npDay);

        npMonth.setOnValueChangedListener(onChangeListener);

        // get persian date
        SimplePersianCalendar jdf = new SimplePersianCalendar();
        int iranianYear = jdf.getDateFields().getYear();
        int iranianMonth = jdf.getDateFields().getMonth() + 1;
        int iranianDay = jdf.getDateFields().getDay();

        // Years are limited to 1395 to 1420 and the wheel wraps around at both ends.
        npYear.setMinValue(1395);
        npYear.setMaxValue(1420);
        npYear.setWrapSelectorWheel(true);

        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        // The twelve names match the range 1 to 12 one for one, as NumberPicker needs.
        npMonth.setDisplayedValues(monthNames);

        npDay.setMinValue(1);
        npDay.setMaxValue(31);

        // The ranges are set before the values so that each setValue lands inside its range.
        npYear.setValue(iranianYear);
        // NumberPicker.setValue does not notify the change listener, so the day maximum of the
        // preset month is set here as the listener would.
        npMonth.setValue(iranianMonth);
        if (iranianMonth > 6) {
            npDay.setMaxValue(30);
        }
        npDay.setValue(iranianDay);

    }

    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id)  {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog.Builder alb0 = new AlertDialog.Builder(this);
        switch (id) {

        case 10:
            inflator= getLayoutInflater();
            // Builds a new picker view each time dialog 10 opens, so the pickers always start from
            // today's date.
            layout=inflator.inflate(R.layout.pic_date_layout,(ViewGroup) findViewById(R.id.rootPicDateLayout));

            alb0.setTitle("تاریخ را انتخاب کنید");
            alb0.setView(layout);
            // Reads the pickers only when Confirm is pressed. For example, 1397, month 3 and day 7
            // give "13970307" and "1397/03/07".
            alb0.setPositiveButton("تایید",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1){
                    //region Get IranianYear
                    int newIrYear=npYear.getValue();
                    insdate= String.valueOf(newIrYear);
                    insdateDisplay=insdate;
                    //endregion

                    //region Get IranianMonth
                    int newIrMonth=npMonth.getValue();
                    // Pads with a zero so the month always has two digits. The day below is padded
                    // the same way.
                    if (newIrMonth < 10) {
                        insdate+="0"+String.valueOf(newIrMonth);
                        insdateDisplay+="/0"+String.valueOf(newIrMonth);
                    } else {
                        insdate+=String.valueOf(newIrMonth);
                        insdateDisplay+="/"+String.valueOf(newIrMonth);
                    }
                    //endregion

                    //region Get IranianDay
                    int newIrDay=npDay.getValue();
                    if (newIrDay < 10) {
                        insdate+="0"+String.valueOf(newIrDay);
                        insdateDisplay+="/0"+String.valueOf(newIrDay);
                    } else {
                        insdate+=String.valueOf(newIrDay);
                        insdateDisplay+="/"+String.valueOf(newIrDay);
                    }
                    //endregion

                    TextView SD=(TextView)findViewById(R.id.edLMP);
                    // The slash form is what SaveEHRPreg and WelcomeMom later split on "/".
                    SD.setText(insdateDisplay);
                }

            });
            alb0.show();
            // Runs after show. This works because layout was inflated above and the pickers are
            // configured directly on the views of the open dialog.
            inflateDialog();
            break;

            // Diabetes onset. It sets the view to the yes prefix plus this choice only, and
            // appends the choice to diabet with no space.
            case 122:
                CharSequence[] items122 =
                        {"دیابت قبل از بارداری داشته ام",
                                "","در بارداری دچار دیابت شده ام"};
                builder.setTitle("یکی از گزینه ها را انتخاب کنید");
                builder.setItems(items122, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TextView GET=(TextView)findViewById(R.id.diabet);
                                GET.setText("بله---"+(String)items122[which]);

                                diabet+=(String)items122[which];
                                GET.setGravity(Gravity.LEFT);
                                GET.setTextColor(0xff319300);
                                GET.setTextSize(20);
                            }
                        });
                builder.create().show();
                break;

            // Diabetes control method, opened by Yes on the diabetes field. It appends a space and
            // the method to diabet, then shows all of diabet in the view.
            case 222:
                CharSequence[] items222 =
                        {"مصرف قرص",
                                "رژیم غذایی",
                                "مصرف انسولین",
                                "مصرف قرص و انسولین"};
                builder.setTitle("روش کنترل دیابت کدام بود/می باشد؟");
                builder.setItems(items222, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TextView GET=(TextView)findViewById(R.id.diabet);
                                GET.setText("بله---"+(String)items222[which]);

                                diabet+=" "+(String)items222[which];
                                GET.setText(diabet);
                                GET.setGravity(Gravity.LEFT);
                                GET.setTextColor(0xff319300);
                                GET.setTextSize(20);
                            }
                        });
                builder.create().show();
                // also ask about the diabetes onset
                showDialog(122);
                break;

            // Title is the day count from FetusLife and the message is the BMI label. OK only
            // closes the dialog.
            case 1000:
            {
                String msg="مامان من الان \n";
                msg+=FetusLife;
                msg+=" روزه هستم ";
                builder.setTitle(msg);
                String msgbmi=" توجه : شما ";
                msgbmi+=BMI;
                builder.setIcon(R.drawable.img_weak_40_2);
                msgbmi+=" دارید ";

                builder.setMessage(msgbmi);
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.create().show();
            }
            break;
            // Follow-up to Yes on infant mortality. Like the other follow-ups, it can be cancelled
            // by default, and the view then keeps its earlier text.
            case 121:
                CharSequence[] items =
                        {"مرگ در سن بالاتر",
                                "مرگ 1-59 ماهگی",
                                "مرگ قبل از 28 روزگی","مرگ بلافاصله پس از تولد","مرگ داخل رحمی"};
                builder.setTitle("تاریخ را انتخاب کنید");
                builder.setItems(items, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TextView GET=(TextView)findViewById(R.id.infantMortality);
                                GET.setText("بله---"+(String)items[which]);

                                GET.setGravity(Gravity.LEFT);
                                GET.setTextColor(0xff319300);
                                GET.setTextSize(20);
                            }
                        });
                builder.create().show();
                break;

            // Follow-up for the infertility field: it writes the yes prefix plus primary or
            // secondary.
            case 131:
                CharSequence[] items131 =
                        {"نازایی اولیه",
                                "نازایی ثانویه"};
                builder.setTitle("یکی از گزینه ها را انتخاب کنید");
                builder.setItems(items131, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TextView GET=(TextView)findViewById(R.id.imPreg);
                                GET.setText("بله---"+(String)items131[which]);

                                GET.setGravity(Gravity.LEFT);
                                GET.setTextColor(0xff319300);
                                GET.setTextSize(20);
                            }
                        });
                builder.create().show();
                break;

            // Follow-up for the ectopic pregnancy field: it writes the yes prefix plus the
            // treatment chosen.
            case 141:
                CharSequence[] items141 =
                        {"درمان دارویی",
                                "درمان با metotroxade",
                                "جراحی بدون برداشتن لوله", "جراحی همراه با برداشن لوله",};
                builder.setTitle("یکی از گزینه ها را انتخاب کنید");
                builder.setItems(items141, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TextView GET=(TextView)findViewById(R.id.ExPreg);
                                GET.setText("بله---"+(String)items141[which]);

                                GET.setGravity(Gravity.LEFT);
                                GET.setTextColor(0xff319300);
                                GET.setTextSize(20);
                            }
                        });
                builder.create().show();
                break;

            // Follow-up for the preeclampsia side effects field. Each of the eight options writes
            // the yes prefix plus that effect.
            case 151:
                CharSequence[] items151 =
                        {"مرگ جنین در داخل رحم ",
                                "اختلالات رشد داخل رحمی جنین ",
                                "ناهنجاری مرتبط با بیماری","زایمان پیش از 37 هفتگی","اختلالات فشار خون در مادر",
                                "اختلالات بینایی در مادر","اختلالات کلیوی در مادر","تاثیر بر سایر ارگانهای بدنی مادر"};
                builder.setTitle("یکی از گزینه ها را انتخاب کنید");
                builder.setItems(items151, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TextView GET=(TextView)findViewById(R.id.PreclamSideEffects);
                                GET.setText("بله---"+(String)items151[which]);

                                GET.setGravity(Gravity.LEFT);
                                GET.setTextColor(0xff319300);
                                GET.setTextSize(20);
                            }
                        });
                builder.create().show();
                break;

            // Follow-up for the family history field: it writes the yes prefix plus the relative
            // chosen.
            case 161:
                CharSequence[] items161 =
                        {"مادر",
                                "خواهر",
                                "عمه", "خاله",
                                "مادربزرگ"};
                builder.setTitle("یکی از گزینه ها را انتخاب کنید");
                builder.setItems(items161, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TextView GET=(TextView)findViewById(R.id.preclamFamily);
                                GET.setText("بله---"+(String)items161[which]);

                                GET.setGravity(Gravity.LEFT);
                                GET.setTextColor(0xff319300);
                                GET.setTextSize(20);
                            }
                        });
                builder.create().show();
                break;

        }
             return super.onCreateDialog(id); }

    /**
     * This reads every field and overwrites the stored record. Unlike SaveEHRPreg, it does no LMP
     * check. Empty height and weight become "1", as in SaveEHRPreg.
     */
    public void UpdatePreg(){

        // get Data which is inserted by user
        TextView GET=(TextView)findViewById(R.id.edLMP);
        // Stored as shown, with no parsing or date check.
        String LMP=GET.getText().toString();
        GET=(EditText)findViewById(R.id.edHeight);
        String Hght=GET.getText().toString();
        // An empty height becomes "1". Weight below is handled the same way.
        if(Hght.isEmpty()){
            Hght="1";
        }
        GET=(EditText)findViewById(R.id.edWeight);
        String Wght=GET.getText().toString();
        if(Wght.isEmpty()) {
            Wght="1";
        }
        GET=(EditText)findViewById(R.id.PrevPregCount);
        String PrevPreg=GET.getText().toString();

        TextView TGET=(TextView)findViewById(R.id.PregDist);
        String PregDist=TGET.getText().toString();

        GET=(EditText)findViewById(R.id.edBoy);
        String BoyNum=GET.getText().toString();
        GET=(EditText)findViewById(R.id.edGirl);
        String GirlNum=GET.getText().toString();
        GET=(EditText)findViewById(R.id.edTween);
        String TweenNum=GET.getText().toString();
        GET=(EditText)findViewById(R.id.edAbortCount);
        String AbortNum=GET.getText().toString();
        GET=(EditText)findViewById(R.id.edAbortWeek);
        String AbortWeek=GET.getText().toString();

        TGET=(TextView)findViewById(R.id.infantMortality);
        String ChildMortal=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.diabet);
        String Diabet=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.prevPreclam);
        String PrevPreclam=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.preclamFamily);
        String PreclamFamily=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.PreclamSideEffects);
        String PreclamSideEffs=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.Hidatiform);
        String Hidatiform=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.ExPreg);
        String ExPreg=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.imPreg);
        String ImPreg=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.imPregTreat);
        String ImPregTreat=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.TakeCompDrug);
        String CompDrug=TGET.getText().toString();

        // Swaps the connection opened in onCreate for a new one, which onDestroy then closes.
        dba.close();
        dba=new dbAdapter(this);
        dba.open();
        clsEHRPreg preg=new clsEHRPreg();
        preg.setCompdrugs(CompDrug);
        preg.setImpregtreat(ImPregTreat);
        preg.setImpreg(ImPreg);
        preg.setExpreg(ExPreg);
        preg.setHidatiform(Hidatiform);
        preg.setPreclamsideeffs(PreclamSideEffs);
        preg.setPreclamfamily(PreclamFamily);
        preg.setPrevpreclam(PrevPreclam);
        preg.setDiabet(Diabet);
        preg.setChildmortal(ChildMortal);
        preg.setAbortweek(AbortWeek);
        preg.setAbortnum(AbortNum);
        preg.setTweennum(TweenNum);
        preg.setGirlnum(GirlNum);
        preg.setBoynum(BoyNum);
        preg.setPregdist(PregDist);
        preg.setPrevpreg(PrevPreg);
        preg.setWeight(Wght);
        preg.setHeight(Hght);
        preg.setLmp(LMP);

        int ret=dba.updatPreg(preg);

        // Only a return value of 0 counts as success. Any other value leaves the user on the form
        // without a message.
        if(ret == 0) {
            // successfully  updated
            Toast.makeText(this, "اطلاعات وارد شده با موفقیت به روز گردید", Toast.LENGTH_LONG).show();
            Intent it = new Intent(this, HomeEHR.class);
            if(Pat) {
                it.putExtra("Pat", "Yes");
            }            startActivity(it);
            finish();
        }

    }
    /**
     * Checks that the LMP lies strictly before today, then inserts the form as the record with ID
     * 1. It leaves for the EHR home screen only when the insert returns 0.
     */
    public void SaveEHRPreg(){

        boolean validLMP = true;

        // get Data which is inserted by user
        TextView GET=(TextView)findViewById(R.id.edLMP);
        String LMP=GET.getText().toString();
        // An empty LMP skips the check and is saved empty.
        if(!(LMP.isEmpty())) {

            // Expects the year/month/day text that dialog 10 writes. Other text makes parseInt or
            // the index lookups throw.
            String[] YMD = LMP.split("/");

            SimplePersianCalendar jdf = new SimplePersianCalendar();
            int NY = jdf.getDateFields().getYear();
            int NM = jdf.getDateFields().getMonth() + 1;
            int ND = jdf.getDateFields().getDay();

            int Y = Integer.parseInt(YMD[0]);
            int M = Integer.parseInt(YMD[1]);
            int D = Integer.parseInt(YMD[2]);

            // time difference between the dates

            SimplePersianCalendar lmpDay = new SimplePersianCalendar();
            lmpDay.setDateFields(Y, M - 1, D);
            // The difference is in whole days. Today gives 0 and a future date a negative number,
            // and both are rejected; yesterday gives 1 and passes.
            long diff = jdf.getJulianDay() - lmpDay.getJulianDay();

            if (diff <= 0) {
                validLMP = false;
                Toast t = Toast.makeText(this, "تاریخ انتخابی برای LMP نامعتبر است", Toast.LENGTH_LONG);
                t.show();
                // Clears the value, although validLMP being false already stops the insert below.
                LMP="";
            }
        }
        GET=(EditText)findViewById(R.id.edHeight);
        String Hght=GET.getText().toString();
        if(Hght.isEmpty()){
            Hght="1";
        }

        GET=(EditText)findViewById(R.id.edWeight);
        String Wght=GET.getText().toString();
        if(Wght.isEmpty()) {
            Wght="1";
        }

        GET=(EditText)findViewById(R.id.PrevPregCount);
        String PrevPreg=GET.getText().toString();

        TextView TGET=(TextView)findViewById(R.id.PregDist);
        String PregDist=TGET.getText().toString();

        GET=(EditText)findViewById(R.id.edBoy);
        String BoyNum=GET.getText().toString();
        GET=(EditText)findViewById(R.id.edGirl);
        String GirlNum=GET.getText().toString();
        GET=(EditText)findViewById(R.id.edTween);
        String TweenNum=GET.getText().toString();
        GET=(EditText)findViewById(R.id.edAbortCount);
        String AbortNum=GET.getText().toString();
        GET=(EditText)findViewById(R.id.edAbortWeek);
        String AbortWeek=GET.getText().toString();

        TGET=(TextView)findViewById(R.id.infantMortality);
        String ChildMortal=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.diabet);
        String Diabet=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.prevPreclam);
        String PrevPreclam=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.preclamFamily);
        String PreclamFamily=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.PreclamSideEffects);
        String PreclamSideEffs=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.Hidatiform);
        String Hidatiform=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.ExPreg);
        String ExPreg=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.imPreg);
        String ImPreg=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.imPregTreat);
        String ImPregTreat=TGET.getText().toString();

        TGET=(TextView)findViewById(R.id.TakeCompDrug);
        String CompDrug=TGET.getText().toString();

        // Swaps the connection for a new one, as UpdatePreg does, and onDestroy closes it.
        dba.close();
        dba=new dbAdapter(this);
        dba.open();
        clsEHRPreg preg=new clsEHRPreg();
        preg.setCompdrugs(CompDrug);
        preg.setImpregtreat(ImPregTreat);
        preg.setImpreg(ImPreg);
        preg.setExpreg(ExPreg);
        preg.setHidatiform(Hidatiform);
        preg.setPreclamsideeffs(PreclamSideEffs);
        preg.setPreclamfamily(PreclamFamily);
        preg.setPrevpreclam(PrevPreclam);
        preg.setDiabet(Diabet);
        preg.setChildmortal(ChildMortal);
        preg.setAbortweek(AbortWeek);
        preg.setAbortnum(AbortNum);
        preg.setTweennum(TweenNum);
        preg.setGirlnum(GirlNum);
        preg.setBoynum(BoyNum);
        preg.setPregdist(PregDist);
        preg.setPrevpreg(PrevPreg);
        preg.setWeight(Wght);
        preg.setHeight(Hght);
        preg.setLmp(LMP);
        // Matches the "ID=1" lookup in onCreate and WelcomeMom, so the next visit finds this
        // record and switches to update.
        preg.setID("1");

        // An invalid LMP stops the insert. Only the error toast above is shown and the form stays
        // as it is.
        if(validLMP) {
            int ret = dba.insertEHRPregInfo(preg);
            Log.i("ret====",String.valueOf(ret));
            // Only a return value of 0 counts as success. Otherwise the code only logs the result
            // and stays on the form.
            if (ret == 0) {
                Toast t = Toast.makeText(this, "اطلاعات وارد شده با موفقیت ذخیره گردید", Toast.LENGTH_LONG);
                t.show();
                Intent it = new Intent(this, HomeEHR.class);

                if(Pat) {
                    it.putExtra("Pat", "Yes");
                }
                startActivity(it);
                finish();
            }
        }
    }
}
