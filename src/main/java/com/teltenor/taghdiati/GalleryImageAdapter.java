/*
 * Supplies six fixed drawables to a Gallery, building a new square ImageView for each position;
 * the position itself serves as item, id and view id.
 */
package com.teltenor.taghdiati;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryImageAdapter extends BaseAdapter {
	private Context mContext;

	Integer[] mImageIds = { R.drawable.ages1, R.drawable.ages222,
			R.drawable.ages3,R.drawable.ages4,R.drawable.ages5,
			R.drawable.ages6
			
	};

	public GalleryImageAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		return mImageIds.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView iv = new ImageView(mContext);
		iv.setId(position);
		// Converts 80 dp to pixels for the current display, e.g. 160.0 at density 2.0, truncated
		// to int below.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
				mContext.getResources().getDisplayMetrics());

		iv.setImageResource(mImageIds[position]);

		iv.setLayoutParams(new Gallery.LayoutParams((int) px, (int) px));
		return (iv);
	}
}
