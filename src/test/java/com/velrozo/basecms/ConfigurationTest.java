/*
 * Two tests of the plist code. One loads the app's shipped configuration and checks values in
 * several of its static sections. The other parses an inline document with PListXMLParser and
 * PListXMLHandler, then walks the resulting tree by casting each node to the type its element
 * gives.
 */
package com.velrozo.basecms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velrozo.basecms.plistParser.xml.plist.PListXMLHandler;
import com.velrozo.basecms.plistParser.xml.plist.PListXMLParser;
import com.velrozo.basecms.plistParser.xml.plist.domain.Array;
import com.velrozo.basecms.plistParser.xml.plist.domain.Boolean;
import com.velrozo.basecms.plistParser.xml.plist.domain.Dict;
import com.velrozo.basecms.plistParser.xml.plist.domain.Integer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {

	@Test
	public void shippedConfigurationLoadsIntoItsSections() {
		// The assertions below read Configuration's static sections after this call has run
		// against the app's resources.
		Configuration.getInstance(RuntimeEnvironment.getApplication().getResources());
		assertTrue(((Boolean) Configuration.getNode("showAdds", Configuration.general)).getValue());
		assertEquals(4, Configuration.tabs.getConfigMap().size());
		assertEquals(2, ((Array) Configuration.getNode("categories", Configuration.home)).size());
		assertEquals(2, Configuration.photoGallery.getConfigurationArray("categories").size());
		assertFalse(((Boolean) Configuration.getNode("showTab", Configuration.videos)).getValue());
		assertEquals(3, ((Integer) Configuration.getNode("menuItem", Configuration.latestNews)).getValue().intValue());
	}

	@Test
	public void parserNestsDictsAndArraysAndReadsEachElementType() throws Exception {
		// The list array holds a dict, a nested array and a string, and the document uses every
		// element type. The spaces around 42 must not stop it reading as 42, and &amp; must arrive
		// as a plain ampersand.
		String xml = "<?xml version=\"1.0\"?>\n<plist version=\"1.0\"><dict>\n"
				+ "\t<key>list</key><array><dict><key>n</key><integer> 42 </integer><key>on</key><true/></dict>"
				+ "<array><false/></array><string>a &amp; b</string></array>\n"
				+ "\t<key>empty</key><string></string>\n</dict></plist>";
		PListXMLParser parser = new PListXMLParser();
		parser.setHandler(new PListXMLHandler());
		parser.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));

		Dict root = (Dict) ((PListXMLHandler) parser.getHandler()).getPlist().getRootElement();
		assertEquals(2, root.getConfigMap().size());
		Array list = root.getConfigurationArray("list");
		// The three items come back in document order: the inner dict, the inner array, then the
		// string.
		assertEquals(3, list.size());
		Dict inner = (Dict) list.get(0);
		assertEquals(42, ((Integer) inner.getConfigurationObject("n")).getValue().intValue());
		assertTrue(((Boolean) inner.getConfigurationObject("on")).getValue());
		assertFalse(((Boolean) ((Array) list.get(1)).get(0)).getValue());
		assertEquals("a & b", Configuration.getStringValue(list.get(2)));
		// The empty <string> yields "" because startElement cleared the buffer and no characters
		// followed.
		assertEquals("", root.getConfiguration("empty").getValue());
		// A key that was never read gives null rather than an exception.
		assertNull(root.getConfigurationObject("missing"));
	}
}
