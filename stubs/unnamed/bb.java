/*
 * Replacement of the app's UI library: a button. A tap tells its listeners; a button of the command
 * bar runs its command instead.
 */
package unnamed;

import java.util.Vector;

public class bb extends ak
{
	private final Vector listeners = new Vector();
	br command;

	public bb(String text, ap icon)
	{
		super(text);
		a(icon);
		uiid = "Button";
	}

	public void b(ap icon)
	{
		pressedIcon = icon;
	}

	public void m(int textPosition)
	{
		this.textPosition = textPosition;
	}

	public void a(z listener)
	{
		listeners.addElement(listener);
	}

	p hit(int pointX, int pointY)
	{
		return this;
	}

	/** Acts on a tap, on the layer it was shown in. */
	void fire(al layer)
	{
		if (command != null)
		{
			layer.fire(command, this);
			return;
		}
		q event = new q(this, null);
		for (int i = 0; i < listeners.size(); i++)
		{
			((z) listeners.elementAt(i)).a(event);
		}
	}
}
