/*
 * Schedules a physician-visit reminder. The user picks a visit date with Persian-calendar number
 * pickers, a visit time with a time-picker fragment and, if wanted, a last-visit date.
 * InsertInstance then turns the chosen moment into seconds from now, sets a wake-up alarm that
 * opens ReminderPhysicianVisit with the form fields as extras, and stores the alarm in the
 * database. The visit-date dialog writes IRy, IRm and IRd, and the time fragment writes the static
 * IRh and IRmm, so both should be picked before InsertInstance runs. Home, Back and the system
 * back key each leave by starting another screen and finishing this one.
 */
package ir.garlatec.app.preclampsia;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.ghasemkiani.util.SimplePersianCalendar;

import ir.garlatec.app.preclampsia.db.clsAlarmVisit;
import ir.garlatec.app.preclampsia.db.dbAdapter;

import java.util.Calendar;
import java.util.List;

public class AlertEncounterPhysician extends AppCompatActivity {

    BroadcastReceiver mySentReceiver = null;
    BroadcastReceiver myDeliverReceiver = null;
    PendingIntent sentPI = null, deliverPI = null;
    String msg = "";
    private static final int DIALOG_SENT = 10;
    private static final int DIALOG_DELIVER = 20;
    public static final String J_YEAR = "jYear";
    public static final String J_MONTH = "jMonth";
    public static final String J_DAY = "jDay";
    public static final String G_YEAR = "gYear";
    public static final String G_MONTH = "gMonth";
    public static final String G_DAY = "gDay";
    AlarmManager am;
    PendingIntent pi;
    MediaPlayer player;
    /**
     * Request code for the alarm's PendingIntent. It starts at 3333 for each new instance, and
     * InsertInstance replaces it with the code after the stored alarms, so each saved alarm gets
     * its own PendingIntent.
     */
    int RQ_CODE=3333;
    public TextView Encdate,lastEncdate,EncTime;
    /**
     * Static because the static nested mytimepicker has no enclosing instance and can reach only
     * static members; these values therefore live as long as the process, not just this screen.
     */
    public static TextView VisitDate, VisitTime;
    TextView tvVisit;
    /**
     * Visit hour (0–23) and minute from the time picker, static for the same reason as VisitTime.
     * A time picked during an earlier visit to this screen is still held until a new one is
     * picked.
     */
    public static int IRh,IRmm;
    /**
     * Persian visit year, month (1–12) and day, written only by the visit-date dialog. They stay 0
     * until a date is confirmed, and with those zeros ValidateDate returns false.
     */
    public int IRy,IRm,IRd;
    public boolean Pat;
    /**
     * Seconds from now until the visit, computed by InsertInstance. A value of zero or less means
     * the chosen moment is not ahead, and no alarm is set.
     */
    public int RdiffInSec=0;
    private NumberPicker npYear;
    private NumberPicker npMonth;
    private NumberPicker npDay;
    /**
     * Labels that npMonth shows in place of the values 1–12; its minimum value 1 maps to the first
     * entry.
     */
    private String[] monthNames ={"فروردین","اردیبهشت","خرداد","تیر","مرداد","شهریور","مهر","آبان","آذر","دی","بهمن","اسفند"} ;
    private static final int DIALOG_VisitDate = 110;
    private static final int DIALOG_lstVisitDate = 100;
    View layout=null;
    LayoutInflater inflator=null;

    /**
     * Last confirmed date as year, month and day digits with a two-digit month and day. For
     * example, 1402, 3, 9 gives "14020309", and insdateDisplay holds "1402/03/09". Both date
     * dialogs write these fields, so each confirm overwrites the other's value.
     */
    public String insdate= "0";
    public String insdateDisplay=""; //Shown to the user
    public String tmpCrTxt = "";

    /**
     * Finds the three pickers in the field layout, so it must run after onCreateDialog has
     * inflated that layout. It bounds the pickers and presets them to today's Persian date.
     */
    public void inflateDialog(){
        final NumberPicker.OnValueChangeListener onChangeListener=
                new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int arg1, int arg2) {
                        // The day maximum follows the month: months 1–6 allow 31 days and months
                        // 7–12 allow 30. NumberPicker lowers a current day of 31 to the new
                        // maximum.
                        if(picker==npMonth) {
                            if(arg2 <= 6) {
                                npDay.setMaxValue(31);
                            }
                            else{
                                npDay.setMaxValue(30);
                            }
                        }

                    }
                };

        npYear=(NumberPicker)layout.findViewById(R.id.npYear);
        npMonth=(NumberPicker)layout.findViewById(R.id.npMonth);
        npDay=(NumberPicker)layout.findViewById(R.id.npDay);
        npMonth.setOnValueChangedListener(onChangeListener);

        SimplePersianCalendar jdf = new SimplePersianCalendar();
        int iranianYear = jdf.getDateFields().getYear();
        // getMonth() is zero-based, hence the +1 to match the picker's 1–12 range.
        int iranianMonth = jdf.getDateFields().getMonth()+1;
        int iranianDay = jdf.getDateFields().getDay();

        npYear.setMinValue(1397);
        npYear.setMaxValue(1420);

        npYear.setWrapSelectorWheel(true);

        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        npMonth.setDisplayedValues(monthNames);

        npDay.setMinValue(1);
        npDay.setMaxValue(31);

        npYear.setValue(iranianYear);
        npMonth.setValue(iranianMonth);
        // setValue does not notify the change listener, so the preset month's day maximum is set
        // here as the listener would.
        if(iranianMonth > 6) {
            npDay.setMaxValue(30);
        }
        npDay.setValue(iranianDay);
    }
    /**
     * Two-digit padding for the time text: 7 gives "07" and 15 gives "15".
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }


@Override
protected Dialog onCreateDialog(int id) {
    // Each case builds and shows its own dialog. The layout must be inflated before inflateDialog
    // runs, because the pickers are looked up inside it.
    switch(id) {
        case DIALOG_lstVisitDate:

            final AlertDialog.Builder alb1 = new AlertDialog.Builder(this);
            inflator = this.getLayoutInflater();
            layout = inflator.inflate(R.layout.pic_date_layout,
                    (ViewGroup) findViewById(R.id.rootPicDateLayout));
            alb1.setTitle("تاریخ را انتخاب کنید");
            alb1.setView(layout);
            alb1.setPositiveButton("تایید", new Dialog.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Only the display form reaches the last-visit text. IRy, IRm and IRd are left
                    // alone, so the alarm time depends only on the visit date.
                    final int newIrYear=npYear.getValue();
                    insdate= String.valueOf(newIrYear);
                    insdateDisplay=insdate;

                    final int newIrMonth=npMonth.getValue();
                    if (newIrMonth < 10) {
                        insdate += "0" + String.valueOf(newIrMonth);
                        insdateDisplay+="/0"+ String.valueOf(newIrMonth);

                    } else {
                        insdate += String.valueOf(newIrMonth);
                        insdateDisplay += "/"+String.valueOf(newIrMonth);

                    }
                    //---------------------DAY
                    final int newIrDay=npDay.getValue();
                    if (newIrDay < 10) {
                        insdate += "0" + String.valueOf(newIrDay);
                        insdateDisplay += "/0" + String.valueOf(newIrDay);
                    } else {
                        insdate += String.valueOf(newIrDay);
                        insdateDisplay += "/"+String.valueOf(newIrDay);
                    }

                    VisitDate = (TextView) findViewById(R.id.ph_last_enc_date);
                    VisitDate.setText(insdateDisplay);

                }



            });
            alb1.show();
            // Placed after the inflate above because it reads the layout field that the inflate
            // assigns.
            inflateDialog();


            break;

            case DIALOG_VisitDate:

            final AlertDialog.Builder alb0 = new AlertDialog.Builder(this);
            inflator = this.getLayoutInflater();
            layout = inflator.inflate(R.layout.pic_date_layout,
                    (ViewGroup) findViewById(R.id.rootPicDateLayout));
            alb0.setTitle("تاریخ را انتخاب کنید");
            alb0.setView(layout);
            alb0.setPositiveButton("تایید", new Dialog.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    final int newIrYear=npYear.getValue();
                    insdate= String.valueOf(newIrYear);
                    insdateDisplay=insdate;

                    final int newIrMonth=npMonth.getValue();
                    if (newIrMonth < 10) {
                        insdate += "0" + String.valueOf(newIrMonth);
                        insdateDisplay+="/0"+String.valueOf(newIrMonth);
                    } else {
                        insdate += String.valueOf(newIrMonth);
                        insdateDisplay+="/"+String.valueOf(newIrMonth);
                    }
                    final int newIrDay=npDay.getValue();
                    if (newIrDay < 10) {
                        insdate += "0" + String.valueOf(newIrDay);
                        insdateDisplay += "/0" + String.valueOf(newIrDay);
                    } else {
                        insdate += String.valueOf(newIrDay);
                        insdateDisplay += "/"+String.valueOf(newIrDay);
                    }

                    VisitDate= (TextView) findViewById(R.id.ph_enc_date);
                    VisitDate.setText(insdateDisplay);
                    // Unlike the last-visit dialog, this one also keeps the numeric date that
                    // ValidateDate and InsertInstance read.
                    IRy=newIrYear;
                    IRm=newIrMonth;
                    IRd=newIrDay;
                }



            });
            alb0.show();
            inflateDialog();


            break;
    }
    return super.onCreateDialog(id);
}

protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_encounter_physician);
        player = MediaPlayer.create(this, R.raw.uclick);

        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rl_enc_ph_root);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_down);
        rootLayout.startAnimation(animation);

        // Pat records only whether the starting intent carried a "Pat" extra; its value is not
        // read.
        if (getIntent().hasExtra("Pat")){
            Pat=true;
        }
        else {
            Pat=false;
        }

            //-----------VisitDateSelection----------------
            VisitDate = (TextView) findViewById(R.id.ph_enc_date);
            VisitDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Toast.makeText(getApplicationContext(), "date", Toast.LENGTH_LONG).show();
                    showDialog(DIALOG_VisitDate);

                }
            });

            //-----------VisitTimeSelection----------------
            VisitTime = (TextView) findViewById(R.id.ph_enc_time);
            VisitTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The fragment's onTimeSet writes its result back through the static
                    // VisitTime, IRh and IRmm.
                    DialogFragment newFragment = new mytimepicker();
                    newFragment.show(getFragmentManager(), "timePicker");


                    Toast.makeText(getApplicationContext(), "date", Toast.LENGTH_LONG).show();


                }
            });
            //-----------LastVisitDateSelection----------------
            lastEncdate = (TextView) findViewById(R.id.ph_last_enc_date);
            lastEncdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    showDialog(DIALOG_lstVisitDate);
                }
            });


}

    @Override
    protected void onDestroy() {
        // MediaPlayer.create returns null when it fails, hence the check before releasing the
        // click sound.
        if (player != null) player.release();
        super.onDestroy();
    }


    //TimePicker
    public static class mytimepicker extends DialogFragment implements
            TimePickerDialog.OnTimeSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Use the current time as the default values for the picker
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // Create a new instance of TimePickerDialog and return it

            return new TimePickerDialog(getActivity(), this, hour, minute,
                    DateFormat.is24HourFormat(getActivity()));

        }

        /**
         * Runs when the user confirms a time; padding makes 9:05 show as "09:05".
         */
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            VisitTime.setText(pad(hourOfDay) + ":" + pad(minute));
            IRh=hourOfDay;
            IRmm=minute;

        }

    }

    //Calc diff between the two dates in seconds (hours and minutes are ignored)
    public long calcDifTime(int y,int m,int d,int h,int min,int ny,int nm,int nd,int nh,int nmin){
        SimplePersianCalendar date1 = new SimplePersianCalendar();
        // setDateFields takes a zero-based month, the convention that getMonth()+1 undoes
        // elsewhere.
        date1.setDateFields(y, m - 1, d);
        SimplePersianCalendar date2 = new SimplePersianCalendar();
        date2.setDateFields(ny, nm - 1, nd);
        // Julian day numbers count days across month and year ends. For example, 1402/3/9 to
        // 1402/3/11 gives 2 × 86400000 ms, returned as 172800 seconds.
        long diff = (date2.getJulianDay() - date1.getJulianDay()) * 86400000L;
        Log.i("diff...", String.valueOf(diff));
        int yDif=ny-y;
        int mDif=nm-m;

        return diff/1000;
    }

    /**
     * Takes a View so it can serve as a click handler. Once ValidateDate passes, it turns today
     * and the chosen moment into RdiffInSec, reads the form, picks a request code, sets the alarm
     * and records it.
     */
    public void InsertInstance(View view) {
        am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Stored with the alarm row as its offset value.
        int offsetTime = 20;
        //-----------------------------------------------------------JALALI TODAY
        if (ValidateDate()) {
            SimplePersianCalendar jdf = new SimplePersianCalendar();
            int iranianYear = jdf.getDateFields().getYear();
            int iranianMonth = jdf.getDateFields().getMonth() + 1;
            int iranianDay = jdf.getDateFields().getDay();

            //---------------------------------------------------------TIME NOW
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            Log.i("date-time", String.valueOf(iranianYear) + "/" + String.valueOf(iranianMonth) + "/" + String.valueOf(iranianDay) + "  " + String.valueOf(hour) + ":" + String.valueOf(minute));
            Log.i("date-time", String.valueOf(IRy) + "/" + String.valueOf(IRm) + "/" + String.valueOf(IRd) + "  " + String.valueOf(IRh) + ":" + String.valueOf(IRmm));

            long diff = calcDifTime(iranianYear, iranianMonth, iranianDay, hour, minute, IRy, IRm, IRd, IRh, IRmm);
            Log.i("diff", String.valueOf(diff));

            // A zero diff means the visit is today, so only the hour and minute decide the delay.
            if (diff == 0) {
                //in day
                int H_Diff = ((IRh - hour) - 1);
                int RDiff;
                if (H_Diff <= 0) {
                    if (H_Diff < 0) {
                        // The selected hour is not after the current one. A result of zero or less
                        // is rejected at the RdiffInSec check.
                        RDiff = ((IRh - hour) * 60) + (IRmm - minute);
                    } else {
                        RDiff = (60 - minute) + IRmm;
                    }
                } else {
                    RDiff = ((IRmm) + (H_Diff * 60))+(60-minute);
                }
                RdiffInSec = (RDiff * 60);
            } else if (diff < 0) {
                Toast.makeText(getApplicationContext(), "تاریخ یا زمان  انتخابی نامعتبر است. مجددا سعی کنید", Toast.LENGTH_LONG).show();
            } else if (diff > 0) {
                // Dropping one day leaves only the full days strictly between today and the visit
                // day. The minutes left today, (23-hour)*60+(60-minute), and the minutes into the
                // visit day, IRh*60+IRmm, are then added. For example, 22:30 on 1402/3/9 to 08:15
                // on 1402/3/11 gives 86400 + 585×60 = 121500 seconds, which is 33 h 45 min.
                diff = diff - 86400;
                RdiffInSec=(((23-hour)*60)+(60-minute)+((IRh*60)+IRmm))*60  +(int)diff;
            }

                Log.i("<<<<rddiff>>>>>", String.valueOf(RdiffInSec));
                Intent intent = new Intent(getApplicationContext(), ReminderPhysicianVisit.class);
                EditText PhName = (EditText) findViewById(R.id.ph_name);
                EditText PhSpec = (EditText) findViewById(R.id.ph_spec);
                EditText Dayb4Enc = (EditText) findViewById(R.id.ph_days_b4_enc);
                EditText EncNote = (EditText) findViewById(R.id.ph_enc_note);
                EditText FreqHour = (EditText) findViewById(R.id.ph_freq_hours);
                EditText FreqRem = (EditText) findViewById(R.id.ph_freq_rem);
                TextView EncDate = (TextView) findViewById(R.id.ph_enc_date);
                TextView lastEncDate = (TextView) findViewById(R.id.ph_last_enc_date);

                //----------Get Strings Values
                String strPhName = PhName.getText().toString();
                String strPhSpec = PhSpec.getText().toString();
                String strDayb4Enc = Dayb4Enc.getText().toString();
                String strEncNote = EncNote.getText().toString();
                String strFregHour = FreqHour.getText().toString();
                String strFreqRem = FreqRem.getText().toString();
                String strEncDate = EncDate.getText().toString();
                String strlastEncDate = lastEncDate.getText().toString();


                // An empty or zero frequency falls back to 1 because it is used below as a divisor.
                if (strFregHour.isEmpty() || Integer.parseInt(strFregHour) == 0) {
                    strFregHour = "1";
                }
                // An empty days-before means no lead.
                if (strDayb4Enc.isEmpty()) {
                    strDayb4Enc = "0";
                }
                // An empty physician name is sent and stored as ".".
                if (strPhName.isEmpty()) {
                    strPhName =".";
                }

                Log.i("O-F***",String.valueOf(72000-RdiffInSec));
                if (RdiffInSec>0) {
                    // D counts the whole days until the visit. The days-before lead is applied
                    // only when it fits within them; otherwise DyDiff stays 0 and the alarm fires
                    // at the visit time. For example, 1 day 5 h ahead with 3 days before gives D=1
                    // and DyDiff=0.
                    int D = RdiffInSec / 86400;
                    int remainder = RdiffInSec - (86400 * D);
                    int DyDiff=0;
                    // An empty field was read as 0 above. A non-numeric entry makes parseInt
                    // throw NumberFormatException.
                    int DB4Enc=Integer.parseInt(strDayb4Enc);
                    if (DB4Enc<=D){
                        DyDiff = DB4Enc;
                    }

                    // All extras are strings, including the request code added below.
                    intent.putExtra("physicianName", strPhName);
                    intent.putExtra("PhSpec", strPhSpec);
                    intent.putExtra("EncNote", strEncNote);
                    intent.putExtra("DaysB4", strDayb4Enc);
                    intent.putExtra("FreqRem", strFreqRem);
                    intent.putExtra("FregHour", strFregHour);
                    intent.putExtra("lastEncDate", strlastEncDate);

                    dbAdapter dba = new dbAdapter(getApplicationContext());
                    dba.open();
                    List<clsAlarmVisit> alrmV = dba.findAlrmPhVisit();
                    // The next code is the last returned row's code plus one; with no rows, 3333
                    // becomes 3334. Distinct codes keep each alarm's PendingIntent separate,
                    // because FLAG_CANCEL_CURRENT would cancel an earlier one with the same code
                    // and matching intent.
                    if (alrmV.size() > 0) {
                        RQ_CODE = alrmV.get(alrmV.size() - 1).getRQCode() + 1;
                        Log.i("RQ_CODE", "RQ- CODE size is" + String.valueOf(alrmV.size()));
                    } else {
                        RQ_CODE++;
                    }
                    dba.close();
                    Log.i("RQ_Code", "RQCode is" + RQ_CODE);
                    intent.putExtra("RQCode", String.valueOf(RQ_CODE));

                    pi = PendingIntent.getActivity(getApplicationContext(), RQ_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    Toast.makeText(getApplicationContext(), String.valueOf(RQ_CODE), Toast.LENGTH_LONG).show();
                    Calendar cal_set = Calendar.getInstance();
                    Log.i("rdiff view%%%", String.valueOf(RdiffInSec));
                    Log.i("StrFregHour%%%", strFregHour);
                    long val = ((72000 - RdiffInSec) * 1000) / (Integer.parseInt(strFregHour));
                    Log.i("Val(ms) =", String.valueOf(val));

                    // The alarm fires RdiffInSec seconds from now, moved earlier by DyDiff whole
                    // days. Example: 3 days 2 h ahead with 1 day-before gives D=3 and DyDiff=1, so
                    // it fires in 2 days 2 h, one day before the visit. The 1000L and 86400L keep
                    // the sums in long; int milliseconds would overflow past about 24.8 days.
                    am.set(AlarmManager.RTC_WAKEUP ,(System.currentTimeMillis() +(RdiffInSec * 1000L))-(DyDiff * 86400L * 1000) , pi);



                    // Insert Into DBA
                    String alrmDate = String.valueOf(IRy) + "/" + String.valueOf(IRm) + "/" + String.valueOf(IRd);
                    String alrmHour = String.valueOf(IRh) + ":" + String.valueOf(IRmm);

                    dba.insertAlrmPhVisit(RQ_CODE, strPhName, alrmDate, alrmHour, offsetTime);

                    Toast.makeText(getApplicationContext(), "قرار ملاقات ثبت شد", Toast.LENGTH_LONG).show();
                    // Goes on to the alarm list, and finishing keeps this form out of the back
                    // stack.
                    Intent itB = new Intent(this, ShowAlarmPhVisit.class);
                    finish();
                    startActivity(itB);

                } else {
                    Toast.makeText(getApplicationContext(), "طول زمان قبل از یادآوری  با توجه به ساعت  انتخابی، نامعتبر است. مجددا سعی کنید", Toast.LENGTH_LONG).show();
                }


            }else{
            Toast.makeText(getApplicationContext(), " تاریخ مراجعه  انتخابی معتبر نیست. مجددا سعی کنید", Toast.LENGTH_LONG).show();
        }


    }


    /**
     * Accepts a visit date on or after today in the Persian calendar. It passes with a later year,
     * with a same-or-later year and a later month, or with a same-or-later year and month and a
     * day on or after today. With today at 1402/5/10, 1402/6/1 passes on the month, 1402/5/10
     * passes on the day and 1402/4/20 fails. All-zero fields fail because no clause holds.
     */
    public  boolean ValidateDate(){
        boolean res=false;
        SimplePersianCalendar jdf = new SimplePersianCalendar();
        int Y = jdf.getDateFields().getYear();
        int M = jdf.getDateFields().getMonth()+1;
        int D = jdf.getDateFields().getDay();
        Log.i("Sel date :",String.valueOf(IRy)+String.valueOf(IRm)+String.valueOf(IRd));
        Log.i("Now :",String.valueOf(Y)+String.valueOf(M)+String.valueOf(D));

        if ((IRy>Y) || ((IRm>M)&& (IRy>=Y))||((IRd>=D)&&(IRm>=M)&&(IRy>=Y))){
            res=true;
        }
        return res;
    }

    /**
     * Returns to the main screen and finishes this one, discarding the unsaved form.
     */
    public void Home(View v) {
        Intent it = new Intent(this, MainActivity.class);
        startActivity(it);
        finish();
    }

    /**
     * The on-screen back button and the system back key below both go to AlertHome rather than the
     * previous screen.
     */
    public void Back(View v) {
        Intent it = new Intent(this, AlertHome.class);
        startActivity(it);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent it = new Intent(this, AlertHome.class);
        startActivity(it);
        finish();
    }

}
