/*
 * Shows a nutrition inquiry form and hands its contents to an email app. onCreate applies four
 * asset fonts and the header colour. maleClick and femaleClick swap two checkbox images and set
 * the gender field. sendClick calls sendEmail, which reads the age, height, weight and message
 * views at that moment and joins them with the gender into one body, separated by dashed lines. It
 * then opens a chooser for an ACTION_SEND intent. Back opens ayaditAltaghdiah and menu opens
 * MainActivity.
 */
package com.teltenor.taghdiati;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ayaditDetails extends Activity{
	/**
	 * Starts at the value maleClick sets, so an untouched form reports the male option. Only the
	 * two gender handlers change it, and it is reset to this value whenever the activity is
	 * recreated.
	 */
	String gender = "ذكر";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ayadit_details);
		
        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        // The same typeface variable is reassigned for the header font, then DroidKufi regular,
        // then bold, then DS-DIGII, so each group of views must be styled before the next
        // createFromAsset call replaces it.
        Typeface gensFont = Typeface.createFromAsset(getAssets(),"fonts/GE Flow Regular.otf");
        headerTitle.setTypeface(gensFont);
        
        TextView headerTitle1 = (TextView) findViewById(R.id.headerTitle1);
        headerTitle1.setTypeface(gensFont);

        gensFont = Typeface.createFromAsset(getAssets(),"fonts/DroidKufi-Regular.ttf");

        TextView ayadehTopTxt = (TextView) findViewById(R.id.ayadehTopTxt);
        ayadehTopTxt.setTypeface(gensFont);


        TextView msg = (TextView) findViewById(R.id.msg);
        msg.setTypeface(gensFont);

        TextView sendQ = (TextView) findViewById(R.id.sendQ);
	    gensFont = Typeface.createFromAsset(getAssets(),"fonts/DroidKufi-Bold.ttf");
        sendQ.setTypeface(gensFont);
        
        TextView ageTxt = (TextView) findViewById(R.id.ageTxt);
        ageTxt.setTypeface(gensFont);
        
        TextView heightTxt = (TextView) findViewById(R.id.heightTxt);
        heightTxt.setTypeface(gensFont);

        TextView weightTxt = (TextView) findViewById(R.id.weightTxt);
        weightTxt.setTypeface(gensFont);
        
        TextView male = (TextView) findViewById(R.id.male);
        male.setTypeface(gensFont);

        TextView female = (TextView) findViewById(R.id.female);
        female.setTypeface(gensFont);

        gensFont = Typeface.createFromAsset(getAssets(),"fonts/DS-DIGII.TTF");
        TextView heightEdit = (TextView) findViewById(R.id.heightEdit);
        heightEdit.setTypeface(gensFont);
        
        TextView ageEdit = (TextView) findViewById(R.id.ageEdit);
        ageEdit.setTypeface(gensFont);

        TextView weightEdit = (TextView) findViewById(R.id.weightEdit);
        weightEdit.setTypeface(gensFont);
        
        LinearLayout headerBG = (LinearLayout) findViewById(R.id.header_bg);
        headerBG.setBackgroundColor(Color.parseColor("#E74F3D"));
        
	}
	
	public void menuClick(View v)
	{
		Intent ayaditAct= new Intent(this,MainActivity.class);
		startActivity(ayaditAct);
	}
	
	public void backClick(View v)
	{
		Intent ayaditAct= new Intent(this,ayaditAltaghdiah.class);
		startActivity(ayaditAct);
	}
	
	public void maleClick(View v)
	{
		// Both images are looked up on every tap rather than kept in fields. The two handlers
		// mirror each other, so after any tap the checked image and the gender string match.
		ImageView male = (ImageView) findViewById(R.id.male2);
		ImageView female = (ImageView) findViewById(R.id.female2);
		
		male.setImageResource(R.drawable.checkbox_selected);
		female.setImageResource(R.drawable.checkbox);
		gender = "ذكر";
	}
	
	public void femaleClick(View v)
	{
		ImageView male = (ImageView) findViewById(R.id.male2);
		ImageView female = (ImageView) findViewById(R.id.female2);
		
		female.setImageResource(R.drawable.checkbox_selected);
		male.setImageResource(R.drawable.checkbox);
		gender = "أنثى";
	}
	
	public void sendClick(View v)
	{
		sendEmail();
	}
	
	protected void sendEmail() {
		// Values are read when send is tapped and are not checked. An empty age leaves its label
		// followed only by a newline. With age 30, height 175 and weight 70, the body reads: age
		// label 30, dashes, gender, dashes, height label 175, dashes, weight label 70, dashes,
		// message label, a newline, then the typed text.
		TextView age = (TextView) findViewById(R.id.ageEdit);
		String msg = "العمر: ";
		msg += age.getText()+"\n";
		msg += "------------------------------------------------------------------------" + '\n';
		msg += "الجنس: ";
		msg += gender+"\n";
		msg += "------------------------------------------------------------------------" + '\n';
		msg += "الطول: ";
		TextView height = (TextView) findViewById(R.id.heightEdit);
		msg += height.getText()+"\n";
		msg += "------------------------------------------------------------------------" + '\n';
		msg += "الوزن: ";
		TextView weight = (TextView) findViewById(R.id.weightEdit);
		msg += weight.getText()+"\n";
		msg += "------------------------------------------------------------------------" + '\n';
		msg += "نص الرسالة: ";
		TextView msgTxt = (TextView) findViewById(R.id.msg);
		msg += "\n"+msgTxt.getText()+"\n";
		
		Log.i("Send email", "");

		String[] TO = { "nutrition-inquiry@health.example" };
		String[] CC = { "" };
		// ACTION_SEND with type message/rfc822 asks for apps that handle email. setType clears the
		// mailto data set just before, so only the MIME type takes part in matching.
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		    emailIntent.setData(Uri.parse("mailto:"));
		    emailIntent.setType("message/rfc822");

		// EXTRA_EMAIL and EXTRA_CC take String arrays, which is why each recipient list is wrapped
		// in an array.
		emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
		emailIntent.putExtra(Intent.EXTRA_CC, CC);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "استفسار مرسل من تطبيق التغذية و الصحة ");
		emailIntent.putExtra(Intent.EXTRA_TEXT, msg);

		// finish runs only if startActivity returns normally, closing the form once the chooser is
		// launched. On ActivityNotFoundException, a short toast appears and the form stays open
		// with its input.
		try {
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			finish();
			Log.i("Finished sending email...", "");
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "There is no email client installed.",
							Toast.LENGTH_SHORT).show();
		}
	}
	
}
