/*
 * Loads images by URL through an in-memory cache of soft references. A cache hit returns the
 * drawable at once; a miss returns null, downloads on a new thread and reports the result through
 * the callback. Each miss creates its own handler and thread, so two requests for the same URL
 * made before the first one finishes download it twice.
 */
package com.telnemex.util;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class ImageLoader
{
	// Synchronized: download threads write it while the calling thread reads it.
	Map<String, SoftReference<Drawable>> cache = Collections.synchronizedMap(new HashMap<String, SoftReference<Drawable>>());

	/**
	 * Must be called on a thread with a Looper, usually the UI thread, because the handler created
	 * on a miss is bound to the calling thread.
	 */
	public Drawable loadDrawable(final String imageUrl, final ImageCallback callback)
	{
		if (cache.containsKey(imageUrl))
		{
			SoftReference<Drawable> softReference = cache.get(imageUrl);
			// The reference may have been cleared by the garbage collector or may hold null from a
			// failed download; both cases fall through to a new fetch.
			Drawable drawable = softReference.get();
			if (drawable != null)
			{
				return drawable;
			}
		}
		final Handler handler = new ImageHandler(this, callback, imageUrl);
		new ImageDownloadThread(this, imageUrl, handler).start();
		return null;
	}

	public static Drawable downloadDrawable(String url)
	{
		InputStream is = null;
		try
		{
			is = (InputStream) new URL(url).getContent();
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// After a malformed URL or an I/O failure the stream is still null, and createFromStream
		// returns null instead of throwing.
		Drawable d = Drawable.createFromStream(is, "src");
		if (is != null)
		{
			try
			{
				is.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return d;
	}

	public interface ImageCallback
	{
		public void onImageLoaded(Drawable drawable, String imageUrl);
	}

}
