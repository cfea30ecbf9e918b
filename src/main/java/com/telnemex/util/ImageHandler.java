/*
 * Handler that passes a downloaded drawable, possibly null, to the callback together with the URL
 * it was requested for, on the thread that created the handler in loadDrawable.
 */
package com.telnemex.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class ImageHandler extends Handler
{
	
	final ImageLoader loader;
	
	final ImageLoader.ImageCallback callback;
	
	final String url;

	ImageHandler(ImageLoader loader, ImageLoader.ImageCallback callback, String url)
	{
		this.loader = loader;
		this.callback = callback;
		this.url = url;
	}

	@Override
	public void handleMessage(Message message)
	{
		// The drawable arrives as the message's obj, set by ImageDownloadThread.
		callback.onImageLoaded((Drawable) message.obj, url);
	}
	
}
