package ir.garlatec.app.preclampsia.db;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Page builders shared by the education screens. Each gen method appends one view to the given
 * LinearLayout, so the order of the calls is the order on screen.
 */
public class comMethods {

	/**
	 * Body paragraph in the given colour resource, 22 sp.
	 */
	public void genTxtView(Typeface tf, String tmp, LinearLayout txt_lay, int color, Context ctx) {
		TextView valueTV = genText(tf, tmp, txt_lay, ctx.getResources().getColor(color), ctx);
		valueTV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	public void genTxtHeader(Typeface tf, String tmp, LinearLayout txt_lay, Context ctx) {
		genText(tf, tmp, txt_lay, 0xff303f9f, ctx);
	}

	public void genBlackTxtHeader(Typeface tf, String tmp, LinearLayout txt_lay, Context ctx) {
		genText(tf, tmp, txt_lay, Color.BLACK, ctx);
	}

	public void genOrangeTxtHeader(Typeface tf, String tmp, LinearLayout txt_lay, Context ctx) {
		genText(tf, tmp, txt_lay, 0xffe65100, ctx);
	}

	public void genBrownTxtHeader(Typeface tf, String tmp, LinearLayout txt_lay, Context ctx) {
		genText(tf, tmp, txt_lay, 0xff795548, ctx);
	}

	/**
	 * Full-width header line; padding in pixels is left 2, top 3, right 15, bottom 3.
	 */
	private TextView genText(Typeface tf, String tmp, LinearLayout txt_lay, int color, Context ctx) {
		TextView valueTV = new TextView(ctx);
		valueTV.setText(tmp);
		valueTV.setTextSize(22);
		valueTV.setTextColor(color);
		valueTV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		valueTV.setPadding(2, 3, 15, 3);
		valueTV.setTypeface(tf);
		txt_lay.addView(valueTV);
		return valueTV;
	}

	/**
	 * The image fills the width, and its height follows the drawable.
	 */
	public void genImgView(int img, LinearLayout txt_lay, Context ctx) {
		ImageView imageview = new ImageView(ctx);
		imageview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		imageview.setImageResource(img);
		txt_lay.addView(imageview);
	}

	/**
	 * The image keeps its own size and stands centred.
	 */
	public void genSingleImg(int img, LinearLayout txt_lay, Context ctx) {
		ImageView imageview = new ImageView(ctx);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		imageview.setLayoutParams(params);
		imageview.setImageResource(img);
		txt_lay.addView(imageview);
	}

	/**
	 * Reads an asset as UTF-8 text. Returns "" when it can't be opened or read.
	 */
	public String readTextFile(String FileAddr, Context ctx) {
		try {
			InputStream is = ctx.getAssets().open(FileAddr);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = is.read(buffer)) != -1)
				out.write(buffer, 0, n);
			is.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
