package valnovia.com;

/**
 * Reloads the current page on a separate thread.
 */
final class LoadThread extends Thread
{
	private final HistoryLoader item;

	LoadThread(final HistoryLoader item)
	{
		super();
		this.item = item;
	}

	public final void run()
	{
		// Navigator.currentId is read when the thread runs, not when it is created.
		HistoryLoader.getPageView(this.item).navigator.loadPage(Navigator.currentId, true);
	}
}
