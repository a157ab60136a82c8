/*
 * Shows a home menu of five icon buttons and, when a network is up, syncs a local database with
 * remote services in the background. onCreate styles each button and sizes its left icon from the
 * screen width, then starts AsyncTaskParseJson if hasConnection finds a connected network. The
 * task reads the server's version list and compares each entry with the locally stored version.
 * When the server is newer, it fetches every content list, and only if all of them arrive does
 * UpgradeDB clear and refill each table, writing the version rows last. isinFG records whether
 * this activity is between onResume and onPause.
 */
package com.teltenor.taghdiati;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;

import java.io.IOException;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity
{

	/**
	 * Static, so other classes can read it without an instance. It becomes true in onResume and
	 * goes back to false in onPause or onDestroy; it is false before the first resume.
	 */
	public static boolean isinFG = false;
	JSONArray dbVersion = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		final Display display = getWindowManager().getDefaultDisplay();
		// Display.getWidth gives the width in pixels. Every icon below is a square a quarter of
		// that width, so 1080 pixels gives 270 by 270.
		final int width = display.getWidth();

		Button tx1 = (Button) findViewById(R.id.ages);
		// Loaded once and reused for all five buttons.
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/GE Flow Regular.otf");
		tx1.setTypeface(custom_font);
		Drawable img = getResources().getDrawable(R.drawable.ages2);
		// setCompoundDrawables draws with the drawable's own bounds, so they must be set here;
		// otherwise the icon keeps empty bounds and does not show.
		img.setBounds(0, 0, (width / 4), (width / 4));
		tx1.setCompoundDrawables(img, null, null, null);

		tx1 = (Button) findViewById(R.id.altaghdiah_alsheh);
		tx1.setTypeface(custom_font);
		img = getResources().getDrawable(R.drawable.altaghdiah_alsheh2);
		img.setBounds(0, 0, (width / 4), (width / 4));
		tx1.setCompoundDrawables(img, null, null, null);

		tx1 = (Button) findViewById(R.id.ayadit_alghdaa);
		tx1.setTypeface(custom_font);
		img = getResources().getDrawable(R.drawable.ayadit_alghdaa2);
		img.setBounds(0, 0, (width / 4), (width / 4));
		tx1.setCompoundDrawables(img, null, null, null);

		tx1 = (Button) findViewById(R.id.ill);
		tx1.setTypeface(custom_font);
		img = getResources().getDrawable(R.drawable.ill2);
		img.setBounds(0, 0, (width / 4), (width / 4));
		tx1.setCompoundDrawables(img, null, null, null);

		tx1 = (Button) findViewById(R.id.slamet_alghdaa);
		tx1.setTypeface(custom_font);
		img = getResources().getDrawable(R.drawable.slamet_alghdaa2);
		img.setBounds(0, 0, (width / 4), (width / 4));
		tx1.setCompoundDrawables(img, null, null, null);


		// With no connected network the sync is not started, and nothing retries it until onCreate
		// runs again.
		if (MainActivity.hasConnection(this))
		{
			// No arguments are passed, and doInBackground never reads its parameters.
			new AsyncTaskParseJson().execute();
		}
	}

	/**
	 * Each ...Click handler starts one screen with an explicit intent. The View argument is not
	 * read, and this activity stays on the back stack.
	 */
	public void amradClick(View v)
	{
		Intent ayaditAct = new Intent(MainActivity.this, amradMain.class);
		startActivity(ayaditAct);
	}

	public void featHsasehClick(View v)
	{
		Intent ayaditAct = new Intent(MainActivity.this, featHsaseh.class);
		startActivity(ayaditAct);
	}

	public void altaghdiahAlsheahClick(View v)
	{
		Intent ayaditAct = new Intent(MainActivity.this,
				altaghdiahAlsheah.class);
		startActivity(ayaditAct);
	}

	public void salametClick(View v)
	{
		Intent ayaditAct = new Intent(MainActivity.this, slametAlghdaa.class);
		startActivity(ayaditAct);
	}

	public void ayaditClick(View v)
	{
		Intent ayaditAct = new Intent(MainActivity.this,
				ayaditAltaghdiah.class);
		startActivity(ayaditAct);
	}

	public void helpClick(View v)
	{
		Intent ayaditAct = new Intent(MainActivity.this, ayaditDetails.class);
		startActivity(ayaditAct);
	}

	/**
	 * Checks Wi-Fi, then mobile, then the active network, and returns true at the first one that
	 * reports connected. getNetworkInfo gives null for a network type the device lacks, so a
	 * device with no mobile radio and Wi-Fi off falls through to the active-network check.
	 */
	public static boolean hasConnection(final Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetwork = cm
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null && wifiNetwork.isConnected())
		{
			return true;
		}

		NetworkInfo mobileNetwork = cm
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork != null && mobileNetwork.isConnected())
		{
			return true;
		}

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected())
		{
			return true;
		}

		return false;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		isinFG = false;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		isinFG = true;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		isinFG = false;
	}

	/**
	 * An inner class, so its methods can use MainActivity.this as the Context for DataBaseHelper.
	 * Every fetch method overwrites the shared serviceUrl and dataJsonArr fields, so the fetches
	 * of one instance must run one after another, as they do here.
	 */
	public class AsyncTaskParseJson extends AsyncTask<String, String, String>
	{
		/**
		 * The fetch methods replace this value with their own service, and dbVer sets it back
		 * before reading versions.
		 */
		String serviceUrl = "http://api.example/BACH/taghdiati/serverPHP/service/";

		JSONArray dataJsonArr = null;
		int serverVersionNo = 0;

		@Override
		protected void onPreExecute()
		{
		}

		/**
		 * Runs on a worker thread, so every network fetch and database write below happens off the
		 * UI thread. A JSONException stops the loop and is only printed. Each versionNo must be a
		 * decimal integer string for parseInt.
		 */
		@Override
		protected String doInBackground(String... arg0)
		{

			try
			{
				JSONParser jParser = new JSONParser();
				// A local array: an upgrade refetches the services into dataJsonArr.
				JSONArray versionArr = jParser.getJSONFromUrl(serviceUrl)
						.getJSONArray("datas");
				for (int i = 0; i < versionArr.length(); i++)
				{
					JSONObject c = versionArr.getJSONObject(i);

					// Each entry triggers its own check, and an upgrade done for an earlier entry
					// raises the local version that later entries are compared with.
					CheckForUpdate(Integer.parseInt(c.getString("versionNo")));

				}
			}
			catch (JSONException e)
			{

				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg)
		{

		}

		/**
		 * Downloads anything only when the stored version is lower, for example stored 3 and
		 * server 5. It then fetches the version rows and four content lists and hands them to
		 * UpgradeDB.
		 */
		protected void CheckForUpdate(Integer serverVersion)
		{
			DataBaseHelper db = new DataBaseHelper(MainActivity.this);

			try
			{
				// createDataBase runs before the version is read. An IOException from it is only
				// printed, and the read below still goes ahead.
				db.createDataBase();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				db.close();
			}

			// An empty version table counts as version 0, so the next upgrade refills it.
			Vector<DbVersionBean> local = db.getlocalVersion();
			String text = local.isEmpty() ? "0" : local.elementAt(0).getdbVersion();
			Integer localVersion = Integer.parseInt(text);

			// Both Integers unbox, so this is a numeric comparison. An equal or higher local
			// version leaves the database untouched.
			if (localVersion < serverVersion)
			{
				// set data from server here.
				Vector<DbVersionBean> ver = dbVer();
				Vector<altaghdiahAlsheahBean> altaghdiahAlsheahRows = dbAltaghdiahAlsheah();
				Vector<FeatBean> featRows = dbFeat();
				Vector<slametAlghdaaBean> slametAlghdaaRows = dbSlametAlghdaa();
				Vector<someDiseasBean> someDiseasRows = dbSomeDiseas();
				// A service that failed or sent incomplete rows gives null: keep every table.
				if (ver == null || altaghdiahAlsheahRows == null || featRows == null
						|| slametAlghdaaRows == null || someDiseasRows == null)
				{
					return;
				}

				UpgradeDB(serverVersion, ver, altaghdiahAlsheahRows, featRows,
						slametAlghdaaRows, someDiseasRows);

			}

		}

		/**
		 * Reads the stored version again and replaces the tables only while it is still below
		 * serverVersion, so a repeat call for the same version changes nothing.
		 */
		protected void UpgradeDB(Integer serverVersion,
				Vector<DbVersionBean> ver, Vector<altaghdiahAlsheahBean> altaghdiahAlsheahRows,
				Vector<FeatBean> featRows, Vector<slametAlghdaaBean> slametAlghdaaRows,
				Vector<someDiseasBean> someDiseasRows)
		{
			DataBaseHelper db = new DataBaseHelper(MainActivity.this);

			try
			{
				db.createDataBase();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally
			{
				db.close();
			}

			// An empty version table counts as version 0, so the next upgrade refills it.
			Vector<DbVersionBean> local = db.getlocalVersion();
			String text = local.isEmpty() ? "0" : local.elementAt(0).getdbVersion();
			Integer localVersion = Integer.parseInt(text);

			if (localVersion < serverVersion)
			{
				dbChanges();

				// Refresh each table as a whole: altaghdiahAlsheah,
				// FeatHsaseh, SlametAlghdaa, SomeDiseas and the version
				db.deleteAltaghdiahAlsheah();

				// Each table is emptied before its rows are added, so a list the server sent empty
				// leaves that table empty rather than unchanged.
				for (int i = 0; i < altaghdiahAlsheahRows.size(); i++)
				{
					db.addAltaghdiahAlsheah(altaghdiahAlsheahRows.elementAt(i));
				}

				db.deleteFeatHsaseh();
				for (int i = 0; i < featRows.size(); i++)
				{
					db.addfeatHsaseh(featRows.elementAt(i));
				}

				db.deleteSlametAlghdaa();
				for (int i = 0; i < slametAlghdaaRows.size(); i++)
				{
					db.addSlametAlghdaa(slametAlghdaaRows.elementAt(i));
				}

				db.deleteSomeDiseas();
				for (int i = 0; i < someDiseasRows.size(); i++)
				{
					db.addSomeDiseas(someDiseasRows.elementAt(i));
				}

				// The version rows are replaced last, so the stored version only advances after
				// every content table has been refilled.
				db.deleteversion();
				for (int i = 0; i < ver.size(); i++)
				{
					db.addVersion(ver.elementAt(i));
				}

			}
		}

		protected DbVersionBean dbver()
		{
			String serverVersion = "";

			try
			{
				JSONParser jParser = new JSONParser();
				dataJsonArr = jParser.getJSONFromUrl(serviceUrl)
						.getJSONArray("datas");

				// only the first entry is used
				for (int i = 0; i < dataJsonArr.length(); i++)
				{

					JSONObject c = dataJsonArr.getJSONObject(i);
					serverVersion = c.getString("versionNo");

					DbVersionBean verObject = new DbVersionBean();

					verObject.setdbVersion(serverVersion);

					return verObject;

				}
			}
			catch (JSONException e)
			{

				e.printStackTrace();
			}

			return null;
		}

		/**
		 * Points serviceUrl at its own service and maps title, p and pdf of each entry into a
		 * bean. Bad JSON or a missing key returns null rather than a partial list, and
		 * CheckForUpdate treats that as a failed fetch.
		 */
		protected Vector<altaghdiahAlsheahBean> dbAltaghdiahAlsheah()
		{
			Vector<altaghdiahAlsheahBean> altaghdiahAlsheahRows = new Vector<altaghdiahAlsheahBean>();

			try
			{

				JSONParser jParser = new JSONParser();

				serviceUrl = "http://api.example/BACH/taghdiati/serverPHP/service1/";
				dataJsonArr = jParser.getJSONFromUrl(serviceUrl)
						.getJSONArray("datas");

				for (int i = 0; i < dataJsonArr.length(); i++)
				{

					JSONObject c = dataJsonArr.getJSONObject(i);

					String title = c.getString("title");
					String desc = c.getString("p");
					String pdf = c.getString("pdf");

					altaghdiahAlsheahBean altaghdiahAlsheahRow = new altaghdiahAlsheahBean();

					altaghdiahAlsheahRow.settitle(title);
					altaghdiahAlsheahRow.setdesc(desc);
					altaghdiahAlsheahRow.setpdf(pdf);

					altaghdiahAlsheahRows.add(altaghdiahAlsheahRow);

				}

				return altaghdiahAlsheahRows;
			}
			catch (JSONException e)
			{

				e.printStackTrace();
			}

			return null;
		}

		/**
		 * Works like dbAltaghdiahAlsheah but also reads cat. Rows keep the order the server sent
		 * them in.
		 */
		protected Vector<FeatBean> dbFeat()
		{
			Vector<FeatBean> featRows = new Vector<FeatBean>();

			try
			{
				JSONParser jParser = new JSONParser();

				serviceUrl = "http://api.example/BACH/taghdiati/serverPHP/service2/";
				dataJsonArr = jParser.getJSONFromUrl(serviceUrl)
						.getJSONArray("datas");

				for (int i = 0; i < dataJsonArr.length(); i++)
				{
					JSONObject c = dataJsonArr.getJSONObject(i);

					String title = c.getString("title");
					String desc = c.getString("p");
					String pdf = c.getString("pdf");
					String cat = c.getString("cat");

					FeatBean featRow = new FeatBean();

					featRow.settitle(title);
					featRow.setdesc(desc);
					featRow.setpdf(pdf);
					featRow.setcat(cat);

					featRows.add(featRow);

				}

				return featRows;
			}
			catch (JSONException e)
			{

				e.printStackTrace();
			}

			return null;
		}

		/**
		 * Reads the same three fields as dbAltaghdiahAlsheah, but from its own service.
		 */
		protected Vector<slametAlghdaaBean> dbSlametAlghdaa()
		{
			Vector<slametAlghdaaBean> slametAlghdaaRows = new Vector<slametAlghdaaBean>();

			try
			{
				JSONParser jParser = new JSONParser();

				serviceUrl = "http://api.example/BACH/taghdiati/serverPHP/service3/";
				dataJsonArr = jParser.getJSONFromUrl(serviceUrl)
						.getJSONArray("datas");

				for (int i = 0; i < dataJsonArr.length(); i++)
				{
					JSONObject c = dataJsonArr.getJSONObject(i);

					String title = c.getString("title");
					String desc = c.getString("p");
					String pdf = c.getString("pdf");

					slametAlghdaaBean slametAlghdaaRow = new slametAlghdaaBean();

					slametAlghdaaRow.settitle(title);
					slametAlghdaaRow.setdesc(desc);
					slametAlghdaaRow.setpdf(pdf);

					slametAlghdaaRows.add(slametAlghdaaRow);

				}

				return slametAlghdaaRows;
			}
			catch (JSONException e)
			{

				e.printStackTrace();
			}

			return null;
		}

		/**
		 * Resets serviceUrl to the version service and keeps every entry, not just the first.
		 */
		protected Vector<DbVersionBean> dbVer()
		{
			Vector<DbVersionBean> version = new Vector<DbVersionBean>();

			try
			{
				JSONParser jParser = new JSONParser();

				serviceUrl = "http://api.example/BACH/taghdiati/serverPHP/service/";
				dataJsonArr = jParser.getJSONFromUrl(serviceUrl)
						.getJSONArray("datas");

				for (int i = 0; i < dataJsonArr.length(); i++)
				{
					JSONObject c = dataJsonArr.getJSONObject(i);

					String ver = c.getString("versionNo");

					serverVersionNo = Integer.parseInt(ver);

					DbVersionBean verObject = new DbVersionBean();

					verObject.setdbVersion(ver);

					version.add(verObject);

				}

				return version;
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			return null;

		}

		/**
		 * Reads title, p, pdf and cat the way dbFeat does, from its own service.
		 */
		protected Vector<someDiseasBean> dbSomeDiseas()
		{
			Vector<someDiseasBean> someDiseasRows = new Vector<someDiseasBean>();

			try
			{
				JSONParser jParser = new JSONParser();

				serviceUrl = "http://api.example/BACH/taghdiati/serverPHP/service4/";
				dataJsonArr = jParser.getJSONFromUrl(serviceUrl)
						.getJSONArray("datas");

				for (int i = 0; i < dataJsonArr.length(); i++)
				{
					JSONObject c = dataJsonArr.getJSONObject(i);

					String title = c.getString("title");
					String desc = c.getString("p");
					String pdf = c.getString("pdf");
					String cat = c.getString("cat");

					someDiseasBean someDiseasRow = new someDiseasBean();

					someDiseasRow.settitle(title);
					someDiseasRow.setdesc(desc);
					someDiseasRow.setpdf(pdf);
					someDiseasRow.setcat(cat);

					someDiseasRows.add(someDiseasRow);

				}

				return someDiseasRows;
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Unlike the other fetches, a JSONException here returns the rows parsed so far instead of
		 * null.
		 */
		protected Vector<changesBean> dbChanges()
		{
			Vector<changesBean> changes = new Vector<changesBean>();

			try
			{
				JSONParser jParser = new JSONParser();

				serviceUrl = "http://api.example/BACH/taghdiati/serverPHP/service5/";
				dataJsonArr = jParser.getJSONFromUrl(serviceUrl)
						.getJSONArray("datas");

				for (int i = 0; i < dataJsonArr.length(); i++)
				{
					JSONObject c = dataJsonArr.getJSONObject(i);

					String altaghdiahAlsheah = c.getString("altaghdiahAlsheah");
					String featHsaseh = c.getString("featHsaseh");
					String slametAlghdaa = c.getString("slametAlghdaa");
					String someDiseas = c.getString("someDiseas");

					changesBean change = new changesBean();

					change.setAltaghdiahAlsheah(altaghdiahAlsheah);
					change.setFeatHsaseh(featHsaseh);
					change.setSlametAlghdaa(slametAlghdaa);
					change.setSomeDiseas(someDiseas);

					changes.add(change);
				}

				return changes;
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			return changes;
		}

	}
}
