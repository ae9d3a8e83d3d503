/*
 * On a size change, sets the dialog's margins from two l.a() values and the content's size from
 * c_10(), ignoring the width and height passed in.
 */
package valnovia.com;

import unnamed.ao;
import unnamed.bu;
import unnamed.l;

/**
 * Dialog that recomputes its margins from the display size when the size changes
 */
final class AddFavoriteDialog extends ao
{

	AddFavoriteDialog(ArticleScreen screen)
	{
		super();
	}

	protected final void a_23(final int width, final int height)
	{
		final bu style = this.g_4();
		final int contentHeight = this.c_10().k();
		final l display;
		final int verticalMargin = (display = l.a()).c_2() / 2 - contentHeight / 2 - 40;
		final int contentWidth = this.c_10().j();
		int horizontalMargin;
		// Only the horizontal margin is clamped: 240 / 2 - 200 / 2 - 40 = -20 becomes 10.
		if ((horizontalMargin = display.b_5() / 2 - contentWidth / 2 - 40) < 0)
		{
			horizontalMargin = 10;
		}
		style.b(verticalMargin, verticalMargin, horizontalMargin, horizontalMargin);
	}

}
