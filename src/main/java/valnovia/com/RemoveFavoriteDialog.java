/*
 * On a size change, halves the l.a() values and the content's k() and j() separately before
 * subtracting 40, then sets the margins on the g_4() style. This can differ by one from halving
 * the difference: 240 and 61 give 120 - 30 = 90, where (240 - 61) / 2 gives 89.
 */
package valnovia.com;

import unnamed.ao;
import unnamed.bu;
import unnamed.l;

final class RemoveFavoriteDialog extends ao
{
	RemoveFavoriteDialog(ArticleScreen screen)
	{
		super();
	}

	protected final void a_23(final int width, final int height)
	{

		final bu style = this.g_4();
		final int contentHeight = this.c_10().k();
		final l display;
		// Example: 240/2 - 60/2 - 40 = 50. A negative result is kept as is.
		final int verticalMargin = (display = l.a()).c_2() / 2 - contentHeight / 2 - 40;
		final int contentWidth = this.c_10().j();
		int horizontalMargin;
		// A negative horizontal margin becomes 10.
		if ((horizontalMargin = display.b_5() / 2 - contentWidth / 2 - 40) < 0)
		{
			horizontalMargin = 10;
		}
		style.b(verticalMargin, verticalMargin, horizontalMargin, horizontalMargin);
	}
}
