package valnovia.com;

import unnamed.p;
import unnamed.q;
import unnamed.z;

/**
 * Listener of the home buttons: the tapped entry becomes the current page and is loaded on its own
 * thread behind the loading dialog.
 */
final class ArticleLoader implements z
{
	final Navigator navigator;

	ArticleLoader(MainMenu menu)
	{
		navigator = menu.owner;
	}

	public void a(q event)
	{
		final p button = (p) event.source();
		navigator.linkIndex = button.b_4().indexOf(button);
		navigator.selectLink();
		navigator.pendingItems.addElement(Navigator.currentId);
		Navigator.browseMode = 0;
		Navigator.screenType = 0;
		navigator.centerScreen();
		new PageLoadThread(this).start();
	}
}
