/*
 * Shows a health-nutrition screen with a fixed top cell from the layout, collapsible rows built
 * from the altaghdiahAlsheah database query, a gallery of 14 activities with an animated scale
 * image, and a PDF view, share and download for the chosen entry. Query row 0 supplies pdfFile1
 * for the fixed cell. Each later row i becomes a header with id i + 1, an icon with id i + 10001
 * and a hidden panel with id i + 1001, so click handlers find a row's parts by adding offsets to
 * the clicked id. pdfFile holds the URL that the PDF viewer, the share action and the downloader
 * read, and it is replaced when a row or the fixed cell opens. activityHandler turns download
 * status messages into toasts and into a progress dialog, dismissing the current dialog before it
 * shows a new one.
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
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class altaghdiahAlsheah extends SuperActivity implements
		View.OnClickListener {
	/**
	 * Set in onCreate and used by the handler and displayMessage as the Context for dialogs,
	 * strings and toasts; it is null until onCreate runs.
	 */
	private altaghdiahAlsheah thisActivity;
	/**
	 * URL of the PDF currently chosen; read by pdfClick, sharePDFClick and downloadClick, and
	 * replaced when a row opens, when the fixed cell is toggled, or by closeOtherTabs2.
	 */
	public String pdfFile = "";
	/**
	 * PDF URL of query row 0, kept so openORclose can put it back into pdfFile after an opened row
	 * has replaced it.
	 */
	public String pdfFile1 = "";
	public String[] titleArr;
	/**
	 * onClick resolves its first entry as a string resource name to find the layout to show.
	 */
	public String[] DescArr;
	/**
	 * Activity names shown in cellDesc, indexed by gallery position; rank, scales and flag each
	 * hold 14 entries, and rank.length bounds count and decides when the prev and next arrows
	 * hide.
	 */
	String[] rank = { "الاعمال المنزلية  \n(المتواصلة بدون توقف )", "المشي",
			"التمارين السويدية", "الكرة الطائرة", "ركوب الدراجة",
			"ركوب الخيل", "الأيروبكس", "التنس", "التزلج على الماء",
			"كرة القدم", "الجري", "السباحة", "كرة السلة", "نط الحبل", };
	/**
	 * Scale image for each position in rank, so scales[count] must line up with rank[count].
	 */
	int[] scales = { R.drawable.scale114, R.drawable.scale150,
			R.drawable.scale150, R.drawable.scale150, R.drawable.scale186,
			R.drawable.scale192, R.drawable.scale192, R.drawable.scale195,
			R.drawable.scale234, R.drawable.scale246, R.drawable.scale252,
			R.drawable.scale258, R.drawable.scale258, R.drawable.scale330, };
	int[] flag = { R.drawable.sport1, R.drawable.sport2, R.drawable.sport3,
			R.drawable.sport4, R.drawable.sport5, R.drawable.sport6,
			R.drawable.sport7, R.drawable.sport8, R.drawable.sport9,
			R.drawable.sport10, R.drawable.sport11, R.drawable.sport12,
			R.drawable.sport13, R.drawable.sport14, };
	/**
	 * Index of the selected gallery item, from 0 to rank.length - 1; set by onItemSelected and
	 * stepped by the arrow handlers.
	 */
	int count = 0;
	private ProgressDialog progressDialog;
	/**
	 * Most recent download thread, kept so a cancel can interrupt it and downloadClick can refuse
	 * to start a second one while it is alive.
	 */
	private Thread downloaderThread;
	/**
	 * Values of Message.what that activityHandler switches on; a message with any other value
	 * falls through the switch and is ignored.
	 */
	public static final int MESSAGE_DOWNLOAD_STARTED = 1000;
	public static final int MESSAGE_DOWNLOAD_COMPLETE = 1001;
	public static final int MESSAGE_UPDATE_PROGRESS_BAR = 1002;
	public static final int MESSAGE_DOWNLOAD_CANCELED = 1003;
	public static final int MESSAGE_CONNECTING_STARTED = 1004;
	public static final int MESSAGE_ENCOUNTERED_ERROR = 1005;

	/** Handler on the UI thread that receives progress and status messages from the downloader thread. */
	public Handler activityHandler = new Handler() {
		@Override	
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_DOWNLOAD_STARTED:
				// A started message carries the byte total in arg1 and the file name in obj;
				// without a String obj no dialog is shown.
				if ((msg.obj != null) && (msg.obj instanceof String)) {
					int maxValue = msg.arg1;
					String fileName = (String) msg.obj;
					String pdTitle = thisActivity
							.getString(R.string.progress_dialog_title_downloading);
					String pdMsg = thisActivity
							.getString(R.string.progress_dialog_message_prefix_downloading);
					pdMsg += " " + fileName;

					// The spinner from the connecting stage is dismissed first, so it does not
					// stay on screen under the new bar.
					dismissCurrentProgressDialog();
					// Create a progress dialog which shows the progress of the
					// downloaded bytes so far.
					progressDialog = new ProgressDialog(thisActivity);
					progressDialog.setTitle(pdTitle);
					progressDialog.setMessage(pdMsg);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					progressDialog.setProgress(0);
					progressDialog.setMax(maxValue);
					// Cancelling the dialog sends this message back to the same handler, which
					// reaches the cancel case below and interrupts the thread.
					Message newMsg = Message.obtain(this, MESSAGE_DOWNLOAD_CANCELED);
					progressDialog.setCancelMessage(newMsg);
					progressDialog.setCancelable(true);
					progressDialog.show();
				}
				break;
			// Completion closes the dialog before the toast, so the bar does not remain on screen
			// after the last byte.
			case MESSAGE_DOWNLOAD_COMPLETE:
				dismissCurrentProgressDialog();
				displayMessage(getString(R.string.user_message_download_complete));
				break;
			case MESSAGE_UPDATE_PROGRESS_BAR:
				if (progressDialog != null) {
					// Update the progress bar with the current number of bytes downloaded.
					int currentProgress = msg.arg1;
					progressDialog.setProgress(currentProgress);
				}
				break;
			case MESSAGE_DOWNLOAD_CANCELED:
				// If the download has been cancelled, interrupt the download thread and display a toast message.
				if (downloaderThread != null) {
					downloaderThread.interrupt();
				}

				dismissCurrentProgressDialog();
				displayMessage(getString(R.string.user_message_download_canceled));
				break;
			case MESSAGE_CONNECTING_STARTED:
				if ((msg.obj != null) && (msg.obj instanceof String)) {
					String url = (String) msg.obj;
					// Truncate the url.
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

					// Create a progress dialog to display while the download 
					// thread is connecting to the site (since we don't know how long this might take).  
					progressDialog = new ProgressDialog(thisActivity);
					progressDialog.setTitle(pdTitle);
					progressDialog.setMessage(pdMsg);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog.setIndeterminate(true);
					Message newMsg = Message.obtain(this, MESSAGE_DOWNLOAD_CANCELED);
					progressDialog.setCancelMessage(newMsg);
					progressDialog.show();
				}
				break;
			case MESSAGE_ENCOUNTERED_ERROR:
				// Errors arrive as ready-made text in obj; a message without a String obj leaves
				// any dialog showing.
				if ((msg.obj != null) && (msg.obj instanceof String)) {
					String errorMessage = (String) msg.obj;
					dismissCurrentProgressDialog();
					displayMessage(errorMessage);
				}
				break;
			}

		}
	};
	ViewPager viewPager;
	PagerAdapter adapter;

	// Android lifecycle methods
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.altaghdia_alsehea);

		// Stored before the handler can receive messages, since each of its cases uses it as the
		// Context.
		thisActivity = this;

		// Reset so downloadClick starts a fresh thread and dismissCurrentProgressDialog has
		// nothing to close.
		downloaderThread = null;
		progressDialog = null;

		LinearLayout headerBG = (LinearLayout) findViewById(R.id.header_bg);
		headerBG.setBackgroundColor(Color.parseColor("#0A7CA3"));
		ImageView alTaghdiah_alsheh = (ImageView) findViewById(R.id.sec_icon);
		alTaghdiah_alsheh.setImageResource(R.drawable.altaghdiah_alsheh2);

		// Typefaces are loaded from the app's assets; a missing font file makes createFromAsset
		// throw.
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/GE Flow Regular.otf");
		TextView tx1 = (TextView) findViewById(R.id.headerTitle);
		tx1.setTypeface(custom_font);
		tx1.setText("التغذية الصحية");

		custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/DroidKufi-Regular.ttf");
		TextView tx11 = (TextView) findViewById(R.id.cellDesc);
		tx11.setTypeface(custom_font);

		custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/DroidKufi-Bold.ttf");
		TextView tx12 = (TextView) findViewById(R.id.cellTitle);
		tx12.setTypeface(custom_font);

		// CreateCells appends its rows to R.id.container from the layout set above and copies
		// gravity, colours and padding from cellTitle and cellDesc, so it must run after
		// setContentView.
		CreateCells();

		Gallery gallery = (Gallery) findViewById(R.id.gallery1);
		final ImageView img11 = (ImageView) findViewById(R.id.largImage);
		final ImageView scaleImage = (ImageView) findViewById(R.id.scale_no);
		gallery.setSpacing(1);
		gallery.setAdapter(new ImageGallaryAdapter2(this));

		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// A tap only shows the position as a toast; the content change comes from the
				// selection listener below.
				Toast.makeText(altaghdiahAlsheah.this,
						"Your selected position = " + position,
						Toast.LENGTH_SHORT).show();
			}
		});

		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Selecting an item shows the activity name and scale image for that position.
				TextView imageTitle = (TextView) findViewById(R.id.cellDesc);
				imageTitle.setText(rank[position]);
				scaleImage.setImageResource(scales[position]);

				// The scale image is hidden, then 250 ms later the flyin animation is attached and
				// started while the handler message makes the view visible again, so it appears by
				// flying in rather than switching in place.
				scaleImage.setVisibility(View.INVISIBLE);
				final Handler flyInHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						scaleImage.setVisibility(View.VISIBLE);
					}
				};

				flyInHandler.postDelayed(new Runnable() {
					public void run() {
						Animation anim = AnimationUtils.loadAnimation(
								getApplicationContext(), R.anim.flyin);
						findViewById(R.id.scale_no).setAnimation(anim);
						flyInHandler.sendEmptyMessage(0);
						anim.start();
					}
				}, 250);

				ImageView nextBtn = (ImageView) findViewById(R.id.nextBtn);
				ImageView prevBtn = (ImageView) findViewById(R.id.prevBtn);

				nextBtn.setVisibility(View.VISIBLE);
				prevBtn.setVisibility(View.VISIBLE);
				// Both arrows are shown first, then the one pointing past an end is hidden:
				// position 0 hides prev, position 13 (rank.length - 1) hides next.
				if (position == 0) {
					prevBtn.setVisibility(View.INVISIBLE);
				}
				if (position == rank.length - 1) {
					nextBtn.setVisibility(View.INVISIBLE);
				}
				// count follows the gallery so the arrow buttons step from the item on screen.
				count = position;

			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		DataBaseHelper db = new DataBaseHelper(this);

		// An IOException from createDataBase is only printed, and the query below still runs.
		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		final Vector<altaghdiahAlsheahBean> altaghdiahAlsheahVector = db
				.getAltaghdiahAlsheah();
		// Query row 0 supplies the PDF for the fixed top cell; an empty result makes elementAt(0)
		// throw and onCreate fail.
		pdfFile = altaghdiahAlsheahVector.elementAt(0).getpdf();
		pdfFile1 = altaghdiahAlsheahVector.elementAt(0).getpdf();
	}

	/**
	 * Opens MainActivity with a plain intent; backClick below does exactly the same.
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
	 * Leaves the PDF mode entered by pdfClick: restores the menu, share and back icons, hides the
	 * PDF-only close, share and download icons, shows pdfBtn again and hides the WebView.
	 */
	public void closeClick(View view) {
		LinearLayout tx1 = (LinearLayout) findViewById(R.id.rightMenuColor);
		ImageView close = (ImageView) findViewById(R.id.close);
		ImageView pdfShare = (ImageView) findViewById(R.id.sharePDF);
		ImageView download = (ImageView) findViewById(R.id.downloadPDF);
		ImageView menu = (ImageView) findViewById(R.id.menu);
		ImageView share = (ImageView) findViewById(R.id.share);
		ImageView back = (ImageView) findViewById(R.id.back);

		tx1.setBackgroundColor(Color.parseColor("#062338"));
		close.setVisibility(View.GONE);
		pdfShare.setVisibility(View.GONE);
		download.setVisibility(View.GONE);
		menu.setVisibility(View.VISIBLE);
		share.setVisibility(View.VISIBLE);
		back.setVisibility(View.VISIBLE);
		
		
		Button downloadPDFMain = (Button) findViewById(R.id.pdfBtn);
		downloadPDFMain.setVisibility(View.VISIBLE);
		WebView webView = ((WebView) findViewById(R.id.pdfWebView));
		webView.setVisibility(View.GONE);
	}

	/**
	 * Shares pdfFile as plain text, so the receiving app gets the URL of the current PDF rather
	 * than the file itself.
	 */
	public void sharePDFClick(View view) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_TEXT, pdfFile);
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "check this pdf ");
		startActivity(Intent.createChooser(intent, "Share"));
	}

	/**
	 * A click starts a thread unless one is still downloading, so a cancel interrupts the only
	 * one.
	 */
	public void downloadClick(View view) {
		if (downloaderThread != null && downloaderThread.isAlive()) {
			return;
		}
		// The URL is read from pdfFile at click time, so the download is the PDF of the entry most
		// recently opened.
		String urlInput = pdfFile;

		downloaderThread = new DownloaderThread2(thisActivity,
				urlInput);
		downloaderThread.start();
	}

	/**
	 * Advances count by one unless it is already at the last item, updates the description, moves
	 * the gallery selection and replays the scale fly-in the same way onItemSelected does; at the
	 * last item a click does nothing.
	 */
	public void nextBtnClick(View view) {
		if (count < rank.length - 1) {
			++count;
			TextView imageTitle = (TextView) findViewById(R.id.cellDesc);
			Gallery selectedImage = (Gallery) findViewById(R.id.gallery1);
			final ImageView scaleImage = (ImageView) findViewById(R.id.scale_no);
			imageTitle.setText(rank[count]);
			selectedImage.setSelection(count);

			scaleImage.setVisibility(View.INVISIBLE);
			final Handler flyInHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					scaleImage.setVisibility(View.VISIBLE);
				}
			};

			flyInHandler.postDelayed(new Runnable() {
				public void run() {
					Animation anim = AnimationUtils.loadAnimation(
							getApplicationContext(), R.anim.flyin);
					findViewById(R.id.scale_no).setAnimation(anim);
					flyInHandler.sendEmptyMessage(0);
					anim.start();
				}
			}, 250);

			ImageView nextBtn = (ImageView) findViewById(R.id.nextBtn);
			ImageView prevBtn = (ImageView) findViewById(R.id.prevBtn);

			nextBtn.setVisibility(View.VISIBLE);
			prevBtn.setVisibility(View.VISIBLE);
			// count was just incremented, so it is at least 1 here and the prev arrow stays
			// visible; only the next arrow can hide.
			if (count == 0) {
				prevBtn.setVisibility(View.INVISIBLE);
			}
			if (count == rank.length - 1) {
				nextBtn.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Mirror of nextBtnClick: steps count back by one unless it is at 0, and also sets the scale
	 * image for the new position directly.
	 */
	public void prevBtnClick(View view) {
		if (count != 0) {
			--count;
			TextView imageTitle = (TextView) findViewById(R.id.cellDesc);
			final ImageView scaleImage = (ImageView) findViewById(R.id.scale_no);
			Gallery selectedImage = (Gallery) findViewById(R.id.gallery1);
			imageTitle.setText(rank[count]);
			scaleImage.setImageResource(scales[count]);
			selectedImage.setSelection(count);

			scaleImage.setVisibility(View.INVISIBLE);
			final Handler flyInHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					scaleImage.setVisibility(View.VISIBLE);
				}
			};

			flyInHandler.postDelayed(new Runnable() {
				public void run() {
					Animation anim = AnimationUtils.loadAnimation(
							getApplicationContext(), R.anim.flyin);
					findViewById(R.id.scale_no).setAnimation(anim);
					flyInHandler.sendEmptyMessage(0);
					anim.start();
				}
			}, 250);

			ImageView nextBtn = (ImageView) findViewById(R.id.nextBtn);
			ImageView prevBtn = (ImageView) findViewById(R.id.prevBtn);

			nextBtn.setVisibility(View.VISIBLE);
			prevBtn.setVisibility(View.VISIBLE);
			// After the decrement count is below rank.length - 1, so only the prev arrow can end
			// up hidden, when count reaches 0.
			if (count == 0) {
				prevBtn.setVisibility(View.INVISIBLE);
			}
			if (count == rank.length - 1) {
				nextBtn.setVisibility(View.INVISIBLE);
			}
		}

	}

	/**
	 * Toggles the fixed top cell from the layout: closing hides it and pdfBtn with a collapse
	 * animation; opening shows both, swaps the icon and calls closeOtherTabs2 to collapse the
	 * dynamic rows and reset pdfFile to row 0.
	 */
	public void openORclose(View view) {
		LinearLayout tx1 = (LinearLayout) findViewById(R.id.cell_description);
		ImageView secIcon = (ImageView) findViewById(R.id.cellIcon);
		Button pdfBtn = (Button) findViewById(R.id.pdfBtn);
		if (tx1.getVisibility() == View.VISIBLE) {
			pdfBtn.setVisibility(View.GONE);
			tx1.setVisibility(View.GONE);
			// ScaleAnimation(1, 1, 1, 0) shrinks the height from full to zero; the opening branch
			// uses 0 to 1 to grow it.
			ScaleAnimation anim = new ScaleAnimation(1, 1, 1, 0);
			tx1.startAnimation(anim);
			secIcon.setImageResource(R.drawable.blue_open);
		} else {
			pdfBtn.setVisibility(View.VISIBLE);
			tx1.setVisibility(View.VISIBLE);
			ScaleAnimation anim = new ScaleAnimation(1, 1, 0, 1);
			tx1.startAnimation(anim);
			secIcon.setImageResource(R.drawable.blue_close);
			closeOtherTabs2(0);
		}

		// Runs in both branches, so after any toggle pdfFile points at row 0's PDF again.
		pdfFile = pdfFile1;
	}

	/**
	 * Builds one collapsible row per query row from index 1 onward, each a vertical container of
	 * header, shadow and hidden panel, and appends it to R.id.container; row 0 gets no row here
	 * because the layout's fixed cell stands for it.
	 */
	public void CreateCells() {
		DataBaseHelper db = new DataBaseHelper(this);

		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		Vector<altaghdiahAlsheahBean> altaghdiahAlsheahVector = db
				.getAltaghdiahAlsheah();
		int lim = altaghdiahAlsheahVector.size();
		// Starting at 1 means a query with one row or none builds nothing.
		for (int i = 1; i < lim; i++) {
			LinearLayout parent = new LinearLayout(getBaseContext());
			parent.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			parent.setOrientation(LinearLayout.VERTICAL);

			// Clickable header row: title text and open/close icon
			LinearLayout layout1 = new LinearLayout(getBaseContext());
			final float scale = getBaseContext().getResources()
					.getDisplayMetrics().density;
			// 60 dp converted to pixels and rounded: at density 2.0, 60 * 2 + 0.5 = 120.5 gives
			// 120 px.
			int pixels = (int) (60 * scale + 0.5f);
			layout1.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, pixels));
			layout1.setOrientation(LinearLayout.HORIZONTAL);
			// Ids are derived from i so the click handler and closeOtherTabs can find the parts:
			// for i = 3 the header is 4, the icon 10004 and the panel 1004.
			layout1.setId(i + 1);
			ImageView iv = new ImageView(getBaseContext());
			iv.setImageResource(R.drawable.blue_open);
			iv.setId(i + 10000 + 1);
			// This first size is replaced by params2 below before the icon is added to the header.
			iv.setLayoutParams(new LinearLayout.LayoutParams(0, pixels, 1));

			TextView tv1 = new TextView(getBaseContext());
			tv1.setText(altaghdiahAlsheahVector.elementAt(i).gettitle());
			// params takes the 60 dp height while pixels still holds it; pixels is reused for
			// other sizes right after, so this must come first.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					0, pixels, 7);
			pixels = (int) (10 * scale + 0.5f);
			tv1.setLayoutParams(params);
			TextView text1 = (TextView) findViewById(R.id.cellTitle);
			Typeface custom_font = Typeface.createFromAsset(getAssets(),"fonts/DroidKufi-Bold.ttf");
			tv1.setGravity(text1.getGravity());
			tv1.setTextColor(text1.getTextColors());
			tv1.setTypeface(custom_font);
			Resources r = getResources();
			// 8 dp turned into pixels and applied as PX, so the title follows screen density but
			// not the user's font scale: at density 1.5 it is 12 px.
			float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
			tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tv1.setTextColor(text1.getTextColors());
			layout1.addView(tv1);
			pixels = (int) (35 * scale + 0.5f);
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, pixels, 1);
			pixels = (int) (10 * scale + 0.5f);
			int pixels2 = (int) (5 * scale + 0.5f);
			// The icon sits 10 dp from the top and 5 dp from its right edge inside the header.
			params2.setMargins(0, pixels, pixels2, 0);
			iv.setLayoutParams(params2);

			layout1.addView(iv);

			layout1.setClickable(true);
			layout1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Icon and description panel ids are derived from the row id
					ImageView iconOpenandClose = (ImageView) findViewById(v
							.getId() + 10000);
					LinearLayout SecondLayout = (LinearLayout) findViewById(v
							.getId() + 1000);
					Button pdfBtn = (Button) findViewById(R.id.pdfBtn);
					// Clicking an open row collapses it; clicking a closed one opens it and points
					// pdfFile at that row's PDF.
					if (SecondLayout.getVisibility() == View.VISIBLE) {
						pdfBtn.setVisibility(View.GONE);
						SecondLayout.setVisibility(View.GONE);
						ScaleAnimation anim = new ScaleAnimation(1, 1, 1, 0);
						SecondLayout.startAnimation(anim);
						iconOpenandClose.setImageResource(R.drawable.blue_open);
					} else {
						pdfBtn.setVisibility(View.VISIBLE);

						DataBaseHelper db = new DataBaseHelper(
								altaghdiahAlsheah.this);

						try {
							db.createDataBase();
						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							db.close();
						}
						final Vector<altaghdiahAlsheahBean> altaghdiahAlsheahVector = db
								.getAltaghdiahAlsheah();
						// The header id is i + 1, so subtracting one gives back the query index of
						// this row: header 4 uses the PDF of element 3.
						pdfFile = altaghdiahAlsheahVector.elementAt(v.getId() - 1)
								.getpdf();
						SecondLayout.setVisibility(View.VISIBLE);
						ScaleAnimation anim = new ScaleAnimation(1, 1, 0, 1);
						SecondLayout.startAnimation(anim);
						iconOpenandClose.setImageResource(R.drawable.blue_close);

					}
					// Called in both branches; it skips this header's id, closes every other open
					// row and also closes the fixed top cell.
					closeOtherTabs(v.getId());

				}
			});

			parent.addView(layout1);

			ImageView shadow = new ImageView(getBaseContext());
			pixels = (int) (5 * scale + 0.5f);
			shadow.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, pixels));
			shadow.setImageResource(R.drawable.shadow2);
			shadow.setScaleType(ImageView.ScaleType.FIT_XY);
			parent.addView(shadow);

			// The first dynamic row gets a fixed panel with heading, image and instruction text
			// instead of its database description.
			if (i == 1) {
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);

				LinearLayout layout2 = new LinearLayout(getBaseContext());
				layout2.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				layout2.setOrientation(LinearLayout.VERTICAL);
				layout2.setId(i + 1000 + 1);

				TextView tv2 = new TextView(getBaseContext());
				String text = "انقر على زر PDF  لتتعرف على النخلة الغذائية الصحية";

				text = text.replace("</b>", "</b> <br>");
				tv2.setText(Html.fromHtml(text + "<br> "));

				TextView text11 = (TextView) findViewById(R.id.cellDesc);

				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				pixels = (int) (20 * scale + 0.5f);
				params1.setMargins(pixels, pixels, pixels, pixels);
				tv2.setLayoutParams(params1);

				custom_font = Typeface.createFromAsset(getAssets(),
						"fonts/DroidKufi-Regular.ttf");
				tv2.setGravity(Gravity.CENTER);
				tv2.setTextColor(Color.parseColor("#FFFFFF"));
				tv2.setTypeface(custom_font);

				textSize = TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 6, r.getDisplayMetrics());
				tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

				TextView tv22 = new TextView(getBaseContext());
				
				tv22.setText("الدليل الغذائي السعودي");
				tv22.setGravity(Gravity.RIGHT);
				tv22.setTextColor(Color.parseColor("#FFFFFF"));
				// Right padding is a raw 50 pixels, not dp; the other three sides copy cellDesc.
				tv22.setPadding(text11.getPaddingLeft(),
						text11.getPaddingTop(), 50, text11.getPaddingBottom());
				tv22.setTypeface(custom_font);

				textSize = TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 6, r.getDisplayMetrics());
				tv22.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

				ImageView nakhleh = new ImageView(getBaseContext());
				nakhleh.setImageResource(R.drawable.nakhleh);
				// The image is 200 by 300 dp, centred horizontally by llp.gravity.
				pixels = (int) (200 * scale + 0.5f);
				int pixels22 = (int) (300 * scale + 0.5f);
				LinearLayout.LayoutParams llp= new LinearLayout.LayoutParams(pixels,pixels22);
				llp.gravity=Gravity.CENTER;
				nakhleh.setLayoutParams(llp);

				ImageView shadow1 = new ImageView(getBaseContext());
				pixels = (int) (5 * scale + 0.5f);
				shadow1.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, pixels));
				shadow1.setImageResource(R.drawable.shadow2);
				shadow1.setScaleType(ImageView.ScaleType.FIT_XY);

				// Children stack top to bottom: heading, image, instruction text, then a shadow
				// strip.
				layout2.addView(tv22);
				layout2.addView(nakhleh);
				layout2.addView(tv2);
				layout2.addView(shadow1);
				// Panels start hidden and are shown by a click on their header.
				layout2.setVisibility(View.GONE);
				parent.addView(layout2);

			} else {
				LinearLayout layout2 = new LinearLayout(getBaseContext());
				layout2.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				layout2.setOrientation(LinearLayout.VERTICAL);

				layout2.setBackgroundColor(Color.parseColor("#80BBD0"));

				layout2.setId(i + 1000 + 1);
				
				TextView tv2 = new TextView(getBaseContext());
				String text = altaghdiahAlsheahVector.elementAt(i).getdesc();
				// A line break is added after each bold run before Html.fromHtml parses the text,
				// and the trailing break leaves space under it.
				text = text.replace("</b>", "</b> <br>");
				tv2.setText(Html.fromHtml(text + "<br> "));

				TextView text11 = (TextView) findViewById(R.id.cellDesc);

				LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				pixels = (int) (20 * scale + 0.5f);
				params1.setMargins(pixels, pixels, pixels, pixels);
				tv2.setLayoutParams(params1);

				custom_font = Typeface.createFromAsset(getAssets(),"fonts/DroidKufi-Regular.ttf");
				tv2.setGravity(text11.getGravity());
				tv2.setGravity(Gravity.RIGHT);
				tv2.setTextColor(text11.getTextColors());
				tv2.setPadding(text11.getPaddingLeft(), text11.getPaddingTop(),
						text11.getPaddingRight(), text11.getPaddingBottom());
				tv2.setTypeface(custom_font);

				textSize = TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 6, r.getDisplayMetrics());
				tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			
				tv2.setTextColor(text11.getTextColors());
				layout2.addView(tv2);

				layout2.setVisibility(View.GONE);
				parent.addView(layout2);

			}

			// Looked up on each pass; each row is appended below the previous ones in query order.
			LinearLayout mainLayout = (LinearLayout) findViewById(R.id.container);
			mainLayout.addView(parent);

		}

	}


	@Override
	public void onClick(View v) {
		// Resolves DescArr[0] as a string resource name to an id and shows the LinearLayout
		// carrying that id; getIdentifier returns 0 when the name is unknown.
		getResources().getIdentifier(titleArr[0], "string",
				getPackageName());
		int id2 = getResources()
				.getIdentifier(DescArr[0], "string", getPackageName());

		LinearLayout SecondLayout = (LinearLayout) findViewById(id2);
		SecondLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Takes a screenshot of the whole window, writes it as img.png in the external storage root,
	 * replacing any earlier one, and offers it through the share chooser with a subject and a link
	 * text.
	 */
	public void shareClick(View v) {

		String mPath = Environment.getExternalStorageDirectory().toString()
				+ "/" + "img.png";
		// create bitmap screen capture
		View v1 = getWindow().getDecorView().getRootView();
		// The drawing cache exists only while enabled, so it is copied into a new bitmap before
		// being turned off again.
		v1.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
		v1.setDrawingCacheEnabled(false);

		File imageFile = new File(mPath);

		FileOutputStream fout;
		// A failed write is only logged, and nothing is shared.
		try {
			fout = new FileOutputStream(imageFile);
			try {
				// PNG is lossless, so the quality value 90 has no effect on the file.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
				fout.flush();
			} finally {
				// Closing in finally releases the file even when compress or flush throws; the
				// outer catch then returns before sharing.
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
		// The stream points at the file just written, passed as a file URI.
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
		startActivity(Intent.createChooser(shareIntent, "Share"));

	}
	

	/**
	 * Switches the header into PDF mode, the reverse of closeClick, and loads pdfFile into the
	 * WebView through the embedded viewer.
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

		tx1.setBackgroundColor(Color.parseColor("#062338"));
		close.setVisibility(View.VISIBLE);
		pdfShare.setVisibility(View.VISIBLE);
		download.setVisibility(View.VISIBLE);
		menu.setVisibility(View.GONE);
		share.setVisibility(View.GONE);
		back.setVisibility(View.GONE);
		
		
		close.setImageResource(R.drawable.blue_close2);
		pdfShare.setImageResource(R.drawable.blue_share);
		download.setImageResource(R.drawable.blue_download);
		downloadPDFMain.setVisibility(View.GONE);
		WebView webView = ((WebView) findViewById(R.id.pdfWebView));

		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setWebViewClient(new WebViewClient() {
			// Loading the link in the same view and returning true keeps navigation inside the
			// WebView instead of handing it to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		// Show the PDF through the Google Docs viewer
		webView.loadUrl("http://docs.google.com/gview?embedded=true&url="
				+ pdfFile);
		webView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Collapses every open dynamic row except the header with id j, then collapses the fixed top
	 * cell; header ids run from 2 to the query size, matching the i + 1 ids CreateCells gave them.
	 */
	void closeOtherTabs(int j) {

		DataBaseHelper db = new DataBaseHelper(this);

		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		final Vector<altaghdiahAlsheahBean> altaghdiahAlsheahVector = db
				.getAltaghdiahAlsheah();
		int lim = altaghdiahAlsheahVector.size();
		// With 5 query rows the loop visits ids 2 to 5, the headers of elements 1 to 4.
		for (int i = 2; i <= lim; i++) {
			if (i != j) {
				ImageView iconOpenandClose = (ImageView) findViewById(i + 10000);
				LinearLayout SecondLayout = (LinearLayout) findViewById(i + 1000);
				// Only open rows are animated; closed ones keep their state and icon.
				if (SecondLayout.getVisibility() == View.VISIBLE) {
					SecondLayout.setVisibility(View.GONE);
					ScaleAnimation anim = new ScaleAnimation(1, 1, 1, 0);// scale animation
					SecondLayout.startAnimation(anim);
					iconOpenandClose.setImageResource(R.drawable.blue_open);
				}
			}

		}
		// The fixed cell is closed unconditionally, even when already hidden, so its collapse
		// animation runs on every call.
		ImageView iconOpenandClose = (ImageView) findViewById(R.id.cellIcon);
		LinearLayout SecondLayout = (LinearLayout) findViewById(R.id.cell_description);
		SecondLayout.setVisibility(View.GONE);
		ScaleAnimation anim = new ScaleAnimation(1, 1, 1, 0);// scale animation
		SecondLayout.startAnimation(anim);
		iconOpenandClose.setImageResource(R.drawable.blue_open);

	}

	/**
	 * Used when the fixed top cell opens: resets pdfFile and pdfFile1 to row 0's PDF and collapses
	 * every open dynamic row except id j; openORclose passes 0, which no header has, so all of
	 * them close. Unlike closeOtherTabs it leaves the fixed cell alone.
	 */
	void closeOtherTabs2(int j) {

		DataBaseHelper db = new DataBaseHelper(this);

		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		final Vector<altaghdiahAlsheahBean> altaghdiahAlsheahVector = db
				.getAltaghdiahAlsheah();
		pdfFile = altaghdiahAlsheahVector.elementAt(0).getpdf();
		pdfFile1 = altaghdiahAlsheahVector.elementAt(0).getpdf();
		int lim = altaghdiahAlsheahVector.size();
		for (int i = 2; i <= lim; i++) {
			if (i != j) {
				ImageView iconOpenandClose = (ImageView) findViewById(i + 10000);
				LinearLayout SecondLayout = (LinearLayout) findViewById(i + 1000);
				if (SecondLayout.getVisibility() == View.VISIBLE) {
					SecondLayout.setVisibility(View.GONE);
					ScaleAnimation anim = new ScaleAnimation(1, 1, 1, 0);// scale animation
					SecondLayout.startAnimation(anim);
					iconOpenandClose.setImageResource(R.drawable.blue_open);
				}
			}

		}

	}
	/**
	 * Calling it when no dialog is held does nothing; clearing the field makes the progress-update
	 * case skip updates until a new dialog is created.
	 */
	public void dismissCurrentProgressDialog() {
		if ( progressDialog != null ) {
			progressDialog.hide();
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * A null message is ignored, so callers can pass texts they have not checked.
	 */
	public void displayMessage(String message) {
		if ( message != null ) {
			Toast.makeText(thisActivity, message, Toast.LENGTH_SHORT).show();
		}
	}
}
