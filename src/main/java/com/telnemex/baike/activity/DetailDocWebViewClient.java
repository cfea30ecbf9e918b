package com.telnemex.baike.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link inside the document view from loading.
 */
class DetailDocWebViewClient extends WebViewClient {

	final DetailDocActivity activity;

	DetailDocWebViewClient(DetailDocActivity activity) {
		this.activity = activity;
	}

	// Links inside the document page are not followed.
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return true;
	}
}
