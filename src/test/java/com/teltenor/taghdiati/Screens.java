package com.teltenor.taghdiati;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** What the tests do on a screen, as a user would. */
final class Screens {

	static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Taps the view, so the layout's android:onClick picks the handler. */
	static void tap(Activity screen, int id) {
		assertTrue(screen.findViewById(id).performClick());
	}

	static Class<?> nextScreen(Activity screen) throws ClassNotFoundException {
		Intent next = shadowOf(screen).getNextStartedActivity();
		return Class.forName(next.getComponent().getClassName());
	}

	/** Runs the main looper until done holds, while other threads (network, downloads) work. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
