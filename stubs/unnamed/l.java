/*
 * Replacement of the app's UI library: the display. One full-screen lcdui Canvas shows the current
 * screen and the open dialogs over it, and turns taps, drags, keys and size changes into their
 * actions.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class l extends Canvas
{
	/** Guards the shown screens and their components against the app's threads. */
	static final Object lock = new Object();
	private static l instance;
	private final MIDlet midlet;
	al current;
	final Vector dialogs = new Vector();
	/** The component under a pointer that has not been released yet. */
	p pressed;
	private int pressY;
	private int lastY;
	private boolean dragged;

	private l(MIDlet midlet)
	{
		this.midlet = midlet;
		setFullScreenMode(true);
	}

	public static void a(MIDlet midlet)
	{
		instance = new l(midlet);
		Display.getDisplay(midlet).setCurrent(instance);
	}

	public static l a()
	{
		return instance;
	}

	/** An option of the original library that has no effect here. */
	public void a_8(boolean on)
	{
	}

	public int b_5()
	{
		return getWidth();
	}

	public int c_2()
	{
		return getHeight();
	}

	public void f_3()
	{
		midlet.notifyDestroyed();
	}

	void show(al screen)
	{
		synchronized (lock)
		{
			current = screen;
			screen.scrollY = 0;
		}
		repaint();
	}

	void open(ao dialog)
	{
		synchronized (lock)
		{
			dialogs.removeElement(dialog);
			dialogs.addElement(dialog);
		}
		repaint();
	}

	void close(ao dialog)
	{
		synchronized (lock)
		{
			dialogs.removeElement(dialog);
		}
		repaint();
	}

	/** The layer that takes input: the last dialog opened, else the screen. */
	al top()
	{
		return dialogs.isEmpty() ? current : (al) dialogs.lastElement();
	}

	void layout()
	{
		int width = getWidth(), height = getHeight();
		if (current != null)
		{
			current.place(0, 0, width, height);
		}
		for (int i = 0; i < dialogs.size(); i++)
		{
			int[] margin = ((ao) dialogs.elementAt(i)).style.margin;
			((ao) dialogs.elementAt(i)).place(margin[2], margin[0], width - margin[2] - margin[3], height - margin[0] - margin[1]);
		}
	}

	protected void paint(Graphics g)
	{
		synchronized (lock)
		{
			layout();
			g.setColor(p.themeColour("bgColor", 0xffffff));
			g.fillRect(0, 0, getWidth(), getHeight());
			c graphics = new c(g);
			if (current != null)
			{
				current.paintScreen(graphics);
			}
			for (int i = 0; i < dialogs.size(); i++)
			{
				((al) dialogs.elementAt(i)).paintScreen(graphics);
			}
		}
	}

	protected void pointerPressed(int x, int y)
	{
		synchronized (lock)
		{
			layout();
			pressed = top() == null ? null : top().hitScreen(x, y);
			pressY = y;
			lastY = y;
			dragged = false;
		}
		repaint();
	}

	protected void pointerDragged(int x, int y)
	{
		synchronized (lock)
		{
			if (!dragged && Math.abs(y - pressY) > 4)
			{
				dragged = true;
				pressed = null;
			}
			if (dragged && dialogs.isEmpty() && current != null)
			{
				current.scrollY += lastY - y;
			}
			lastY = y;
		}
		repaint();
	}

	protected void pointerReleased(int x, int y)
	{
		p target;
		al layer;
		synchronized (lock)
		{
			layout();
			layer = top();
			target = pressed;
			pressed = null;
			if (dragged || layer == null || layer.hitScreen(x, y) != target)
			{
				target = null;
			}
		}
		repaint();
		// The app's actions run outside the lock, since they build screens from other threads.
		if (target instanceof bb)
		{
			((bb) target).fire(layer);
		}
	}

	/** Typed characters go to the text field of the top layer; backspace takes one back. */
	protected void keyPressed(int keyCode)
	{
		synchronized (lock)
		{
			ar field = top() == null ? null : top().field();
			if (field != null && (keyCode == 8 || keyCode == -8) && field.text.length() > 0)
			{
				field.text.setLength(field.text.length() - 1);
			}
			else if (field != null && keyCode >= 32)
			{
				field.text.append((char) keyCode);
			}
		}
		repaint();
	}

	protected void sizeChanged(int width, int height)
	{
		synchronized (lock)
		{
			if (current != null)
			{
				current.a_23(width, height);
			}
			for (int i = 0; i < dialogs.size(); i++)
			{
				((al) dialogs.elementAt(i)).a_23(width, height);
			}
		}
		repaint();
	}
}
