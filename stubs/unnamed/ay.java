/*
 * Replacement of the app's UI library: the grid layout, rows of equal cells filled row by row. A container
 * that holds it does the placing.
 */
package unnamed;

public class ay
{
	final int rows;
	final int columns;

	public ay(int rows, int columns)
	{
		this.rows = rows;
		this.columns = columns;
	}
}
