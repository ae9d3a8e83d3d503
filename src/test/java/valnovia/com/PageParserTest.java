package valnovia.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class PageParserTest
{
	/** A page with entries is a list (mode 2); one with a text is an article (mode 3). */
	@Test
	public void listPageAgainstArticle() throws Exception
	{
		Navigator.xmlFilePath = "/xmlfile_0.xml";
		Navigator.currentId = "1";
		PageParser parser = new PageParser();
		Hashtable page = parser.parsePage("1");
		assertEquals(2, Navigator.mode);
		assertArrayEquals(new String[] {"2", "5", "4"}, parser.links);
		assertEquals("[Healthy sleep, More on health, Health news]", ((Vector) page.get("links")).toString());
		Navigator.currentId = "4";
		page = parser.parsePage("4");
		assertEquals(3, Navigator.mode);
		assertEquals("!!uid!!101", page.get("t"));
		assertEquals("Health news", page.get("pageTitle"));
	}

	/** kXML2's error reaches the parser's callers as a ParseException that tells the position. */
	@Test
	public void malformedXmlGivesParseException() throws Exception
	{
		XmlReader reader = new XmlReader();
		reader.setInput(new ByteArrayInputStream("<d><s id=\"1\"></d>".getBytes("ISO-8859-1")), "iso-8859-1");
		try
		{
			while (reader.next() != 1)
			{
			}
			fail();
		}
		catch (ParseException e)
		{
			assertTrue(e.getMessage().contains("(position:"));
		}
	}
}
