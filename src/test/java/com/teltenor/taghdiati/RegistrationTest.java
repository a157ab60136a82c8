/*
 * Robolectric tests of MainActivity2, the launcher screen. It offers a skip button or an email
 * registration form, stores the registration id and the email in the UserDetails preferences,
 * sends the id to the app server and passes it on to MainActivity. The server comes from
 * ServerRule and is started only where a reachable server is needed. Elsewhere the connection
 * fails and the error path is checked.
 */
package com.teltenor.taghdiati;

import static com.teltenor.taghdiati.Screens.nextScreen;
import static com.teltenor.taghdiati.Screens.start;
import static com.teltenor.taghdiati.Screens.tap;
import static com.teltenor.taghdiati.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import appserver.AppServer;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Before
	public void tasksRunAtOnce() {
		// Before each test, AsyncTask work is run at once on the calling thread instead of an
		// executor; network results are still waited for with waitFor.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static SharedPreferences userDetails() {
		// The same preferences name and mode MainActivity2 uses, read through its REG_ID and
		// EMAIL_ID keys.
		return RuntimeEnvironment.getApplication().getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
	}

	private static MainActivity2 registerWith(String email) {
		MainActivity2 screen = start(MainActivity2.class);
		// txtReg shows the email form and registered sends it.
		tap(screen, R.id.txtReg);
		((EditText) screen.findViewById(R.id.email)).setText(email);
		tap(screen, R.id.registered);
		return screen;
	}

	@Test
	public void launcherOpensTheRegistrationScreen() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The manifest's launch intent names MainActivity2.
		assertEquals(MainActivity2.class.getName(), launch.getComponent().getClassName());

		Activity screen = Robolectric.buildActivity(MainActivity2.class, launch).setup().get();
		assertEquals("تطبيق التغذية و الصحة", ((TextView) screen.findViewById(R.id.headerTitle)).getText().toString());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.skip).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.layoutName).getVisibility());
		// With no stored id the screen stays and starts nothing.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void regUserShowsThenHidesTheEmailForm() {
		MainActivity2 screen = start(MainActivity2.class);
		tap(screen, R.id.txtReg);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutName).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.registered).getVisibility());
		// A second tap toggles the form closed again.
		tap(screen, R.id.txtReg);
		assertEquals(View.GONE, screen.findViewById(R.id.layoutName).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.registered).getVisibility());
	}

	@Test
	public void skipOpensTheMainMenu() throws Exception {
		MainActivity2 screen = start(MainActivity2.class);
		tap(screen, R.id.skip);
		assertEquals(MainActivity.class, nextScreen(screen));
	}

	@Test
	public void registeringStoresTheIdSharesItWithTheServerAndOpensTheMainMenu() throws Exception {
		AppServer app = server.start();
		MainActivity2 screen = registerWith("user@mail.example");
		// peek leaves the intent queued, so getNextStartedActivity can still read it below.
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

		String regId = userDetails().getString(MainActivity2.REG_ID, "");
		assertEquals("user@mail.example", userDetails().getString(MainActivity2.EMAIL_ID, ""));
		// The server received exactly one id, and it is the one that was stored.
		assertEquals(Collections.singletonList(regId), app.regIds);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The id travels to MainActivity as the "regId" extra.
		assertEquals(regId, next.getStringExtra("regId"));
	}

	@Test
	public void registeringWithTheServerDownShowsTheErrorAndStays() throws Exception {
		// The server is not started here, so the registration request fails.
		MainActivity2 screen = registerWith("user@mail.example");
		// The wait holds until the error toast appears.
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Unexpected Error"));
		assertNull(shadowOf(screen).getNextStartedActivity());
		// The ID the server never got is not kept, so the next launch registers again.
		assertEquals("", userDetails().getString(MainActivity2.REG_ID, ""));
	}

	@Test
	public void aStoredRegIdGoesStraightToTheMainMenu() throws Exception {
		// commit writes before the screen starts, so MainActivity2 finds the id on its first read.
		userDetails().edit().putString(MainActivity2.REG_ID, "stored-id").commit();
		MainActivity2 screen = start(MainActivity2.class);
		assertEquals(MainActivity.class, nextScreen(screen));
		// The registration screen finishes, so back does not return to it.
		assertTrue(screen.isFinishing());
	}
}
