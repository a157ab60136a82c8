/*
 * Registers the device for push messages, or skips ahead when that was already done. onCreate
 * looks for a saved registration id in the UserDetails preferences and, if one exists, opens
 * MainActivity with it and finishes. Otherwise RegisterUser checks Google Play services and gets
 * an id from GoogleCloudMessaging on a worker thread. It saves that id with the entered email and
 * posts it to the server. Success opens MainActivity, and failure removes the saved id so the next
 * launch asks again.
 */
package com.teltenor.taghdiati;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.IOException;

public class MainActivity2 extends Activity
{
	// Email edit text
	EditText emailET;
	/**
	 * Not cancelable, so it stays up from storeRegIdinServer until one of the HTTP callbacks
	 * dismisses it.
	 */
	ProgressDialog prgDialog;

	// GCM Reg Id
	String regId = "";
	Context applicationContext;

	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	/**
	 * Used both as the preference key and as the POST parameter name sent to the server.
	 */
	public static final String REG_ID = "regId";


	public static final String EMAIL_ID = "eMailId";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);

		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/DroidKufi-Bold.ttf");

		Button tx1 = (Button) findViewById(R.id.registered);
		tx1.setTypeface(custom_font);

		tx1 = (Button) findViewById(R.id.skip);
		tx1.setTypeface(custom_font);

		custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/DroidKufi-Regular.ttf");
		EditText txtEmail = (EditText) findViewById(R.id.email);
		txtEmail.setTypeface(custom_font);

		TextView txtReg = (TextView) findViewById(R.id.txtReg);
		txtReg.setTypeface(custom_font);

		TextView tx2 = (TextView) findViewById(R.id.headerTitle);
		custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/GE Flow Regular.otf");
		tx2.setTypeface(custom_font);
		tx2.setText("تطبيق التغذية و الصحة");

		ImageView img = (ImageView) findViewById(R.id.sec_icon);
		img.setVisibility(View.GONE);


		applicationContext = getApplicationContext();
		emailET = (EditText) findViewById(R.id.email);
		prgDialog = new ProgressDialog(this);
		// Set Progress Dialog Text
		prgDialog.setMessage("Please wait...");
		// Set Cancelable as False
		prgDialog.setCancelable(false);

		// Get regId from Shared Preferences if it is available on device
		SharedPreferences prefs = getSharedPreferences("UserDetails",
				Activity.MODE_PRIVATE);
		// An empty result means no id was ever saved or a failed server share removed it.
		String registrationId = prefs.getString(REG_ID, "");

		// Check if regId was already generated and stored in Shared Preferences
		if (!TextUtils.isEmpty(registrationId))
		{
			// regId is available, proceed with launching main activity
			Intent i = new Intent(applicationContext, MainActivity.class);
			i.putExtra("regId", registrationId);
			startActivity(i);
			finish();
		}
	}

	// UI Event Button Register Clicked
	public void RegisterUser(View view)
	{
		String emailID = emailET.getText().toString();

		// Check if Google Play services are available on device
		if (checkPlayServices())
		{

			// If this check succeeds, proceed with registration
			registerInBackground(emailID);
		}
	}

	/**
	 * Unlike the registered path this does not call finish, so back returns here.
	 */
	public void skipUser(View view)
	{
		// proceed with launching main activity without registration
		Intent i = new Intent(applicationContext, MainActivity.class);
		startActivity(i);
	}

	/**
	 * Shows or hides the register button and layoutName together, using the button's current
	 * visibility as the state.
	 */
	public void RegUser(View view)
	{
		Button tx1 = (Button) findViewById(R.id.registered);
		LinearLayout lay1 = (LinearLayout) findViewById(R.id.layoutName);

		if (tx1.getVisibility() == View.VISIBLE)
		{
			tx1.setVisibility(View.GONE);
			lay1.setVisibility(View.GONE);
		}
		else
		{
			tx1.setVisibility(View.VISIBLE);
			lay1.setVisibility(View.VISIBLE);
		}
	}

	// AsyncTask to register Device in GCM Server
	private void registerInBackground(final String emailID)
	{
		new AsyncTask<Void, Void, String>()
		{
			@Override
			protected String doInBackground(Void... params)
			{
				String msg = "";
				try
				{
					// gcmObj is a field, so the GoogleCloudMessaging instance is created once and
					// reused by later attempts.
					if (gcmObj == null)
					{
						gcmObj = GoogleCloudMessaging
								.getInstance(applicationContext);
					}
					// Written on the worker thread and read in onPostExecute, which runs after
					// this returns. On IOException the field keeps its previous value, which
					// starts as an empty string.
					regId = gcmObj
							.register("YOUR_GCM_SENDER_ID");
					msg = "Registration ID :" + regId;

				}
				catch (IOException ex)
				{
					msg = "Error :" + ex.getMessage();
				}
				return msg;
			}

			@Override
			protected void onPostExecute(String msg)
			{
				// Success is judged by the regId field, not by msg. msg is only appended to the
				// failure text, for example "Error :" followed by the exception message.
				if (!TextUtils.isEmpty(regId))
				{
					// Store RegId and Email Id created in The Shared Preferences
					storeRegIdinSharedPref(applicationContext, regId, emailID);
				}
				else
				{
					Toast.makeText(
							applicationContext,
							"Reg ID Creation Failed.\n\nEither you haven't enabled Internet or GCM server is busy right now. Make sure you enabled Internet and try registering again after some time."
									+ msg, Toast.LENGTH_LONG).show();
				}
			}
		}.execute(null, null, null);
	}

	GoogleCloudMessaging gcmObj;
	RequestParams params = new RequestParams();

	// Store RegId and Email entered by User in SharedPref

	private void storeRegIdinSharedPref(Context context, String regId,
			String emailID)
	{

		SharedPreferences prefs = getSharedPreferences("UserDetails",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(REG_ID, regId);
		editor.putString(EMAIL_ID, emailID);
		// commit writes synchronously, so the id and email are stored before the upload starts;
		// onFailure later removes only the id.
		editor.commit();

		// Share RegID with Server Application (Web App)
		storeRegIdinServer();

	}

	// Share RegID with GCM Server Application (Web App)
	private void storeRegIdinServer()
	{
		prgDialog.show();

		// params is a field, so put replaces the id from any earlier attempt under the same key.
		params.put(REG_ID, regId);

		AsyncHttpClient client = new AsyncHttpClient();

		client.post("http://api.example/BACH/taghdiati/serverPHP/gcm.php?shareRegId=true", params,
				new AsyncHttpResponseHandler()
				{
					@Override
					public void onSuccess(String response)
					{
						prgDialog.hide();

						if (prgDialog != null)
						{
							prgDialog.dismiss();
						}

						Toast.makeText(applicationContext,
								"Reg Id shared successfully with Web App ",
								Toast.LENGTH_LONG).show();

						// regId is available, proceed with launching main activity
						Intent i = new Intent(applicationContext,
								MainActivity.class);
						// Passes the id as an extra, as the skip-ahead path in onCreate does.
						// finish then drops this screen from the back stack.
						i.putExtra("regId", regId);
						startActivity(i);

						finish();
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							String content)
					{
						prgDialog.hide();
						if (prgDialog != null)
						{
							prgDialog.dismiss();
						}
						// The server has not got the ID: forget it, so the next launch registers again
						getSharedPreferences("UserDetails", Activity.MODE_PRIVATE).edit()
								.remove(REG_ID).commit();
						if (statusCode == 404)
						{
							Toast.makeText(applicationContext,
									"Requested resource not found",
									Toast.LENGTH_LONG).show();
						}
						else if (statusCode == 500)
						{
							Toast.makeText(applicationContext,
									"Something went wrong at server end",
									Toast.LENGTH_LONG).show();
						}
						else
						{
							Toast.makeText(
									applicationContext,
									"Unexpected Error occcured! [Most common Error: Device might not be connected to Internet or remote server is not up and running], check for other errors as well",
									Toast.LENGTH_LONG).show();
						}
					}
				});
	}

	// Check if Google Play services are installed on the device or not
	private boolean checkPlayServices()
	{
		// Returns true only for ConnectionResult.SUCCESS. A recoverable problem shows the Play
		// services dialog, and an unrecoverable one finishes the activity after a toast. Both
		// cases return false, so no registration starts.
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);

		if (resultCode != ConnectionResult.SUCCESS)
		{
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode))
			{
				GooglePlayServicesUtil.getErrorDialog(resultCode, this,
						PLAY_SERVICES_RESOLUTION_REQUEST).show();
			}
			else
			{
				Toast.makeText(
						applicationContext,
						"This device doesn't support Play services, App will not work normally",
						Toast.LENGTH_LONG).show();
				finish();
			}
			return false;
		}
		else
		{
			Toast.makeText(
					applicationContext,
					"This device supports Play services, App will work normally",
					Toast.LENGTH_LONG).show();
		}
		return true;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
