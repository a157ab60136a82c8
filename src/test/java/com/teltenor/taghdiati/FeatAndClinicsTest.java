/*
 * Robolectric tests that drive three screens through the Screens helpers and the main looper. They
 * cover featHsaseh's gallery and the rows it puts in its container, ayaditAltaghdiah's inquiry
 * button, and the ayaditDetails form, whose gender images behave as a pair of check boxes and
 * whose send button hands an email intent to a chooser. The expected titles and texts come from
 * the bundled data.
 */
package com.teltenor.taghdiati;

import static com.teltenor.taghdiati.Screens.nextScreen;
import static com.teltenor.taghdiati.Screens.start;
import static com.teltenor.taghdiati.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sensitive groups, the nutrition clinics and their inquiry form. */
@RunWith(RobolectricTestRunner.class)
public class FeatAndClinicsTest {

	/**
	 * Child 0 is the first row's title, since showGroup adds a title and then a text for each row.
	 */
	private static String firstTitle(featHsaseh screen) {
		LinearLayout rows = (LinearLayout) screen.findViewById(R.id.container);
		return ((TextView) rows.getChildAt(0)).getText().toString();
	}

	@Test
	public void choosingAnAgeGroupShowsItsRows() {
		featHsaseh screen = start(featHsaseh.class);
		// Idling runs the gallery's first selection callback, so group 1's rows exist before the
		// first check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("الرضاعة الطبيعية", firstTitle(screen));

		((Gallery) screen.findViewById(R.id.gallery1)).setSelection(3);
		shadowOf(Looper.getMainLooper()).idle();
		// Selection 3 shows category "4".
		assertEquals("الحديد وحمض الفوليك", firstTitle(screen));
		// Two children mean that group has exactly one row.
		assertEquals(2, ((LinearLayout) screen.findViewById(R.id.container)).getChildCount());
	}

	@Test
	public void theClinicsLeadToTheInquiryForm() throws Exception {
		ayaditAltaghdiah clinics = start(ayaditAltaghdiah.class);
		tap(clinics, R.id.inquiry);
		assertEquals(ayaditDetails.class, nextScreen(clinics));
	}

	private static int image(ayaditDetails form, int id) {
		// Reads which drawable resource the image was created from, so the checked and unchecked
		// states can be compared.
		return shadowOf(((ImageView) form.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Taps send, takes the email intent out of the chooser's EXTRA_INTENT, checks its first
	 * recipient and returns the body.
	 */
	private static String sent(ayaditDetails form) {
		tap(form, R.id.sendQ);
		Intent chooser = shadowOf(form).getNextStartedActivity();
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("nutrition-inquiry@health.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		return email.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void theFormSendsWhatWasTypedAndTheGenderChosen() {
		ayaditDetails form = start(ayaditDetails.class);
		// Tapping the female label checks female2 and clears male2; the image taps that follow
		// switch back and forth and end on female.
		tap(form, R.id.female);
		assertEquals(R.drawable.checkbox_selected, image(form, R.id.female2));
		assertEquals(R.drawable.checkbox, image(form, R.id.male2));
		tap(form, R.id.male2);
		assertEquals(R.drawable.checkbox_selected, image(form, R.id.male2));
		tap(form, R.id.female2);

		((EditText) form.findViewById(R.id.ageEdit)).setText("30");
		((EditText) form.findViewById(R.id.heightEdit)).setText("160");
		((EditText) form.findViewById(R.id.weightEdit)).setText("55");
		((EditText) form.findViewById(R.id.msg)).setText("سؤال");
		String text = sent(form);
		for (String line : new String[] { "العمر: 30\n", "الجنس: أنثى\n", "الطول: 160\n", "الوزن: 55\n",
				"نص الرسالة: \nسؤال\n" }) {
			assertTrue(line, text.contains(line));
		}
		// Sending also finishes the form.
		assertTrue(form.isFinishing());
	}

	@Test
	public void emptyFieldsStillSendWithEmptyValues() {
		// With no gender tapped the form sends the male value, and empty fields give empty values.
		String text = sent(start(ayaditDetails.class));
		for (String line : new String[] { "العمر: \n", "الجنس: ذكر\n", "الطول: \n", "الوزن: \n" }) {
			assertTrue(line, text.contains(line));
		}
	}
}
