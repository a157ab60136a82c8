package com.teltenor.taghdiati;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class SuperActivity extends Activity
{

	/**
	 * Saves a string value in the "NT" shared preferences
	 * 
	 * @param key
	 *            (String) -> the key to store the value under
	 * @param value
	 *            (String) -> the value to store
	 * @param current
	 *            (Activity) -> the activity whose shared preferences are used
	 * */

	public void SavePreferences(String key, String value, Activity current)
	{

		// Allocate Shared Preferences
		SharedPreferences myPrefs = current.getSharedPreferences("NT",
				MODE_PRIVATE);

		// Set the Preferences for writing
		SharedPreferences.Editor prefsEditor = myPrefs.edit();

		prefsEditor.putString(key, value);

		prefsEditor.commit();

	}

	/**
	 * Loads a string value from the "NT" shared preferences
	 * 
	 * @param key
	 *            (String) -> the key to read
	 * @param current
	 *            (Context) -> the context whose shared preferences are used
	 * @return strSavedMem1 (String) -> the stored value, or "0" if none
	 * */

	public String LoadPreferences(String key, Context current)
	{

		// Allocate Shared Preferences
		SharedPreferences myPrefs = current.getSharedPreferences("NT",
				MODE_PRIVATE);

		String strSavedMem1 = myPrefs.getString(key, "0");

		return strSavedMem1;

	}

	public void goToActivity(Context current, Class to)
	{

		Intent intent = new Intent(current, to);
		startActivity(intent);

	}

	public void goToActivity(Context current, Class to, String extra)
	{

		Intent intent = new Intent(current, to);
		intent.putExtra("title", extra);
		startActivity(intent);

	}

}
