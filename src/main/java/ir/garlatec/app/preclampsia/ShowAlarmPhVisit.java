/*
 * Lists stored physician-visit alarms and lets the user delete them. onCreate stores the
 * application context and AlarmManager in static fields and plays a click sound. It then builds
 * one row per alarm, read from the database, into the dynLL layout. Each row's delete link opens
 * DelDialog. On yes, the dialog removes the database row and cancels the matching alarm through
 * those static fields. When the dialog is dismissed by either button, it restarts the host
 * activity, so the list is rebuilt from the database.
 */
package ir.garlatec.app.preclampsia;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.garlatec.app.preclampsia.db.clsAlarmVisit;
import ir.garlatec.app.preclampsia.db.dbAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowAlarmPhVisit extends Activity {
    MediaPlayer player;
    private static final int DIALOG_Del_Confirm = 10;
    public String SelV4Del = "";
    /**
     * Static so the nested static DelDialog can reach them. They are set in onCreate, which must
     * have run before any deletion.
     */
    static AlarmManager am;
    static PendingIntent pi;
    static Context ctx;
    dbAdapter dba;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both are assigned before super.onCreate; DelDialog's yes button reads them.
        ctx=getApplicationContext();
        am=(AlarmManager)getSystemService(ALARM_SERVICE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_alarm_ph_visit);

        player = MediaPlayer.create(this, R.raw.uclick);
        player.start();
        // Slides this screen in using the push_out_to_left and hold animations.
        overridePendingTransition(R.anim.push_out_to_left,R.anim.hold);


        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        showAlrmPhVisit()    ;

    }

    @Override
    protected void onDestroy() {
        if (player != null) player.release();
        super.onDestroy();
    }


    public void Home(View view) {
        Intent it = new Intent(ShowAlarmPhVisit.this,MainActivity.class);
        startActivity(it);
        finish();
    }
    public void goBack(View v) {
        Intent it = new Intent(ShowAlarmPhVisit.this,AlertHome.class);
        startActivity(it);
        finish();
    }



    /**
     * Reads all alarms with findAlrmPhVisit and closes the database before building views. It then
     * adds one row per alarm in list order; an empty list adds no rows.
     */
    public void showAlrmPhVisit() {

        int heightContent = RelativeLayout.LayoutParams.WRAP_CONTENT;
        int widthContent = RelativeLayout.LayoutParams.WRAP_CONTENT;

        RelativeLayout.LayoutParams rlParamsName = new RelativeLayout.LayoutParams(
                widthContent, heightContent);

        rlParamsName.setMargins(10, 10, 10, 10);

        LinearLayout dynLL = (LinearLayout)findViewById(R.id.dynLL);
        dbAdapter dba = new dbAdapter(getApplicationContext());
        dba.open();

        List<clsAlarmVisit> Alarms = new ArrayList<clsAlarmVisit>();
        Alarms = dba.findAlrmPhVisit();
        dba.close();
        for (int i = 0; i < Alarms.size(); i++) {
            // j starts equal to i. genRLrow uses j only for view IDs and i for the data and the
            // visible number.
            int j = i;
            genRLrow(dynLL,Alarms,j,i );

        }

        }



    /**
     * Builds one row: a 1-based counter, then physician name, date and hour, each right-aligned
     * and stacked below the previous view by ID, then a centred blue delete link.
     */
    public void genRLrow(LinearLayout dynLL,List<clsAlarmVisit>Vr,int j,int i){

        Typeface face = null;
        face = Typeface.createFromAsset(
                getApplicationContext().getAssets(), "fonts/nazanin.ttf");

        // Each field goes through String.valueOf so it can be concatenated into the display text.
        final String RQCode=String.valueOf(Vr.get(i).getRQCode());
        String PName=String.valueOf(Vr.get(i).getalrmPName());
        String alrmDate=String.valueOf(Vr.get(i).getalrmDate());
        String alrmHour=String.valueOf(Vr.get(i).getalrmHour());
        String alarmOffset=String.valueOf(Vr.get(i).getalrmOffset());

        // row
        RelativeLayout rowRL = new RelativeLayout(getApplicationContext());
        RelativeLayout.LayoutParams rlPar = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlPar.setMargins(20, 20, 20, 20);
        rowRL.setLayoutParams(rlPar);

        // No rules are added, so the counter sits at the row's top left.
        RelativeLayout.LayoutParams rlpCntr = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        TextView CntrHolder = new TextView(this);
        CntrHolder.setLayoutParams(rlpCntr);
        CntrHolder.setText(String.valueOf(i + 1));
        // j*1000+j*100+j*10+1 equals j*1110+1. For the first row, j runs 0 to 4, giving the five
        // views IDs 1, 1111, 2221, 3331 and 4441. IDs only need to be distinct within one row,
        // because the BELOW rules resolve among rowRL's children. The strictly increasing j
        // guarantees that, even though later rows reuse values.
        CntrHolder.setId(j * 1000 + j * 100 + j * 10 + 1);
        j++;
        CntrHolder.setTextColor(Color.BLUE);
        rowRL.addView(CntrHolder);

        RelativeLayout.LayoutParams rlpPname = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Right-aligned and placed under the counter by its ID; each later view repeats this below
        // the one before it.
        rlpPname.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlpPname.addRule(RelativeLayout.BELOW, CntrHolder.getId());
        rlpPname.rightMargin = 10;


        TextView PhNameHolder = new TextView(this);
        PhNameHolder.setText(" دکتر " + PName);
        PhNameHolder.setTypeface(face);
        PhNameHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        PhNameHolder.setId(j * 1000 + j * 100 + j * 10 + 1);
        j++;
        rowRL.addView(PhNameHolder, rlpPname);

        RelativeLayout.LayoutParams rlpDate = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlpDate.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlpDate.addRule(RelativeLayout.BELOW, PhNameHolder.getId());
        rlpDate.rightMargin = 10;

        TextView VdateHolder = new TextView(this);
        VdateHolder.setText(" تاریخ : " + alrmDate);
        VdateHolder.setTypeface(face);
        VdateHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        VdateHolder.setId(j * 1000 + j * 100 + j * 10 + 1);
        j++;
        rowRL.addView(VdateHolder, rlpDate);

        RelativeLayout.LayoutParams rlpHour = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlpHour.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlpHour.addRule(RelativeLayout.BELOW, VdateHolder.getId());
        rlpHour.rightMargin = 10;

        TextView VHourHolder = new TextView(this);
        VHourHolder.setText(" ساعت : " + alrmHour);
        VHourHolder.setTypeface(face);
        VHourHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        VHourHolder.setId(j * 1000 + j * 100 + j * 10 + 1);
        j++;
        rowRL.addView(VHourHolder, rlpHour);

        RelativeLayout.LayoutParams rlpRQCode = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The delete link is centred horizontally rather than right-aligned, below the hour.
        rlpRQCode.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlpRQCode.addRule(RelativeLayout.BELOW, VHourHolder.getId());
        rlpRQCode.leftMargin=10;
        TextView RQCodeHolder = new TextView(this);
        RQCodeHolder.setText("حذف این قرار ملاقات("+ RQCode+")");
        RQCodeHolder.setId(j * 1000 + j * 100 + j * 10 + 1);
        j++;
        RQCodeHolder.setTextColor(Color.BLUE);
        RQCodeHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RQCodeHolder.setTypeface(face);
        rowRL.addView(RQCodeHolder, rlpRQCode);

        // Each row's listener opens a confirmation dialog for that row's own request code, under
        // the fragment tag delRQCode.
        RQCodeHolder.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {

                        // RQCode is final so this listener can capture it. It goes to the dialog,
                        // whose yes deletes the row and cancels the alarm.
                        DialogFragment newFragment = DelDialog.newInstance(RQCode);
                        newFragment.show(getFragmentManager(), "delRQCode");
                    }
                    });
        // The row joins the container only after all its children are added.
        dynLL.addView(rowRL);



    }

    /**
     * Confirmation dialog for deleting one alarm. The request code is passed in the arguments
     * under key RC, so it survives the fragment being recreated.
     */
    public static class DelDialog extends DialogFragment {

        static String RQCode;
        dbAdapter dba;
        /**
         * Factory that stores rqCode in the argument bundle; use it instead of the bare
         * constructor so the arguments exist.
         */
        public static DelDialog newInstance(String rqCode) {
            DelDialog f = new DelDialog();


            // Supply the request code as an argument.
            Bundle args = new Bundle();
            args.putString("RC", rqCode);
            f.setArguments(args);

            return f;
        }


        @Override
        public void onDismiss(DialogInterface dialog) {
            // The base dismissal runs first. Then, whichever button closed the dialog, the host
            // activity is relaunched with its own intent to redraw the list. A dialog recreated
            // after a rotation reaches its new host; the old one, dismissed by the rotation, has
            // none.
            super.onDismiss(dialog);
            Activity host = getActivity();
            if (host != null) {
                host.finish();
                host.startActivity(host.getIntent());
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final String rqCode;

            // Read back from the arguments set in newInstance; a fragment created without them
            // would fail here on null arguments.
            rqCode = getArguments().getString("RC");
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    getActivity());
            alertDialogBuilder.setTitle("حذف قرار ملاقات");
            alertDialogBuilder
                    .setMessage("آیا می خواهید این قرار ملاقات را حذف نمایید؟");
            alertDialogBuilder.setIcon(R.drawable.ic_delete);

            alertDialogBuilder.setPositiveButton("بله",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Uses the activity's static application context rather than
                            // getActivity().
                            dbAdapter dba = new dbAdapter(ctx);
                            dba.open();
                            dba.deleteFromAlrmPhVisit(rqCode);
                            dba.close();
                            // Rebuilds a PendingIntent with this request code, aimed at
                            // ReminderPhysicianVisit. If the alarm was scheduled with an equal
                            // one, am.cancel removes it. Integer.parseInt throws
                            // NumberFormatException on a non-numeric code, after the database row
                            // is already gone.
                            pi= PendingIntent.getActivity(ctx,Integer.parseInt(rqCode),
                                    new Intent(ctx, ReminderPhysicianVisit.class),PendingIntent.FLAG_CANCEL_CURRENT);
                            am.cancel(pi);
                            Log.i("int the ok dialog frag", "dialog frag" + rqCode);
                            // After this the dialog closes, and onDismiss relaunches the activity
                            // so the deleted row disappears from the list.
                            Toast.makeText(ctx, " قرار  مورد نظر حذف شد ",
                                    Toast.LENGTH_LONG).show();


                        }
                    });
            alertDialogBuilder.setNegativeButton("خیر",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {

                            // Dismisses only a dialog that is still showing; onDismiss then
                            // relaunches the activity as with yes.
                            if (dialog != null && ((Dialog) dialog).isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });

            return alertDialogBuilder.create();
        }
    }

}
