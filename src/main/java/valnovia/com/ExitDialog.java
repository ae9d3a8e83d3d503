/*
 * Recomputes its margins on each a_23 call from l.a() and its content size, ignoring the values
 * passed in. The vertical margin keeps its sign, so tall content gives a negative value.
 */
package valnovia.com;

import unnamed.ao;
import unnamed.bu;
import unnamed.l;

final class ExitDialog extends ao
{

	ExitDialog(MainMenu menu)
	{
		super();
	}

	protected final void a_23(final int width, final int height)
	{
		final bu style = this.g_4();
		final int contentHeight = this.c_10().k();
		final l display;
		final int verticalMargin = ((display = l.a()).c_2() - contentHeight) / 2 - 40;
		final int contentWidth = this.c_10().j();
		int horizontalMargin;
		// The horizontal offset here is 20: (240 - 100) / 2 - 20 = 50. Below 0 it becomes 10.
		if ((horizontalMargin = (display.b_5() - contentWidth) / 2 - 20) < 0)
		{
			horizontalMargin = 10;
		}
		style.b(verticalMargin, verticalMargin, horizontalMargin, horizontalMargin);
	}
}
