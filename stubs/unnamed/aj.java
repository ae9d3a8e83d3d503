/*
 * Replacement of the app's UI library: a resource file. Its plain text form, a setting a line:
 * "theme.<theme name>.<key>=<value>" and "font.<name>=<face> <style> <size>" with lcdui Font's values.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class aj
{
	private final Hashtable entries = new Hashtable();
	private final Vector themes = new Vector();

	private aj()
	{
	}

	public static aj a(String path) throws IOException
	{
		InputStream in = aj.class.getResourceAsStream(path);
		if (in == null)
		{
			throw new IOException("No resource " + path);
		}
		StringBuffer text = new StringBuffer();
		int read;
		while ((read = in.read()) != -1)
		{
			text.append((char) read);
		}
		in.close();
		aj resources = new aj();
		int start = 0;
		while (start < text.length())
		{
			int end = text.toString().indexOf('\n', start);
			end = end < 0 ? text.length() : end;
			String line = text.toString().substring(start, end).trim();
			int equals = line.indexOf('=');
			if (equals > 0 && !line.startsWith("#"))
			{
				String key = line.substring(0, equals).trim();
				resources.entries.put(key, line.substring(equals + 1).trim());
				if (key.startsWith("theme.") && !resources.themes.contains(key.substring(6, key.indexOf('.', 6))))
				{
					resources.themes.addElement(key.substring(6, key.indexOf('.', 6)));
				}
			}
			start = end + 1;
		}
		return resources;
	}

	/** The names of the themes, in the order of the file. */
	public String[] a_2()
	{
		String[] names = new String[themes.size()];
		themes.copyInto(names);
		return names;
	}

	/** A theme's settings, by key without the theme prefix. */
	public Hashtable a_5(String name)
	{
		Hashtable theme = new Hashtable();
		String prefix = "theme." + name + ".";
		for (Enumeration keys = entries.keys(); keys.hasMoreElements();)
		{
			String key = (String) keys.nextElement();
			if (key.startsWith(prefix))
			{
				theme.put(key.substring(prefix.length()), entries.get(key));
			}
		}
		return theme;
	}

	public bv a_4(String name)
	{
		String value = (String) entries.get("font." + name) + " ";
		int[] values = new int[3];
		for (int i = 0, start = 0; i < 3; i++)
		{
			int end = value.indexOf(' ', start);
			values[i] = Integer.parseInt(value.substring(start, end));
			start = end + 1;
		}
		return bv.a(values[0], values[1], values[2]);
	}
}
