/*
 * Replacement of the app's UI library: a dialog, shown over the current screen inside the margins of
 * its style. Choosing one of its commands closes it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ao extends al
{
	private final e content = new e();

	public ao()
	{
		this("");
	}

	public ao(String title)
	{
		super(title);
		content.a(new am());
		super.a_16(content);
	}

	public void a(int top, int bottom, int left, int right, boolean includeTitle, boolean modal)
	{
		style.b(top, bottom, left, right);
		A();
	}

	public void A()
	{
		l.a().open(this);
	}

	public void C()
	{
		l.a().close(this);
	}

	public e c_10()
	{
		return content;
	}

	public bu g_4()
	{
		return style;
	}

	public void a(Object constraint, p component)
	{
		content.add(constraint, component);
	}

	public void a_16(p component)
	{
		content.a_16(component);
	}

	public void a(am layout)
	{
		content.a(layout);
	}

	void fire(br command, Object source)
	{
		C();
		super.fire(command, source);
	}

	void paintBackground(Graphics g)
	{
		g.setColor(themeColour("Dialog.bgColor", 0xffffff));
		g.fillRect(0, 0, w, h);
		g.setColor(themeColour("Dialog.fgColor", 0));
		g.drawRect(0, 0, w - 1, h - 1);
	}
}
