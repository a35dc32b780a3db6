package com.velrozo.basecms.plistParser.xml.plist.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * A <dict> element: each <key> mapped to the element that follows it.
 */
public class Dict extends PListObject {

	private static final long serialVersionUID = 6497160580416379442L;
	private Map<java.lang.String, PListObject> configMap = new HashMap<java.lang.String, PListObject>();

	public Dict() {
		setType(PListObjectType.DICT);
	}

	public Map<java.lang.String, PListObject> getConfigMap() {
		return configMap;
	}

	/**
	 * Returns null when the key is absent.
	 */
	public PListObject getConfigurationObject(java.lang.String key) {
		return configMap.get(key);
	}

	public Array getConfigurationArray(java.lang.String key) {
		return (Array) configMap.get(key);
	}

	public String getConfiguration(java.lang.String key) {
		return (String) configMap.get(key);
	}
}
