/*
 * Replacement of the app's UI library: a command, shown as a button of the command bar.
 */
package unnamed;

public class br
{
	final String name;
	private final int id;

	public br(String name)
	{
		this(name, 0);
	}

	public br(String name, int id)
	{
		this.name = name;
		this.id = id;
	}

	public int a()
	{
		return id;
	}

	/** Runs when the command is chosen, before the listeners hear of it. */
	public void a(q event)
	{
	}
}
