/*
 * Replacement of the app's UI library: the probe of the device's 3D graphics.
 */
package unnamed;

public class b
{
	public static boolean a()
	{
		try
		{
			Class.forName("javax.microedition.m3g.Graphics3D");
			return true;
		}
		catch (Throwable e)
		{
			return false;
		}
	}
}
