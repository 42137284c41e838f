/*
 * Runs the sign-in screen. A button click reads the ID and password fields and passes them to
 * checkUser, which looks up a matching row through dbAdapter. On a match the user ID is kept in
 * uid and a dialog sends the user either to the profile editor with that ID or to the next screen.
 * On no match a toast is shown and the user can try again. Pressing back goes to the splash screen
 * instead of the previous screen.
 */
package ir.garlatec.app.preclampsia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ir.garlatec.app.preclampsia.db.clsUsers;
import ir.garlatec.app.preclampsia.db.dbAdapter;

import java.util.ArrayList;
import java.util.List;

public class Login extends AppCompatActivity {

    /**
     * Replaced by a new adapter on each checkUser call, opened for that one lookup and closed on
     * both branches.
     */
    dbAdapter dba;
    List<clsUsers> users;
    /**
     * Set only after a successful match, and read later by the dialog's positive button.
     */
    public String uid;

    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        // For example, O'Neil becomes O''Neil. A null value is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    public void checkUser (String tmpID,String tmpPW){
        dba=new dbAdapter(this);
        users=new ArrayList<clsUsers>();

        dba.open();
        // Both conditions are joined with and, so a row must match the ID and the password
        // together. An empty list means no such row.
        users=dba.findFilteredUsers("userid='"+escapeSql(tmpID)+"' and userpw='"+escapeSql(tmpPW)+"'");
        if (users.isEmpty()==false)
        {

            // Only the first returned row is used if more than one matches.
            String UID=users.get(0).getUserID();
            String UPW=users.get(0).getUserPW();

            Log.i("tmp",tmpID);
            Log.i("db",UID);
            uid=UID;
            // chooseDirection only builds and shows the dialog and then returns, so the adapter is
            // closed right away, before the user answers.
            chooseDirection();
            dba.close();

        }
        else
        {
            dba.close();
            Toast.makeText(this,"نام کاربری یا رمز عبور نادرست است. مجددا سعی نمایید",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Must run after uid is set, because the positive button copies uid into the intent at click
     * time.
     */
    public void chooseDirection(){
        String [] modes={"ویرایش اطلاعات فردی" , "ادامه و ورود به صفحه صفحه بعدی"};
        AlertDialog.Builder alert=new AlertDialog.Builder(this);

        alert.setTitle("ایا می خواهید  صفحه اطلاعات فردی را مشاهده یا ویرایش کنید؟ ");
        // Back and outside taps can't dismiss the dialog, so the user must pick one of the two
        // buttons.
        alert.setCancelable(false);
        alert.setPositiveButton("بله", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent it=new Intent(Login.this,UpdateUser.class);
                it.putExtra("uid",uid);
                startActivity(it);
                // Each branch finishes Login so that back from the next screen doesn't return to
                // the sign-in form.
                finish();
            }
        });
        alert.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent it=new Intent(Login.this,NoPatient.class);
                startActivity(it);
                finish();
            }
        });

        AlertDialog dialog=alert.create();
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        Typeface tf_naz=Typeface.createFromAsset(getAssets(),"fonts/nazaninb.ttf");
        Typeface tf_titr=Typeface.createFromAsset(getAssets(),"fonts/titr.ttf");

        TextView tvID=(TextView)findViewById(R.id.tvID);
        TextView tvPW=(TextView)findViewById(R.id.tvPW);
        final EditText edID=(EditText)findViewById(R.id.edID);
        final EditText edPW=(EditText)findViewById(R.id.edPW);
        final Button btnLogin=(Button) findViewById(R.id.btnLogin);

        tvID.setTypeface(tf_naz);
        tvPW.setTypeface(tf_naz);

        edID.setTypeface(tf_naz);
        edPW.setTypeface(tf_naz);
        btnLogin.setTypeface(tf_titr);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at click time, so the values sent are whatever the user
                // typed last.
                String UserID=edID.getText().toString();
                String UserPw=edPW.getText().toString();

                Log.i("#",UserID);
                checkUser(UserID,UserPw);


            }
        });



    }


    public void changeFont(int arg,String font, int flag) {

        if (flag==0) {
            //when want to change font of textview
            final TextView youtubeHeader = (TextView) findViewById(arg);
        }
        else if (flag==1) {
            //when want to change font of button
            final Button btn = (Button) findViewById(arg);
        }

    }

    @Override
    public void onBackPressed() {
        // Starts the splash screen and finishes Login, instead of returning to whatever screen was
        // below it.
        startActivity(new Intent(Login.this, Splash.class));
        finish();
    }
}
