/*
 * Replacement of the app's UI library: the graphics a component paints with, an lcdui Graphics whose origin
 * is the component's top left corner.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class c
{
	final Graphics g;

	c(Graphics g)
	{
		this.g = g;
	}

	public void a(bv font)
	{
		g.setFont(font.font);
	}

	public void a(int colour)
	{
		g.setColor(colour);
	}

	public void a(ap image, int x, int y)
	{
		if (image != null)
		{
			g.drawImage(image.image, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void a(String text, int x, int y)
	{
		g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}
}
