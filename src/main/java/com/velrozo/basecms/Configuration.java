/*
 * Loads the bundled plist configuration once and exposes its sections as static Dicts. The first
 * getInstance call parses the raw resource and fills general, tabs and the four tab Dicts. Callers
 * then read values through getNode and getStringValue. getInstance must run before any of those
 * static fields are used, since they stay null until then.
 */
package com.velrozo.basecms;

import android.content.res.Resources;
import android.util.Log;

import com.velrozo.basecms.plistParser.xml.plist.PListXMLHandler;
import com.velrozo.basecms.plistParser.xml.plist.PListXMLParser;
import com.velrozo.basecms.plistParser.xml.plist.domain.Dict;
import com.velrozo.basecms.plistParser.xml.plist.domain.PList;
import com.velrozo.sexycultures.R;

import java.io.InputStream;

public class Configuration {
	private static Configuration instance;
	private Resources resources;
	private PList actualPList;
	
	private static final String TAG = Configuration.class.getSimpleName();

	public static Dict general, home, tabs, latestNews, photoGallery, videos;
	
	private Configuration(Resources aResources) {
		resources = aResources;
		// A parse error is only logged, so the handler may hold an incomplete plist and the
		// lookups below can then fail.
		actualPList = ((PListXMLHandler)getParser().getHandler()).getPlist();
		Dict plistItems = (Dict) actualPList.getRootElement();
		general = (Dict) plistItems.getConfigurationObject("general");
		tabs = (Dict) plistItems.getConfigurationObject("tabs");
		home = (Dict) tabs.getConfigurationObject("Home");
		latestNews = (Dict) tabs.getConfigurationObject("Latest News");
		photoGallery = (Dict) tabs.getConfigurationObject("Photo Gallery");
		videos = (Dict) tabs.getConfigurationObject("Videos");
	}
	
	private PListXMLParser getParser() {
		// Parse!
	    InputStream instream = resources.openRawResource(R.raw.configuration);
	    PListXMLHandler handler = new PListXMLHandler();
	    PListXMLParser parser = new PListXMLParser();
	    parser.setHandler(handler);

	    try {
	      parser.parse(instream);
	    } catch (Exception e) {
	      Log.e(TAG,e.getMessage(),e);
	    }
	    return parser;
	}
	
	/**
	 * The first Resources passed is kept, and later arguments are ignored.
	 */
	public static Configuration getInstance(Resources aResources) {
		if (instance == null)
			instance = new Configuration(aResources);
		return instance;
	}
	
	public static Object getNode(String key, Dict node) {
		return node.getConfigurationObject(key);
	}
	
	/**
	 * Casts to the plist String type, so a node of any other type throws ClassCastException.
	 */
	public static String getStringValue(Object data) {
		return ((com.velrozo.basecms.plistParser.xml.plist.domain.String)data).getValue();
	}
	
}
