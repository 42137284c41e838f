/*
 * Full profile registration. The user types id, password, name, ostan and age into edit fields and
 * fills nine more labels through pick-list dialogs. insertNewUser then gathers all fourteen values
 * into a clsUsers record. opendia and its dialog callback share opts and txtCommon: the switch
 * sets both, and the click writes opts[i] into txtCommon. Saving requires a non-empty name, id and
 * password, rejects an id for which findFilteredUsers already returns rows, and otherwise
 * registers the record and shows a confirmation whose OK button moves on to Splash2nd.
 */
package ir.garlatec.app.preclampsia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ir.garlatec.app.preclampsia.db.clsUsers;
import ir.garlatec.app.preclampsia.db.dbAdapter;

import java.util.List;

public class NewUser extends AppCompatActivity {
    dbAdapter dba;
    clsUsers user;
    /**
     * Options of the dialog opened last; it starts as a single-entry array and is replaced on each
     * recognised selector tap.
     */
    public String[] opts = {""};
    public TextView txtCommon;

    public void opendia(View view)
    {
        // The selector id decides both the list and the label that gets the pick, for example
        // SBlood with bloodgr.
        switch (view.getId()) {
            case R.id.SStatus:
                opts = new String[4];
                opts[0] = "ازدواج دائم";
                opts[1] = "ازدواج موقت";
                opts[2] = "به تنهایی زندگی میکنم ";
                opts[3] = "سایر ";
                txtCommon = (TextView)findViewById(R.id.status);
                break;
            case R.id.SSingle:
                opts = new String[4];
                opts[0] = "مجرد";
                opts[1] = "متاهل";
                opts[2] = "مطلقه";
                opts[3] = "بیوه";
                txtCommon = (TextView)findViewById(R.id.single);
                break;
            case R.id.SOccupay:
                opts = new String[2];
                opts[0] = "شاغل";
                opts[1] = "غیر شاغل";
                txtCommon = (TextView)findViewById(R.id.occupay);
                break;
            case R.id.STahsilat:
                opts = new String[5];
                opts[0] = "دیپلم";
                opts[1] = "فوق دیپلم";
                opts[2] = "لیسانس";
                opts[3] = "فوق لیسانس";
                opts[4] = "دکترا";
                txtCommon = (TextView)findViewById(R.id.tahsilat);
                break;
            case R.id.SIncome:
                opts = new String[6];
                opts[0] = "یک تا یک و نیم میلیون تومان";
                opts[1] = " یک و نیم تا دو میلیون تومان";
                opts[2] = "دو تا دو و نیم میلیون تومان";
                opts[3] = "دو و نیم تا سه میلیون تومان";
                opts[4] = "سه تا سه و نیم میلیون تومان";
                opts[5] = "بالاتر از سه و نیم میلیون تومان";
                txtCommon = (TextView)findViewById(R.id.income);
                break;
            case R.id.SBlood:
                opts = new String[8];
                opts[0] = "A+";
                opts[1] = "A-";
                opts[2] = "B+";
                opts[3] = "B-";
                opts[4] = "AB+";
                opts[5] = "AB-";
                opts[6] = "O+";
                opts[7] = "O-";
                txtCommon = (TextView)findViewById(R.id.bloodgr);
                break;
            case R.id.SPlace:
                opts = new String[2];
                opts[0] = "شهری";
                opts[1] = " روستایی";
                txtCommon = (TextView)findViewById(R.id.place);
                break;
            case R.id.SInsurance:
                opts = new String[7];
                opts[0] = "تامین اجتماعی";
                opts[1] = " خدمات درمانی";
                opts[2] = "سلامت ایرانیان";
                opts[3] = "شرکت نفت";
                opts[4] = "نیروهای مسلح";
                opts[5] = "بانکها";
                opts[6] = "سایر";
                txtCommon = (TextView)findViewById(R.id.insurance);
                break;
            case R.id.SNationality:
                opts = new String[2];
                opts[0] = "ایرانی";
                opts[1] = "غیرایرانی";
                txtCommon = (TextView) findViewById(R.id.nationality);
                break;
            // Any other id keeps opts and txtCommon from the previous call.
            default:
                break;
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("انتخاب کنید");
        // With cancelling off, the only way out is choosing an item, so opts is unchanged when the
        // callback reads it.
        alert.setCancelable(false);
        alert.setItems(opts,new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Position i indexes the list just shown; choosing the second SOccupay item (i =
                // 1) writes its second string into the occupay label.
                txtCommon.setText(opts[i]);

            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();

    }
    public void openRegDia()
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("مشخصات وارد شده ثبت گردید");
        alert.setCancelable(false);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent it = new Intent(NewUser.this,Splash2nd.class);
                // CLEAR_TOP removes any activities above an existing Splash2nd in the back stack;
                // finish() ends this screen in either case.
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                finish();
            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();
    }
    /**
     * tmpusers keeps the rows from the most recent duplicate-id lookup.
     */
    List<clsUsers> tmpusers,TU;
    /**
     * Save handler; it reads every field at tap time, so a label never picked still carries the
     * text the layout gave it.
     */
    public void insertNewUser(View view)
    {

        EditText eutmp = (EditText)findViewById(R.id.eduid);
        String uid = eutmp.getText().toString();
        EditText eutmp1 = (EditText)findViewById(R.id.edupw);
        String upw = eutmp1.getText().toString();
        EditText ed = (EditText) findViewById(R.id.flname);
        String uName = ed.getText().toString();
        EditText ed1 = (EditText) findViewById(R.id.ostan);
        String ostan = ed1.getText().toString();
        EditText ed2 = (EditText) findViewById(R.id.age);
        String uAge = ed2.getText().toString();

        TextView tv = (TextView) findViewById(R.id.tahsilat);
        String tahsilat = tv.getText().toString();
        TextView tv1 = (TextView) findViewById(R.id.occupay);
        String occupay = tv1.getText().toString();
        TextView tv2 = (TextView) findViewById(R.id.single);
        String single = tv2.getText().toString();
        TextView tv3 = (TextView) findViewById(R.id.status);
        String status = tv3.getText().toString();
        TextView tv4 = (TextView) findViewById(R.id.bloodgr);
        String bloodgr = tv4.getText().toString();
        TextView tv5 = (TextView) findViewById(R.id.place);
        String lplace = tv5.getText().toString();
        TextView tv6 = (TextView) findViewById(R.id.insurance);
        String insurance = tv6.getText().toString();
        TextView tv7 = (TextView) findViewById(R.id.income);
        String income = tv7.getText().toString();
        TextView tv8 = (TextView) findViewById(R.id.nationality);
        String nationality = tv8.getText().toString();

        // Name, id and password must all be non-empty; age, ostan and the pick-list labels may be
        // blank.
        if(!uName.isEmpty() && !uid.isEmpty() && !upw.isEmpty()) {
            dba = new dbAdapter(this);

            // This local user shadows the user field; only the local record is filled and saved.
            clsUsers user = new clsUsers();
            user.setUserNationality(nationality);
            user.setUserIncome(income);
            user.setUserInsurance(insurance);
            user.setUserPlace(lplace);
            user.setUserBloodgr(bloodgr);
            user.setUserStatus(status);
            user.setUserSingle(single);
            user.setUserOccupay(occupay);
            user.setUserTahsilat(tahsilat);
            user.setUserAge(uAge);
            user.setUserOstan(ostan);
            user.setUserName(uName);
            user.setUserID(uid);
            user.setUserPW(upw);

            // The adapter stays open across both the lookup and the insert, and is closed at the
            // end of the method.
            dba.open();
            // quotes are doubled so the user id stays a literal in the filter
            tmpusers = dba.findFilteredUsers("userid='" + uid.replace("'", "''") + "'");
            // Any returned row means the id is taken. For example, id O'Neil is searched as
            // userid='O''Neil'. On a match nothing is written and the form stays open so another
            // id can be tried.
            if(tmpusers.isEmpty() == false)
            {
                Toast.makeText(this,"این کاربر قبلا ثبت شده است لطفا با نام کاربری دیگری ثبت نمایید",Toast.LENGTH_LONG).show();
            }
            else {
                // The insert runs only after the lookup found no row with this id.
                dba.RegisterUser(user);
                openRegDia();
            }

        }
        else
        {
            Toast.makeText(this,"یکی از فیلدهای نام کاربری ، رمز عبور، یا نام کاربر خالی است مجددا سعی نمایید",Toast.LENGTH_LONG).show();
        }
        // dba is assigned only once the field check passes, so this guard keeps a submission that
        // never passed validation from calling close on null.
        if (dba != null)
            dba.close();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_newuser);
        Typeface tfnaz = Typeface.createFromAsset(getAssets(), "fonts/nazaninb.ttf");
        Typeface tftitr = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");
    }

    @Override
    public void onBackPressed() {
        // Back leads to Splash and finishes this screen, while a successful save leads to
        // Splash2nd.
        Intent splashIntent = new Intent(this,Splash.class);
        startActivity(splashIntent);
        finish();
    }
}
