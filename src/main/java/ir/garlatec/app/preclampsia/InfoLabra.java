/*
 * Shows a fixed list of entries in a vertical RecyclerView; each entry is a clsPhysician built
 * from a name, an address and a phone number. onCreate records the "Pat" flag and wires the
 * RecyclerView to a PhListAdapter over phList. It then calls prepareData to fill the list and
 * notify the adapter. goBack returns to InfoHome and goHome to MainActivity; both forward the flag
 * and finish this screen.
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

public class InfoLabra extends AppCompatActivity {

    /**
     * Set from whether the starting Intent has a "Pat" extra; it is re-sent as "Yes" on every
     * navigation.
     */
    public boolean Pat;
    PhListAdapter mAdapter;
    RecyclerView recyclerView;
    /**
     * Empty when the adapter is built from it; prepareData fills it once per onCreate.
     */
    private List<clsPhysician> phList = new ArrayList<>();

    public void goBack  (View view){
        Intent intent = new Intent(this, InfoHome.class);
        if (Pat)
            intent.putExtra("Pat","Yes");

        startActivity(intent);
        finish();
    }

    public void goHome  (View view){
        Intent intent = new Intent(this, MainActivity.class);
        if (Pat)
        intent.putExtra("Pat","Yes");
        startActivity(intent);

        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_lab);

        if (getIntent().hasExtra("Pat"))
            Pat=true;
        else
            Pat =false;

        // Layout manager, animator and adapter are all set before prepareData runs, so the rows
        // appear once the adapter is notified.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new PhListAdapter(phList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        prepareData();

    }

    /**
     * Adds the entries in display order, as name, address, phone. Nothing clears phList first, so
     * a second call would list every entry twice.
     */
    private void prepareData() {
        clsPhysician phModel = new clsPhysician("\u0631\u0627\u0632\u06cc", "\u0633\u0645\u0646\u0627\u0646- \u0645\u064a\u062f\u0627\u0646 \u0645\u0639\u0644\u0645 \u0647\u0634\u062a \u0645\u062a\u0631\u06cc \u0627\u0648\u0644", "33445942");
        phList.add(phModel);

        phModel = new clsPhysician("\u067e\u0627\u0633\u062a\u0648\u0631", "\u0633\u0645\u0646\u0627\u0646 - \u0628\u0644\u0648\u0627\u0631 \u0648\u0644\u064a \u0639\u0635\u0631 \u2013 \u062e\u06cc\u0627\u0628\u0627\u0646 \u06cc\u0627\u0633\u0631", "33330577");
        phList.add(phModel);

        phModel = new clsPhysician("\u0647\u0627\u062f\u06cc", " \u0633\u0645\u0646\u0627\u0646 - \u0633\u0627\u062e\u062a\u0645\u0627\u0646 \u067e\u0632\u0634\u0643\u0627\u0646 \u0635\u062f\u0641", "33333552");
        phList.add(phModel);

        phModel = new clsPhysician("\u062f\u0627\u0646\u0634", " \u0633\u0645\u0646\u0627\u0646 -  \u0645\u064a\u062f\u0627\u0646 \u0633\u0639\u062f\u064a ", "33340220");
        phList.add(phModel);

        phModel = new clsPhysician("\u0627\u0644\u0647\u06cc", "\u0633\u0645\u0646\u0627\u0646 \u0628\u0644\u0648\u0627\u0631 \u0645\u0648\u0644\u0648\u06cc \u0637\u0628\u0642\u0647 \u0641\u0648\u0642\u0627\u0646\u06cc \u0628\u0627\u0646\u06a9 \u0633\u0627\u0645\u0627\u0646", "33341025");
        phList.add(phModel);

        phModel = new clsPhysician("\u062f\u0631\u0645\u0627\u0646\u06af\u0627\u0647 \u062e\u0627\u062a\u0645 \u0627\u0644\u0627\u0646\u0628\u064a\u0627\u0621 (\u0635)", "\u0633\u0645\u0646\u0627\u0646 \u2013 \u0628\u0644\u0648\u0627\u0631 17 \u0634\u0647\u0631\u06cc\u0648\u0631", "33361347");
        phList.add(phModel);

        phModel = new clsPhysician("\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0627\u0645\u06cc\u0631\u0627\u0644\u0645\u0648 \u0645\u0646\u06cc\u0646(\u0639)", "\u0633\u0645\u0646\u0627\u0646 - \u0645\u06cc\u062f\u0627\u0646 \u0645\u0627\u062f\u0631", "33460055");
        phList.add(phModel);

      // One notification after all the adds makes the RecyclerView rebind its rows from the filled
      // list.
      mAdapter.notifyDataSetChanged();
    }



    public void changeFont(int id, String family, int type) {
        if (type==0) {
            TextView txtVw = (TextView) findViewById(id);
        }
        else if (type==1) {
            Button txtVw = (Button) findViewById(id);
        }
    }

    /**
     * The back button skips InfoHome and goes to MainActivity, unlike goBack.
     */
    @Override public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        if (Pat)
            intent.putExtra("Pat","Yes");
        startActivity(intent);
        finish();
    }


}
