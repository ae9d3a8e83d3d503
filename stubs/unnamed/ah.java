/*
 * Replacement of the app's UI library: the common transitions (a fade, and slides by type and direction).
 */
package unnamed;

public class ah
{
	public static t a(int duration)
	{
		return new t();
	}

	public static t b(int type, boolean forward, int duration)
	{
		return new t();
	}
}
