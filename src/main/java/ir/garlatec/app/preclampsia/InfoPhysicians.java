/*
 * Lists a fixed set of entries, each a clsPhysician of name, address and phone number, in a
 * vertical RecyclerView. It follows the same order as the other list screen: read the "Pat" flag,
 * attach a PhListAdapter over phList, then fill the list and notify. goBack leads to InfoHome,
 * while goHome and the back button lead to MainActivity. Every exit forwards the flag and finishes
 * this screen.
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

public class InfoPhysicians extends AppCompatActivity {

  /**
   * Package-private here; it is set only from whether the starting Intent has a "Pat" extra.
   */
  boolean Pat;
  PhListAdapter mAdapter;
  RecyclerView recyclerView;
  /**
   * Starts empty; the adapter is created from it before prepareData adds any entries.
   */
  private List<clsPhysician> phList = new ArrayList<>();

  public void goBack (View view){
    Intent intent = new Intent(this, InfoHome.class);
    if (Pat)
      intent.putExtra("Pat","Yes");
    startActivity(intent);
    finish();
  }

  public void goHome (View view){
    Intent intent = new Intent(this, MainActivity.class);
    if (Pat)
      intent.putExtra("Pat","Yes");
    startActivity(intent);
    finish();
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.info_physicians);

    if (getIntent().hasExtra("Pat"))
      Pat=true;
    else
      Pat =false;

    // The adapter is attached before the data exists, so prepareData must notify it after filling
    // phList.
    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    mAdapter = new PhListAdapter(phList);
    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
    recyclerView.setLayoutManager(mLayoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setAdapter(mAdapter);
    prepareData();
  }

  /**
   * Entries appear in the order they are added, as name, address, phone. Several entries repeat
   * the same address and phone, and each still becomes its own row, because nothing removes
   * duplicates.
   */
  private void prepareData() {
    clsPhysician phModel = new clsPhysician("دکتر نمونه 1", "سمنان - نشانی نمونه 1",  "30000001");
    phList.add(phModel);

    phModel = new clsPhysician("دکتر نمونه 2", "سمنان - نشانی نمونه 2",  "30000002");
    phList.add(phModel);

    phModel = new clsPhysician("دکتر نمونه 3", "\u0633\u0645\u0646\u0627\u0646- \u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0627\u0645\u06cc\u0631\u0627\u0644\u0645\u0648\u0645\u0646\u06cc\u0646 (\u0639)",  "33460055");
    phList.add(phModel);

    phModel = new clsPhysician("دکتر نمونه 4", "سمنان - نشانی نمونه 4",  "30000004");
    phList.add(phModel);

    phModel = new clsPhysician("دکتر نمونه 5", "سمنان - نشانی نمونه 5",  "30000005");
    phList.add(phModel);

    phModel = new clsPhysician("دکتر نمونه 6", "سمنان - نشانی نمونه 6",  "30000006");
    phList.add(phModel);


    phModel = new clsPhysician("دکتر نمونه 7", "سمنان - نشانی نمونه 7",  "30000007");
    phList.add(phModel);

    phModel = new clsPhysician("دکتر نمونه 8", "\u0633\u0645\u0646\u0627\u0646- \u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0627\u0645\u06cc\u0631\u0627\u0644\u0645\u0648\u0645\u0646\u06cc\u0646 (\u0639)",  "33460055");
    phList.add(phModel);

    phModel = new clsPhysician("\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0634\u0641\u0627", "\u0633\u0645\u0646\u0627\u0646- \u0628\u0644\u0648\u0627\u0631 \u0646\u0647\u0636\u062a- 20 \u0645\u062a\u0631\u06cc \u0648\u062d\u062f\u062a ",  "33442112");
    phList.add(phModel);

    phModel = new clsPhysician("\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0627\u0645\u06cc\u0631\u0627\u0644\u0645\u0648\u0645\u0646\u06cc\u0646", "\u0633\u0645\u0646\u0627\u0646- \u0645\u06cc\u062f\u0627\u0646 \u0645\u0627\u062f\u0631",  "33460066");
    phList.add(phModel);

    phModel = new clsPhysician("\u06a9\u0644\u06cc\u0646\u06cc\u06a9 \u062a\u062e\u0635\u0635\u06cc \u0634\u0645\u0627\u0631\u0647 1", "\u0633\u0645\u0646\u0627\u0646- \u0628\u0644\u0648\u0627\u0631 17 \u0634\u0647\u0631\u06cc\u0648\u0631- \u0636\u0644\u0639 \u062c\u0646\u0648\u0628\u06cc \u062f\u0627\u0646\u0634\u06a9\u062f\u0647 \u062f\u0646\u062f\u0627\u0646\u067e\u0632\u0634\u06a9\u06cc", "3103");
    phList.add(phModel);

    phModel = new clsPhysician("\u06a9\u0644\u06cc\u0646\u06cc\u06a9 \u062a\u062e\u0635\u0635\u06cc \u0634\u0645\u0627\u0631\u0647 2", "\u0633\u0645\u0646\u0627\u0646- \u0628\u0644\u0648\u0627\u0631 17 \u0634\u0647\u0631\u06cc\u0648\u0631- \u0636\u0644\u0639 \u062c\u0646\u0648\u0628\u06cc \u062f\u0627\u0646\u0634\u06a9\u062f\u0647 \u062f\u0646\u062f\u0627\u0646\u067e\u0632\u0634\u06a9\u06cc", "3103");
    phList.add(phModel);

    // A single notifyDataSetChanged after the last add refreshes every row at once.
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
   * Back goes straight to MainActivity instead of InfoHome and keeps the flag.
   */
  @Override public void onBackPressed() {
    Intent intent = new Intent(this, MainActivity.class);
    if (Pat)
      intent.putExtra("Pat","Yes");
    startActivity(intent);
    finish();
  }


}
