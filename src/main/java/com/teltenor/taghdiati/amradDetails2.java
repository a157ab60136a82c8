/*
 * Shows one category of diseases as a list of collapsible rows built at runtime from the database,
 * and lets the user view, share or download the PDF of the row opened last. onCreate styles the
 * header and calls CreateCells. CreateCells reads the category saved under "catSomeDiseas", sets
 * the subtitle and icon, and adds a clickable title row, a shadow strip and a hidden detail panel
 * to the container for each record. Opening a row re-queries the records, stores that row's PDF
 * address in pdfFile and collapses the others through closeOtherTabs; pdfClick, sharePDFClick and
 * downloadClick all read pdfFile. A DownloaderThread3 is started with this activity, and
 * activityHandler turns the download message codes into progress dialogs and toasts.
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
import android.view.View.OnClickListener;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public class amradDetails2 extends SuperActivity implements OnClickListener {

	/**
	 * Address of the PDF for the row opened most recently. Row clicks and openORclose write it,
	 * and the PDF actions read it, so they act on the last opened row even after that row is
	 * collapsed again.
	 */
	public String pdfFile = "";
	/**
	 * Copied into pdfFile each time openORclose toggles the template cell.
	 */
	public String pdfFile1 = "";

	private amradDetails2 thisActivity;
	/**
	 * Null until the first download; downloadClick checks isAlive on it so only one download runs
	 * at a time, and the cancel case interrupts it.
	 */
	private Thread downloaderThread;
	public String[] titleArr;
	public String[] DescArr;
	/**
	 * At most one dialog is kept here: every case that opens a dialog first dismisses the previous
	 * one. Null means no dialog is shown, which turns progress updates into no-ops.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Codes handled by activityHandler, one switch case each.
	 */
	public static final int MESSAGE_DOWNLOAD_STARTED = 1000;
	public static final int MESSAGE_DOWNLOAD_COMPLETE = 1001;
	public static final int MESSAGE_UPDATE_PROGRESS_BAR = 1002;
	public static final int MESSAGE_DOWNLOAD_CANCELED = 1003;
	public static final int MESSAGE_CONNECTING_STARTED = 1004;
	public static final int MESSAGE_ENCOUNTERED_ERROR = 1005;

	/**
	 * Built on the thread that creates the activity, the main thread, so handleMessage may touch
	 * dialogs and toasts even for messages sent from a background thread. Cases that read obj
	 * ignore messages whose obj is null or not a String.
	 */
	public Handler activityHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_DOWNLOAD_STARTED:
				if (msg.obj != null) {
					if (msg.obj instanceof String) {
						// arg1 is the total for the horizontal bar, and obj is the file name shown
						// after the message prefix.
						int maxValue = msg.arg1;
						String fileName = (String) msg.obj;
						String pdTitle = thisActivity
								.getString(R.string.progress_dialog_title_downloading);

						String pdMsg = thisActivity
								.getString(R.string.progress_dialog_message_prefix_downloading);

						pdMsg += " " + fileName;

						dismissCurrentProgressDialog();

						progressDialog = new ProgressDialog(thisActivity);

						progressDialog.setTitle(pdTitle);
						progressDialog.setMessage(pdMsg);
						progressDialog
								.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
						progressDialog.setProgress(0);
						progressDialog.setMax(maxValue);
						// Cancelling the dialog sends MESSAGE_DOWNLOAD_CANCELED back to this
						// handler, which interrupts the downloader and closes the dialog.
						Message newMsg = Message.obtain(this,
								MESSAGE_DOWNLOAD_CANCELED);
						progressDialog.setCancelMessage(newMsg);
						progressDialog.setCancelable(true);
						progressDialog.show();
					}
				}
				break;

			case MESSAGE_DOWNLOAD_COMPLETE:
				dismissCurrentProgressDialog();
				displayMessage(getString(R.string.user_message_download_complete));
				break;

			case MESSAGE_UPDATE_PROGRESS_BAR:
				if (progressDialog != null) {
					// arg1 is an absolute position measured against the max set when the download
					// started.
					int currentProgress = msg.arg1;
					progressDialog.setProgress(currentProgress);
				}
				break;

			case MESSAGE_DOWNLOAD_CANCELED:
				// interrupt only sets the thread's interrupt flag, so the transfer stops only if
				// DownloaderThread3 reacts to it.
				if (downloaderThread != null) {
					downloaderThread.interrupt();
				}
				dismissCurrentProgressDialog();
				displayMessage(getString(R.string.user_message_download_canceled));
				break;

			case MESSAGE_CONNECTING_STARTED:
				if (msg.obj != null) {
					if (msg.obj instanceof String) {
						String url = (String) msg.obj;
						// truncate the url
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
						progressDialog
								.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						// No total comes with this message, so the spinner runs without a known
						// end.
						progressDialog.setIndeterminate(true);
						Message newMsg = Message.obtain(this,
								MESSAGE_DOWNLOAD_CANCELED);
						progressDialog.setCancelMessage(newMsg);
						progressDialog.show();
					}
				}
				break;

			case MESSAGE_ENCOUNTERED_ERROR:
				if (msg.obj != null) {
					if (msg.obj instanceof String) {
						String errorMessage = (String) msg.obj;
						dismissCurrentProgressDialog();
						displayMessage(errorMessage);
					}
				}
				break;

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amrad_details2);

		// Kept so the anonymous handler and displayMessage can use the activity as a Context.
		thisActivity = this;

		downloaderThread = null;
		progressDialog = null;

		LinearLayout headerBG = (LinearLayout) findViewById(R.id.header_bg);
		headerBG.setBackgroundColor(Color.parseColor("#2bb1a5"));

		ImageView secIcon = (ImageView) findViewById(R.id.sec_icon);
		secIcon.setImageResource(R.drawable.ill2);

		// createFromAsset throws if the font asset is missing.
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/GE Flow Regular.otf");
		TextView tx1 = (TextView) findViewById(R.id.headerTitle);
		tx1.setTypeface(custom_font);
		tx1.setTextColor(Color.parseColor("#006158"));
		tx1.setText("التغذية والامراض");

		TextView subTitle = (TextView) findViewById(R.id.headerTitle1);
		subTitle.setTypeface(custom_font);

		custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/DroidKufi-Regular.ttf");
		// CreateCells copies the gravity, text colors and padding of cellDesc and cellTitle onto
		// every generated row; the fonts set here apply only to these two views.
		tx1 = (TextView) findViewById(R.id.cellDesc);
		tx1.setTypeface(custom_font);

		custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/DroidKufi-Bold.ttf");
		tx1 = (TextView) findViewById(R.id.cellTitle);
		tx1.setTypeface(custom_font);

		// Must run after setContentView, because it looks up the container, headerTitle1 and the
		// template views by id.
		CreateCells();

	}

	public void menuClick(View view) {
		Intent ayaditAct = new Intent(this, MainActivity.class);
		startActivity(ayaditAct);
	}

	public void backClick(View view) {
		Intent ayaditAct = new Intent(this, amradMain.class);
		startActivity(ayaditAct);
	}

	/**
	 * Leaves the PDF mode that pdfClick entered. It restores the top bar color, swaps the PDF
	 * controls back for menu, share and back, shows the PDF button again and hides the WebView.
	 */
	public void closeClick(View view) {

		LinearLayout tx1 = (LinearLayout) findViewById(R.id.rightMenuColor);
		ImageView close = (ImageView) findViewById(R.id.close);
		ImageView pdfShare = (ImageView) findViewById(R.id.sharePDF);
		ImageView download = (ImageView) findViewById(R.id.downloadPDF);

		ImageView menu = (ImageView) findViewById(R.id.menu);
		ImageView share = (ImageView) findViewById(R.id.share);
		ImageView back = (ImageView) findViewById(R.id.back);

		
		tx1.setBackgroundColor(Color.parseColor("#103E4D"));
		
		close.setVisibility(View.GONE);
		pdfShare.setVisibility(View.GONE);
		download.setVisibility(View.GONE);

		menu.setVisibility(View.VISIBLE);
		share.setVisibility(View.VISIBLE);
		back.setVisibility(View.VISIBLE);

		Button downloadPDFMain = (Button) findViewById(R.id.pdfBtn);
		downloadPDFMain.setVisibility(View.VISIBLE);

		WebView webView = (WebView) findViewById(R.id.pdfWebView);
		webView.setVisibility(View.GONE);
	}

	/**
	 * Shares the PDF address as plain text, not the file itself.
	 */
	public void sharePDFClick(View view) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_TEXT, pdfFile);
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "check this pdf ");
		startActivity(Intent.createChooser(intent, "Share"));
	}

	public void downloadClick(View view) {
		// Downloads whichever PDF was last chosen by opening a row, unless a download still runs.
		// An empty pdfFile is passed on as is.
		if (downloaderThread != null && downloaderThread.isAlive()) {
			return;
		}
		String urlInput = pdfFile;
		downloaderThread = new DownloaderThread3(thisActivity, urlInput);
		downloaderThread.start();
	}

	/**
	 * Toggles the fixed cell_description panel from the layout, not a generated row, together with
	 * the PDF button and the cellIcon image. It then copies pdfFile1 into pdfFile in either
	 * direction.
	 */
	public void openORclose(View view) {
		FrameLayout tx1 = (FrameLayout) findViewById(R.id.cell_description);
		ImageView secIcon = (ImageView) findViewById(R.id.cellIcon);

		Button pdfBtn = (Button) findViewById(R.id.pdfBtn);

		if (tx1.getVisibility() == View.VISIBLE) {
			pdfBtn.setVisibility(View.GONE);
			tx1.setVisibility(View.GONE);
			// Closing scales the height from full to zero; opening uses the reverse, 0 to 1.
			ScaleAnimation anim = new ScaleAnimation(1, 1, 1, 0);
			tx1.startAnimation(anim);
			secIcon.setImageResource(R.drawable.green_open);

		} else {
			pdfBtn.setVisibility(View.VISIBLE);
			tx1.setVisibility(View.VISIBLE);
			ScaleAnimation anim = new ScaleAnimation(1, 1, 0, 1);
			tx1.startAnimation(anim);
			secIcon.setImageResource(R.drawable.green_close);
		}

		pdfFile = pdfFile1;

	}

	public void CreateCells() {

		final DataBaseHelper db = new DataBaseHelper(this);

		try {
			// An IOException from createDataBase is only printed, and the query below still runs.
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}

		// Row clicks and closeOtherTabs re-query with this same key and rely on getting the same
		// rows in the same order.
		String cat = LoadPreferences("catSomeDiseas", this);
		
		ImageView secIcon = (ImageView) findViewById(R.id.sec_icon);
		// Only "1" to "8" change the subtitle and icon, and "7" and "8" share one icon. Any other
		// value, including null, leaves the header as onCreate set it.
		if ("1".equals(cat)) {
			TextView subTitle = (TextView) findViewById(R.id.headerTitle1);
			subTitle.setText("بعض امراض الغدد");
			secIcon.setImageResource(R.drawable.ghdad);
		}
		if ("2".equals(cat)) {
			TextView subTitle = (TextView) findViewById(R.id.headerTitle1);
			subTitle.setText("بعض امراض الدم");
			secIcon.setImageResource(R.drawable.blood);
		}
		if ("3".equals(cat)) {
			TextView subTitle = (TextView) findViewById(R.id.headerTitle1);
			subTitle.setText("بعض أمراض العظام");
			secIcon.setImageResource(R.drawable.bouns);
		}
		if ("4".equals(cat)) {
			TextView subTitle = (TextView) findViewById(R.id.headerTitle1);
			subTitle.setText("بعض امراض القلب");
			secIcon.setImageResource(R.drawable.heart);
		}
		if ("5".equals(cat)) {
			TextView subTitle = (TextView) findViewById(R.id.headerTitle1);
			subTitle.setText("بعض امراض الكلى");
			secIcon.setImageResource(R.drawable.kidny);
		}
		if ("6".equals(cat)) {
			TextView subTitle = (TextView) findViewById(R.id.headerTitle1);
			subTitle.setText("بعض أمراض الجهاز الهضمي");
			secIcon.setImageResource(R.drawable.hadmi);
		}
		if ("7".equals(cat)) {
			TextView subTitle = (TextView) findViewById(R.id.headerTitle1);
			subTitle.setText("أمراض أخرى");
			secIcon.setImageResource(R.drawable.body);
		}
		if ("8".equals(cat)) {
			TextView subTitle = (TextView) findViewById(R.id.headerTitle1);
			subTitle.setText("أمراض شائعة");
			secIcon.setImageResource(R.drawable.body);
		}
		
		
		

		someDiseasBean childBean = new someDiseasBean();
		childBean.setcat(cat);
		
		// Rows are built in the order returned, and that position is the only link between a row's
		// views and its record.
		final Vector<someDiseasBean> someDiseasVector = db
				.getSomeDiseas(childBean);
		int lim = someDiseasVector.size();
		for (int i = 0; i < lim; i++) {
			LinearLayout parent = new LinearLayout(getBaseContext());
			parent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));
			parent.setOrientation(LinearLayout.VERTICAL);

			LinearLayout layout1 = new LinearLayout(getBaseContext());
			float scale = getBaseContext().getResources().getDisplayMetrics().density;
			// Converts dp to pixels, rounding to nearest: at density 1.5, 60 * 1.5 + 0.5 = 90.5,
			// truncated to 90 px; at density 2.0 it gives 120 px.
			int pixels = (int) (60 * scale + 0.5f);
			layout1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					pixels));
			layout1.setOrientation(LinearLayout.HORIZONTAL);
			// Ids per row index i: header i+1, icon i+10001, panel i+1001. For index 2 they are 3,
			// 10003 and 1003, and click handlers add 10000 or 1000 to the header id to reach the
			// other two. The three ranges stay apart only while there are fewer than 1000 rows.
			layout1.setId(i + 1);

			ImageView iv = new ImageView(getBaseContext());
			iv.setImageResource(R.drawable.green_open);
			iv.setId(i + 10000 + 1);
			// Replaced by params2 before the icon is added.
			iv.setLayoutParams(new LayoutParams(0, pixels, 1));

			/* creating title */
			TextView tv1 = new TextView(getBaseContext());
			tv1.setText(someDiseasVector.elementAt(i).gettitle());

			// The title gets weight 7 and zero width, the icon weight 1 with wrapped width, so the
			// title takes most of the row's spare width.
			LayoutParams params = new LayoutParams(0, pixels, 7);
			tv1.setLayoutParams(params);

			TextView text1 = (TextView) findViewById(R.id.cellTitle);
			Typeface custom_font = Typeface.createFromAsset(getAssets(),
					"fonts/DroidKufi-Bold.ttf");
			tv1.setGravity(text1.getGravity());
			tv1.setTextColor(text1.getTextColors());
			tv1.setTypeface(custom_font);
			Resources r = getResources();
			// px is already in pixels, so it is set as pixels: 8dp at any density.
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
					r.getDisplayMetrics());
			tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
			tv1.setTextColor(text1.getTextColors());
			layout1.addView(tv1);

			pixels = (int) (35 * scale + 0.5f);
			LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
					pixels, 1);

			pixels = (int) (10 * scale + 0.5f);
			int pixels2 = (int) (5 * scale + 0.5f);
			// Moves the icon 10dp down and 5dp in from its right edge; at density 2.0 that is 20
			// and 10 px, with a 70 px tall icon.
			params2.setMargins(0, pixels, pixels2, 0);

			iv.setLayoutParams(params2);
			layout1.addView(iv);

			layout1.setClickable(true);
			layout1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// v is the header row, so its id plus 10000 and plus 1000 gives the icon and
					// panel that CreateCells built for it.
					ImageView iconOpenandClose = (ImageView) findViewById(v
							.getId() + 10000);
					LinearLayout SecondLayout = (LinearLayout) findViewById(v
							.getId() + 1000);
					Button pdfBtn = (Button) findViewById(R.id.pdfBtn);

					if (SecondLayout.getVisibility() == View.VISIBLE) {
						pdfBtn.setVisibility(View.GONE);
						SecondLayout.setVisibility(View.GONE);
						ScaleAnimation anim = new ScaleAnimation(1, 1, 1, 0);
						SecondLayout.startAnimation(anim);
						iconOpenandClose.setImageResource(R.drawable.green_open);
					} else {
						pdfBtn.setVisibility(View.VISIBLE);


						// Opening re-queries the records rather than keeping the vector from
						// CreateCells, so it depends on the query returning the same list as when
						// the rows were built.
						final DataBaseHelper db = new DataBaseHelper(
								amradDetails2.this);

						try {
							db.createDataBase();
						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							db.close();
						}

						someDiseasBean childBean = new someDiseasBean();
						String cat = LoadPreferences(
								"catSomeDiseas", amradDetails2.this);
						childBean.setcat(cat);
						Vector<someDiseasBean> someDiseasVector = db
								.getSomeDiseas(childBean);
						// The header id minus 1 is the row index: clicking the header with id 3
						// takes element 2's PDF.
						pdfFile = someDiseasVector.elementAt(v.getId() - 1).getpdf();
						
						SecondLayout.setVisibility(View.VISIBLE);
						ScaleAnimation anim = new ScaleAnimation(1, 1, 0, 1);
						SecondLayout.startAnimation(anim);
						iconOpenandClose.setImageResource(R.drawable.green_close);
					}

					// Runs after both opening and closing, and collapses every panel except this
					// row's.
					closeOtherTabs(v.getId());

				}
			});
			
			parent.addView(layout1);

			
			ImageView shadow = new ImageView(getBaseContext());
			
			// A 5dp strip, stretched by FIT_XY to the full width, between the header and the
			// panel.
			pixels = (int) (5 * scale + 0.5f);
			shadow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					pixels));
			shadow.setImageResource(R.drawable.shadow);
			shadow.setScaleType(ScaleType.FIT_XY);
			
			parent.addView(shadow);

			
			
			LinearLayout layout2 = new LinearLayout(getBaseContext());
			layout2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));
			layout2.setOrientation(LinearLayout.VERTICAL);
			layout2.setBackgroundColor(Color.parseColor("#addad7"));
			layout2.setId(i + 1000 + 1);
			

			TextView tv2 = new TextView(getBaseContext());
			String text = someDiseasVector.elementAt(i).getdesc();
			
			// Puts a line break after each closing bold tag, so "<b>A</b>text" becomes "<b>A</b>
			// <br>text". One more break is appended before Html.fromHtml parses it.
			text = text.replace("</b>", "</b> <br>");
			
			tv2.setText(Html.fromHtml(text + "<br> "));
			TextView text11 = (TextView) findViewById(R.id.cellDesc);
			params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			pixels = (int) (20 * scale + 0.5f);
			// A 20dp margin on every side; the padding copied from the template applies inside it.
			params.setMargins(pixels, pixels, pixels, pixels);

			tv2.setLayoutParams(params);

			custom_font = Typeface.createFromAsset(getAssets(),
					"fonts/DroidKufi-Regular.ttf");
			tv2.setGravity(text11.getGravity());
			tv2.setTextColor(text11.getTextColors());
			tv2.setPadding(text11.getPaddingLeft(), text11.getPaddingTop(),
					text11.getPaddingRight(), text11.getPaddingBottom());

			tv2.setTypeface(custom_font);

			px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f,
					r.getDisplayMetrics());
			tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
			tv2.setTextColor(text11.getTextColors());
			layout2.addView(tv2);
			// Panels start collapsed; only the row click listener and closeOtherTabs change that.
			layout2.setVisibility(View.GONE);

			parent.addView(layout2);

			// Rows are appended and the container is never cleared, so a second call would add a
			// second set with the same ids.
			LinearLayout mainLayout = (LinearLayout) findViewById(R.id.container);

			mainLayout.addView(parent);

		}
	}

	public void onClick(View v) {

		int id1 = getResources().getIdentifier(titleArr[0], "string",
				getPackageName());

		int id2 = getResources().getIdentifier(DescArr[0], "string",
				getPackageName());
		LinearLayout SecondLayout = (LinearLayout) findViewById(id2);
		SecondLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Captures the whole window as a PNG in external storage, then shares that file with a fixed
	 * subject and text.
	 */
	public void shareClick(View v) {
		String mPath = Environment.getExternalStorageDirectory().toString()
				+ "/" + "img.png";
		// create bitmap screen capture
		v = getWindow().getDecorView().getRootView();
		// getDrawingCache returns the rendered window only while caching is enabled, and caching
		// is turned off again once the bitmap exists.
		v.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false);

		File imageFile = new File(mPath);

		OutputStream fout = null;
		try {
			fout = new FileOutputStream(imageFile);
			try {
				// PNG ignores the quality 90. Write errors are only logged, and nothing is shared.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
				fout.flush();
			} finally {
				// The stream is closed even when compress or flush throws.
				fout.close();
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/png");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "تحميل تطبيق التغذية و الصحة");
		String shareMessage = "http://www.google.com";
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
		// Points at the same path that was just written.
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
		startActivity(Intent.createChooser(shareIntent, "Share"));
	}

	/**
	 * Enters PDF mode. It recolors the top bar, shows the close, share and download PDF icons with
	 * their images, hides menu, share, back and the PDF button, and shows pdfFile in the WebView
	 * through an online viewer; closeClick undoes it.
	 */
	public void pdfClick(View v) {

		LinearLayout tx1 = (LinearLayout) findViewById(R.id.rightMenuColor);
		ImageView close = (ImageView) findViewById(R.id.close);
		ImageView pdfShare = (ImageView) findViewById(R.id.sharePDF);
		ImageView download = (ImageView) findViewById(R.id.downloadPDF);

		ImageView menu = (ImageView) findViewById(R.id.menu);
		ImageView share = (ImageView) findViewById(R.id.share);
		ImageView back = (ImageView) findViewById(R.id.back);

		Button downloadPDFMain = (Button) findViewById(R.id.pdfBtn);

		tx1.setBackgroundColor(Color.parseColor("#095d57"));
		close.setVisibility(View.VISIBLE);
		pdfShare.setVisibility(View.VISIBLE);
		download.setVisibility(View.VISIBLE);
		menu.setVisibility(View.GONE);
		share.setVisibility(View.GONE);
		back.setVisibility(View.GONE);

		close.setImageResource(R.drawable.green_close2);
		pdfShare.setImageResource(R.drawable.green_share);
		download.setImageResource(R.drawable.green_download);

		downloadPDFMain.setVisibility(View.GONE);

		WebView webView = (WebView) findViewById(R.id.pdfWebView);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);

		// Returning true after loading the URL in this same view keeps every link that is followed
		// inside the WebView.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		// pdfFile is appended to the viewer's url parameter without encoding.
		webView.loadUrl("http://docs.google.com/gview?embedded=true&url="
				+ pdfFile);

		webView.setVisibility(View.VISIBLE);

	}

	/**
	 * Collapses every generated panel except the one for header id j. The row count comes from a
	 * fresh query with the current category, and ids 1 to lim map to icons 10000+i and panels
	 * 1000+i, so j = 3 leaves the third row as it is.
	 */
	void closeOtherTabs(int j) {

		final DataBaseHelper db = new DataBaseHelper(this);

		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}

		someDiseasBean childBean = new someDiseasBean();
		String cat = LoadPreferences("catSomeDiseas", this);
		childBean.setcat(cat);
		Vector<someDiseasBean> someDiseasVector = db
				.getSomeDiseas(childBean);
		int lim = someDiseasVector.size();
		for (int i = 1; i <= lim; i++) {
			if (i == j) {
				continue;
			}

			ImageView iconOpenandClose = (ImageView) findViewById(i + 10000);
			LinearLayout SecondLayout = (LinearLayout) findViewById(i + 1000);
			// Rows that are already collapsed are left unchanged.
			if (SecondLayout.getVisibility() == View.VISIBLE) // close topic
			{
				SecondLayout.setVisibility(View.GONE);
				ScaleAnimation anim = new ScaleAnimation(1, 1, 1, 0);
				SecondLayout.startAnimation(anim);
				iconOpenandClose.setImageResource(R.drawable.green_open);
			}

		}

	}

	/**
	 * Hides, then dismisses, then clears the field, so later progress updates are skipped and the
	 * next dialog starts fresh.
	 */
	public void dismissCurrentProgressDialog() {
		if (progressDialog != null) {
			progressDialog.hide();
			progressDialog.dismiss();
			progressDialog = null;
		}

	}

	/**
	 * A null message is dropped; any other is shown as a short toast through thisActivity.
	 */
	public void displayMessage(String message) {
		if (message != null) {
			Toast.makeText(thisActivity, message, Toast.LENGTH_SHORT).show();
		}
	}

}
