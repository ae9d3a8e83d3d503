/*
 * Recomputes symmetric margins on each a_23 call from l.a() and the content size, with smaller
 * insets than the other dialogs. The width and height arguments go unused.
 */
package valnovia.com;

import unnamed.ao;
import unnamed.bu;
import unnamed.l;

final class SearchDialog extends ao
{

	SearchDialog(MainMenu menu)
	{
		super();
	}

	protected final void a_23(final int width, final int height)
	{
		final bu style = this.g_4();
		final int contentHeight = this.c_10().k();
		final l display;
		// Offsets here are 35 vertical and 20 horizontal, with a floor of 20. Example: (320 - 100)
		// / 2 - 35 = 75.
		final int verticalMargin = ((display = l.a()).c_2() - contentHeight) / 2 - 35;
		final int contentWidth = this.c_10().j();
		int horizontalMargin;
		// The floor equals the inset, so wide content still gets 20: (240 - 230) / 2 - 20 = -15
		// becomes 20.
		if ((horizontalMargin = (display.b_5() - contentWidth) / 2 - 20) < 0)
		{
			horizontalMargin = 20;
		}
		style.b(verticalMargin, verticalMargin, horizontalMargin, horizontalMargin);
	}
}
