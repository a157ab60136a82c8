/*
 * Robolectric tests for the screens that list database rows: altaghdiahAlsheah's sports gallery,
 * the expandable rows of altaghdiahAlsheah, slametAlghdaa and amradDetails2, slametAlghdaa's topic
 * balloons, and amradMain's disease categories. Rows are found by their title text through
 * Screens.row, and each row's hidden text panel is found at the row's id plus 1000. The current
 * PDF is read from a public pdfFile field. The disease screens take their category from the NT
 * preferences, which the tests set with chooseCategory or by writing the preferences file.
 */
package com.teltenor.taghdiati;

import static com.teltenor.taghdiati.Screens.chooseCategory;
import static com.teltenor.taghdiati.Screens.open;
import static com.teltenor.taghdiati.Screens.row;
import static com.teltenor.taghdiati.Screens.start;
import static com.teltenor.taghdiati.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The screens that list rows of the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
	/**
	 * Expected PDF values are this base plus a file name, such as PDF + "healthy.pdf".
	 */
	private static final String PDF = "http://api.example/BACH/taghdiati/pdf/";

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Returns VISIBLE, INVISIBLE or GONE as an int, so it compares directly with the View
	 * constants.
	 */
	private static int shown(View view) {
		return view.getVisibility();
	}

	private static View panel(Activity screen, View row) {
		// A row with id 3 has its panel at id 1003.
		return screen.findViewById(row.getId() + 1000);
	}

	@Test
	public void theSportsGalleryStepsWithNextAndStopsAtTheFirst() {
		altaghdiahAlsheah screen = start(altaghdiahAlsheah.class);
		shadowOf(Looper.getMainLooper()).idle();
		// Prev on the first entry keeps count at 0 instead of going below it.
		tap(screen, R.id.prevBtn);
		assertEquals(0, screen.count);
		assertEquals(screen.rank[0], text(screen, R.id.cellDesc));

		// Next moves to index 1, whose description and scale image are checked below.
		tap(screen, R.id.nextBtn);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("المشي", text(screen, R.id.cellDesc));
		ImageView scale = (ImageView) screen.findViewById(R.id.scale_no);
		assertEquals(R.drawable.scale150, shadowOf(scale.getDrawable()).getCreatedFromResId());
		// Fourteen entries, one per entry of the rank array, as ImageGallaryAdapter2 sizes it.
		assertEquals(14, ((android.widget.Gallery) screen.findViewById(R.id.gallery1)).getCount());
	}

	/** The current PDF, which the PDF buttons act on. */
	private static Object pdf(Activity screen) throws Exception {
		// Reflection lets one helper read the field on any screen class, so each list screen has
		// to keep pdfFile public under that name.
		return screen.getClass().getField("pdfFile").get(screen);
	}

	/**
	 * Opening a row shows its text, makes its PDF the current one and closes the fixed cell;
	 * opening another closes the first; the fixed cell closes them and brings back row 0's PDF.
	 */
	private static void checkRows(Activity screen, String first, String text, String second, String fixed,
			String firstPdf, String fixedPdf) throws Exception {
		// Both rows are looked up before any click, while every panel is still closed.
		View one = row(screen, first);
		View two = row(screen, second);
		assertEquals(View.GONE, shown(panel(screen, one)));

		one.performClick();
		assertEquals(View.VISIBLE, shown(panel(screen, one)));
		assertTrue(((TextView) ((ViewGroup) panel(screen, one)).getChildAt(0)).getText().toString()
				.startsWith(text));
		// Opening any row hides the fixed cell_description.
		assertEquals(View.GONE, shown(screen.findViewById(R.id.cell_description)));
		assertEquals(PDF + firstPdf, pdf(screen));

		two.performClick();
		assertEquals(View.GONE, shown(panel(screen, one)));
		assertEquals(View.VISIBLE, shown(panel(screen, two)));

		// The fixed row closes the open one and resets the current PDF.
		row(screen, fixed).performClick();
		assertEquals(View.VISIBLE, shown(screen.findViewById(R.id.cell_description)));
		assertEquals(View.GONE, shown(panel(screen, two)));
		assertEquals(PDF + fixedPdf, pdf(screen));
	}

	@Test
	public void rowsOpenOneAtATimeAndTheFixedCellBringsBackRowZerosPdf() throws Exception {
		checkRows(start(altaghdiahAlsheah.class), "الماء", "اشرب الماء", "الخضار والفواكه", "النشاط البدني",
				"healthy.pdf", "activity.pdf");
		checkRows(start(slametAlghdaa.class), "الطهي الآمن", "اطه اللحوم جيداً", "بقايا الطعام",
				"الشروط العامة لتداول الغذاء الآمن", "hygiene.pdf", "safety.pdf");
	}

	/** Generated rows size their text in pixels once: 8dp titles and 6dp texts at density 2. */
	@Test
	@Config(qualifiers = "xhdpi")
	public void generatedRowsKeepTheirTextSizeOnADenseScreen() throws Exception {
		// Category "5" makes amradDetails2 list the kidney rows that hold "الفشل الكلوي".
		chooseCategory("5");
		Activity[] screens = { start(altaghdiahAlsheah.class), start(slametAlghdaa.class), start(amradDetails2.class) };
		String[] titles = { "الماء", "الطهي الآمن", "الفشل الكلوي" };
		for (int i = 0; i < screens.length; i++) {
			View row = row(screens[i], titles[i]);
			// The title is the row's first child, and the 0.5 pixel tolerance absorbs rounding.
			assertEquals(titles[i], 16f, ((TextView) ((ViewGroup) row).getChildAt(0)).getTextSize(), 0.5f);
			assertEquals(titles[i], 12f,
					((TextView) ((ViewGroup) panel(screens[i], row)).getChildAt(0)).getTextSize(), 0.5f);
		}
	}

	@Test
	public void eachBalloonShowsItsTopicWithOnlyItsLines() throws Exception {
		slametAlghdaa screen = start(slametAlghdaa.class);
		int[] balloons = { R.id.cleanBtn, R.id.storageBtn, R.id.buyBtn, R.id.frezzerBtn,
				R.id.fredgriterBtn, R.id.rememberBtn };
		String[] topics = { "التنظيف", "التخزين", "التسوق", "الحفظ بالفريزر", "الحفظ بالثلاجة", "تذكر دائماً" };
		// Balloon i shows its first lines[i] of the six lines and hides the rest, so the storage
		// balloon shows only line1 and line2.
		int[] lines = { 3, 2, 3, 3, 6, 6 };
		int[] lineIds = { R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5, R.id.line6 };
		for (int i = 0; i < balloons.length; i++) {
			Activity details = open(screen, balloons[i]);
			assertEquals(topics[i], text(details, R.id.headerTitle1));
			for (int line = 0; line < 6; line++) {
				assertEquals(topics[i] + " line " + (line + 1), line < lines[i] ? View.VISIBLE : View.GONE,
						shown(details.findViewById(lineIds[line])));
			}
		}
	}

	@Test
	public void eachDiseaseCategoryOpensItsDetails() throws Exception {
		amradMain screen = start(amradMain.class);
		int[] categories = { R.id.button1Pulss, R.id.button2Pulss, R.id.button3Pulss, R.id.button4Pulss,
				R.id.button5Pulss, R.id.button6Pulss, R.id.otherAmrad, R.id.regularAmrad };
		// The null entries are categories 5 and 6, which open amradDetails; the others open
		// amradDetails2, where row fails the test if the named title is absent.
		String[] firstRows = { "السكري", "فقر الدم", "هشاشة العظام", "ارتفاع ضغط الدم", null, null, "النقرس", "السمنة" };
		for (int i = 0; i < categories.length; i++) {
			Activity details = open(screen, categories[i]);
			if (firstRows[i] == null) {
				assertEquals(amradDetails.class, details.getClass());
			} else {
				assertEquals(amradDetails2.class, details.getClass());
				row(details, firstRows[i]);
			}
		}
	}

	@Test
	public void kidneyDiseasesShowTheFirstAmradRowAndLeadOnToTheList() throws Exception {
		// Category 5 first opens the kidney intro screen, which leads on to the list.
		amradDetails details = (amradDetails) open(start(amradMain.class), R.id.button5Pulss);
		assertEquals("بعض امراض الكلى", text(details, R.id.headerTitle1));
		assertTrue(text(details, R.id.detailsTxt).startsWith("التغذية ومرضى الكلى"));

		amradDetails2 list = (amradDetails2) open(details, R.id.details2Btn);
		assertEquals("بعض امراض الكلى", text(list, R.id.headerTitle1));
		View failure = row(list, "الفشل الكلوي");
		failure.performClick();
		assertEquals(View.VISIBLE, shown(panel(list, failure)));
		// The field is read directly here because the screen's class is known.
		assertEquals(PDF + "diseases.pdf", list.pdfFile);
		// Clicking an open row again closes it.
		failure.performClick();
		assertEquals(View.GONE, shown(panel(list, failure)));
	}

	@Test
	public void aCategoryStoredBeforeARestartStillNamesItsHeader() throws Exception {
		// What an earlier run stored is read back from the file, not the string saved this run.
		Context app = RuntimeEnvironment.getApplication();
		// The file is written in the XML format of SharedPreferences, under the NT name and the
		// catSomeDiseas key that chooseCategory also uses.
		File prefs = new File(app.getDataDir(), "shared_prefs/NT.xml");
		prefs.getParentFile().mkdirs();
		Files.write(prefs.toPath(), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n"
				+ "<map><string name=\"catSomeDiseas\">6</string></map>").getBytes("UTF-8"));

		Activity details = open(start(amradMain.class), R.id.button6Pulss);
		// Category 6 gives the digestive diseases header.
		assertEquals("بعض أمراض الجهاز الهضمي", text(details, R.id.headerTitle1));
	}
}
