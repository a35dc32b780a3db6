/*
 * Plist integer node: the constructor tags it INTEGER, and text values are trimmed then parsed, so
 * " 42 " stores 42 and non-numeric text throws NumberFormatException.
 */
package com.velrozo.basecms.plistParser.xml.plist.domain;

public class Integer extends PListObject implements IPListSimpleObject<java.lang.Integer> {
	
	private static final long serialVersionUID = -5952071046933925529L;
	protected java.lang.Integer intgr;
	
	public Integer() {
		setType(PListObjectType.INTEGER);
	}
	
	@Override
	public java.lang.Integer getValue() {
		return intgr;
	}

	@Override
	public void setValue(java.lang.Integer value) {
		this.intgr = value;
	}

	@Override
	public void setValue(java.lang.String value) {
		this.intgr = new java.lang.Integer(java.lang.Integer.parseInt(value.trim()));

	}
}
