/*
 * Holds the children of a plist array in the order add was called. It offers index access, a size
 * and iteration over them. The constructor tags it ARRAY.
 */
package com.velrozo.basecms.plistParser.xml.plist.domain;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An <array> element: its items in document order.
 */
public class Array extends PListObject implements Iterable<PListObject> {

	private static final long serialVersionUID = -2185839387452346251L;
	private ArrayList<PListObject> items = new ArrayList<PListObject>();

	public Array() {
		setType(PListObjectType.ARRAY);
	}

	public void add(PListObject item) {
		items.add(item);
	}

	public PListObject get(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	@Override
	public Iterator<PListObject> iterator() {
		return items.iterator();
	}
}
