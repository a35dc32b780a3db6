/*
 * Logs each console message from the page, with its line and source, under this class's simple
 * name. Returning true marks the message as handled.
 */
package com.velrozo.basecms.webView;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * Passes the page's console messages to the log.
 */
public class SampleChromeClient extends WebChromeClient {
	private static final String TAG = SampleChromeClient.class.getSimpleName();

	@Override
	public boolean onConsoleMessage(ConsoleMessage message) {
		Log.d(TAG, message.message() + " -- line " + message.lineNumber() + " of " + message.sourceId());
		return true;
	}
}
