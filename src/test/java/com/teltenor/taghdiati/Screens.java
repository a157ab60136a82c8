package com.teltenor.taghdiati;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests do on a screen, as a user would. */
final class Screens {

	static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** The disease category, as amradMain saves it before it opens a details screen. */
	static void chooseCategory(String cat) {
		RuntimeEnvironment.getApplication().getSharedPreferences("NT", Context.MODE_PRIVATE).edit()
				.putString("catSomeDiseas", cat).commit();
	}

	/** Taps the view, so the layout's android:onClick picks the handler. */
	static void tap(Activity screen, int id) {
		assertTrue(screen.findViewById(id).performClick());
	}

	static Class<?> nextScreen(Activity screen) throws ClassNotFoundException {
		Intent next = shadowOf(screen).getNextStartedActivity();
		return Class.forName(next.getComponent().getClassName());
	}

	/** Taps the view and starts the screen it asks for. */
	static Activity open(Activity screen, int id) throws ClassNotFoundException {
		tap(screen, id);
		Intent next = shadowOf(screen).getNextStartedActivity();
		return Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
	}

	/** The view (a list row) that holds the text shown, looked up below the screen's container. */
	static View row(Activity screen, String text) {
		View row = find(screen.findViewById(R.id.container), text);
		assertTrue(text, row != null);
		return row;
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return (View) view.getParent();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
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
