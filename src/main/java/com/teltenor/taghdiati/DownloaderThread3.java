package com.teltenor.taghdiati;

/**
 * The PDF download of amradDetails2.
 */
public class DownloaderThread3 extends DownloaderThread {

	public DownloaderThread3(amradDetails2 activity, String url) {
		super(activity, activity.activityHandler, url);
	}
}
