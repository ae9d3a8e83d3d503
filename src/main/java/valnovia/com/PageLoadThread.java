/*
 * Reloads Navigator.currentId through the ArticleLoader's navigator on its own thread, reading
 * currentId when run starts.
 */
package valnovia.com;

final class PageLoadThread extends Thread
{
	private final ArticleLoader page;

	PageLoadThread( ArticleLoader articleLoader )
	{
		page = articleLoader;
	}

	public final void run( )
	{
		Navigator navigator = page.navigator;
		
		navigator.loadPage( Navigator.currentId, true );
	}
}
