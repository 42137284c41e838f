/*
 * Registration screen that takes a user id and password, stores them through dbAdapter.NewUser,
 * and offers pick-list dialogs for profile fields. Each tap on a selector view calls opendia. It
 * loads the matching option list into the shared opts field and points txtCommon at the label that
 * should show the choice. The dialog's click handler then copies the chosen entry into that label.
 * A non-empty id leads to the insert and a confirmation dialog whose OK button returns to Splash;
 * the back button also returns to Splash.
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

public class Membership extends AppCompatActivity {
    dbAdapter dba;
    clsUsers user;
    /**
     * Options shown by the most recent pick-list dialog; opendia replaces it for each recognised
     * selector, and the dialog's click handler indexes into it.
     */
    public String[] opts = {""};
    /**
     * Label that receives the chosen option; opendia sets it together with opts, so the clicked
     * index and the target label always belong to the same selector.
     */
    public TextView txtCommon;

    /**
     * Called from the layout with the tapped selector view; the view id picks both the option list
     * and the label that will show the choice.
     */
    public void opendia(View view)
    {
        // Shows the tapped view's numeric id on every call, before the switch runs.
        Toast.makeText(this,String.valueOf(view.getId()),Toast.LENGTH_LONG).show();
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
            // An id not listed here leaves opts and txtCommon as the previous call set them.
            default:
                break;
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("انتخاب کنید");
        // The dialog cannot be cancelled, so it closes only when an item is chosen, and opts still
        // holds this list when onClick runs.
        alert.setCancelable(false);
        alert.setItems(opts,new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The clicked position maps straight into the array; for example, picking the
                // fifth blood group item (i = 4) sets the bloodgr label to AB+.
                txtCommon.setText(opts[i]);

            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();

    }
    public void openRegDia()
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("کاربر جدید ثبت گردید");
        alert.setCancelable(false);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent it = new Intent(Membership.this,Splash.class);
                // With CLEAR_TOP, an existing Splash in the back stack is brought forward and the
                // activities above it are removed; finish() also drops this screen.
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                finish();
            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();
    }
    public void insertNewUser(View view)
    {
        EditText txtID = (EditText) findViewById(R.id.edID);
        String uID = txtID.getText().toString();
        EditText txtPW = (EditText) findViewById(R.id.edPW);
        String uPW = txtPW.getText().toString();
        // Only the id is checked; an empty password is passed to NewUser unchanged.
        if (!uID.isEmpty()) {
            dba = new dbAdapter(this);
            dba.NewUser(uID,uPW);
            openRegDia();

        }
        else

            Toast.makeText(this,"uname empty",Toast.LENGTH_LONG).show();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_membership);
        Typeface tfnaz = Typeface.createFromAsset(getAssets(), "fonts/nazaninb.ttf");
        Typeface tftitr = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");
    }

    @Override
    public void onBackPressed() {
        // Back starts Splash and finishes this screen rather than simply popping it.
        Intent splashIntent = new Intent(this,Splash.class);
        startActivity(splashIntent);
        finish();
    }
}
