/*
 * Activity that reminds the user of a physician visit. onCreate plays an alert sound and reads the
 * physician name and a request code from the launching intent's extras. It deletes the stored
 * alarm row with that code, shows the name with a fixed lead-time text, and posts a status-bar
 * notification. The database handle is opened at the start of onCreate and closed only after the
 * notification is issued. Home and Back start other screens with the extra Pat=Yes and finish this
 * one.
 */
package ir.garlatec.app.preclampsia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import ir.garlatec.app.preclampsia.db.dbAdapter;

public class ReminderPhysicianVisit extends Activity {


    BroadcastReceiver mySentReceiver = null;
    BroadcastReceiver myDeliverReceiver = null;
    PendingIntent sentPI = null;
    PendingIntent deliverPI = null;
    String msg = "";
    public static TextView VisitTime;
    public static TextView VisitDate;
    public static int IRh;
    public static int IRmm;
    public int RdiffInSec = 0;
    TextView tvVisit;

    public final static String J_YEAR = "jYear";
    public final static String J_DAY = "jDay";
    public final static String J_MONTH = "jMonth";

    public final static String G_YEAR = "gYear";
    public final static String G_DAY = "gDay";
    public final static String G_MONTH = "gMonth";

    public int IRd;
    public int IRm;
    public int IRy;

    private NumberPicker npYear;
    private NumberPicker npMonth;
    private NumberPicker npDay;

    private String[] monthNames = {"فروردین", "اردیبهشت", "خرداد", "تیر",
            "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    MediaPlayer player;

    View layout = null;
    LayoutInflater inflator = null;

    /**
     * Only this id is handled by onCreateDialog; any other id yields no dialog.
     */
    private static final int DIALOG_SENT = 10;

    public String insdate = "0";
    public String insdateDisplay = "";
    public String tmpCrTxt = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_alert_physician);

        // The sound starts as soon as the activity is created; onDestroy releases the player.
        player = MediaPlayer.create(this, R.raw.alert_reminder);
        player.start();


        // getExtras() is null when the intent has no extras, so this activity must be started with
        // a bundle. A missing key only gives null text.
        String pn = getIntent().getExtras().getString("physicianName");
        getIntent().getExtras().getString("PhSpec");
        getIntent().getExtras().getString("EncNote");
        getIntent().getExtras().getString("lastEncDate");
        Log.i("pn", "PN=>" + pn);
        // Request code identifying which stored alarm fired; it is the key for the delete below.
        String RQCode=getIntent().getExtras().getString("RQCode");


        dbAdapter dba = new dbAdapter(getApplicationContext());
        dba.open();
        // Removing the row here keeps the alarm list from showing a reminder that has already gone
        // off.
        dba.deleteFromAlrmPhVisit(RQCode);


        TextView tvpn = (TextView) this.findViewById(R.id.txtPn);
        tvpn.setText(pn);

        TextView tvoffset=(TextView)this.findViewById(R.id.txtOffset);
        // Fixed text, not computed from any stored alarm offset.
        tvoffset.setText("20 دقیقه");

//        *******************************************************************************
//                Set font style
//        *******************************************************************************
        Typeface face = Typeface.createFromAsset(this.getAssets(), "fonts/titr.ttf");
        // Each label gets a font from assets: titr for the logo and physician name, nazaninb for
        // the offset and second reminder line.
        TextView tv = (TextView) this.findViewById(R.id.txtlogo);
        tv.setTypeface(face);

        face = Typeface.createFromAsset(this.getAssets(), "fonts/nazaninb.ttf");
        TextView tv1 = (TextView) this.findViewById(R.id.txtOffset);
        tv1.setTypeface(face);
        TextView tv2 = (TextView) this.findViewById(R.id.txtRem2);
        tv2.setTypeface(face);

        face = Typeface.createFromAsset(this.getAssets(), "fonts/titr.ttf");
        TextView tv3 = (TextView) this.findViewById(R.id.txtPn);
        tv3.setTypeface(face);

        // The notification text embeds the physician name. Issuing it with the fixed id 1 replaces
        // any earlier notification posted with id 1, so at most one such reminder shows.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.drawable.ic_alert_physician_visit);
        mBuilder.setContentTitle("برنامه خودمراقبتی پره اکلامپسی");
        mBuilder.setContentText("تاساعت دیگر، قرار ملاقات با دکتر "+pn+" را فراموش نکنید  ");

// Sets an ID for the notification
        int mNotificationId = 1;
// Gets an instance of the NotificationManager service
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
// Builds the notification and issues it.
        mNotificationManager.notify(mNotificationId, mBuilder.build());
        dba.close();


    }

    @Override
    protected void onDestroy() {
        // Frees the media player started in onCreate.
        if (player != null) player.release();
        super.onDestroy();
    }

    public void displaymsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Prepares two broadcast PendingIntents, one per action (sent and delivered), plus a receiver
     * for each. Both use request code 0 but differ by action, so they are distinct PendingIntents.
     * This method only creates the receivers; registering them is left to the caller.
     */
    public void pendReceive() {

        sentPI = PendingIntent.getBroadcast(this, 0, new Intent("MY_SMS_SENT"), 0);
        deliverPI = PendingIntent.getBroadcast(this, 0, new Intent("Delivered"), 0);

        myDeliverReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // RESULT_OK from the broadcast result code means delivered and shows a success
                // toast; any other code shows an error toast.
                if (getResultCode() == Activity.RESULT_OK) {

                    displaymsg("یادآوری مورد نظر ارسال گردید");

                } else {
                    displaymsg("error not delivered...");
                    Log.d("+++", "$$$$$$$$$$$$$$$$$$$$");
                }
                // The receiver unregisters itself after its first result, so one registration
                // handles exactly one broadcast.
                unregisterReceiver(myDeliverReceiver);
            }
        };

        mySentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent it) {
                // Only failures are reported here; success is left to the delivery receiver.
                if (getResultCode() != Activity.RESULT_OK) {
                    displaymsg("خطا در ارسال پیام  ");
                    Log.d("+++", "------********");
                }
                unregisterReceiver(mySentReceiver);
            }
        };
    }

    /**
     * For DIALOG_SENT this builds, shows and returns a cancelable dialog whose OK button finishes
     * this activity; other ids return null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (id) {
            case DIALOG_SENT:
                builder.setMessage("پیام مورد نظر با موفقیت به کاندیدا ارسال شد. ");

                builder.setTitle("ارسال پیام");
                builder.setCancelable(true);
                builder.setPositiveButton(
                        "خوب",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                finish();

                            }
                        });
                dialog = builder.create();
                dialog.show();
                break;
            default:
                dialog = null;
        }

        return (dialog);
    }



    /**
     * Opens MainActivity with Pat=Yes and finishes, so this reminder does not stay on the back
     * stack.
     */
    public void Home(View view) {
        Intent it = new Intent(this, MainActivity.class);
        it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();

    }

    /**
     * Same as Home, but goes to AlertEncounterHome.
     */
    public void Back(View view) {
        Intent it = new Intent(this, AlertEncounterHome.class);
        it.putExtra("Pat", "Yes");
        startActivity(it);
        finish();

    }
}
