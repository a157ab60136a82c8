/*
 * Robolectric tests of the PDF buttons on altaghdiahAlsheah, slametAlghdaa and amradDetails2.
 * Opening a row first makes its PDF the current one. The pdf button then shows that PDF in a
 * WebView through an embedding viewer url, share sends its url through a chooser, and download
 * fetches it from the local server of ServerRule and reports the result in a toast.
 */
package com.teltenor.taghdiati;

import static com.teltenor.taghdiati.Screens.chooseCategory;
import static com.teltenor.taghdiati.Screens.row;
import static com.teltenor.taghdiati.Screens.start;
import static com.teltenor.taghdiati.Screens.tap;
import static com.teltenor.taghdiati.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The PDF actions of the three list screens: view, share and download the open row's PDF. */
@RunWith(RobolectricTestRunner.class)
public class PdfTest {
	private static final String PDF = "http://api.example/BACH/taghdiati/pdf/";
	/**
	 * The server only runs once a test calls start, so the view and error tests run without it.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	/** Each list screen with a row of it and the PDF that row names. */
	private static Activity[] screensWithARowOpen() {
		// Category "1" makes amradDetails2 list the row "السكري".
		chooseCategory("1");
		Activity[] screens = { start(altaghdiahAlsheah.class), start(slametAlghdaa.class),
				start(amradDetails2.class) };
		String[] rows = { "الماء", "الطهي الآمن", "السكري" };
		for (int i = 0; i < screens.length; i++) {
			row(screens[i], rows[i]).performClick();
		}
		return screens;
	}

	/**
	 * Indexes match screensWithARowOpen, so the water row of altaghdiahAlsheah names healthy.pdf.
	 */
	private static final String[] PDFS = { "healthy.pdf", "hygiene.pdf", "diseases.pdf" };

	@Test
	public void pdfShowsTheOpenRowsPdfAndCloseGoesBack() {
		Activity[] screens = screensWithARowOpen();
		for (int i = 0; i < screens.length; i++) {
			Activity screen = screens[i];
			// The pdf button shows the viewer and the download button and hides menu.
			tap(screen, R.id.pdfBtn);
			WebView viewer = (WebView) screen.findViewById(R.id.pdfWebView);
			assertEquals(View.VISIBLE, viewer.getVisibility());
			// The viewer url is a fixed embedding prefix followed by the PDF's own url.
			assertEquals("http://docs.google.com/gview?embedded=true&url=" + PDF + PDFS[i],
					shadowOf(viewer).getLastLoadedUrl());
			assertEquals(View.VISIBLE, screen.findViewById(R.id.downloadPDF).getVisibility());
			assertEquals(View.GONE, screen.findViewById(R.id.menu).getVisibility());

			tap(screen, R.id.sharePDF);
			// Share is wrapped in a chooser, and the real intent sits in its EXTRA_INTENT.
			Intent chooser = shadowOf(screen).getNextStartedActivity();
			Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(PDF + PDFS[i], share.getStringExtra(Intent.EXTRA_TEXT));

			tap(screen, R.id.close);
			assertEquals(View.GONE, viewer.getVisibility());
			assertEquals(View.VISIBLE, screen.findViewById(R.id.menu).getVisibility());
			assertEquals(View.VISIBLE, screen.findViewById(R.id.pdfBtn).getVisibility());
		}
	}

	@Test
	public void downloadSavesTheOpenRowsPdfFromTheServer() throws Exception {
		server.start();
		Activity[] screens = screensWithARowOpen();
		File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		for (int i = 0; i < screens.length; i++) {
			// The toast count is taken before the taps, so the wait needs a new toast from this
			// screen and not one left by the screen before.
			int toasts = ShadowToast.shownToastCount();
			tap(screens[i], R.id.pdfBtn);
			tap(screens[i], R.id.downloadPDF);
			// The download runs on its own thread, and waitFor idles the main looper so the
			// handler's messages are delivered.
			waitFor(() -> ShadowToast.shownToastCount() > toasts);

			assertEquals("اكتمل التحميل", ShadowToast.getTextOfLatestToast());
			assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			// The saved file has to match the stub server's file byte for byte, and the path is
			// relative to the test's working folder.
			assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/pdf", PDFS[i])),
					Files.readAllBytes(new File(downloads, PDFS[i]).toPath()));
		}
	}

	@Test
	public void downloadWithNoPdfLinkShowsTheError() throws Exception {
		// No category is set and the server is not started; the "نصائح عامة" row leads to a failed
		// download.
		amradDetails2 screen = start(amradDetails2.class);
		row(screen, "نصائح عامة").performClick();
		tap(screen, R.id.pdfBtn);
		tap(screen, R.id.downloadPDF);
		// The toast starts with the download error text, followed by the failure's message.
		waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("تعذر تحميل الملف"));
	}
}
