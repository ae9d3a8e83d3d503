package valnovia.com;

import unnamed.al;
import unnamed.ap;
import unnamed.e;

final class PageViewForm extends al
{
	private final e list;
	private final PageView owner;

	/**
	 * form of the PageView; on a size change it swaps the background
	 * image and refills the list from the page names
	 * 
	 * @param owner
	 * @param name
	 * @param list
	 */
	PageViewForm(PageView owner, String name, e list)
	{
		super(name);
		this.owner = owner;
		this.list = list;
	}

	protected final void a_23(final int n, final int n2)
	{
		try
		{
			// Square sizes use bg2. A failed load is printed, and the list is still refilled.
			if (n < n2)
			{
				PageView.getForm(this.owner).a(ap.a("/icons/bg1.jpg"));
			}
			else
			{
				PageView.getForm(this.owner).a(ap.a("/icons/bg2.jpg"));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The list is cleared and rebuilt with new HistoryLoader items, so earlier items are not
		// kept.
		this.list.f_4();
		for (int i = 0; i < this.owner.pageNames.length; ++i)
		{
			final HistoryLoader item = new HistoryLoader(this.owner, this.owner.pageNames[i]);
			this.list.a_16(item);
		}
	}
}
