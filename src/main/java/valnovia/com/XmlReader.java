package valnovia.com;

import java.io.IOException;
import java.io.InputStream;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Pull reader over the bundled XML, handing on to kXML2. next() answers 1 at the end of the
 * document, 2 at a start tag and 3 at an end tag.
 */
public final class XmlReader implements ParsePosition
{
	private final KXmlParser parser = new KXmlParser();

	public void setInput(InputStream input, String encoding) throws ParseException
	{
		try
		{
			parser.setInput(input, encoding);
		}
		catch (XmlPullParserException e)
		{
			throw new ParseException(e.getMessage(), this, e);
		}
	}

	public int next() throws IOException, ParseException
	{
		try
		{
			return parser.next();
		}
		catch (XmlPullParserException e)
		{
			throw new ParseException(e.getMessage(), this, e);
		}
	}

	public String nextText() throws IOException, ParseException
	{
		try
		{
			return parser.nextText();
		}
		catch (XmlPullParserException e)
		{
			throw new ParseException(e.getMessage(), this, e);
		}
	}

	public String getName()
	{
		return parser.getName();
	}

	public int getAttributeCount()
	{
		return parser.getAttributeCount();
	}

	public String getAttributeName(int index)
	{
		return parser.getAttributeName(index);
	}

	public String getAttributeValue(int index)
	{
		return parser.getAttributeValue(index);
	}

	public String getPositionDescription()
	{
		return parser.getPositionDescription();
	}
}
