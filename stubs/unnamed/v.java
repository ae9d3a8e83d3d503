/*
 * Replacement of the app's UI library: a text area that wraps its text to its width.
 */
package unnamed;

import java.util.Vector;

public class v extends p
{
	private final String text;
	private final int columns;

	public v(String text)
	{
		this(text, 0, 0);
	}

	public v(String text, int rows, int columns)
	{
		this.text = text;
		this.columns = columns;
		uiid = "TextArea";
	}

	/** Options of the original library (editing, focus, growth) that have no effect here. */
	public void j(boolean editable)
	{
	}

	public void a(boolean focusable)
	{
	}

	public void n(int growth)
	{
	}

	public bq a_11()
	{
		int width = columns > 0 ? columns * font().a('M') : Math.min(font().width(text), l.a().b_5() / 2);
		return new bq(width + style.padding[2] + style.padding[3], lines(width).size() * font().a_3() + style.padding[0] + style.padding[1]);
	}

	public void a(c graphics)
	{
		int width = w - style.padding[2] - style.padding[3];
		Vector lines = lines(width);
		for (int i = 0; i < lines.size(); i++)
		{
			String line = (String) lines.elementAt(i);
			int left = style.align == 4 ? (w - font().width(line)) / 2 : style.padding[2];
			graphics.a(line, left, style.padding[0] + i * font().a_3());
		}
	}

	/** Breaks the text at new lines, and at spaces where a line would pass the width. */
	private Vector lines(int width)
	{
		Vector lines = new Vector();
		StringBuffer line = new StringBuffer();
		int start = 0;
		while (start <= text.length())
		{
			int end = text.indexOf(' ', start);
			int newLine = text.indexOf('\n', start);
			if (end < 0 || (newLine >= 0 && newLine < end))
			{
				end = newLine;
			}
			String word = text.substring(start, end < 0 ? text.length() : end);
			if (line.length() > 0 && font().width(line.toString() + " " + word) > width)
			{
				lines.addElement(line.toString());
				line.setLength(0);
			}
			line.append(line.length() > 0 ? " " : "").append(word);
			if (end < 0 || text.charAt(end) == '\n')
			{
				lines.addElement(line.toString());
				line.setLength(0);
			}
			start = end < 0 ? text.length() + 1 : end + 1;
		}
		return lines;
	}
}
