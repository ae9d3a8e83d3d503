package valnovia.com;

import unnamed.bb;
import unnamed.q;
import unnamed.z;

/**
 * A list entry showing its name. A tap opens its page: in favorites mode the id comes from
 * Navigator.links, otherwise from the parsed links, and then it goes onto the history.
 */
final class HistoryLoader extends bb implements z
{
	final Navigator navigator;
	private final PageView view;

	HistoryLoader(PageView view, String name)
	{
		super(name, null);
		this.view = view;
		navigator = view.navigator;
		a(this);
	}

	public void a(q event)
	{
		navigator.linkIndex = b_4().indexOf(this);
		if (Navigator.browseMode == 1)
		{
			Navigator.currentId = navigator.links[navigator.linkIndex];
		}
		else
		{
			navigator.selectLink();
			navigator.pendingItems.addElement(Navigator.currentId);
		}
		Navigator.screenType = Navigator.browseMode;
		navigator.centerScreen();
		new LoadThread(this).start();
	}

	static PageView getPageView(HistoryLoader item)
	{
		return item.view;
	}
}
