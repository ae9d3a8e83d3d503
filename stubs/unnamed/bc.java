/*
 * Replacement of the app's UI library: a rounded border.
 */
package unnamed;

public class bc
{
	final int arcWidth;
	final int arcHeight;
	final int colour;

	private bc(int arcWidth, int arcHeight, int colour)
	{
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
		this.colour = colour;
	}

	public static bc a(int arcWidth, int arcHeight, int colour)
	{
		return new bc(arcWidth, arcHeight, colour);
	}
}
