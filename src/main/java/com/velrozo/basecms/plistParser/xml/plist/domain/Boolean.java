/*
 * Holds a plist boolean. The string setter trims and then parses, so "true" in any letter case
 * gives true and any other text gives false.
 */
package com.velrozo.basecms.plistParser.xml.plist.domain;

/**
 * A <true/> or <false/> element.
 */
public class Boolean extends PListObject implements IPListSimpleObject<java.lang.Boolean> {

	private static final long serialVersionUID = 2781476201934823718L;
	protected java.lang.Boolean bool;

	public Boolean() {
		setType(PListObjectType.BOOLEAN);
	}

	@Override
	public java.lang.Boolean getValue() {
		return bool;
	}

	@Override
	public void setValue(java.lang.Boolean value) {
		this.bool = value;
	}

	@Override
	public void setValue(java.lang.String value) {
		this.bool = java.lang.Boolean.valueOf(value.trim());
	}
}
