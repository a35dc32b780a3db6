/*
 * Declares a single-method callback type that implementing classes or lambdas can supply.
 */
package com.velrozo.basecms.webView;

public interface OnExitAppListener {
	void onAppExit();
}
