package com.velrozo.basecms.plistParser.xml.plist.domain;

/**
 * A whole plist document: the one element inside <plist>.
 */
public class PList {
	private PListObject rootElement;

	public PListObject getRootElement() {
		return rootElement;
	}

	public void setRootElement(PListObject rootElement) {
		this.rootElement = rootElement;
	}
}
