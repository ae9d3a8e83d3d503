/*
 * Replacement of the app's UI library: the UI manager, holding the theme in use and the default menu
 * transitions.
 */
package unnamed;

import java.util.Hashtable;

public class m
{
	private static final m instance = new m();
	Hashtable theme = new Hashtable();
	t menuTransitionIn;
	t menuTransitionOut;

	public static m a()
	{
		return instance;
	}

	public void a(Hashtable theme)
	{
		this.theme = theme;
	}

	/** The holder of the default menu transitions. */
	public m a_2()
	{
		return this;
	}

	public void a(t transition)
	{
		menuTransitionIn = transition;
	}

	public void b(t transition)
	{
		menuTransitionOut = transition;
	}
}
