/*
 * Replacement of the app's UI library: the 3D transitions, used only where the device has 3D graphics.
 */
package unnamed;

public class ai
{
	public static t a(int duration, boolean forward)
	{
		return new t();
	}

	public static t b(int duration, boolean forward)
	{
		return new t();
	}

	public static t c(int duration, boolean forward)
	{
		return new t();
	}
}
