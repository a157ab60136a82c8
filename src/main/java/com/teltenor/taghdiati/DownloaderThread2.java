package com.teltenor.taghdiati;

/**
 * The PDF download of altaghdiahAlsheah.
 */
public class DownloaderThread2 extends DownloaderThread {

	public DownloaderThread2(altaghdiahAlsheah activity, String url) {
		super(activity, activity.activityHandler, url);
	}
}
