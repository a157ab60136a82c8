/*
 * Robolectric tests of navigation: each main menu button opens its screen, and on each screen in
 * the table menu leads to MainActivity while back leads to the screen paired with it. Only the
 * started intent's class is checked in the second test, while open in the first test also builds
 * the new screen.
 */
package com.teltenor.taghdiati;

import static com.teltenor.taghdiati.Screens.chooseCategory;
import static com.teltenor.taghdiati.Screens.nextScreen;
import static com.teltenor.taghdiati.Screens.open;
import static com.teltenor.taghdiati.Screens.start;
import static com.teltenor.taghdiati.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu, and menu and back on every screen. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void eachButtonOpensItsScreen() throws Exception {
		// Buttons and screens pair by index, so help opens the ayaditDetails form.
		int[] buttons = { R.id.ill, R.id.ages, R.id.altaghdiah_alsheh, R.id.slamet_alghdaa,
				R.id.ayadit_alghdaa, R.id.help };
		Class<?>[] screens = { amradMain.class, featHsaseh.class, altaghdiahAlsheah.class,
				slametAlghdaa.class, ayaditAltaghdiah.class, ayaditDetails.class };
		MainActivity menu = start(MainActivity.class);
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(screens[i], open(menu, buttons[i]).getClass());
		}
	}

	@Test
	public void menuAndBackStartTheScreensTheyName() throws Exception {
		// Category "5" lets amradDetails and amradDetails2 start without passing through amradMain
		// first.
		chooseCategory("5");
		Class<?>[][] backs = { { altaghdiahAlsheah.class, MainActivity.class },
				{ slametAlghdaa.class, MainActivity.class },
				{ slametAlghdaaDetails.class, slametAlghdaa.class },
				{ amradMain.class, MainActivity.class }, { amradDetails.class, amradMain.class },
				{ amradDetails2.class, amradMain.class }, { featHsaseh.class, MainActivity.class },
				{ ayaditAltaghdiah.class, MainActivity.class },
				{ ayaditDetails.class, ayaditAltaghdiah.class } };
		for (Class<?>[] back : backs) {
			// Each screen starts fresh, and nextScreen takes the started intent off the queue, so
			// menu and then back are read in turn.
			Activity screen = start(back[0].asSubclass(Activity.class));
			tap(screen, R.id.menu);
			assertEquals(MainActivity.class, nextScreen(screen));
			tap(screen, R.id.back);
			// The simple name in the message shows which screen went to the wrong place.
			assertEquals(back[0].getSimpleName(), back[1], nextScreen(screen));
		}
	}
}
