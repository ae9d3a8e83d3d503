/*
 * Replacement of the app's UI library: a component's style. A colour of -1 is not set, and the theme gives it.
 * Padding and margins are kept top, bottom, left, right.
 */
package unnamed;

public class bu
{
	int fg = -1;
	int bg = -1;
	int opacity = 255;
	int align;
	final int[] padding = {2, 2, 2, 2};
	final int[] margin = new int[4];
	bv font;
	bc border;

	public void a(int colour)
	{
		fg = colour;
	}

	public void c(int colour)
	{
		bg = colour;
	}

	public void e(int opacity)
	{
		this.opacity = opacity;
	}

	public void a(int top, int bottom, int left, int right)
	{
		padding[0] = top;
		padding[1] = bottom;
		padding[2] = left;
		padding[3] = right;
	}

	public void b(int top, int bottom, int left, int right)
	{
		margin[0] = top;
		margin[1] = bottom;
		margin[2] = left;
		margin[3] = right;
	}

	/** 4 centres the content. */
	public void b(int align)
	{
		this.align = align;
	}

	public void a(bv font)
	{
		this.font = font;
	}

	public void a(bc border)
	{
		this.border = border;
	}
}
