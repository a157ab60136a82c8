/*
 * Downloads one url on its own thread into the public Downloads folder and reports each stage to a
 * Handler as Message codes taken from slametAlghdaa: connecting, started with the content length,
 * progress with the running byte count, then complete or an error carrying a localized text. The
 * constructors only fix the context used for that text, the handler and the url, and run() does
 * all the work. An interrupt between chunks or any IOException deletes the partly written file.
 */
package com.teltenor.taghdiati;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one PDF into the Download folder of external storage, under the url's file name,
 * and reports to the screen's activityHandler. The three list screens use the same message
 * codes (slametAlghdaa's MESSAGE_ constants).
 */
public class DownloaderThread extends Thread {
	/**
	 * Each chunk read sends one progress message, so a 10000-byte file sends three updates: 4096,
	 * 8192 and 10000.
	 */
	private static final int BUFFER_SIZE = 4096;
	private final Context context;
	private final Handler handler;
	private final String url;

	public DownloaderThread(slametAlghdaa activity, String url) {
		// The public constructor reports to the activity's own activityHandler.
		this(activity, activity.activityHandler, url);
	}

	DownloaderThread(Context context, Handler handler, String url) {
		this.context = context;
		this.handler = handler;
		this.url = url;
	}

	@Override
	public void run() {
		Message.obtain(handler, slametAlghdaa.MESSAGE_CONNECTING_STARTED, url).sendToTarget();
		File file = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// A non-200 answer is turned into an IOException so it takes the same error path; file
			// is still null here, so nothing is deleted.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			// The result of mkdirs is not checked; if the folder cannot be made, FileOutputStream
			// fails and the error path runs.
			folder.mkdirs();
			// Only the last path segment names the file and any query is dropped, so a url ending
			// in /pdf/healthy.pdf saves healthy.pdf.
			file = new File(folder, new File(connection.getURL().getPath()).getName());
			Message.obtain(handler, slametAlghdaa.MESSAGE_DOWNLOAD_STARTED,
					connection.getContentLength(), 0, file.getName()).sendToTarget();
			try (InputStream in = connection.getInputStream();
					OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[BUFFER_SIZE];
				int total = 0;
				int read;
				// The loop stops at end of stream (-1), and also if a read returns 0.
				while ((read = in.read(buffer)) > 0) {
					// Interruption is checked only after a chunk arrives; this path returns
					// without sending any message.
					if (isInterrupted()) {
						file.delete();
						return;
					}
					out.write(buffer, 0, read);
					total += read;
					Message.obtain(handler, slametAlghdaa.MESSAGE_UPDATE_PROGRESS_BAR, total, 0)
							.sendToTarget();
				}
			}
			Message.obtain(handler, slametAlghdaa.MESSAGE_DOWNLOAD_COMPLETE).sendToTarget();
		} catch (IOException e) {
			// file is null when the failure came before the name was chosen, such as while
			// connecting.
			if (file != null) {
				file.delete();
			}
			Message.obtain(handler, slametAlghdaa.MESSAGE_ENCOUNTERED_ERROR,
					context.getString(R.string.user_message_download_error, e.getMessage()))
					.sendToTarget();
		}
	}
}
