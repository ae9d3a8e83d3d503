/*
 * Replacement of the app's UI library: a component. It has bounds in its parent, one style and an
 * optional style name that looks up its theme colours.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class p
{
	int x;
	int y;
	int w;
	int h;
	e parent;
	final bu style = new bu();
	String uiid;
	boolean focusable;

	/** Paints the content with the graphics' origin at the component's top left corner. */
	public void a(c graphics)
	{
	}

	/** The preferred size, without margins. */
	public bq a_11()
	{
		return new bq(0, 0);
	}

	public int k()
	{
		return a_11().h + style.margin[0] + style.margin[1];
	}

	public int j()
	{
		return a_11().w + style.margin[2] + style.margin[3];
	}

	public int i()
	{
		return h;
	}

	public e b_4()
	{
		return parent;
	}

	public bu d_3()
	{
		return style;
	}

	public bu a_13()
	{
		return style;
	}

	public bu c_6()
	{
		return style;
	}

	public void l(boolean focusable)
	{
		this.focusable = focusable;
	}

	public void l(int alignment)
	{
		style.b(alignment);
	}

	public void a_4(String uiid)
	{
		this.uiid = uiid;
	}

	/** Sets the bounds inside the given slot, less the margins. */
	void place(int slotX, int slotY, int slotWidth, int slotHeight)
	{
		x = slotX + style.margin[2];
		y = slotY + style.margin[0];
		w = slotWidth - style.margin[2] - style.margin[3];
		h = slotHeight - style.margin[0] - style.margin[1];
	}

	/** Background, border and content. */
	void paint(c graphics)
	{
		Graphics g = graphics.g;
		int background = style.bg >= 0 ? style.bg : themeColour(uiid + ".bgColor", -1);
		if (background >= 0 && style.opacity != 0)
		{
			g.setColor(background);
			g.fillRect(0, 0, w, h);
		}
		if (style.border != null)
		{
			g.setColor(style.border.colour);
			g.drawRoundRect(0, 0, w - 1, h - 1, style.border.arcWidth, style.border.arcHeight);
		}
		g.setColor(style.fg >= 0 ? style.fg : themeColour(uiid + ".fgColor", themeColour("fgColor", 0)));
		graphics.a(font());
		a(graphics);
	}

	/** Paints a child at its place, clipped to its bounds. */
	static void paintAt(c graphics, p child)
	{
		Graphics g = graphics.g;
		int clipX = g.getClipX(), clipY = g.getClipY(), clipWidth = g.getClipWidth(), clipHeight = g.getClipHeight();
		g.translate(child.x, child.y);
		g.clipRect(0, 0, child.w, child.h);
		child.paint(graphics);
		g.translate(-child.x, -child.y);
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	/** The component at the point, in this component's coordinates, that answers a tap. */
	p hit(int pointX, int pointY)
	{
		return null;
	}

	bv font()
	{
		return style.font != null ? style.font : bv.standard();
	}

	static int themeColour(String key, int fallback)
	{
		String value = (String) m.a().theme.get(key);
		return value == null ? fallback : Integer.parseInt(value.trim(), 16);
	}
}
