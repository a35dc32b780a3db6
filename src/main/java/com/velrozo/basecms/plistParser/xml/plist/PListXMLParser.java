package com.velrozo.basecms.plistParser.xml.plist;

import com.velrozo.basecms.plistParser.util.Stringer;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

/**
 * Reads a plist document and hands its SAX events to the handler that is set.
 */
public class PListXMLParser {
	private DefaultHandler handler;

	public DefaultHandler getHandler() {
		return handler;
	}

	public void setHandler(DefaultHandler handler) {
		this.handler = handler;
	}

	public void parse(InputStream is) throws Exception {
		java.lang.String xml = Stringer.convert(is).getBuilder().toString();
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
	}
}
