package valnovia.com;

/**
 * loads the page that is now last in the history on a separate thread
 */
final class BackThread extends Thread
{
	private final PageView owner;

	/**
	 * @param owner
	 */
	BackThread(PageView owner)
	{
		super();
		this.owner = owner;
	}

	public final void run()
	{
		// PageView sets Navigator.currentId before start. It is read here when the thread runs.
		this.owner.navigator.loadPage(Navigator.currentId, true);
	}
}
