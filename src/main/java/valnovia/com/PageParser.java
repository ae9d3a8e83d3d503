/*
 * Parses the bundled XML with a kXML pull parser and sets the public links array and the static
 * Navigator.mode as it goes. parsePage finds the element for an id and returns either its entry
 * lists or a single article built by readAttributes. searchTitles and searchText scan each
 * /xmlfile_i.xml for "t" elements and collect the id and title of each hit. The results table is
 * one field reused by all three methods.
 */
package valnovia.com;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the bundled XML resources and extracts page entries and search matches
 */
public final class PageParser
{
    public String[] links;
	/**
	 * Shared across calls on one instance. parsePage adds keys without clearing it, so keys from
	 * an earlier page stay until a search hit clears the table.
	 */
	private Hashtable results;
    private String pageTitle;
    private String pageId;

	public PageParser()
	{
		this.links = null;
        this.results = new Hashtable();
        this.pageTitle = "";
        this.pageId = "";
    }

	/** Finds the element for the given id ("-1" takes the first element) and collects its entries. */
	public final Hashtable parsePage(final String id) throws IOException, XmlPullParserException
	{
		// The file at Navigator.xmlFilePath is read as ISO-8859-1.
		final InputStream resourceAsStream = this.getClass().getResourceAsStream(Navigator.xmlFilePath);
		final KXmlParser reader;
		(reader = new KXmlParser()).setInput(resourceAsStream, "iso-8859-1");
		short eventType = XmlPullParser.START_TAG;
		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			// With id "-1", the first start tag of any kind matches. Otherwise the tag needs at
			// least one attribute whose first value equals id; the count test keeps
			// getAttributeValue(0) from being read on a tag with no attributes.
			if ((eventType = (short)reader.next()) == XmlPullParser.START_TAG && ((reader.getAttributeCount() > 1 || reader.getAttributeCount() == 1) && reader.getAttributeValue(0).equals(id) || id.equals("-1")))
			{
				final String pageTag = reader.getName();
				// Title and id come from the second and first attributes. They keep their earlier
				// values when the matched element has fewer than two attributes.
				if (reader.getAttributeCount() > 1)
				{
					this.pageTitle = reader.getAttributeValue(1);
					this.pageId = reader.getAttributeValue(0);
				}

		        Vector linkVector = new Vector();
		        Vector attributes = new Vector();
		        int event = 0;
		        int childTagFound = 0;
		        String childTag = null;
		        String currentTag = null;
		        int entryFound = 0;
		        Vector endAttributes = new Vector();

		        // mode follows Navigator.currentId, not the id argument: HOME_PAGE for "-1", otherwise
		        // THERAPY_PAGE.
		        if (!Navigator.currentId.equals("-1"))
					Navigator.mode = Navigator.THERAPY_PAGE;
		        else
		        	if (Navigator.currentId.equals("-1"))
		        		Navigator.mode = Navigator.HOME_PAGE;

		        // event starts at 0, so the first pass looks at the matched element itself, whose
		        // name the child-tag search skips. Each later pass advances the parser.
		        for (; event != XmlPullParser.END_DOCUMENT; event = reader.next())
		        {
		            // The child tag is fixed once: "tt" under an "m" element, otherwise the first
		            // element name that is neither "n", "u" nor the page tag. Only elements with
		            // that name count as entries.
		            if (childTagFound == 0){
		                if (pageTag.equals("m")){
		                    childTag = "tt";
		                    childTagFound = 1;
		                } else if ((reader.getName() != null) && (!reader.getName().equals("n")) && (!reader.getName().equals("u")) && (!reader.getName().equals(pageTag))){
		                    childTag = reader.getName();
		                    childTagFound = 1;
		                }
		            }
		            // End tags also update currentTag, which is how the closing tag of the page
		            // element is detected below.
		            if ((reader.getName() != null) && (!reader.getName().equals("n")) && (!reader.getName().equals("u"))){
		                currentTag = reader.getName();
		                // Each entry needs two attributes, and a third in HOME_PAGE mode. Value 0 goes
		                // to links, 1 to linkVector and 2 to endAttributes.
		                if (event == XmlPullParser.START_TAG && reader.getAttributeCount() >= 2 && currentTag.equals(childTag)){
		                    attributes.addElement(reader.getAttributeValue(0));
		                    linkVector.addElement(reader.getAttributeValue(1));
		                    if (Navigator.mode == Navigator.HOME_PAGE){
		                        endAttributes.addElement(reader.getAttributeValue(2));
		                    }
		                    entryFound = 1;
		                }
		                else if (event == XmlPullParser.START_TAG && currentTag.equals(childTag) && entryFound == 0){
		                    // an element without entries is read as a single article
		                    this.results.put("pageTitle", this.pageTitle);
		                    // links becomes just the page id, mode is ARTICLE_PAGE, and readAttributes
		                    // adds one key.
		                    attributes.addElement(this.pageId);
		                    this.readAttributes(reader);
		                    this.links = new String[attributes.size()];
		                    attributes.copyInto(this.links);
		                    Navigator.mode = Navigator.ARTICLE_PAGE;
		                    resourceAsStream.close();
		                    return this.results;
		                }
		            }
		            // Stops at the page element's closing tag, so entries of later elements are
		            // not read.
		            if(event == XmlPullParser.END_TAG && currentTag != null && currentTag.equals(pageTag)) break;
		        }

		        // The links field gets attribute 0 values, while the "links" key gets attribute 1
		        // values, in the same order.
		        this.links = new String[attributes.size()];
		        attributes.copyInto(this.links);
		        if (Navigator.mode == Navigator.HOME_PAGE)
				{
					this.results.put("attributes", attributes);
					this.results.put("endattributes", endAttributes);
				}
				this.results.put("links", linkVector);
				// Only the first matching element is parsed. If none matches, results and links
				// come back as they were.
				break;
			}
		}
		resourceAsStream.close();
		return this.results;
	}

	/** Reads the attributes of an XML element. */
	private void readAttributes(final KXmlParser reader)
	{
		final String textTag = "t";
		Navigator.mode = Navigator.ARTICLE_PAGE;
		// Starting from START_TAG makes the first test apply to the element the parser is already
		// on, which is the entry tag that had fewer than two attributes.
		int eventType = XmlPullParser.START_TAG;
		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			try
			{
					if (eventType == XmlPullParser.START_TAG && reader.getAttributeCount() > 0)
					{
						// The first start tag with an attribute is stored under its name as "!!" +
						// attribute name + "!!" + value: an element x with k="v" gives key "x" and
						// value "!!k!!v".
						this.results.put(reader.getName(), new StringBuffer().append("!!").append(reader.getAttributeName(0)).append("!!").append(reader.getAttributeValue(0)).toString());
						return;
					}
					if (eventType == XmlPullParser.START_TAG && reader.getName().equals(textTag))
					{
						this.results.put(reader.getName(), reader.nextText());
						return;
					}
					// Any other event advances the parser. Reaching the end tag of "t" returns
					// without storing anything, and getName is only read here when the event is
					// END_TAG.
					if (eventType != XmlPullParser.END_TAG || !reader.getName().equals(textTag)){
                        eventType = reader.next();
                        continue;
                    }
					return;
			}
			catch (XmlPullParserException e)
			{
				e.printStackTrace();
			}
			catch (IOException e2)
			{
				e2.printStackTrace();
			}
		}
	}

	/** Searches the XML data for entries whose titles contain a given substring. */
	public final Hashtable searchTitles(final String query, final String[] endAttributes) throws IOException, XmlPullParserException
	{
		final Hashtable hashtable = new Hashtable();
		Vector ids = new Vector();
		Vector titles = new Vector();
		String id = "";
		String title = "";
		boolean found = false;
		final KXmlParser reader = new KXmlParser();
		// Only endAttributes.length is used. Files /xmlfile_0.xml to /xmlfile_(n-1).xml are read
		// with one reused reader.
		for (int i = 0; i < endAttributes.length; ++i){
			final InputStream resourceAsStream = this.getClass().getResourceAsStream("/xmlfile_" + i + ".xml");
			reader.setInput(resourceAsStream, "iso-8859-1");
			short eventType = XmlPullParser.START_TAG;
			while (eventType != XmlPullParser.END_DOCUMENT){
				// Every start tag with attributes updates id and title from values 0 and 1. A "t"
				// element is therefore matched against the title of the nearest preceding element
				// that had attributes.
				if ((eventType = (short)reader.next()) == XmlPullParser.START_TAG && reader.getAttributeCount() > 0){
                    id = reader.getAttributeValue(0);
                    title = reader.getAttributeValue(1);
                }

                if (eventType == XmlPullParser.START_TAG && reader.getName().equals("t") ){
                    // The query is trimmed and both sides are lowercased: " Sleep " matches a
                    // title "Better sleep tips".
                    if (title.toLowerCase().indexOf(query.toLowerCase().trim()) != -1){
                        // The first hit clears earlier results and sets mode THERAPY_PAGE.
                        if (!found){
                            found = true;
                            this.results.clear();
                            Navigator.mode = Navigator.THERAPY_PAGE;
                        }
                        ids.addElement(id);
                        titles.addElement(title);
                    }
                }
            }
			resourceAsStream.close();
		}

        // The links field and the "attributeVector" key hold the same hit ids, and the "links" key
        // holds their titles. Without a hit, a new empty table is returned and results and links
        // are left alone.
        if (found){
			this.links = new String[ids.size()];
			ids.copyInto(this.links);
			if (!titles.isEmpty()){
				this.results.put("links", titles);
                this.results.put("attributeVector", ids);
            }
			return this.results;
		}
		return hashtable;
	}

	/** Searches the XML data for entries whose text content contains a given substring. */
	public final Hashtable searchText(final String query, final String[] endAttributes) throws IOException, XmlPullParserException
	{
		final Hashtable hashtable = new Hashtable();
		Vector ids = new Vector();
		Vector titles = new Vector();
		String id = "";
		String title = "";
		boolean found = false;
		final KXmlParser reader = new KXmlParser();
		for (int i = 0; i < endAttributes.length; ++i){
            final InputStream resourceAsStream = this.getClass().getResourceAsStream("/xmlfile_" + i + ".xml");
			reader.setInput(resourceAsStream, "iso-8859-1");
			short eventType = XmlPullParser.START_TAG;
			String text;
			while (eventType != XmlPullParser.END_DOCUMENT){
				if ((eventType = (short)reader.next()) == XmlPullParser.START_TAG && reader.getAttributeCount() > 0){
                    id = reader.getAttributeValue(0);
                    title = reader.getAttributeValue(1);
                }
				// Unlike searchTitles, the query is not trimmed. nextText consumes the element's
				// text, which is matched case-insensitively.
				if (eventType == XmlPullParser.START_TAG && reader.getName().equals("t") && (text = reader.nextText()).toLowerCase().indexOf(query.toLowerCase()) != -1){
					if (!found){
						found = true;
						this.results.clear();
						Navigator.mode = Navigator.THERAPY_PAGE;
					}
					ids.addElement(id);
                    titles.addElement(title);
				}
			}
			resourceAsStream.close();
		}
		if (found){
			this.links = new String[ids.size()];
			ids.copyInto(this.links);
			if (!titles.isEmpty()){
				this.results.put("links", titles);
                this.results.put("attributeVector", ids);
            }
			return this.results;
		}
		return hashtable;
    }
}
