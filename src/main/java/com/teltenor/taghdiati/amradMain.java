/*
 * Builds a nutrition-and-diseases menu screen. onCreate styles the header and two labels, then
 * starts a looping pulse animation on eight image views. Each category handler passes a numeric
 * code to SavePreferences, inherited from SuperActivity, and then opens one of two detail screens.
 * The Intent carries no extra, so the next screen can learn the chosen category only from what
 * SavePreferences stored. Codes 5 and 6 lead to amradDetails, the other codes lead to
 * amradDetails2, and the menu and back handlers both open MainActivity.
 */
package com.teltenor.taghdiati;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class amradMain extends SuperActivity implements AdapterView.OnItemClickListener {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amrad_main);
		
        LinearLayout headerBG = (LinearLayout) findViewById(R.id.header_bg);
        // Color.parseColor turns the hex string into an opaque ARGB int; a malformed string would
        // throw IllegalArgumentException before the rest of the screen is set up.
        headerBG.setBackgroundColor(Color.parseColor("#2BB1A5"));
         
        ImageView secIcon = (ImageView) findViewById(R.id.sec_icon);
        secIcon.setImageResource(R.drawable.ill2);
        
        // The font is loaded once from the APK assets and shared by the title and both labels;
        // createFromAsset throws if no asset has this exact file name.
        Typeface gensFont = Typeface.createFromAsset(getAssets(),"fonts/GE Flow Regular.otf");

        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setTypeface(gensFont);
        headerTitle.setText("التغذية و الامراض");

        TextView otherAmrad = (TextView) findViewById(R.id.otherAmrad);
        otherAmrad.setTypeface(gensFont);
        TextView regularAmrad = (TextView) findViewById(R.id.regularAmrad);
        regularAmrad.setTypeface(gensFont);


         
        ImageView buttonPulss = (ImageView) findViewById(R.id.button1Pulss);
        // Setting the background resource first is what makes getBackground return an
        // AnimationDrawable, so the cast holds only while pulses_animated is an animation-list
        // drawable.
        buttonPulss.setBackgroundResource(R.drawable.pulses_animated);
        AnimationDrawable pulssAnimation = (AnimationDrawable) buttonPulss.getBackground();
		pulssAnimation.start();

		// The same two locals are reused for all eight pulse views, and only the view id changes,
		// so another pulsing button needs just one more block like this.
		buttonPulss = (ImageView) findViewById(R.id.button2Pulss);
        buttonPulss.setBackgroundResource(R.drawable.pulses_animated);
        pulssAnimation = (AnimationDrawable) buttonPulss.getBackground();
		pulssAnimation.start();

		buttonPulss = (ImageView) findViewById(R.id.button3Pulss);
        buttonPulss.setBackgroundResource(R.drawable.pulses_animated);
        pulssAnimation = (AnimationDrawable) buttonPulss.getBackground();
		pulssAnimation.start();

		
		buttonPulss = (ImageView) findViewById(R.id.button4Pulss);
        buttonPulss.setBackgroundResource(R.drawable.pulses_animated);
        pulssAnimation = (AnimationDrawable) buttonPulss.getBackground();
		pulssAnimation.start();

		buttonPulss = (ImageView) findViewById(R.id.button5Pulss);
        buttonPulss.setBackgroundResource(R.drawable.pulses_animated);
        pulssAnimation = (AnimationDrawable) buttonPulss.getBackground();
		pulssAnimation.start();

		buttonPulss = (ImageView) findViewById(R.id.button6Pulss);
        buttonPulss.setBackgroundResource(R.drawable.pulses_animated);
        pulssAnimation = (AnimationDrawable) buttonPulss.getBackground();
		pulssAnimation.start();
		
		buttonPulss = (ImageView) findViewById(R.id.buttonOtherPulss);
        buttonPulss.setBackgroundResource(R.drawable.pulses_animated);
        pulssAnimation = (AnimationDrawable) buttonPulss.getBackground();
		pulssAnimation.start();
		
		buttonPulss = (ImageView) findViewById(R.id.buttonRegularPulss);
        buttonPulss.setBackgroundResource(R.drawable.pulses_animated);
        pulssAnimation = (AnimationDrawable) buttonPulss.getBackground();
		pulssAnimation.start();

	}
	
	/**
	 * The (View) parameter fits the handler form of a layout's android:onClick attribute;
	 * MainActivity is launched on top of this screen, which is not finished.
	 */
	public void menuClick(View v)
	{
		Intent ayaditAct= new Intent(this,MainActivity.class);
		startActivity(ayaditAct);
	}
	
	/**
	 * Back does not pop this screen: it launches another MainActivity exactly as menuClick does,
	 * leaving this activity on the back stack.
	 */
	public void backClick(View v)
	{
		Intent ayaditAct= new Intent(this,MainActivity.class);
		startActivity(ayaditAct);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
	}
	
	
	/**
	 * Each category handler passes the same key with a different string code; tapping this one
	 * passes "1" and then opens amradDetails2.
	 */
	public void ghodadClick(View v)
	{
		SavePreferences("catSomeDiseas","1",this);
		Intent ayaditAct= new Intent(this,amradDetails2.class);
		startActivity(ayaditAct);
	}

	/**
	 * Codes 5 and 6, from this handler and hadmiClick, are the only ones routed to amradDetails
	 * instead of amradDetails2.
	 */
	public void kidnyClick(View v)
	{
		SavePreferences("catSomeDiseas","5",this);
		Intent ayaditAct= new Intent(this,amradDetails.class);
		startActivity(ayaditAct);
	}
	
	public void heartClick(View v)
	{
		SavePreferences("catSomeDiseas","4",this);
		Intent ayaditAct= new Intent(this,amradDetails2.class);
		startActivity(ayaditAct);
	}
	
	public void bloodClick(View v)
	{
		SavePreferences("catSomeDiseas","2",this);
		Intent ayaditAct= new Intent(this,amradDetails2.class);
		startActivity(ayaditAct);
	}

	public void bounsClick(View v)
	{
		SavePreferences("catSomeDiseas","3",this);
		Intent ayaditAct= new Intent(this,amradDetails2.class);
		startActivity(ayaditAct);
	}
	
	public void hadmiClick(View v)
	{
		SavePreferences("catSomeDiseas","6",this);
		Intent ayaditAct= new Intent(this,amradDetails.class);
		startActivity(ayaditAct);
	}
	
	/**
	 * Codes 8 and 7 go with the regular and other entries, whose labels receive the custom font in
	 * onCreate.
	 */
	public void regularClick(View v)
	{
		SavePreferences("catSomeDiseas","8",this);
		Intent ayaditAct= new Intent(this,amradDetails2.class);
		startActivity(ayaditAct);
	}
	
	public void otherClick(View v)
	{
		SavePreferences("catSomeDiseas","7",this);
		Intent ayaditAct= new Intent(this,amradDetails2.class);
		startActivity(ayaditAct);
	}
	
}
