/*
 * On each a_23 call, derives two margins from l.a().c_2() and b_5() less the content's k() and
 * j(), and passes them to the style from g_4(). The width and height arguments are not read.
 */
package valnovia.com;

import unnamed.ao;
import unnamed.bu;
import unnamed.l;

final class CmdErrorScreen extends ao
{

	/**
	 * The screen argument is not stored.
	 */
	CmdErrorScreen(ArticleScreen screen)
	{
		super();
	}

	protected final void a_23(final int width, final int height)
	{
		final bu style = this.g_4();
		final int contentHeight = this.c_10().k();
		final l display;
		// Subtracts before halving: (320 - 100) / 2 - 40 = 70. Only horizontalMargin gets a floor,
		// of 10.
		final int verticalMargin = ((display = l.a()).c_2() - contentHeight) / 2 - 40;
		final int contentWidth = this.c_10().j();
		int horizontalMargin;
		if ((horizontalMargin = (display.b_5() - contentWidth) / 2 - 40) < 0)
		{
			horizontalMargin = 10;
		}
		style.b(verticalMargin, verticalMargin, horizontalMargin, horizontalMargin);
	}
}
