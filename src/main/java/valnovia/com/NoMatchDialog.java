package valnovia.com;

import unnamed.ao;
import unnamed.bu;
import unnamed.l;

/**
 * Dialog that recomputes its margins from the display size when the size changes
 */
final class NoMatchDialog extends ao
{

	NoMatchDialog(Navigator navigator)
	{
		super();
	}

	protected final void a_23(final int width, final int height)
	{
		final bu style = this.g_4();
		final int contentHeight = this.c_10().k();
		final l display;
		// Example: 320/2 - 100/2 - 40 = 70. This margin has no floor and may be negative.
		final int verticalMargin = (display = l.a()).c_2() / 2 - contentHeight / 2 - 40;
		final int contentWidth = this.c_10().j();
		int horizontalMargin;
		if ((horizontalMargin = display.b_5() / 2 - contentWidth / 2 - 40) < 0)
		{
			horizontalMargin = 10;
		}
		// The first value is 0 here, where the other dialogs pass verticalMargin twice.
		style.b(0, verticalMargin, horizontalMargin, horizontalMargin);
	}
}
