/*
 * Stand-in for the AdWhirl ad banner, which can't be had here. It is an empty layout that takes
 * the place of the banner; it shows and fetches no ads.
 */
package com.adwhirl;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout {

	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	public AdWhirlLayout(Activity context, String keyAdWhirl) {
		super(context);
	}
}
