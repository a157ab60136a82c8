package com.teltenor.taghdiati;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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

	public static boolean isinFG = false;
	JSONArray dbVersion = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		final Display display = getWindowManager().getDefaultDisplay();
		final int width = display.getWidth();

		Resources r = getResources();
		Drawable icon = r.getDrawable(R.drawable.slamet_alghdaa2);

		Button tx1 = (Button) findViewById(R.id.ages);
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/GE Flow Regular.otf");
		tx1.setTypeface(custom_font);
		Drawable img = getResources().getDrawable(R.drawable.ages2);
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


		if (MainActivity.hasConnection(this))
		{
			new AsyncTaskParseJson().execute();
		}
	}

	private Button findViewbyId(int altaghdiahAlsheh)
	{
		return null;
	}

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

	public class AsyncTaskParseJson extends AsyncTask<String, String, String>
	{
		final String TAG = "AsyncTaskParseJson.java";

		String yourJsonStringUrl = "http://api.example/BACH/taghdiati/serverPHP/service/";

		JSONArray dataJsonArr = null;
		int serverVersionNo = 0;

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected String doInBackground(String... arg0)
		{

			try
			{
				JSONParser jParser = new JSONParser();
				// A local array: an upgrade refetches the services into dataJsonArr.
				JSONArray versionArr = jParser.getJSONFromUrl(yourJsonStringUrl)
						.getJSONArray("datas");
				String serverVersion = "";
				Integer serverVs = 0;
				for (int i = 0; i < versionArr.length(); i++)
				{
					JSONObject c = versionArr.getJSONObject(i);
					serverVersion = c.getString("versionNo");

					serverVs = Integer.parseInt(serverVersion);

					CheckForUpdate(serverVs);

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

		protected void CheckForUpdate(Integer serverVersion)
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
				// set data from server here.
				Vector<altaghdiahAlsheahBean> pdf1 = new Vector<altaghdiahAlsheahBean>();
				Vector<FeatBean> pdf2 = new Vector<FeatBean>();
				Vector<slametAlghdaaBean> contants = new Vector<slametAlghdaaBean>();
				Vector<someDiseasBean> advices = new Vector<someDiseasBean>();
				Vector<changesBean> changes = new Vector<changesBean>();
				Vector<DbVersionBean> ver = new Vector<DbVersionBean>();

				ver = dbVer();
				pdf1 = dbAltaghdiahAlsheah();
				pdf2 = dbFeat();
				contants = dbSlametAlghdaa();
				advices = dbSomeDiseas();
				// A service that failed or sent incomplete rows gives null: keep every table.
				if (ver == null || pdf1 == null || pdf2 == null || contants == null || advices == null)
				{
					return;
				}

				UpgradeDB(serverVersion, ver, pdf1, pdf2, contants, advices);

			}

		}

		protected void UpgradeDB(Integer serverVersion,
				Vector<DbVersionBean> ver, Vector<altaghdiahAlsheahBean> pdf1,
				Vector<FeatBean> pdf2, Vector<slametAlghdaaBean> contants,
				Vector<someDiseasBean> advices)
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
				Vector<changesBean> changes = new Vector<changesBean>();
				changes = dbChanges();

				// Refresh each table as a whole: altaghdiahAlsheah,
				// FeatHsaseh, SlametAlghdaa, SomeDiseas and the version
				db.deleteAltaghdiahAlsheah();

				for (Integer i = 0; i < pdf1.size(); i++)
				{
					db.addAltaghdiahAlsheah(pdf1.elementAt(i));
				}

				db.deleteFeatHsaseh();
				for (Integer i = 0; i < pdf2.size(); i++)
				{
					db.addfeatHsaseh(pdf2.elementAt(i));
				}

				db.deleteSlametAlghdaa();
				for (Integer i = 0; i < contants.size(); i++)
				{
					db.addSlametAlghdaa(contants.elementAt(i));
				}

				db.deleteSomeDiseas();
				for (Integer i = 0; i < advices.size(); i++)
				{
					db.addSomeDiseas(advices.elementAt(i));
				}

				db.deleteversion();
				for (Integer i = 0; i < ver.size(); i++)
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
				dataJsonArr = jParser.getJSONFromUrl(yourJsonStringUrl)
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

		protected Vector<altaghdiahAlsheahBean> dbAltaghdiahAlsheah()
		{
			Vector<altaghdiahAlsheahBean> pdf1 = new Vector<altaghdiahAlsheahBean>();

			try
			{

				JSONParser jParser = new JSONParser();

				yourJsonStringUrl = "http://api.example/BACH/taghdiati/serverPHP/service1/";
				dataJsonArr = jParser.getJSONFromUrl(yourJsonStringUrl)
						.getJSONArray("datas");

				for (int i = 0; i < dataJsonArr.length(); i++)
				{

					JSONObject c = dataJsonArr.getJSONObject(i);

					String title = c.getString("title");
					String desc = c.getString("p");
					String pdf = c.getString("pdf");

					altaghdiahAlsheahBean pdf1Object = new altaghdiahAlsheahBean();

					pdf1Object.settitle(title);
					pdf1Object.setdesc(desc);
					pdf1Object.setpdf(pdf);

					pdf1.add(pdf1Object);

				}

				return pdf1;
			}
			catch (JSONException e)
			{

				e.printStackTrace();
			}

			return null;
		}

		protected Vector<FeatBean> dbFeat()
		{
			Vector<FeatBean> pdf2 = new Vector<FeatBean>();

			try
			{
				JSONParser jParser = new JSONParser();

				yourJsonStringUrl = "http://api.example/BACH/taghdiati/serverPHP/service2/";
				dataJsonArr = jParser.getJSONFromUrl(yourJsonStringUrl)
						.getJSONArray("datas");

				for (int i = 0; i < dataJsonArr.length(); i++)
				{
					JSONObject c = dataJsonArr.getJSONObject(i);

					String title = c.getString("title");
					String desc = c.getString("p");
					String pdf = c.getString("pdf");
					String cat = c.getString("cat");

					FeatBean pdf2Object = new FeatBean();

					pdf2Object.settitle(title);
					pdf2Object.setdesc(desc);
					pdf2Object.setpdf(pdf);
					pdf2Object.setcat(cat);

					pdf2.add(pdf2Object);

				}

				return pdf2;
			}
			catch (JSONException e)
			{

				e.printStackTrace();
			}

			return null;
		}

		protected Vector<slametAlghdaaBean> dbSlametAlghdaa()
		{
			Vector<slametAlghdaaBean> contants = new Vector<slametAlghdaaBean>();

			try
			{
				JSONParser jParser = new JSONParser();

				yourJsonStringUrl = "http://api.example/BACH/taghdiati/serverPHP/service3/";
				dataJsonArr = jParser.getJSONFromUrl(yourJsonStringUrl)
						.getJSONArray("datas");

				for (int i = 0; i < dataJsonArr.length(); i++)
				{
					JSONObject c = dataJsonArr.getJSONObject(i);

					String title = c.getString("title");
					String desc = c.getString("p");
					String pdf = c.getString("pdf");

					slametAlghdaaBean contantsObject = new slametAlghdaaBean();

					contantsObject.settitle(title);
					contantsObject.setdesc(desc);
					contantsObject.setpdf(pdf);

					contants.add(contantsObject);

				}

				return contants;
			}
			catch (JSONException e)
			{

				e.printStackTrace();
			}

			return null;
		}

		protected Vector<DbVersionBean> dbVer()
		{
			Vector<DbVersionBean> version = new Vector<DbVersionBean>();

			try
			{
				JSONParser jParser = new JSONParser();

				yourJsonStringUrl = "http://api.example/BACH/taghdiati/serverPHP/service/";
				dataJsonArr = jParser.getJSONFromUrl(yourJsonStringUrl)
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

		protected Vector<someDiseasBean> dbSomeDiseas()
		{
			Vector<someDiseasBean> advices = new Vector<someDiseasBean>();

			try
			{
				JSONParser jParser = new JSONParser();

				yourJsonStringUrl = "http://api.example/BACH/taghdiati/serverPHP/service4/";
				dataJsonArr = jParser.getJSONFromUrl(yourJsonStringUrl)
						.getJSONArray("datas");

				for (int i = 0; i < dataJsonArr.length(); i++)
				{
					JSONObject c = dataJsonArr.getJSONObject(i);

					String title = c.getString("title");
					String desc = c.getString("p");
					String pdf = c.getString("pdf");
					String cat = c.getString("cat");

					someDiseasBean adviceObject = new someDiseasBean();

					adviceObject.settitle(title);
					adviceObject.setdesc(desc);
					adviceObject.setpdf(pdf);
					adviceObject.setcat(cat);

					advices.add(adviceObject);

				}

				return advices;
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			return null;
		}

		protected Vector<changesBean> dbChanges()
		{
			Vector<changesBean> advices = new Vector<changesBean>();

			try
			{
				JSONParser jParser = new JSONParser();

				yourJsonStringUrl = "http://api.example/BACH/taghdiati/serverPHP/service5/";
				dataJsonArr = jParser.getJSONFromUrl(yourJsonStringUrl)
						.getJSONArray("datas");

				for (int i = 0; i < dataJsonArr.length(); i++)
				{
					JSONObject c = dataJsonArr.getJSONObject(i);

					String altaghdiahAlsheah = c.getString("altaghdiahAlsheah");
					String featHsaseh = c.getString("featHsaseh");
					String slametAlghdaa = c.getString("slametAlghdaa");
					String someDiseas = c.getString("someDiseas");

					changesBean adviceObject = new changesBean();

					adviceObject.setAltaghdiahAlsheah(altaghdiahAlsheah);
					adviceObject.setFeatHsaseh(featHsaseh);
					adviceObject.setSlametAlghdaa(slametAlghdaa);
					adviceObject.setSomeDiseas(someDiseas);

					advices.add(adviceObject);
				}

				return advices;
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			return advices;
		}

	}
}
