/*
 * Replacement of the app's UI library: a size.
 */
package unnamed;

public class bq
{
	final int w;
	final int h;

	public bq(int width, int height)
	{
		w = width;
		h = height;
	}
}
