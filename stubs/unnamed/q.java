/*
 * Replacement of the app's UI library: the event that a tapped button or a chosen command sends.
 */
package unnamed;

public class q
{
	private final Object source;
	private final br command;

	q(Object source, br command)
	{
		this.source = source;
		this.command = command;
	}

	/** The command chosen, or null when a button was tapped. */
	public br a_2()
	{
		return command;
	}

	/** The button that was tapped. */
	public Object source()
	{
		return source;
	}
}
