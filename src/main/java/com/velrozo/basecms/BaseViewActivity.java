/*
 * Base list screen for the home, category and detail screens. It loads the plist configuration
 * once and can add an ad banner to a layout the caller passes in. It also builds the options menu
 * from the "tabs" entries of that configuration. Subclasses call the two-argument onCreate after
 * setContentView, so the layout they pass already exists. referenceData and getIndex let one
 * screen hand the clicked row's Dict to the next. Menu item ids read from the configuration are
 * matched against the fixed MENU_ constants in onOptionsItemSelected.
 */
package com.velrozo.basecms;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.adwhirl.AdWhirlLayout;
import com.velrozo.basecms.plistParser.xml.plist.domain.Dict;
import com.velrozo.basecms.plistParser.xml.plist.domain.IPListSimpleObject;
import com.velrozo.basecms.plistParser.xml.plist.domain.PListObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BaseViewActivity extends ListActivity implements AdWhirlLayout.AdWhirlInterface {
	
	/**
	 * Hands data between screens. A list screen puts the clicked row's Dict here under its row
	 * position and sends the same number as the "index" extra; the next screen reads it back with
	 * getIndex.
	 */
	public static Map<Integer, Object> referenceData = new HashMap<Integer, Object>();
	/**
	 * Rows of the current screen keyed by list position, filled by the subclass's getData and
	 * copied into referenceData when a row is clicked.
	 */
	protected Map<Integer, Object> internalData = new HashMap<Integer, Object>();
	
	protected final int GROUP_DEFAULT = 0;
	
	protected ListItemAdapter adapter;
	
	private final int MENU_HOME = 0;
	private final int MENU_PHOTO = 1;
	private final int MENU_VIDEOS = 2;
	private final int MENU_RSS = 3;
	private final int MENU_CALENDAR = 4;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * Call this after setContentView so the layout argument comes from the inflated view. It loads
	 * Configuration first, so Configuration.general is set before "showAdds" is read from it.
	 */
	public void onCreate(Bundle savedInstanceState, ViewGroup layout) {
		super.onCreate(savedInstanceState);
		Configuration.getInstance(getResources());
		
		IPListSimpleObject<Boolean>showAdds = (IPListSimpleObject<Boolean>)
		Configuration.getNode("showAdds", Configuration.general);
		if (showAdds.getValue()) {
			showAdd(layout);
		}
		
	}
	
	/**
	 * Reads the "index" extra that the previous screen's onListItemClick put on the intent.
	 * getExtras() returns null when the intent has no extras, and this call then throws.
	 */
	public static int getIndex(Intent i) {
		return i.getExtras().getInt("index");
	}
	
	/**
	 * Appends the ad view as the last child of the given layout, using the app key from the
	 * general section; bottom gravity aligns its content.
	 */
	protected void showAdd(ViewGroup layout) {
		String addWhirlAppKey = ((com.velrozo.basecms.plistParser.xml.plist.domain.String)Configuration.getNode("addWhirlAppKey",
				Configuration.general)).getValue();
		
		AdWhirlLayout adWhirlLayout = new AdWhirlLayout(this, addWhirlAppKey);
		adWhirlLayout.bringToFront();
		adWhirlLayout.setGravity(Gravity.BOTTOM);
		layout.addView(adWhirlLayout);
		layout.invalidate();
	}
	
	//MENU CODE
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		Dict tabs = Configuration.tabs;
		
		//loop through the plist Dict
		Set<Map.Entry<String, PListObject>> values = tabs.getConfigMap().entrySet();
		// Only tabs whose "showTab" is true get an item. Each entry value must be a Dict with
		// Boolean, Integer and String children, or the casts fail.
		for(Map.Entry<String, PListObject> me : values) {
			Dict tabItem = (Dict)me.getValue();
			String keyName = me.getKey();
			IPListSimpleObject<Boolean>showTab = (IPListSimpleObject<Boolean>) Configuration.getNode("showTab", tabItem);
			if (showTab.getValue()) {
				int tabIndex = ((com.velrozo.basecms.plistParser.xml.plist.domain.Integer)Configuration.getNode("tabIndex", tabItem)).getValue();
				int menuItem = ((com.velrozo.basecms.plistParser.xml.plist.domain.Integer)Configuration.getNode("menuItem", tabItem)).getValue();
				String tabIconFullName = ((com.velrozo.basecms.plistParser.xml.plist.domain.String)Configuration.getNode("tabIcon", tabItem)).getValue();
				
				// Drops the file extension so the name matches a drawable resource, e.g.
				// "home.png" gives "home". getIdentifier returns 0 when no such drawable exists.
				String tabIcon = tabIconFullName.split("\\.")[0];
				int resourceID = getResources().getIdentifier(tabIcon, "drawable", getPackageName());
				// The configured "menuItem" becomes the item id checked in onOptionsItemSelected
				// and "tabIndex" the sort order; the dictionary key is the title.
				MenuItem mi = menu.add(GROUP_DEFAULT, menuItem, tabIndex, keyName);
				mi.setIcon(resourceID);
			}
		}
		
		
		return super.onCreateOptionsMenu(menu);
	}
		
	public boolean onOptionsItemSelected(MenuItem item)
	{
	
		boolean result;
		Intent intent = null;
		// Ids 2 to 4 are consumed without opening a screen; any other id goes to the default
		// handling.
		switch (item.getItemId()) {
		case MENU_HOME:
			intent = new Intent(this, com.velrozo.basecms.HomeViewActivity.class);
			startActivity(intent);
			result = true;
			break;
	
		case MENU_PHOTO:
			intent = new Intent(this, com.velrozo.basecms.PhotoViewActivity.class);
			startActivity(intent);
			result = true;
			break;
	
	
		case MENU_VIDEOS:
			result = true;
			break;
	
		case MENU_RSS:
			result = true;
			break;
		case MENU_CALENDAR:
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
	
		return result;
	}
	
	@Override
	public void adWhirlGeneric() {
		
	}
}
