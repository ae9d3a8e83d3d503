/*
 * Replacement of the app's UI library: a screen. A title on top, the command bar below, and between
 * them its components, which scroll when they are taller than that space.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class al extends e
{
	private final ak title;
	final e bar = new e();
	private final Vector listeners = new Vector();
	private ap background;
	t transitionOut;
	t transitionIn;
	int scrollY;
	private int contentTop;
	private int contentArea;

	public al()
	{
		this("");
	}

	public al(String title)
	{
		super(new at(2));
		this.title = new ak(title);
		this.title.a_4("Title");
		this.title.style.b(4);
		this.title.style.a(bv.a(0, 1, 0));
		bar.parent = this;
		bar.a_4("SoftButton");
	}

	public void A()
	{
		l.a().show(this);
	}

	public void a(ap image)
	{
		background = image;
	}

	public ak b_15()
	{
		return title;
	}

	public bb a_24(int index)
	{
		return (bb) bar.children.elementAt(index);
	}

	public void f(br command)
	{
		bb button = new bb(command.name, null);
		button.command = command;
		button.a_4("SoftButton");
		button.l(4);
		bar.add("", button);
		// at most three commands a row
		bar.a(new ay(1, Math.min(3, bar.children.size())));
	}

	public void a(z listener)
	{
		listeners.addElement(listener);
	}

	public void a(t transition)
	{
		transitionOut = transition;
	}

	public void b(t transition)
	{
		transitionIn = transition;
	}

	/** An option of the original library that has no effect here. */
	public void f(boolean on)
	{
	}

	public bu e_6()
	{
		return style;
	}

	public bu f_5()
	{
		return style;
	}

	/** Called with the new width and height when the display size changes. */
	protected void a_23(int width, int height)
	{
	}

	/** Runs a chosen command: its own action, then the listeners. */
	void fire(br command, Object source)
	{
		q event = new q(source, command);
		command.a(event);
		for (int i = 0; i < listeners.size(); i++)
		{
			((z) listeners.elementAt(i)).a(event);
		}
	}

	void place(int slotX, int slotY, int slotWidth, int slotHeight)
	{
		x = slotX;
		y = slotY;
		w = slotWidth;
		h = slotHeight;
		int barHeight = bar.children.isEmpty() ? 0 : bar.k();
		contentTop = title.k();
		title.place(0, 0, w, contentTop);
		bar.place(0, h - barHeight, w, barHeight);
		contentArea = h - contentTop - barHeight;
		int contentHeight = Math.max(contentArea, a_11().h);
		scrollY = Math.max(0, Math.min(scrollY, contentHeight - contentArea));
		layout(w, contentHeight);
	}

	void paintScreen(c graphics)
	{
		Graphics g = graphics.g;
		int clipX = g.getClipX(), clipY = g.getClipY(), clipWidth = g.getClipWidth(), clipHeight = g.getClipHeight();
		g.translate(x, y);
		g.clipRect(0, 0, w, h);
		paintBackground(g);
		if (background != null)
		{
			g.drawImage(background.image, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
		g.translate(0, contentTop - scrollY);
		g.clipRect(0, scrollY, w, contentArea);
		for (int i = 0; i < children.size(); i++)
		{
			paintAt(graphics, (p) children.elementAt(i));
		}
		g.translate(0, scrollY - contentTop);
		g.setClip(0, 0, w, h);
		paintAt(graphics, title);
		paintAt(graphics, bar);
		g.translate(-x, -y);
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	void paintBackground(Graphics g)
	{
		if (style.opacity != 0)
		{
			g.setColor(style.bg >= 0 ? style.bg : themeColour("bgColor", 0xffffff));
			g.fillRect(0, 0, w, h);
		}
	}

	/** The component that answers a tap at a point of the display. */
	p hitScreen(int pointX, int pointY)
	{
		pointX -= x;
		pointY -= y;
		if (pointX < 0 || pointY < 0 || pointX >= w || pointY >= h || pointY < contentTop)
		{
			return null;
		}
		if (pointY >= bar.y)
		{
			return bar.hit(pointX - bar.x, pointY - bar.y);
		}
		return hit(pointX, pointY - contentTop + scrollY);
	}
}
