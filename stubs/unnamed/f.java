/*
 * Replacement of the app's UI library: a global option of the original library that has no effect here.
 */
package unnamed;

public class f
{
	public static void a(boolean on)
	{
	}
}
