/*
 * Checks, for each of five screens, that tapping the share button writes a non-empty img.png to
 * external storage and starts a chooser whose wrapped intent streams that file's URI. One test
 * runs the screens in turn, and they all write to the same screenshot file.
 */
package com.teltenor.taghdiati;

import static com.teltenor.taghdiati.Screens.chooseCategory;
import static com.teltenor.taghdiati.Screens.start;
import static com.teltenor.taghdiati.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing a screenshot from each screen that has the share button. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	@Test
	public void shareWritesAScreenshotAndOffersIt() {
		// The category is chosen once, before the loop, so every screen below starts with category
		// "5" already picked.
		chooseCategory("5");
		File screenshot = new File(Environment.getExternalStorageDirectory(), "img.png");
		Class<?>[] screens = { altaghdiahAlsheah.class, slametAlghdaa.class, slametAlghdaaDetails.class,
				amradDetails.class, amradDetails2.class };
		for (Class<?> screenClass : screens) {
			// Deleting the file first means the length check can only pass if this screen wrote
			// it, not an earlier screen in the loop.
			screenshot.delete();
			Activity screen = start(screenClass.asSubclass(Activity.class));
			tap(screen, R.id.share);

			assertTrue(screenClass.getSimpleName(), screenshot.length() > 0);
			Intent chooser = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// The chooser carries the real share intent in EXTRA_INTENT, and the file's URI is in
			// that inner intent, not in the chooser.
			Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Uri.fromFile(screenshot), share.getParcelableExtra(Intent.EXTRA_STREAM));
		}
	}
}
