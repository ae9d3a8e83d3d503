package valnovia.com;

final class ReloadHomeThread extends Thread
{
	private final ArticleScreen owner;

	/**
	 * reloads the current page on a separate thread
	 * 
	 * @param owner
	 */
	ReloadHomeThread(ArticleScreen owner)
	{
		super();
		this.owner = owner;
	}

	public final void run()
	{
		// Navigator.currentId is read when the thread runs, not at construction.
		owner.navigator.loadPage(Navigator.currentId, true);
	}
}
