package com.teltenor.taghdiati;

/**
 * The sports gallery of altaghdiahAlsheah: one of the activity's flag images per entry of its
 * rank array, so the gallery, prev and next agree on positions.
 */
public class ImageGallaryAdapter2 extends GalleryImageAdapter {

	public ImageGallaryAdapter2(altaghdiahAlsheah c) {
		super(c);
		mImageIds = new Integer[c.rank.length];
		for (int i = 0; i < mImageIds.length; i++) {
			mImageIds[i] = c.flag[i];
		}
	}
}
