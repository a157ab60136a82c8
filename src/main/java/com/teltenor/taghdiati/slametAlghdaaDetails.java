/*
 * Shows one of six food-safety tip pages in a fixed six-line layout, picking the page from the
 * "cat" value that LoadPreferences returns. onCreate styles the header, loads two asset fonts,
 * then sets the subtitle, icon and line texts for that category and hides unused rows and their
 * shadow images. Three View handlers either open another activity or save a screenshot of the
 * window and pass it to a share chooser.
 */
package com.teltenor.taghdiati;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps no fields, so all screen content is rebuilt from the stored category on each onCreate;
 * LoadPreferences comes from SuperActivity.
 */
public class slametAlghdaaDetails extends SuperActivity{

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
	
	  setContentView(R.layout.slamet_alghdaa_details);
	  LinearLayout headerBG = (LinearLayout)findViewById(R.id.header_bg);  
	  headerBG.setBackgroundColor(Color.parseColor("#DF7C28"));
	  
	  ImageView secIcon = (ImageView)findViewById(R.id.sec_icon);
	  // This generic icon stays only if the stored category matches none of the branches below,
	  // since each branch replaces it.
	  secIcon.setImageResource(R.drawable.slamet_alghdaa2);
	
	// The first font goes to the header title and subtitle only; custom_font is reassigned below,
	// so these two views must be styled before that reassignment.
	Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/GE Flow Regular.otf");

	TextView tx1 = (TextView)findViewById(R.id.headerTitle);
	tx1.setTypeface(custom_font);

	tx1.setText("الشروط العامة لتداول الغذاء الآمن");
	TextView subTitle = (TextView)findViewById(R.id.headerTitle1);
	subTitle.setTypeface(custom_font);	
	
	 // From here custom_font holds the body font, applied to all six line views whether or not
	 // they end up visible.
	 custom_font = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Regular.ttf");
	
	TextView line1 = (TextView)findViewById(R.id.line1);
	line1.setTypeface(custom_font);
	TextView line2 = (TextView)findViewById(R.id.line2);
	line2.setTypeface(custom_font);
	TextView line3 = (TextView)findViewById(R.id.line3);
	line3.setTypeface(custom_font);
	TextView line4 = (TextView)findViewById(R.id.line4);
	line4.setTypeface(custom_font);	
	TextView line5 = (TextView)findViewById(R.id.line5);
	line5.setTypeface(custom_font);	
	TextView line6 = (TextView)findViewById(R.id.line6);
	line6.setTypeface(custom_font);	

	// The six checks are separate ifs, not else-if, but the values are distinct, so at most one
	// branch runs; any other value leaves the subtitle and line texts as the layout defines them
	// and all six rows visible.
	String pos = LoadPreferences("cat", this);
	
	if(pos.equalsIgnoreCase("1")){  	
		secIcon.setImageResource(R.drawable.clean);
		subTitle.setText("التنظيف");
		
		line1.setText("إغسل جميع الاسطح المستخدمة اثناء اعداد الطعام بماء ساخن وصابون");
		line2.setText("إغسل الاواني المتسخة بالماء الدافئ والصابون ومن الافضل تركها لتجف في الهواء مع عدم وضع منشفة فوق  الأواني لأن ذلك يؤدي لانتشار البكتريا من المنشفة الي الأواني");
		line3.setText("نظف الثلاجة ودواليب المطبخ بانتظام لازالة الفتات والسوائل (والتي يمكن للبكتريا أن تنمو منها)");
	
		// GONE rather than INVISIBLE, so hidden rows take no space and the visible tips stay
		// packed at the top.
		line4.setVisibility(View.GONE);
		line5.setVisibility(View.GONE);
		line6.setVisibility(View.GONE);
		
		ImageView  shadow4 = (ImageView)findViewById(R.id.shadow4);
		shadow4.setVisibility(View.GONE);
		ImageView  shadow5 = (ImageView)findViewById(R.id.shadow5);
		shadow5.setVisibility(View.GONE);
		ImageView  shadow6 = (ImageView)findViewById(R.id.shadow6);
		shadow6.setVisibility(View.GONE);		
	}
	if(pos.equalsIgnoreCase("2")){
	
		secIcon.setImageResource(R.drawable.store);
		subTitle.setText("التخزين");
		
		line1.setText("إفصل الطعام الجاهز للاكل عن الطعام النيئ");
		line2.setText("ضع الطعام في حاويات نظيفة, سهلة الغسل, محكمة الغلق أو مغطاة بورق قصدير أو بلاستيك ");		
		
		// Category 2 has only two tips, so unlike the three-tip categories it also hides line3 and
		// shadow3.
		line3.setVisibility(View.GONE);
		line4.setVisibility(View.GONE);
		line5.setVisibility(View.GONE);
		line6.setVisibility(View.GONE);
		ImageView  shadow4 = (ImageView)findViewById(R.id.shadow4);
		shadow4.setVisibility(View.GONE);
		ImageView  shadow5 = (ImageView)findViewById(R.id.shadow5);
		shadow5.setVisibility(View.GONE);
		ImageView  shadow6 = (ImageView)findViewById(R.id.shadow6);
		shadow6.setVisibility(View.GONE);
		ImageView  shadow3 = (ImageView)findViewById(R.id.shadow3);
		shadow3.setVisibility(View.GONE);
	
	}
	if(pos.equalsIgnoreCase("3")){
		
		secIcon.setImageResource(R.drawable.shopping);
		subTitle.setText("التسوق");
		
		line1.setText("اشتري طعامك دائما من مورد معتمد (مصدر موثوق به)");
		line2.setText("سارع بنقل الاغذية الطازجة أو المجمدة بعد شرائها الي المنزل وخاصة في اشهر الصيف ");
		line3.setText("ضع الاغذية المبردة أوالمجمدة مباشرة في مكانها المناسب والمخصص لها بالثلاجة عند وصولك للمنزل");
		
		line4.setVisibility(View.GONE);
		line5.setVisibility(View.GONE);
		line6.setVisibility(View.GONE);
		ImageView  shadow4 = (ImageView)findViewById(R.id.shadow4);
		shadow4.setVisibility(View.GONE);
		ImageView  shadow5 = (ImageView)findViewById(R.id.shadow5);
		shadow5.setVisibility(View.GONE);
		ImageView  shadow6 = (ImageView)findViewById(R.id.shadow6);
		shadow6.setVisibility(View.GONE);
		
	}
	if(pos.equalsIgnoreCase("4")){
		
		secIcon.setImageResource(R.drawable.freser);
		subTitle.setText("الحفظ بالفريزر");
		
		line1.setText("لا تجمد الاغذية التي سبق تسييحها أطلاقا");
		line2.setText("إحفظ الاغذية المطهوة المطلوب تجميدها في حاويات صغيرة لأنها تجمد وتذوب بطريقة اسرع");
		line3.setText("إنتبه  قبل تسييح الفريزر لأن أفضل وقت لذلك عندما يكون المخزون قليلا");
		
		line4.setVisibility(View.GONE);
		line5.setVisibility(View.GONE);
		line6.setVisibility(View.GONE);
		
		ImageView  shadow4 = (ImageView)findViewById(R.id.shadow4);
		shadow4.setVisibility(View.GONE);
		ImageView  shadow5 = (ImageView)findViewById(R.id.shadow5);
		shadow5.setVisibility(View.GONE);
		ImageView  shadow6 = (ImageView)findViewById(R.id.shadow6);
		shadow6.setVisibility(View.GONE);
		
		
	}
	// Categories 5 and 6 fill all six lines and hide nothing, so every row and shadow from the
	// layout stays shown.
	if(pos.equalsIgnoreCase("5")){
		secIcon.setImageResource(R.drawable.tlajeh);
		subTitle.setText("الحفظ بالثلاجة");
		
		line1.setText("تأكد من درجة برودة الثلاجة من أن لأخر باستخدام الترمومتر الخاص بالثلاجة وانسب درجة برودة  للثلاجة هي ما بين صفر- 5 درجات مئوية حتى نضمن عدم  تضاعف الميكروبات");
		line2.setText("تجنب وضع الاطعمة الساخنة بالثلاجة لأنها ستؤدي إلى إرتفاع  درجة حرارة الثلاجة");
		line3.setText("إحرص على  تغطية جميع الاغذية بالثلاجة");
		line4.setText("إفصل بين الاغذية النيئة والجاهزة للاكل بحيث توضع الاغذية النيئة في الرفوف السفلي, والجاهزة للاكل في العليا");
		line5.setText("يفضل استهلاك الاغذية مباشرة دون الانتظار لقرب تاريخ انتهاء صلاحيتها");
		line6.setText("يتم تسييح الثلاجة بانتظام لزيادة كفاءتها");
	}
	if(pos.equalsIgnoreCase("6")){
		
		secIcon.setImageResource(R.drawable.note);
		subTitle.setText("تذكر دائماً");
		
		line1.setText("أغسل يدك دائما قبل البدء في اعداد وتجهيز الطعام");
		// The leading newline gives this tip an empty first line that no other tip has.
		line2.setText("\n"+" لا تستخدم نفس الاواني والمعدات للاغذية النيئة والمطبوخة في نفس الوقت ما لم يتم غسلها بالماء الساخن والصابون");
		line3.setText("إحرص على غسل يديك والحد من لمس الطعام بيديك إذا كنت مريضة");
		
		line4.setText("سيح الاغذية المجمدة في الرف السفلي من الثلاجة");
		
		line5.setText("إطهي اللحوم جيدا وخاصة المفرومة إلى أن يصير سائلها شفافا  ويكون اللحم خالي من المناطق الوردية");
		line6.setText("لاتكرر التسخين لأكثر من مرة  وفي حالة إعادة التسخين فيجب التأكد من أن الحرارة قد وصلت إلى داخل الطعام");
	
	
	}
	
	 
}



/**
 * Starts MainActivity with no flags and without finishing this one, so each tap adds a new
 * instance on top of the back stack.
 */
public void menuClick(View view) {

	Intent ayaditAct=new Intent(slametAlghdaaDetails.this,com.teltenor.taghdiati.MainActivity.class);
	startActivity(ayaditAct);
}
	
public void backClick(View view) {
	// Opens a new slametAlghdaa instead of finishing, so the system back button would still return
	// to this page.
	Intent ayaditAct=new Intent(slametAlghdaaDetails.this,slametAlghdaa.class);
	startActivity(ayaditAct);
}	

public void shareClick(View v) {
	// The screenshot always goes to the same file at the external storage root, so each share
	// overwrites the previous one.
	String  mPath = Environment.getExternalStorageDirectory().toString() + "/" + "img.png";
	
	// Capture a screenshot of the whole window
	View v1 = getWindow().getDecorView().getRootView();
    v1.setDrawingCacheEnabled(true);
    // The bitmap is copied while the cache is enabled; disabling it on the next line releases the
    // cache, so only this copy is compressed later.
    Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
    v1.setDrawingCacheEnabled(false);
	
	File imageFile = new File(mPath);
	OutputStream fout;
	
	try {
		fout = new FileOutputStream(imageFile);
		try {
			// PNG ignores the quality; the stream is closed even when compressing or flushing fails.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
			fout.flush();
		} finally {
			fout.close();
		}

	} catch (FileNotFoundException e) {
		e.printStackTrace();
		return;
	} catch (IOException e) {
		e.printStackTrace();
		return;
	}
	// The send intent carries a subject, a text extra and the saved file's URI; the chooser lets
	// the user pick the receiving app.
	Intent share = new Intent(Intent.ACTION_SEND);
	share.setType("image/png");

	share.putExtra(Intent.EXTRA_SUBJECT, "تحميل تطبيق التغذية و الصحة");
	
	String shareMessage = "http://www.google.com";
	share.putExtra(Intent.EXTRA_TEXT, shareMessage);

	// The stream points at the file just written above.
	share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mPath)));
	startActivity(Intent.createChooser(share, "Share"));

}

}
