/*
 * Shows the detail screen for one disease category. onCreate styles the header and button with
 * asset fonts, then CreateCells reads the category code saved under the "catSomeDiseas"
 * preference. For codes "1" to "8" it sets the header title and button label, and for some codes
 * the icon. It then fills the details text with the first matching row's description, rendered as
 * HTML. Click handlers open other screens, and two share actions send either a text value or a PNG
 * screenshot of the window through the system chooser.
 */
package com.teltenor.taghdiati;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public class amradDetails extends SuperActivity {

	public String[] titleArr, DescArr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.amrad_details);

		LinearLayout headerBG = (LinearLayout) findViewById(R.id.header_bg);
		headerBG.setBackgroundColor(Color.parseColor("#2bb1a5"));

		ImageView sec_icon = (ImageView) findViewById(R.id.sec_icon);
		sec_icon.setImageResource(R.drawable.ill2);

		// One Typeface variable is reused for three fonts: the header font for both titles, then a
		// regular font for the body text, then bold for the button, so the order of assignments
		// decides which view gets which face.
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/GE Flow Regular.otf");
		TextView tx1 = (TextView) findViewById(R.id.headerTitle);
		tx1.setTypeface(custom_font);
		tx1.setTextColor(Color.parseColor("#006158"));
		tx1.setText("التغذية والامراض");

		TextView tx1_1 = (TextView) findViewById(R.id.headerTitle1);
		tx1_1.setTypeface(custom_font);

		custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/DroidKufi-Regular.ttf");

		TextView detailsTxt = (TextView) findViewById(R.id.detailsTxt);
		detailsTxt.setTypeface(custom_font);

		custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/DroidKufi-Bold.ttf");

		Button details2Btn = (Button) findViewById(R.id.details2Btn);
		details2Btn.setTypeface(custom_font);

		// CreateCells runs after setContentView and the styling because it looks up these views by
		// id and overwrites the header and button text.
		CreateCells();
	}

	public void menuClick(View view) {
		Intent ayaditAct = new Intent(this, MainActivity.class);
		startActivity(ayaditAct);
	}

	public void backClick(View view) {
		// backClick starts amradMain as a new activity instead of finishing this one.
		Intent ayaditAct = new Intent(this, amradMain.class);
		startActivity(ayaditAct);
	}

	public void details2BtnClick(View view) {
		Intent ayaditAct = new Intent(this, amradDetails2.class);
		startActivity(ayaditAct);
	}

	public String pdfFile = "";
	public String pdfFile1 = "";

	/**
	 * Sends the current value of pdfFile as plain text with a fixed subject through a chooser.
	 */
	public void sharePDFClick(View view) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
	    sendIntent.setType("text/plain");
	    sendIntent.putExtra(Intent.EXTRA_TEXT, pdfFile);
	    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "check this pdf ");
	    startActivity(Intent.createChooser(sendIntent, "Share"));
	}

	public void CreateCells() {

		DataBaseHelper db = new DataBaseHelper(this);

		try {

			// An IOException here is only logged, and the method goes on to query the helper
			// regardless.
			db.createDataBase();

		} catch (IOException ioe) {

			ioe.printStackTrace();

		} finally {
			db.close();
		}

		ImageView sec_icon = (ImageView) findViewById(R.id.sec_icon);
		String cat = LoadPreferences("catSomeDiseas", amradDetails.this);
		Button details2Btn = (Button) findViewById(R.id.details2Btn);

		// Codes are compared as "1".equals(cat), so a null preference matches no branch and the
		// layout's default text stays; only codes 5 and 6 also replace the icon set in onCreate.
		if ("1".equals(cat)) {
			((TextView) findViewById(R.id.headerTitle1)).setText("بعض امراض الغدد");
			details2Btn.setText("بعض امراض الغدد");
		}

		if ("2".equals(cat)) {
			((TextView) findViewById(R.id.headerTitle1)).setText("بعض امراض الدم");
			details2Btn.setText("بعض امراض الدم");
		}

		if ("3".equals(cat)) {
			((TextView) findViewById(R.id.headerTitle1)).setText("بعض أمراض العظام");
			details2Btn.setText("بعض أمراض العظام");
		}

		if ("4".equals(cat)) {
			((TextView) findViewById(R.id.headerTitle1)).setText("بعض امراض القلب");
			details2Btn.setText("بعض امراض القلب");
		}

		if ("5".equals(cat)) {
			((TextView) findViewById(R.id.headerTitle1)).setText("بعض امراض الكلى");
			details2Btn.setText("بعض امراض الكلى");
			sec_icon.setImageResource(R.drawable.kidny);
		}

		if ("6".equals(cat)) {
			((TextView) findViewById(R.id.headerTitle1)).setText("بعض أمراض الجهاز الهضمي");
			details2Btn.setText("بعض أمراض الجهاز الهضمي");
			sec_icon.setImageResource(R.drawable.hadmi);
		}

		if ("7".equals(cat)) {
			((TextView) findViewById(R.id.headerTitle1)).setText("أمراض أخرى");
			details2Btn.setText("أمراض أخرى");
		}

		if ("8".equals(cat)) {
			((TextView) findViewById(R.id.headerTitle1)).setText("أمراض شائعة");
			details2Btn.setText("أمراض شائعة");
		}

		// The bean carries only the category code, used as the filter for getAmrad.
		amradBean childBean = new amradBean();
		childBean.setcat(cat);

		Vector<amradBean> amradVector = db.getAmrad(childBean);

		TextView detailsTxt = (TextView) findViewById(R.id.detailsTxt);

		// Only the first returned row is shown; the vector must hold at least one element or
		// elementAt(0) throws.
		String myString = amradVector.elementAt(0).getdesc();

		// A line break follows each closing bold tag, so "<b>Causes</b> text" renders the heading
		// on its own line with the text below it.
		myString = myString.replace("</b>", "</b> <br>");

		detailsTxt.setText(Html.fromHtml(myString + "<br> "));

	}

	public void shareClick(View view) {

		String mPath = Environment.getExternalStorageDirectory().toString()
				+ '/' + "img.png";

		// create bitmap screen capture
		View v1 = getWindow().getDecorView().getRootView();
		// With the drawing cache enabled, getDrawingCache returns a bitmap of the whole decor
		// view; createBitmap copies it so the image survives when the cache is turned off on the
		// next line.
		v1.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
		v1.setDrawingCacheEnabled(false);

		// Each share overwrites the same fixed file name in the external storage root.
		File imageFile = new File(mPath);

		OutputStream outputStream;
		try {
			outputStream = new FileOutputStream(imageFile);
			try {
				// PNG is lossless, so the quality is not used.
				int quality = 90;
				bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
				outputStream.flush();
			} finally {
				outputStream.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/png");
		intent.putExtra(Intent.EXTRA_SUBJECT, "تحميل تطبيق التغذية و الصحة");
		String shareMessage = "http://www.google.com";
		intent.putExtra(Intent.EXTRA_TEXT, shareMessage);

		// The stream extra is a file URI to the path just written, sent alongside the subject and
		// text extras.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
		startActivity(Intent.createChooser(intent, "Share"));

	}

}
