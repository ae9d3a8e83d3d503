/*
 * On a_23, sizes its margins from l.a().c_2() and b_5() minus the content's k() and j(), clamps
 * negatives, and applies them to the g_4() style. Of the dialogs shown, only this one keeps its
 * vertical margin from going negative.
 */
package valnovia.com;

import unnamed.ao;
import unnamed.bu;
import unnamed.l;

final class MessageDialog extends ao
{

	/**
	 * The menu argument is not kept.
	 */
	MessageDialog(MainMenu menu)
	{
		super();
	}
	
	protected final void a_23(final int width, final int height)
	{
		final bu style = this.g_4();
		final int contentHeight = this.c_10().k();
		final l display;
		int verticalMargin = ((display = l.a()).c_2() - contentHeight) / 2 - 40;
		final int contentWidth = this.c_10().j();
		int horizontalMargin;
		// Both margins are floored here: horizontal to 5, vertical to 0. Example: (200 - 300) / 2
		// - 40 = -90 becomes 0.
		if ((horizontalMargin = (display.b_5() - contentWidth) / 2 - 40) < 0)
		{
			horizontalMargin = 5;
		}
		if (verticalMargin < 0)
		{
			verticalMargin = 0;
		}
		style.b(verticalMargin, verticalMargin, horizontalMargin, horizontalMargin);
	}
}
