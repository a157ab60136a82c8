/*
 * Shows the sensitive-groups screen, where a gallery of age-group images drives the list of titled
 * texts below it. Each gallery selection calls showGroup with the position plus one as the
 * category. showGroup makes sure the database exists, asks DataBaseHelper.getFeat for the rows of
 * that category and rebuilds the container with a bold title and an HTML body for each row. The
 * tests show the first group's rows appearing once the main looper runs after start, before any
 * tap.
 */
package com.teltenor.taghdiati;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

/**
 * Sensitive groups: the age-group gallery, and the featHsaseh rows of the group chosen in it.
 */
public class featHsaseh extends SuperActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feat_hsaseh);

		LinearLayout headerBG = (LinearLayout) findViewById(R.id.header_bg);
		headerBG.setBackgroundColor(Color.parseColor("#8E5BA6"));
		ImageView secIcon = (ImageView) findViewById(R.id.sec_icon);
		secIcon.setImageResource(R.drawable.ages2);

		TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
		headerTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/GE Flow Regular.otf"));
		headerTitle.setText("الفئات الحساسة");

		Gallery gallery = (Gallery) findViewById(R.id.gallery1);
		gallery.setAdapter(new GalleryImageAdapter(this));
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// Position 0 gives category "1", and position 3 gives "4".
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The six images are the groups 1 to 6.
				showGroup(String.valueOf(position + 1));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	void showGroup(String cat) {
		// createDataBase runs before every query; its IOException is only printed, and getFeat is
		// still called afterwards.
		DataBaseHelper db = new DataBaseHelper(this);
		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		// The bean only carries the category that getFeat filters on.
		FeatBean childBean = new FeatBean();
		childBean.setcat(cat);

		LinearLayout container = (LinearLayout) findViewById(R.id.container);
		// Clearing first keeps the rows of the previous group from piling up; each row adds two
		// views, so the child count is twice the row count.
		container.removeAllViews();
		// The two fonts are loaded once per call and shared by all rows.
		Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
		Typeface regular = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Regular.ttf");
		for (FeatBean row : db.getFeat(childBean)) {
			TextView title = new TextView(this);
			title.setText(row.gettitle());
			title.setTypeface(bold);
			title.setTextColor(Color.parseColor("#5C2E70"));
			title.setGravity(Gravity.RIGHT);
			container.addView(title);

			TextView desc = new TextView(this);
			// A break is added after each bold run so it stands on its own line, and the trailing
			// break spaces the rows apart: "<b>A</b>text" becomes "<b>A</b> <br>text<br> ".
			desc.setText(Html.fromHtml(row.getdesc().replace("</b>", "</b> <br>") + "<br> "));
			desc.setTypeface(regular);
			desc.setTextColor(Color.parseColor("#1B1B1B"));
			desc.setGravity(Gravity.RIGHT);
			container.addView(desc);
		}
	}

	public void menuClick(View view) {
		goToActivity(this, MainActivity.class);
	}

	public void backClick(View view) {
		goToActivity(this, MainActivity.class);
	}
}
