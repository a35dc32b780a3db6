package com.velrozo.basecms.webView;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Exposed to the page's script. The script calls it on another thread, so the call is handed to
 * the UI thread through the WebView, where the listener runs.
 */
public class JSInterface {
	private WebView webView;
	private OnExitAppListener onExitAppListener;

	public JSInterface(WebView aWebView) {
		webView = aWebView;
	}

	public void setOnExitAppListener(OnExitAppListener listener) {
		onExitAppListener = listener;
	}

	@JavascriptInterface
	public void exitApp() {
		webView.post(new Runnable() {
			@Override
			public void run() {
				onExitAppListener.onAppExit();
			}
		});
	}
}
