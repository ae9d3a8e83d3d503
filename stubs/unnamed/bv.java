/*
 * Replacement of the app's UI library: a font, an lcdui Font.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public class bv
{
	final Font font;

	private bv(Font font)
	{
		this.font = font;
	}

	/** Takes lcdui Font's face, style and size values. */
	public static bv a(int face, int style, int size)
	{
		return new bv(Font.getFont(face, style, size));
	}

	static bv standard()
	{
		return new bv(Font.getDefaultFont());
	}

	public int a(char letter)
	{
		return font.charWidth(letter);
	}

	public int a_3()
	{
		return font.getHeight();
	}

	int width(String text)
	{
		return font.stringWidth(text);
	}
}
