/*
 * Plist string node backed by a reusable Stringer: setValue clears the builder before appending,
 * so each call replaces the text, and a new node reads as empty.
 */
package com.velrozo.basecms.plistParser.xml.plist.domain;

import com.velrozo.basecms.plistParser.util.Stringer;

public class String extends PListObject implements IPListSimpleObject<java.lang.String> {

	private static final long serialVersionUID = -8134261357175236382L;
	protected Stringer str;
	
	public String() {
		super();
		setType(PListObjectType.STRING);
		str = new Stringer();
	}
	
	@Override
	public java.lang.String getValue() {
		return str.getBuilder().toString();
	}

	@Override
	public void setValue(java.lang.String value) {
		str.newBuilder().append(value);
	}
}
