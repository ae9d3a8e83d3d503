/*
 * Parses two pages from /xmlfile_0.xml through static Navigator fields, which are set before
 * parsePage and read back after it. Id 1 yields three links in document order and their titles; id
 * 4 yields an article with its text and title.
 */
package valnovia.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class PageParserTest
{
	/** A page with entries is a list (THERAPY_PAGE); one with a text is an article (ARTICLE_PAGE). */
	@Test
	public void listPageAgainstArticle() throws Exception
	{
		Navigator.xmlFilePath = "/xmlfile_0.xml";
		Navigator.currentId = "1";
		PageParser parser = new PageParser();
		Hashtable page = parser.parsePage("1");
		assertEquals(Navigator.THERAPY_PAGE, Navigator.mode);
		assertArrayEquals(new String[] {"2", "5", "4"}, parser.links);
		assertEquals("[Healthy sleep, More on health, Health news]", ((Vector) page.get("links")).toString());
		Navigator.currentId = "4";
		page = parser.parsePage("4");
		assertEquals(Navigator.ARTICLE_PAGE, Navigator.mode);
		assertEquals("!!uid!!101", page.get("t"));
		assertEquals("Health news", page.get("pageTitle"));
	}
}
