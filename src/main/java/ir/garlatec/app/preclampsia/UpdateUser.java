/*
 * Edits an existing user's profile. onCreate loads the row whose userid matches the "uid" extra
 * into the form and locks the ID field. opendia fills the choice fields from fixed option lists
 * through a shared option array and target view. updateUser writes every field back through
 * dbAdapter and, on success, shows a dialog that returns to Login. The adapter opened in onCreate
 * stays open until updateUser closes it.
 */
package ir.garlatec.app.preclampsia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ir.garlatec.app.preclampsia.db.clsUsers;
import ir.garlatec.app.preclampsia.db.dbAdapter;

import java.util.List;

public class UpdateUser extends AppCompatActivity {
    /**
     * Holds the rows matching the uid extra; only the first row fills the form.
     */
    List<clsUsers> tmpusers;
    clsUsers user;
    /**
     * Opened in onCreate and kept open until updateUser closes it and swaps in a fresh adapter.
     */
    dbAdapter dba;
    List<clsUsers> TU;

    public void goBack(View v) {
        Intent it = new Intent(this, Login.class);
        startActivity(it);
        finish();
    }
    /**
     * Shared by opendia and its item listener, which writes opts[which] into txtCommon. Both must
     * be set together before the dialog shows. opts starts as a single empty string.
     */
    public String[] opts={""};
    public TextView txtCommon;
    /**
     * Picks the option list and target view from the clicked view's id. An id matching no case
     * leaves opts and txtCommon as the previous call left them.
     */
    public void opendia(View v) {
        switch (v.getId()) {
            case R.id.SStatus:
                opts = new String[4];
                opts[0] = "ازدواج دائم";
                opts[1] = "ازدواج موقت";
                opts[2] = "به تنهایی زندگی میکنم ";
                opts[3] = "سایر ";
                txtCommon=  (TextView) findViewById(R.id.status);
                break;
            case R.id.SOccupay:
                opts = new String[2];
                opts[0] = "شاغل";
                opts[1] = "غیر شاغل";
                txtCommon=  (TextView) findViewById(R.id.occupay);
                break;
            case R.id.STahsilat:
                opts = new String[5];
                opts[0] = "دیپلم";
                opts[1] = "فوق دیپلم";
                opts[2] = "لیسانس";
                opts[3] = "فوق لیسانس";
                opts[4] = "دکترا";
                txtCommon=(TextView) findViewById(R.id.tahsilat);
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
                txtCommon=  (TextView) findViewById(R.id.bloodgr);
                break;
            case R.id.SPlace:
                opts = new String[2];
                opts[0] = "شهری";
                opts[1] = " روستایی";
                txtCommon=(TextView) findViewById(R.id.place);
                break;
            case R.id.SSingle:
                opts = new String[4];
                opts[0] = "مجرد";
                opts[1] = "متاهل";
                opts[2] = "مطلقه";
                opts[3] = "بیوه";
                txtCommon=   (TextView) findViewById(R.id.single);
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
                txtCommon=(TextView) findViewById(R.id.insurance);
                break;
            case R.id.SIncome:
                opts = new String[6];
                opts[0] = "یک تا یک و نیم میلیون تومان";
                opts[1] = " یک و نیم تا دو میلیون تومان";
                opts[2] = "دو تا دو و نیم میلیون تومان";
                opts[3] = "دو و نیم تا سه میلیون تومان";
                opts[4] = "سه تا سه و نیم میلیون تومان";
                opts[5] = "بالاتر از سه و نیم میلیون تومان";
                txtCommon=(TextView) findViewById(R.id.income);
                break;
            case R.id.SNationality:
                opts = new String[2];
                opts[0] = "ایرانی";
                opts[1] = "غیرایرانی";
                txtCommon=(TextView) findViewById(R.id.nationality);
                break;

        }
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("انتخاب کنید");
        // Not cancelable, so the list closes only when an item is tapped, and the tapped choice is
        // then written.
        alert.setCancelable(false);
        alert.setItems(opts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtCommon.setText(opts[which]);
            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * Shown only after a successful write. OK starts Login with FLAG_ACTIVITY_CLEAR_TOP, so a
     * Login already in the task is brought forward with the activities above it cleared, and this
     * screen finishes.
     */
    public void openRegDia() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("مشخصات وارد شده به روز گردید. لطفا دوباره وارد برنامه شوید");
        alert.setCancelable(false);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(UpdateUser.this, Login.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();

    }

    /**
     * Reads typed text from the EditTexts and picked choices from the TextViews, then writes them
     * all through dba.updateUser, keyed by uid. If name, ID or password is empty, nothing is
     * written and no message appears.
     */
    public void updateUser(View view) {
        int up = 0;
        EditText eutmp = (EditText) findViewById(R.id.eduid);
        String uid = eutmp.getText().toString();
        EditText eutmp1 = (EditText) findViewById(R.id.edupw);
        String upw = eutmp1.getText().toString();
        EditText ed;
        ed = (EditText) findViewById(R.id.flname);
        String uName = ed.getText().toString();
        ed = (EditText) findViewById(R.id.ostan);
        String ostan = ed.getText().toString();
        ed = (EditText) findViewById(R.id.age);
        String uAge = ed.getText().toString();
        TextView tv;
        tv = (TextView) findViewById(R.id.tahsilat);
        String tahsilat = tv.getText().toString();
        tv = (TextView) findViewById(R.id.occupay);
        String occupay = tv.getText().toString();
        tv = (TextView) findViewById(R.id.single);
        String single = tv.getText().toString();
        tv = (TextView) findViewById(R.id.status);
        String status = tv.getText().toString();
        tv= (TextView) findViewById(R.id.bloodgr);
        String bloodgr = tv.getText().toString();
        tv = (TextView) findViewById(R.id.place);
        String lplace = tv.getText().toString();
        tv = (TextView) findViewById(R.id.insurance);
        String insurance = tv.getText().toString();
        tv = (TextView) findViewById(R.id.income);
        String income = tv.getText().toString();
        tv = (TextView) findViewById(R.id.nationality);
        String nationality = tv.getText().toString();

        // name, id and password are required
        if (!uName.isEmpty() && !uid.isEmpty() && !upw.isEmpty()) {
            // Closes the adapter opened in onCreate before replacing it, so this screen holds one
            // open connection during the write.
            dba.close();
            dba = new dbAdapter(this);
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
            dba.open();
            // Argument order must match dbAdapter.updateUser's parameters. Every value is passed
            // as a string, age included.
            up = dba.updateUser(uid,upw,uName,ostan,uAge,tahsilat,occupay,single,status,bloodgr,lplace,insurance,income,nationality);
            // A return of 0 counts as success and anything else as failure. On failure the form
            // keeps its entries so the user can retry.
            if(up==0) {
                Toast.makeText(this, "اطلاعات وارد شده با موفقیت به روز گردید", Toast.LENGTH_LONG).show();
                openRegDia();
            } else{
                Toast.makeText(this, "در فرایند به روزرسانی خطایی رخ داده است لطفا مجددا سعی کنید", Toast.LENGTH_LONG).show();
            }
        }
        // Runs on both paths, so dba is closed after every call. A later call closes it again
        // before opening a new adapter.
        dba.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_updateuser);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/nazaninb.ttf");
        font = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");
        // The launching intent must carry extras with a "uid" string, since getExtras is
        // dereferenced directly.
        Bundle extras = getIntent().getExtras();
        String uid = new String();
        uid = extras.getString("uid");
        dba = new dbAdapter(this);
        dba.open();
        // Single quotes are doubled so the uid stays inside the SQL string literal; for example
        // O'Hara becomes userid='O''Hara'.
        TU = dba.findFilteredUsers("userid='"+String.valueOf(uid).replace("'", "''")+"'");
        // When no row matches, the form keeps its layout defaults.
        if (!TU.isEmpty()) {
            EditText eutmp = (EditText) findViewById(R.id.eduid);
            eutmp.setText(TU.get(0).getUserID());
            // TYPE_NULL stops keyboard entry into the ID, which updateUser uses as the key of the
            // row.
            eutmp.setInputType(InputType.TYPE_NULL);
            EditText eutmp1 = (EditText) findViewById(R.id.edupw);
            eutmp1.setText(TU.get(0).getUserPW());
            EditText ed;
            ed = (EditText) findViewById(R.id.flname);
            ed.setText(TU.get(0).getUserName());
            ed = (EditText) findViewById(R.id.ostan);
            ed.setText(TU.get(0).getUserOstan());
            ed = (EditText) findViewById(R.id.age);
            ed.setText(TU.get(0).getUserAge());
            TextView tv;
            tv = (TextView) findViewById(R.id.tahsilat);
            tv.setText(TU.get(0).getUserTahsilat());
            tv = (TextView) findViewById(R.id.occupay);
            tv.setText(TU.get(0).getUserOccupay());
            tv = (TextView) findViewById(R.id.single);
            tv.setText(TU.get(0).getUserSingle());
            tv = (TextView) findViewById(R.id.status);
            tv.setText(TU.get(0).getUserStatus());
            tv = (TextView) findViewById(R.id.bloodgr);
            tv.setText(TU.get(0).getUserBloodgr());
            tv = (TextView) findViewById(R.id.place);
            tv.setText(TU.get(0).getUserPlace());
            tv = (TextView) findViewById(R.id.insurance);
            tv.setText(TU.get(0).getUserInsurance());
            tv = (TextView) findViewById(R.id.income);
            tv.setText(TU.get(0).getUserIncome());
            tv = (TextView) findViewById(R.id.nationality);
            tv.setText(TU.get(0).getUserNationality());
        }
    }

    @Override
    public void onBackPressed() {
        Intent it = new Intent(this, Splash.class);
        startActivity(it);
        finish();
    }

}
