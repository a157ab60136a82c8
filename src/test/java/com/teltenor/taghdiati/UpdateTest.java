/*
 * Checks how MainActivity's content update changes the local database, using the stub app server
 * on port 80. Each test starts the server with the default data or with one service file replaced,
 * then starts MainActivity. It then reads the version and table titles back through a fresh
 * DataBaseHelper. The server rule stops the server after each test, but only if the test started
 * one.
 */
package com.teltenor.taghdiati;

import static com.teltenor.taghdiati.Screens.start;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** MainActivity's content update from the app server. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	/**
	 * These are the titles of the altaghdiahAlsheah table as the app ships it, when the local
	 * version is "1".
	 */
	private static final List<String> BUNDLED = Arrays.asList(
			"النشاط البدني", "النخلة الغذائية الصحية", "الماء", "الخضار والفواكه");
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	@Rule
	public ServerRule server = new ServerRule();

	@Before
	public void tasksRunAtOnce() {
		// AsyncTasks run inline on the calling thread, so the update that MainActivity starts is
		// complete before start returns and the assertions run.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** The helper as the screens use it: the database is copied out first where missing. */
	private static DataBaseHelper db() throws Exception {
		DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		// The database is copied out first if it is missing, so a test can read it even before any
		// screen has run.
		db.createDataBase();
		db.close();
		return db;
	}

	private static String localVersion() throws Exception {
		// This reads the first row of the version table, and elementAt(0) throws if that table is
		// empty.
		return db().getlocalVersion().elementAt(0).getdbVersion();
	}

	private static List<String> titles(List<? extends FeatBean> rows) {
		List<String> titles = new ArrayList<>();
		for (FeatBean row : rows) {
			titles.add(row.gettitle());
		}
		return titles;
	}

	@Test
	public void aHigherServerVersionReplacesTheTablesAndTheVersion() throws Exception {
		// The default stub data serves a version higher than the local "1", so the update replaces
		// every table and the version becomes "2".
		server.start();
		start(MainActivity.class);

		assertEquals("2", localVersion());
		assertEquals(Arrays.asList("النشاط البدني", "النخلة الغذائية الصحية", "الحبوب الكاملة", "الملح والسكر"),
				titles(db().getAltaghdiahAlsheah()));
		assertEquals(Arrays.asList("الشروط العامة لتداول الغذاء الآمن", "غسل اليدين", "تاريخ الصلاحية"),
				titles(db().getSlametAlghdaa()));
		FeatBean group = new FeatBean();
		group.setcat("4");
		assertEquals(Arrays.asList("الكافيين"), titles(db().getFeat(group)));
		someDiseasBean category = new someDiseasBean();
		category.setcat("7");
		List<someDiseasBean> diseases = db().getSomeDiseas(category);
		assertEquals("حساسية القمح", diseases.get(0).gettitle());
		assertEquals(1, diseases.size());
		assertEquals("http://api.example/BACH/taghdiati/pdf/diseases.pdf", diseases.get(0).getpdf());
	}

	/** The stub server's data with one service file replaced. */
	private Path dataWith(String service, String json) throws Exception {
		Path data = folder.getRoot().toPath();
		// The loop copies service.json and service1.json to service5.json, since i == 0 drops the
		// number; for example, i = 3 copies "service3.json".
		for (int i = 0; i <= 5; i++) {
			String name = "service" + (i == 0 ? "" : i) + ".json";
			Files.copy(Paths.get("stubs/server/data", name), data.resolve(name));
		}
		// The file is written after the copies because Files.copy without REPLACE_EXISTING would
		// fail on a file that already exists. Files.write instead truncates and overwrites the
		// copied file.
		Files.write(data.resolve(service + ".json"), json.getBytes("UTF-8"));
		return data;
	}

	@Test
	public void theSameVersionLeavesTheTables() throws Exception {
		// The served versionNo "1" equals the local version, so no table is replaced.
		server.start(dataWith("service", "{\"datas\":[{\"versionNo\":\"1\"}]}"));
		start(MainActivity.class);

		assertEquals("1", localVersion());
		assertEquals(BUNDLED, titles(db().getAltaghdiahAlsheah()));
	}

	@Test
	public void aServiceWithIncompleteRowsLeavesEveryTable() throws Exception {
		// The rows in service3 lack fields, and the update then leaves every table and the version
		// unchanged, including the tables filled from the other services.
		server.start(dataWith("service3", "{\"datas\":[{\"title\":\"غسل اليدين\"}]}"));
		start(MainActivity.class);

		assertEquals("1", localVersion());
		assertEquals(BUNDLED, titles(db().getAltaghdiahAlsheah()));
		assertEquals(Arrays.asList("الشروط العامة لتداول الغذاء الآمن", "الطهي الآمن", "بقايا الطعام"),
				titles(db().getSlametAlghdaa()));
	}

	@Test
	public void anEmptyVersionTableIsRefilledByTheNextUpdate() throws Exception {
		// The version table is emptied before the app starts, so it holds no row until the update
		// adds one.
		db().deleteversion();
		server.start();
		start(MainActivity.class);

		assertEquals("2", localVersion());
	}

	@Test
	public void anUnreachableServerLeavesTheTables() throws Exception {
		// No server is started here, so the update cannot connect and the bundled content stays.
		start(MainActivity.class);

		assertEquals("1", localVersion());
		assertEquals(BUNDLED, titles(db().getAltaghdiahAlsheah()));
	}
}
