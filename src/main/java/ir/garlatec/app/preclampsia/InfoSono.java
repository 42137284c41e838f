/*
 * Shows a scrolling list of physician and imaging-centre entries and leads back to other screens.
 * onCreate records whether the "Pat" extra arrived, attaches a PhListAdapter over phList to the
 * RecyclerView, and then prepareData appends six fixed entries and notifies the adapter. The Pat
 * flag is the only state carried between screens: every navigation method re-adds the extra when
 * it was received, so the next activity sees the same mode.
 */
package ir.garlatec.app.preclampsia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ir.garlatec.app.preclampsia.info.clsPhysician;

import java.util.ArrayList;
import java.util.List;

public class InfoSono extends AppCompatActivity{

    /**
     * Empty for each new activity instance; entries are added only by prepareData, after the
     * adapter has been attached.
     */
    private List<clsPhysician> phList = new ArrayList<>();
    RecyclerView recyclerView;
    PhListAdapter mAdapter;
    boolean Pat;

    public void goBack(View v) {
        Intent it = new Intent(InfoSono.this, InfoHome.class);
        // Receivers only test hasExtra("Pat"), so the "Yes" value is never read back; the extra's
        // presence alone carries the flag.
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        // Finishing right after starting the target keeps this screen off the back stack, so
        // repeated navigation does not pile up instances.
        InfoSono.this.finish();
    }

    public void goHome(View v) {
        Intent it = new Intent(InfoSono.this, MainActivity.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        InfoSono.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.info_sono);
        // Any value under the "Pat" key sets the flag; a missing key clears it.
        if (getIntent().hasExtra("Pat")) Pat=true;else Pat=false;

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new PhListAdapter(phList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // Must follow setAdapter, because prepareData calls notifyDataSetChanged on mAdapter and
        // would hit a null field if run first.
        prepareData();
    }

    // fill physician
    private void prepareData() {
        clsPhysician ph = new clsPhysician("پزشک نمونه یک", "شهر نمونه – میدان اول – ساختمان الف","11110001"); phList.add(ph);
        ph = new clsPhysician("پزشک نمونه دو", "شهر نمونه- بلوار دوم- ساختمان ب","11110002"); phList.add(ph);
        ph = new clsPhysician("پزشک نمونه سه", "شهر نمونه – میدان اول – ساختمان الف","------"); phList.add(ph);
        ph = new clsPhysician("مرکز MRI و تصویربرداری", "شهر نمونه – میدان سوم- ورودی خیابان چهارم", "11110004"); phList.add(ph);
        ph = new clsPhysician("پزشک نمونه چهار", "شهر نمونه- درمانگاه نمونه", "11110005"); phList.add(ph);
        ph = new clsPhysician("پزشک نمونه پنج", "شهر نمونه- بلوار دوم- ساختمان ب", "11110006"); phList.add(ph);

        // The RecyclerView is told to rebind here because the six entries are added after
        // setAdapter was called.
        mAdapter.notifyDataSetChanged();
    }

    public void changeFont(int arg,String font,int flag){
        // Flag 0 looks the id up as a TextView and 1 as a Button; any other flag does nothing.
        if(flag==0){
            TextView txtView = (TextView) findViewById(arg);
        }
        else if(flag==1){
            Button btnView = (Button) findViewById(arg);
        }
    }
    @Override
    public void onBackPressed() {
        // Hardware back goes to MainActivity, unlike goBack, which returns to InfoHome.
        Intent it = new Intent(InfoSono.this, MainActivity.class);
        if (Pat) it.putExtra("Pat","Yes");
        startActivity(it);
        InfoSono.this.finish();
    }
}
