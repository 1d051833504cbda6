/*
 * Downloads images over HTTP, decodes them into Drawables and caches them by URL for this
 * manager's lifetime. fetchDrawable does the blocking work. The OnThread methods run it on a new
 * thread and hand the result back through a Handler, which applies it to a ManagedImageView or a
 * view background. The Handler is created on the calling thread, so those methods must be called
 * from a thread with a Looper, normally the UI thread. The pause flag stops fetchDrawableOnThread
 * from starting new downloads.
 */
package org.valnoria.ldssa.service.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.valnoria.ldssa.service.utils.BackgroundDrawable;

public class DrawableManager {
	private boolean isPaused = false;
	/**
	 * Only successfully decoded drawables are stored, and nothing here removes entries, so the map
	 * grows with each distinct URL that loads.
	 */
	private final Map<String, Drawable> drawableMap = Collections
			.synchronizedMap(new HashMap<String, Drawable>());

	/**
	 * Blocks on the network, so it belongs off the UI thread. It returns null for a null URL, a
	 * "noimage.png" URL, undecodable data or an I/O error. Nulls are not cached, so the same URL
	 * is tried again on the next call.
	 */
	public Drawable fetchDrawable(String urlString) {
		Drawable drawable = null;
		if (drawableMap.containsKey(urlString)) {
			drawable = drawableMap.get(urlString);
		} else {

			try {
				InputStream is = fetch(urlString);
				if (is == null) {
					drawable = null;
				} else {
					drawable = Drawable.createFromStream(is, "src");
					if (drawable != null) {
						drawableMap.put(urlString, drawable);
					}
				}
			} catch (MalformedURLException e) {
				Log.e(this.getClass().getSimpleName(), "fetchDrawable failed",
						e);
			} catch (IOException e) {
				Log.e(this.getClass().getSimpleName(), "fetchDrawable failed",
						e);
			}
		}
		return drawable;
	}

	/**
	 * Reads the URL already set on the view. A cached drawable is applied at once. While paused,
	 * an uncached URL is cleared from the view and the default drawable is shown, with no
	 * download.
	 */
	public void fetchDrawableOnThread(final ManagedImageView imageView) {
		final String urlString = imageView.getImageURL();
		if (drawableMap.containsKey(urlString)) {
			imageView.setImageDrawable(drawableMap.get(urlString));
		} else if (isPaused) {
			imageView.setImageURL(null);
			imageView.resetToDefaultDrawable();
		} else {

			final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message message) {
					// The view may have been given another URL while the download ran. The result
					// is applied only if the view still wants this URL, so stale images are
					// dropped.
					if (imageView.checkImageURL(urlString)) {
						imageView.setImageDrawable((Drawable) message.obj);
						imageView.invalidate();
					}
				}
			};

			Thread thread = new Thread() {
				@Override
				public void run() {
					Drawable drawable = fetchDrawable(urlString);
					Message message = handler.obtainMessage(1, drawable);
					handler.sendMessage(message);
				}
			};

			// Shows the default drawable while the download is in progress.
			imageView.resetToDefaultDrawable();
			thread.start();
		}
	}

	/**
	 * Clears the background to transparent before downloading. There is no URL check when the
	 * result arrives, so if several calls target one view, the last result to arrive wins.
	 */
	public void fetchBackgroundDrawableOnThread(final String urlString,
			final View view) {
		if (drawableMap.containsKey(urlString)) {
			Drawable d = drawableMap.get(urlString);
			setBackgroundDrawableForView(view, d);
		} else {
			setBackgroundDrawableForView(view, null);
			view.invalidate();

			final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message message) {
					setBackgroundDrawableForView(view,
							(Drawable) message.obj);
				}
			};

			Thread thread = new Thread() {
				@Override
				public void run() {
					Drawable drawable = fetchDrawable(urlString);
					Message message = handler.obtainMessage(1, drawable);
					handler.sendMessage(message);
				}
			};
			thread.start();
		}
	}

	/**
	 * Ignores a null view. A null drawable leaves the view with a transparent background instead
	 * of the previous one.
	 */
	public void setBackgroundDrawableForView(View v, Drawable d) {
		if (v != null) {
			if (d != null) {
				BackgroundDrawable bg = new BackgroundDrawable(v, d);
				if (bg != null) {
					bg.setScaleType(1);
					v.setBackgroundDrawable(bg);
					v.invalidate();
					return;
				}
			}
			v.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			v.invalidate();
		}
	}

	/**
	 * The whole response body is read into memory so the client's connections can be shut down in
	 * finally before decoding starts. A new client is created for each call.
	 */
	private InputStream fetch(String urlString) throws MalformedURLException,
			IOException {
		InputStream stream = null;
		if (urlString == null) {
			// do nothing
		} else if (urlString.contains("noimage.png")) {
			// placeholder image, nothing to fetch
		} else {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			try {
				HttpGet request = new HttpGet(urlString);
				HttpResponse response = httpClient.execute(request);
				stream = new ByteArrayInputStream(
						EntityUtils.toByteArray(response.getEntity()));
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return stream;
	}

	/**
	 * Affects only fetchDrawableOnThread calls for uncached URLs. Downloads already started still
	 * finish, and background fetches are not paused.
	 */
	public void pauseManager() {
		isPaused = true;
	}

	public void resumeManager() {
		isPaused = false;
	}

}
