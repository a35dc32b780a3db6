/*
 * Turns the SAX events of a plist document into a tree of PListObjects. Each start tag clears the
 * text buffer, and dict or array tags push a new container. Characters accumulate in the buffer.
 * Each end tag does one of three things: it stacks a key, pops a finished container, or builds a
 * leaf from the buffered text. add attaches every finished object to the container on top of the
 * stack, or makes it the root when none is open. startDocument must run before any element, since
 * it creates the PList that add writes to.
 */
package com.velrozo.basecms.plistParser.xml.plist;

import com.velrozo.basecms.plistParser.util.Stringer;
import com.velrozo.basecms.plistParser.xml.plist.domain.Array;
import com.velrozo.basecms.plistParser.xml.plist.domain.Boolean;
import com.velrozo.basecms.plistParser.xml.plist.domain.Dict;
import com.velrozo.basecms.plistParser.xml.plist.domain.IPListSimpleObject;
import com.velrozo.basecms.plistParser.xml.plist.domain.Integer;
import com.velrozo.basecms.plistParser.xml.plist.domain.PList;
import com.velrozo.basecms.plistParser.xml.plist.domain.PListObject;
import com.velrozo.basecms.plistParser.xml.plist.domain.String;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Builds a PList while the document is read. Dicts and arrays stay open on a stack; every element
 * that ends is added to the one below it, in a dict under the last key read.
 */
public class PListXMLHandler extends DefaultHandler {
	private PList plist;
	private Deque<PListObject> open = new ArrayDeque<PListObject>();
	/**
	 * Keys wait here for their values, and each dict entry pops the latest one. A nested dict or
	 * array therefore takes the key read just before it opened, once it closes.
	 */
	private Deque<java.lang.String> keys = new ArrayDeque<java.lang.String>();
	private Stringer text = new Stringer();

	public PList getPlist() {
		return plist;
	}

	@Override
	public void startDocument() {
		plist = new PList();
	}

	@Override
	public void startElement(java.lang.String uri, java.lang.String localName, java.lang.String qName, Attributes attributes) {
		// Clearing on every start tag keeps text between tags out of a leaf's value.
		// <string></string> ends with an empty buffer and so gives "".
		text.newBuilder();
		if ("dict".equals(qName)) {
			open.push(new Dict());
		} else if ("array".equals(qName)) {
			open.push(new Array());
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.getBuilder().append(ch, start, length);
	}

	@Override
	public void endElement(java.lang.String uri, java.lang.String localName, java.lang.String qName) {
		IPListSimpleObject<?> value = null;
		if ("key".equals(qName)) {
			keys.push(text.getBuilder().toString());
		} else if ("dict".equals(qName) || "array".equals(qName)) {
			add(open.pop());
		} else if ("string".equals(qName)) {
			value = new String();
		} else if ("integer".equals(qName)) {
			value = new Integer();
		} else if ("true".equals(qName) || "false".equals(qName)) {
			// <true/> and <false/> carry no text, so the tag name is put into a fresh buffer for
			// Boolean to parse.
			text.newBuilder().append(qName);
			value = new Boolean();
		}
		if (value != null) {
			value.setValue(text.getBuilder().toString());
			add((PListObject) value);
		}
	}

	private void add(PListObject value) {
		PListObject parent = open.peek();
		if (parent instanceof Dict) {
			((Dict) parent).getConfigMap().put(keys.pop(), value);
		} else if (parent instanceof Array) {
			((Array) parent).add(value);
		} else {
			plist.setRootElement(value);
		}
	}
}
