/*
 * Replacement of the app's UI library: the box layout, one component under another. A container that holds
 * it does the placing.
 */
package unnamed;

public class at
{
	/** 2 is the vertical axis, the only one the app uses. */
	public at(int axis)
	{
	}
}
