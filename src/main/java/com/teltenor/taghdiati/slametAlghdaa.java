/*
 * Runs the food-safety screen: a static first cell from the layout, plus one expandable cell built
 * at runtime for each further database record. The screen also offers an embedded PDF viewer, PDF
 * sharing and a PDF download. Records are re-read from DataBaseHelper whenever cells are built or
 * toggled, and record 0 supplies the first cell's PDF. Opening any cell collapses the others and
 * points the shared pdfFile field at that cell's PDF, which the share, view and download actions
 * read. activityHandler turns the MESSAGE_ codes into progress dialogs and toasts on the UI
 * thread, and a cancel from a dialog interrupts downloaderThread.
 */
package com.teltenor.taghdiati;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class slametAlghdaa extends SuperActivity implements View.OnClickListener {
	// /PDF Downloader
	// Handler message types used by the downloader
	public static final int MESSAGE_DOWNLOAD_STARTED = 1000;
	/**
	 * Each code is a distinct Message.what value that activityHandler switches on.
	 * MESSAGE_DOWNLOAD_CANCELED is also sent by the progress dialogs themselves when the user
	 * cancels them.
	 */
	public static final int MESSAGE_DOWNLOAD_COMPLETE = 1001;
	public static final int MESSAGE_UPDATE_PROGRESS_BAR = 1002;
	public static final int MESSAGE_DOWNLOAD_CANCELED = 1003;
	public static final int MESSAGE_CONNECTING_STARTED = 1004;
	public static final int MESSAGE_ENCOUNTERED_ERROR = 1005;
	/**
	 * URL of the PDF for the currently open cell; sharePDFClick, pdfClick and downloadClick all
	 * read it, so whichever cell was opened last decides what they act on.
	 */
	public String pdfFile = "";
	/**
	 * Always holds record 0's PDF, so openORclose can point pdfFile back at the static first cell.
	 */
	public String pdfFile1 = "";

	private ProgressDialog progressDialog;
	/**
	 * Null until the first download; downloadClick checks isAlive() on it, and the cancel message
	 * interrupts it.
	 */
	private Thread downloaderThread;
	private slametAlghdaa thisActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slamet_alghdaa);

		// /PDF Downloader
		thisActivity = this;
		// Starting with no thread and no dialog lets downloadClick and
		// dismissCurrentProgressDialog treat null as "nothing running".
		downloaderThread = null;
		progressDialog = null;
		LinearLayout header_bg = (LinearLayout) findViewById(R.id.header_bg);
		header_bg.setBackgroundColor(Color.parseColor("#DF7C28"));

		ImageView sec_icon = (ImageView) findViewById(R.id.sec_icon);
		sec_icon.setImageResource(R.drawable.slamet_alghdaa2);
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/GE Flow Regular.otf");
		TextView tx = (TextView) findViewById(R.id.headerTitle);
		tx.setTypeface(custom_font); // set the font
		tx.setText("سلامة الغذاء");

		TextView tx1;

		// / initializer the popup balloon
		tx1 = (TextView) findViewById(R.id.buyTxt);
		tx1.setTypeface(custom_font); // set the font
		tx1 = (TextView) findViewById(R.id.cleanTxt);
		tx1.setTypeface(custom_font); // set the font
		tx1 = (TextView) findViewById(R.id.storageTxt);
		tx1.setTypeface(custom_font); // set the font
		tx1 = (TextView) findViewById(R.id.rememberTxt);
		tx1.setTypeface(custom_font); // set the font
		tx1 = (TextView) findViewById(R.id.frdgriterTxt);
		tx1.setTypeface(custom_font); // set the font
		tx1 = (TextView) findViewById(R.id.frezzerTxt);
		tx1.setTypeface(custom_font); // set the font

		// / Disc description
		tx = (TextView) findViewById(R.id.cellDesc);
		custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/DroidKufi-Regular.ttf");
		tx.setTypeface(custom_font); // set the font
		// / Disc Title
		tx = (TextView) findViewById(R.id.cellTitle);
		custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/DroidKufi-Bold.ttf");
		tx.setTypeface(custom_font); // set the font

		// create db
		DataBaseHelper db_save = new DataBaseHelper(slametAlghdaa.this);
		try {
			db_save.createDataBase();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			db_save.close();
		}
		Vector<slametAlghdaaBean> slametAlghdaaVector = db_save
				.getSlametAlghdaa();

		// Needs at least one record, because Vector.elementAt(0) throws on an empty result; record
		// 0 belongs to the static cell, so CreateCells starts its dynamic rows at 1.
		pdfFile = slametAlghdaaVector.elementAt(0).getpdf();
		pdfFile1 = slametAlghdaaVector.elementAt(0).getpdf();
		// Runs after the static cell's fonts are set, because CreateCells copies gravity, colours
		// and padding from cellTitle and cellDesc.
		CreateCells();

	}

	/**
	 * Both menuClick and backClick start a new MainActivity rather than finishing this one.
	 */
	public void menuClick(View view) {

		Intent ayaditAct = new Intent(this, MainActivity.class);
		startActivity(ayaditAct);
	}

	public void backClick(View view) {
		Intent ayaditAct = new Intent(this, MainActivity.class);

		startActivity(ayaditAct);
	}

	/**
	 * Undoes pdfClick: restores the normal toolbar colour and buttons, shows the main PDF button
	 * again and hides the WebView.
	 */
	public void closeClick(View view) {
		LinearLayout tx1 = (LinearLayout) findViewById(R.id.rightMenuColor);
		ImageView close = (ImageView) findViewById(R.id.close);

		ImageView sharePDF = (ImageView) findViewById(R.id.sharePDF);

		ImageView downloadPDF = (ImageView) findViewById(R.id.downloadPDF);

		ImageView menu = (ImageView) findViewById(R.id.menu);
		ImageView share = (ImageView) findViewById(R.id.share);
		ImageView back = (ImageView) findViewById(R.id.back);

		tx1.setBackgroundColor(Color.parseColor("#103E4D"));
		close.setVisibility(View.GONE);
		sharePDF.setVisibility(View.GONE);
		downloadPDF.setVisibility(View.GONE);
		menu.setVisibility(View.VISIBLE);
		share.setVisibility(View.VISIBLE);
		back.setVisibility(View.VISIBLE);
		Button downloadPDFMain = (Button) findViewById(R.id.pdfBtn);
		downloadPDFMain.setVisibility(View.VISIBLE);

		WebView webView = (WebView) findViewById(R.id.pdfWebView);

		webView.setVisibility(View.GONE);

	}

	/**
	 * Shares the PDF URL as plain text rather than the file, so the receiver gets whichever cell's
	 * link pdfFile holds at the time of the tap.
	 */
	public void sharePDFClick(View view) {

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		String url = pdfFile;
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, url);

		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "check this pdf ");
		startActivity(Intent.createChooser(sendIntent, "Share"));

	}

	/**
	 * A tap starts a thread unless one is still downloading, so a cancel interrupts the only one.
	 */
	public void downloadClick(View view) {
		if (downloaderThread != null && downloaderThread.isAlive()) {
			return;
		}

		// The URL is captured now, so opening another cell during a download does not change what
		// is being fetched.
		String urlInput = pdfFile;
		downloaderThread = new DownloaderThread(thisActivity, urlInput);
		downloaderThread.start();

	}

	public void balloonClick(View view) {
		// The saved code does not follow button order: clean=1, storage=2, buy=3, freezer=4,
		// fridge=5, remember=6. An unmatched id saves nothing but still navigates.
		switch (view.getId()) {
		case R.id.cleanBtn:
			SavePreferences("cat", "1", this);
			break;
		case R.id.storageBtn:
			SavePreferences("cat", "2", this);
			break;
		case R.id.buyBtn:
			SavePreferences("cat", "3", this);
			break;
		case R.id.rememberBtn:
			SavePreferences("cat", "6", this);
			break;
		case R.id.frezzerBtn:
			SavePreferences("cat", "4", this);
			break;
		case R.id.fredgriterBtn:
			SavePreferences("cat", "5", this);
			break;
		}
		// Runs for every case, so the details screen opens after the "cat" value has been passed
		// to SavePreferences.
		goToActivity(this, slametAlghdaaDetails.class);

	}

	/**
	 * Toggles the static first cell. Opening it also collapses every dynamic cell through
	 * closeOtherTabs2.
	 */
	public void openORclose(View view) {
		FrameLayout tx1 = (FrameLayout) findViewById(R.id.cell_description);
		ImageView secIcon = (ImageView) findViewById(R.id.cellIcon);
		Button pdfBtn = (Button) findViewById(R.id.pdfBtn);

		if (tx1.getVisibility() == View.VISIBLE) {
			pdfBtn.setVisibility(View.GONE);
			tx1.setVisibility(View.GONE);
			ScaleAnimation anim = new ScaleAnimation(1f, 1f, 1f, 0f);
			tx1.startAnimation(anim);
			secIcon.setImageResource(R.drawable.orange_open);

		} else {
			pdfBtn.setVisibility(View.VISIBLE);
			tx1.setVisibility(View.VISIBLE);
			ScaleAnimation anim = new ScaleAnimation(1f, 1f, 0f, 1f);
			tx1.startAnimation(anim);
			secIcon.setImageResource(R.drawable.orange_close);
			// Passing 0 matches no dynamic header id (those start at 2), so every dynamic body is
			// closed.
			closeOtherTabs2(0);
		}
		// Runs on both open and close, so after any toggle of the static cell, pdfFile points at
		// record 0's PDF.
		pdfFile = pdfFile1;
	}

	/**
	 * Builds one cell per record from index 1 onward and appends it to R.id.container. Each cell
	 * is a header row (title and icon), a shadow strip and a hidden body with the HTML
	 * description.
	 */
	public void CreateCells() {
		// create db
		DataBaseHelper db_save = new DataBaseHelper(slametAlghdaa.this);
		try {
			db_save.createDataBase();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			db_save.close();
		}

		Vector<slametAlghdaaBean> slametAlghdaaVector = db_save
				.getSlametAlghdaa();

		// The loop runs j from 1 to limit-1, so a list of 4 records yields 3 dynamic cells and a
		// single record yields none.
		int limit = slametAlghdaaVector.size();
		// create cell for the the category.

		// create parent layout
		for (int j = 1; j < limit; j++) {
			LinearLayout dynamicLayoutParent = new LinearLayout(
					getBaseContext());
			LinearLayout.LayoutParams LLParentParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			dynamicLayoutParent.setLayoutParams(LLParentParams);
			dynamicLayoutParent.setOrientation(LinearLayout.VERTICAL);

			// create first layout
			LinearLayout dynamicLayout = new LinearLayout(getBaseContext());
			float density = getBaseContext().getResources().getDisplayMetrics().density;
			// Converts 60dp to pixels with rounding; at density 2.625, 60*2.625+0.5 = 158.0,
			// giving 158px.
			int pixels = (int) (60 * density + 0.5f);
			LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, pixels);
			dynamicLayout.setLayoutParams(LLParams);
			dynamicLayout.setOrientation(LinearLayout.HORIZONTAL);
			// The three ids of a cell are tied together: header j+1, icon j+10001 and body j+1001.
			// For j=3 that gives 4, 10004 and 1004, which the click listener recomputes from the
			// header id.
			dynamicLayout.setId(j + 1);

			// / image
			ImageView iv = new ImageView(getBaseContext());
			iv.setImageResource(R.drawable.orange_open);
			iv.setId(j + 10000 + 1);
			LinearLayout.LayoutParams iparms = new LinearLayout.LayoutParams(0,
					pixels, 1);
			iv.setLayoutParams(iparms);

			TextView tv3 = new TextView(getBaseContext());
			tv3.setText(slametAlghdaaVector.elementAt(j).gettitle());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					pixels, 7);
			tv3.setLayoutParams(params);

			// / Disc Title
			TextView tx = (TextView) findViewById(R.id.cellTitle);
			Typeface custom_font = Typeface.createFromAsset(getAssets(),
					"fonts/DroidKufi-Bold.ttf");
			tv3.setGravity(tx.getGravity());
			tv3.setTextColor(tx.getTextColors());
			tv3.setTypeface(custom_font); // set the font
			Resources r = getResources();
			float textSize = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 8,
					r.getDisplayMetrics());
			// 8dp is converted to pixels and set in px units, e.g. 16px at density 2.
			tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

			tv3.setTextColor(tx.getTextColors());
			dynamicLayout.addView(tv3);

			// close or open icon
			pixels = (int) (35 * density + 0.5f);
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, pixels, 1);

			// 35dp sets the icon height; the same variable is then reused for a 10dp top margin.
			pixels = (int) (10 * density + 0.5f);
			int rightMargin = (int) (5 * density + 0.5f); // 5 = padding right
			params2.setMargins(0, pixels, rightMargin, 0);

			// Replaces the earlier iparms, so the icon ends up wrap-content wide with weight 1,
			// 35dp high and a 5dp right margin.
			iv.setLayoutParams(params2);
			dynamicLayout.addView(iv);

			dynamicLayout.setClickable(true);
			dynamicLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// v is the header row, so its id is j+1; adding 10000 and 1000 reaches this
					// cell's icon and body.
					int id2 = v.getId();

					ImageView iconOpenandClose = (ImageView) findViewById(id2 + 10000);

					LinearLayout SecondLayout = (LinearLayout) findViewById(id2 + 1000);
					Button pdfBtn = (Button) findViewById(R.id.pdfBtn);

					if (SecondLayout.getVisibility() == View.VISIBLE) {
						pdfBtn.setVisibility(View.GONE);
						SecondLayout.setVisibility(View.GONE);
						ScaleAnimation anim = new ScaleAnimation(1f, 1f, 1f, 0f);
						SecondLayout.startAnimation(anim);
						iconOpenandClose.setImageResource(R.drawable.orange_open);

					} else {
						pdfBtn.setVisibility(View.VISIBLE);
						// db
						DataBaseHelper db_save = new DataBaseHelper(
								slametAlghdaa.this);
						try {
							db_save.createDataBase();
						} catch (IOException ioe) {
							ioe.printStackTrace();
						} finally {
							db_save.close();
						}

						Vector<slametAlghdaaBean> slametAlghdaaVector = db_save
								.getSlametAlghdaa();
						// Header id minus 1 gives back j, the record this cell was built from;
						// e.g. header id 4 selects record 3's PDF.
						pdfFile = slametAlghdaaVector.elementAt(v.getId() - 1).getpdf();

						SecondLayout.setVisibility(View.VISIBLE);
						ScaleAnimation anim = new ScaleAnimation(1f, 1f, 0f, 1f);
						SecondLayout.startAnimation(anim);
						iconOpenandClose
								.setImageResource(R.drawable.orange_close);
					}
					// Called on close as well as open. It hides every other dynamic body and the
					// static cell, but never the one whose id is passed.
					closeOtherTabs(v.getId()); // send the num of layout

				}
			});
			dynamicLayoutParent.addView(dynamicLayout);

			ImageView shadow = new ImageView(getBaseContext());
			pixels = (int) (5 * density + 0.5f);
			LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, pixels);
			shadow.setLayoutParams(params3);
			shadow.setImageResource(R.drawable.shadow);
			shadow.setScaleType(ImageView.ScaleType.FIT_XY);
			dynamicLayoutParent.addView(shadow);

			// /// create the sub layout
			LinearLayout SecondLayout = new LinearLayout(getBaseContext());
			LinearLayout.LayoutParams LLParams2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			SecondLayout.setLayoutParams(LLParams2);
			SecondLayout.setOrientation(LinearLayout.VERTICAL);
			SecondLayout.setBackgroundColor(Color.parseColor("#F3ECDD"));
			// Must match id2 + 1000 in the listener and i + 1000 in closeOtherTabs, or
			// findViewById returns null there.
			SecondLayout.setId(j + 1000 + 1);

			// description text
			TextView tv2 = new TextView(getBaseContext());
			String s2 = slametAlghdaaVector.elementAt(j).getdesc();
			// Appending a line break after each bold run puts each bold heading on its own line;
			// the trailing break adds space below the text.
			s2 = s2.replace("</b>", "</b> <br>");
			tv2.setText(Html.fromHtml( s2+ "<br> "));

			// / Disc description
			TextView tx2 = (TextView) findViewById(R.id.cellDesc);

			LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			int margin = (int) (20 * density + 0.5f);
			params11.setMargins(margin, margin, margin, margin);
			tv2.setLayoutParams(params11);

			custom_font = Typeface.createFromAsset(getAssets(),
					"fonts/DroidKufi-Regular.ttf");
			tv2.setGravity(tx2.getGravity());
			tv2.setTextColor(tx2.getTextColors());
			tv2.setPadding(tx2.getPaddingLeft(), tx2.getPaddingTop(),
					tx2.getPaddingRight(), tx2.getPaddingBottom());
			tv2.setTypeface(custom_font); // set the font
			textSize = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 6,
					r.getDisplayMetrics());
			tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tv2.setTextColor(tx2.getTextColors());
			SecondLayout.addView(tv2);

			// Bodies start collapsed; only a header click or closeOtherTabs changes this.
			SecondLayout.setVisibility(View.GONE);
			// create child laout
			dynamicLayoutParent.addView(SecondLayout);

			// Add the dynamic layout to the parent container
			LinearLayout container = (LinearLayout) findViewById(R.id.container);
			// Cells are appended, so calling CreateCells a second time would add duplicate rows
			// with the same ids.
			container.addView(dynamicLayoutParent);

		}
	}

	@Override
	public void onClick(View v) {
		// Resolves the first entry of each array as a string-resource name and uses the DescArr id
		// as a view id for a layout to make visible.
		Resources res = getResources();
		String intToCheck = titleArr[0];
		int id1 = res.getIdentifier(intToCheck, "string", getPackageName());

		String intToCheck2 = DescArr[0];
		int id2 = res.getIdentifier(intToCheck2, "string", getPackageName());
		LinearLayout SecondLayout = (LinearLayout) findViewById(id2);
		SecondLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Read only at index 0, by onClick.
	 */
	public String[] titleArr;
	public String[] DescArr;

	// share a screenshot of the current screen
	public void shareClick(View v) {
		// Every screenshot is written to the same img.png, so each share overwrites the last one.
		String mPath = Environment.getExternalStorageDirectory().toString()
				+ "/" + "img.png";
		View v1 = getWindow().getDecorView().getRootView();
		v1.setDrawingCacheEnabled(true);
		// The bitmap is made from the drawing cache before caching is switched off again.
		Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
		v1.setDrawingCacheEnabled(false);
		File imageFile = new File(mPath);

		FileOutputStream fout;
		try {
			fout = new FileOutputStream(imageFile);
			try {
				// PNG is lossless, so the quality argument 90 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
				fout.flush();
			} finally {
				fout.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// On either write failure the method returns without sharing.
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/png");
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"تحميل تطبيق التغذية و الصحة");
		String shareBody = "http://www.google.com";
		intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		// Attaches the saved file by file URI together with the subject and text extras.
		intent.putExtra(android.content.Intent.EXTRA_STREAM,
				Uri.fromFile(new File(mPath)));
		startActivity(Intent.createChooser(intent, "Share"));

	}

	// This Handler is used to post messages back on to the main UI thread.
	// Responsible for the UI updates (i.e. progress bar and showing user
	// messages)
	public Handler activityHandler = new Handler() {

		@Override
		public void handleMessage(Message m) {
			switch (m.what) {

			case MESSAGE_CONNECTING_STARTED:
				if (m.obj != null && m.obj instanceof String) {
					String url = (String) m.obj;
					// Shortens long URLs for the dialog: a 30-character URL becomes its first 15
					// characters plus "...", 18 in all. A URL of 16 characters or fewer is shown
					// whole.
					if (url.length() > 16) {
						String tUrl = url.substring(0, 15);
						tUrl += "...";
						url = tUrl;
					}
					String pdTitle = thisActivity
							.getString(R.string.progress_dialog_title_connecting);
					String pdMsg = thisActivity
							.getString(R.string.progress_dialog_message_prefix_connecting);
					pdMsg += " " + url;
					dismissCurrentProgressDialog();
					progressDialog = new ProgressDialog(thisActivity);
					progressDialog.setTitle(pdTitle);
					progressDialog.setMessage(pdMsg);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog.setIndeterminate(true);
					// Set a cancel message for when user taps the back button during connect
					Message newMsg = Message.obtain(this,
							MESSAGE_DOWNLOAD_CANCELED);
					// Cancelling the dialog, e.g. with back, sends MESSAGE_DOWNLOAD_CANCELED to
					// this same handler, which interrupts the thread.
					progressDialog.setCancelMessage(newMsg);

					progressDialog.show();
				}

				break;

			case MESSAGE_DOWNLOAD_STARTED:
				// obj - name of the file
				// arg1 - content length of file
				if (m.obj != null && m.obj instanceof String) {
					// arg1 becomes the horizontal bar's maximum, so later
					// MESSAGE_UPDATE_PROGRESS_BAR values in arg1 are measured against it.
					int maxValue = m.arg1;
					String fileName = (String) m.obj;
					String pdTitle = thisActivity
							.getString(R.string.progress_dialog_title_downloading);
					String pdMsg = thisActivity
							.getString(R.string.progress_dialog_message_prefix_downloading);
					pdMsg += " " + fileName;
					dismissCurrentProgressDialog();
					progressDialog = new ProgressDialog(thisActivity);
					progressDialog.setTitle(pdTitle);
					progressDialog.setMessage(pdMsg);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					progressDialog.setProgress(0);
					progressDialog.setMax(maxValue);
					// Set a cancel message for when user taps back during download
					Message newMsg = Message.obtain(this,
							MESSAGE_DOWNLOAD_CANCELED);
					progressDialog.setCancelMessage(newMsg);
					progressDialog.setCancelable(true);
					progressDialog.show();
				}
				break;

			case MESSAGE_UPDATE_PROGRESS_BAR:
				// arg1 - current progress
				if (progressDialog != null) {
					int currentProgress = m.arg1;
					progressDialog.setProgress(currentProgress);
				}
				break;

			case MESSAGE_DOWNLOAD_CANCELED:
				// handle the cancel message by interrupting the downloader thread
				if (downloaderThread != null) {
					downloaderThread.interrupt();
				}
				dismissCurrentProgressDialog();
				// notify the user of the cancellation
				String canceledMessage = getString(R.string.user_message_download_canceled);
				displayMessage(canceledMessage);
				break;

			case MESSAGE_ENCOUNTERED_ERROR:
				// obj - error message to be displayed to user
				if (m.obj != null && m.obj instanceof String) {
					String errorMessage = (String) m.obj;
					dismissCurrentProgressDialog();
					// notify the user of an error with message passed in
					displayMessage(errorMessage);
				}
				break;

			case MESSAGE_DOWNLOAD_COMPLETE:

				// Completion only closes the dialog and shows a toast; it does not clear
				// downloaderThread.
				dismissCurrentProgressDialog();
				String completeMessage = getString(R.string.user_message_download_complete);
				// notify the user that download is complete
				displayMessage(completeMessage);

				break;
			}
		}
	};

	// helper to dismiss the current progress dialog
	public void dismissCurrentProgressDialog() {
		// Setting the field to null after dismissing makes repeated calls harmless and lets the
		// progress-update case detect that no dialog is showing.
		if (progressDialog != null) {
			progressDialog.hide();
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	// generalized helper to display message to user in the form of a toast
	public void displayMessage(String message) {
		// A null message, e.g. a missing string, shows no toast.
		if (message != null) {
			Toast.makeText(thisActivity, message, Toast.LENGTH_SHORT).show();
		}
	}

	// -------end of downloader------//

	public void pdfClick(View v) {

		LinearLayout tx1 = (LinearLayout) findViewById(R.id.rightMenuColor);
		ImageView close = (ImageView) findViewById(R.id.close);

		ImageView sharePDF = (ImageView) findViewById(R.id.sharePDF);

		ImageView downloadPDF = (ImageView) findViewById(R.id.downloadPDF);

		ImageView menu = (ImageView) findViewById(R.id.menu);
		ImageView share = (ImageView) findViewById(R.id.share);
		ImageView back = (ImageView) findViewById(R.id.back);

		Button downloadPDFMain = (Button) findViewById(R.id.pdfBtn);

		// Switches the toolbar into PDF mode; closeClick reverses each of these visibility
		// changes.
		tx1.setBackgroundColor(Color.parseColor("#6B351E"));
		close.setVisibility(View.VISIBLE);
		sharePDF.setVisibility(View.VISIBLE);
		downloadPDF.setVisibility(View.VISIBLE);
		menu.setVisibility(View.GONE);
		share.setVisibility(View.GONE);
		back.setVisibility(View.GONE);

		close.setImageResource(R.drawable.orange_close2);
		sharePDF.setImageResource(R.drawable.orange_share);
		downloadPDF.setImageResource(R.drawable.orange_download);
		downloadPDFMain.setVisibility(View.GONE);

		WebView webView = (WebView) findViewById(R.id.pdfWebView);

		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);

		// Returning true after loading the link itself keeps followed links inside this WebView.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		// pdfFile is appended to the viewer query without encoding, so a URL containing "&" or "#"
		// would be split by the viewer's own parameters.
		webView.loadUrl("http://docs.google.com/gview?embedded=true&url="
				+ pdfFile);
		webView.setVisibility(View.VISIBLE);

	}

	// / close others tabs
	void closeOtherTabs(int id) {
		// / create db
		DataBaseHelper db_save = new DataBaseHelper(slametAlghdaa.this);

		try {
			db_save.createDataBase();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			db_save.close();
		}

		Vector<slametAlghdaaBean> slametAlghdaaVector = db_save
				.getSlametAlghdaa();
		int limit = slametAlghdaaVector.size();

		// i runs from 2 to limit, which matches the header ids j+1 for j = 1..limit-1.
		for (int i = 2; i <= limit; i++) {
			if (i != id) {

				ImageView iconOpenandClose = (ImageView) findViewById(i + 10000);
				LinearLayout SecondLayout = (LinearLayout) findViewById(i + 1000);
				// Only open bodies are animated and their icons reset, so already closed cells are
				// left untouched.
				if (SecondLayout.getVisibility() == View.VISIBLE) {
					SecondLayout.setVisibility(View.GONE);
					ScaleAnimation anim = new ScaleAnimation(1f, 1f, 1f, 0f);
					SecondLayout.startAnimation(anim);
					iconOpenandClose.setImageResource(R.drawable.orange_open);

				}
			}
		}
		// also close the first, static cell
		ImageView iconOpenandClose = (ImageView) findViewById(R.id.cellIcon);

		// The static cell is collapsed unconditionally, even when it was already closed.
		FrameLayout SecondLayout = (FrameLayout) findViewById(R.id.cell_description);
		SecondLayout.setVisibility(View.GONE);
		ScaleAnimation anim = new ScaleAnimation(1f, 1f, 1f, 0f);
		SecondLayout.startAnimation(anim);
		iconOpenandClose.setImageResource(R.drawable.orange_open);
		
	}


	// close the dynamic cells when the first cell is opened
	void closeOtherTabs2(int id) {
		// / create db
		DataBaseHelper db_save = new DataBaseHelper(slametAlghdaa.this);
		try {
			db_save.createDataBase();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			db_save.close();
		}
		Vector<slametAlghdaaBean> slametAlghdaaVector = db_save
				.getSlametAlghdaa();

		// Resets both fields to record 0, because the static cell is now the one open.
		pdfFile = slametAlghdaaVector.elementAt(0).getpdf();
		pdfFile1 = slametAlghdaaVector.elementAt(0).getpdf();

		int limit = slametAlghdaaVector.size();

		// Same walk as closeOtherTabs, but it leaves the static cell and the PDF button alone.
		for (int i = 2; i <= limit; i++) {
			if (i != id) {

				ImageView iconOpenandClose = (ImageView) findViewById(i + 10000);
				LinearLayout SecondLayout = (LinearLayout) findViewById(i + 1000);
				if (SecondLayout.getVisibility() == View.VISIBLE) {
					SecondLayout.setVisibility(View.GONE);
					ScaleAnimation anim = new ScaleAnimation(1f, 1f, 1f, 0f);
					SecondLayout.startAnimation(anim);
					iconOpenandClose.setImageResource(R.drawable.orange_open);

				}
			}
		}
	}

}
