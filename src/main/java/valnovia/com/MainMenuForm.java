/*
 * On a size change, picks the bg1/title1 images when n < n2 and bg2/title2 otherwise, then derives
 * the grid's rows on owner from n2.
 */
package valnovia.com;

import unnamed.al;
import unnamed.ap;
import unnamed.ay;

final class MainMenuForm extends al
{
	private final MainMenu owner;

	/**
	 * main menu form: on a size change it swaps the background and title
	 * images and recomputes the grid
	 * 
	 * @param owner
	 */
	MainMenuForm(final MainMenu owner)
	{
		this.owner = owner;
	}

	protected final void a_23(final int n, final int n2)
	{
		try
		{
			if (n < n2)
			{
				owner.screen.a(ap.a("/icons/bg1.jpg"));
				owner.screen.b_15().a(ap.a("/icons/title1.png"));
			}
			else
			{
				owner.screen.a(ap.a("/icons/bg2.jpg"));
				owner.screen.b_15().a(ap.a("/icons/title2.png"));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		owner.remainingHeight = n2 - (owner.screen.b_15().k() + owner.screen.a_24(0).b_4().k());
		// rowCount is labels divided by columns, rounded up, with a minimum of 1: 7 labels in 3
		// columns give 3 rows, and 2 labels give 1.
		if (MainMenu.getLabels(owner).length / MainMenu.getColumns(owner) <= 0)
		{
			owner.rowCount = 1;
		}
		else if (MainMenu.getLabels(owner).length % MainMenu.getColumns(owner) != 0)
		{
			owner.rowCount = MainMenu.getLabels(owner).length / MainMenu.getColumns(owner) + 1;
		}
		else
		{
			owner.rowCount = MainMenu.getLabels(owner).length / MainMenu.getColumns(owner);
		}
		// When all rows fit in remainingHeight, visibleRows grows to fill it: 3 rows of height 60
		// in 400 give 400 / 60 = 6; otherwise it stays rowCount.
		owner.visibleRows = ((owner.rowCount * MainMenu.getRowHeight(owner) < owner.remainingHeight) ? (owner.remainingHeight / MainMenu.getRowHeight(owner)) : owner.rowCount);
		owner.screen.a(new ay(owner.visibleRows, MainMenu.getColumns(owner)));
	}
}
