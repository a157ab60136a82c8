/*
 * Shows the nutrition clinics screen with a red header, an icon and a title, and its three public
 * View handlers each start another screen: menu and back both go to MainActivity, and inquiry
 * opens the form in ayaditDetails.
 */
package com.teltenor.taghdiati;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Nutrition clinics: leads on to the inquiry form (ayaditDetails).
 */
public class ayaditAltaghdiah extends SuperActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ayadit_altaghdiah);

		LinearLayout headerBG = (LinearLayout) findViewById(R.id.header_bg);
		headerBG.setBackgroundColor(Color.parseColor("#E74F3D"));
		ImageView secIcon = (ImageView) findViewById(R.id.sec_icon);
		secIcon.setImageResource(R.drawable.ayadit_alghdaa2);

		TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
		// The font is loaded from the assets on every onCreate, and a missing asset fails the
		// screen at startup.
		headerTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/GE Flow Regular.otf"));
		headerTitle.setText("عيادات التغذية");
	}

	public void menuClick(View view) {
		goToActivity(this, MainActivity.class);
	}

	/**
	 * Back goes to MainActivity, the same as menu, not to whatever screen came before.
	 */
	public void backClick(View view) {
		goToActivity(this, MainActivity.class);
	}

	public void inquiryClick(View view) {
		goToActivity(this, ayaditDetails.class);
	}
}
