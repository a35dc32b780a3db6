/*
 * Typed value holder for plist leaf nodes, settable from typed or text input.
 */
package com.velrozo.basecms.plistParser.xml.plist.domain;

public interface IPListSimpleObject<E> {
	
	public E getValue();
	
	public void setValue( E value );
	
	public void setValue( java.lang.String value );
}
