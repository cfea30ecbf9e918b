/*
 * Worker thread that downloads one image, caches it in the loader under its URL, then posts it to
 * the handler, which passes it to the caller's callback.
 */
package com.telnemex.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

class ImageDownloadThread extends Thread
{
	
	final ImageLoader loader;
	
	final String url;

	final Handler handler;

	ImageDownloadThread(ImageLoader loader, String url, Handler handler)
	{
		this.loader = loader;
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run()
	{
		Drawable d = ImageLoader.downloadDrawable(url);
		// A failed download caches a soft reference to null, so the next loadDrawable for this URL
		// finds an empty entry and downloads it again.
		loader.cache.put(url, new SoftReference<Drawable>(d));
		Message message = handler.obtainMessage(0, d);
		handler.sendMessage(message);
	}
	
}
