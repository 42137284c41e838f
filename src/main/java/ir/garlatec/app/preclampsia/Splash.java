/*
 * Shows a fading splash screen and, after a four second delay, reads the first pregnancy record to
 * greet the user with the days since the last menstrual period and a body mass index category.
 * onCreate measures the screen, shrinks the layout on small displays, then posts a runnable that
 * calls WelcomeMom. WelcomeMom fills the shared dialog strings that onCreateDialog later shows.
 * Whether or not the dialog appears, the flow ends by starting Splash2nd and finishing this
 * activity.
 */
package ir.garlatec.app.preclampsia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ghasemkiani.util.SimplePersianCalendar;

import ir.garlatec.app.preclampsia.db.clsEHRPreg;
import ir.garlatec.app.preclampsia.db.dbAdapter;

import java.util.ArrayList;
import java.util.List;

public class Splash extends AppCompatActivity {

	/**
	 * Set in onCreate from the display metrics, and they must be set before adaptScreenSize reads
	 * them.
	 */
	public int screen_w = 0;
	public int screen_h = 0;
	private final int SPLASH_DISPLAY_LENGTH = 4000;
	/**
	 * Counts back presses for onBackPressed.
	 */
	int iq=0;
	/**
	 * Filled by WelcomeMom and read by the delayed runnable and by onCreateDialog. They start
	 * empty, so with no record or empty inputs the greeting is skipped.
	 */
	public String BMI="",FetusLife="",DiaTitle="",DiaMsg="";

	/**
	 * Both handlers take a View so a layout can bind them as click handlers. Each finishes the
	 * splash after starting the next screen.
	 */
	public void newUser(View v) {
		Intent it = new Intent(this, Membership.class);
		startActivity(it);
		finish();
	}

	public void Login(View v) {
		Intent it = new Intent(this, Login.class);
		startActivity(it);
		finish();
	}

	/**
	 * Returns 1 when a pregnancy row with ID=1 exists and 0 otherwise. As side effects it sets
	 * FetusLife and DiaTitle from the LMP date, and BMI and DiaMsg from the height and weight.
	 */
	public int WelcomeMom() {
		int ht = 0;
		dbAdapter dba = new dbAdapter(this);
		dba.open();
		List<clsEHRPreg> pregs = new ArrayList<clsEHRPreg>();
		pregs = dba.findFilteredPreg("ID=1");
		dba.close();
		if (!pregs.isEmpty()) {
			ht = 1;
			String  lmp = pregs.get(0).getLmp();
			if (!lmp.isEmpty()) {
				Log.i("LMP==>",lmp);
				// The LMP must be year/month/day with three numeric parts; any other shape throws
				// from the array indexing or parseInt, and nothing here catches it.
				String[] Ds=lmp.split("/");
				int DY=Integer.parseInt(Ds[0]);
				int DM=Integer.parseInt(Ds[1]);
				int DD=Integer.parseInt(Ds[2]);
				Log.i("D==>",Ds[0]);
				Log.i("D==>",Ds[1]);
				Log.i("D==>",Ds[2]);

				SimplePersianCalendar jdf=new SimplePersianCalendar();
				int NY=jdf.getDateFields().getYear();
				int NM=jdf.getDateFields().getMonth()+1;
				int ND=jdf.getDateFields().getDay();

				SimplePersianCalendar lmpCal=new SimplePersianCalendar();
				// The month is zero-based here, matching the +1 applied when today's month was
				// read above.
				lmpCal.setDateFields(DY,DM-1,DD);
				// If today's Julian day is 40 more than the LMP's, difference = 40 × 86,400,000 =
				// 3,456,000,000 ms, and dividing back gives days = 40, so FetusLife is "40".
				long difference = (jdf.getJulianDay() - lmpCal.getJulianDay()) * (60 * 60 * 24 * 1000);
				Log.i("DN:",String.valueOf(NY));
				Log.i("DN:",String.valueOf(NM));
				Log.i("DN:",String.valueOf(ND));
				Log.i("DiFF***",String.valueOf(difference));
				long days = ((difference / (60 * 60 * 24 * 1000)));
				FetusLife = String.valueOf(days);
				Log.i("Days***",String.valueOf(days));

				String msg="     "+"مامان من الان \n";
				msg=msg+FetusLife;
				msg=msg+" روزه هستم ";
				DiaTitle=msg;
			}
			String Hhh="";
			String Www="";
			Hhh=pregs.get(0).getHeight();
			Www=pregs.get(0).getWeight();
			// Both strings must be non-empty, and parseFloat throws on non-numeric text.
			if (!Hhh.isEmpty() && !Www.isEmpty()) {
				float HH=Float.parseFloat(pregs.get(0).getHeight());
				Log.i("Days***",String.valueOf(HH));
				float W=Float.parseFloat(pregs.get(0).getWeight());
				float bmi=0;
				// Guards the division. For example W=60 and HH=1.6 give 60/2.56 ≈ 23.4, which
				// falls in the third of the seven bands (18.5 up to 25).
				if (HH>0) {
					// body mass index category
					bmi=W/(HH*HH);
					Log.i("bmi***",String.valueOf(bmi));
					String PBMI="";
					if (bmi<16.5) {
						PBMI="کمبود وزن شدید";
					} else if (bmi < 18.5) {
						PBMI="کمبود وزن ";
					} else if (bmi < 25) {
						PBMI="شرایط عادی (متناسب)";
					} else if (bmi < 30) {
						PBMI="اضافه وزن";
					} else if (bmi < 35) {
						PBMI="چاقی نوع اول";
					} else if (bmi < 45) {
						PBMI="چاقی نوع دوم";
					} else {
						PBMI="چاقی نوع سوم";
					}
					BMI=PBMI;
				}

				// Built even when HH is not positive; BMI then keeps its earlier value (empty on
				// first run), yet DiaMsg is still non-empty.
				String msgbmi="                                                                                      "+"توجه : شما ";
				msgbmi=msgbmi+BMI;
				msgbmi=msgbmi+" دارید ";
				DiaMsg=msgbmi;
			}
		}
		return ht;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		LinearLayout iv = (LinearLayout) findViewById(R.id.ll_splash_root);
		Animation animation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fade_in);
		iv.startAnimation(animation);
		overridePendingTransition(R.anim.zoom, 0);

		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/nazaninb.ttf");
		font = Typeface.createFromAsset(getAssets(), "fonts/titr.ttf");

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		this.screen_h = metrics.heightPixels;
		this.screen_w = metrics.widthPixels;
		Log.w("W:", String.valueOf(metrics.widthPixels));
		Log.w("H:", String.valueOf(metrics.heightPixels));

		// xdpi and ydpi are pixels per inch, so each ratio is a side in inches and the root is the
		// diagonal. For example 720×1280 at 320 dpi gives sqrt(2.25²+4²) ≈ 4.59, under 5.51.
		double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
		double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
		double screenInches = Math.sqrt(x + y);

		// shrink the layout on small screens
		if (screenInches < 5.51)
			this.adaptScreenSize();

		// The Handler is created on the main thread, so the database read and the dialog both run
		// there. If a record exists but the title or message is empty, the splash moves on to
		// Splash2nd without the greeting. Once the screen is finishing, nothing runs.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (isFinishing()) return;
				int ret=WelcomeMom();
				if (ret==1 && !DiaMsg.isEmpty() && !DiaTitle.isEmpty()) {
					showDialog(1000);
				} else {
					Intent mainIntent = new Intent(Splash.this, Splash2nd.class);
					startActivity(mainIntent);
					finish();
				}
			}
		},SPLASH_DISPLAY_LENGTH);
	}

	/**
	 * Sizes come from half the screen. For 720×1280: w = 345, h = 640, text height Th = 213, logo
	 * height imgH = 427 and right padding rp = 18.
	 */
	public void adaptScreenSize() {
		int w = ((this.screen_w) / 2) - 15;
		int h = (this.screen_h / 2);
		int Th = (h / 3);
		int imgH = h - Th;
		int rp = (this.screen_w / 40);

		ImageView img = (ImageView) findViewById(R.id.img_preclam_logo);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, imgH);
		img.setLayoutParams(params);

		TextView txt = (TextView) findViewById(R.id.txt_app_dec);
		params = new LinearLayout.LayoutParams(w, Th);
		params.setMargins(0, 0, 0, 0);
		txt.setPadding(0, 0, rp, 0);
		txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
		txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

		txt = (TextView) findViewById(R.id.txt_copyright);
		params = new LinearLayout.LayoutParams(w, Th);
		params.setMargins(0, 0, 0, 0);
		txt.setPadding(0, 0, rp, 0);
		txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
		txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
	}

	/**
	 * Reached through showDialog(1000) from the splash runnable. The OK button continues to
	 * Splash2nd and finishes this activity, making the greeting the last step of the splash.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		AlertDialog.Builder alert1 = new AlertDialog.Builder(this);
		switch (id) {
			case 1000:
				builder.setTitle(DiaTitle);
				builder.setIcon(R.drawable.img_weak_40_2);
				builder.setMessage(DiaMsg);
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						Intent mainIntent = new Intent(Splash.this, Splash2nd.class);
						startActivity(mainIntent);
						finish();

					}
				});
				AlertDialog dialog = builder.create();
				dialog.show();
				break;
		}
		return super.onCreateDialog(id);
	}

	@Override
	public void onBackPressed() {
		Toast.makeText(this, "جهت خروج دوباره دکمه بازگشت را بزنید", Toast.LENGTH_LONG).show();
		iq++;
		if(iq==2) {
			finish();
}
	}

}
