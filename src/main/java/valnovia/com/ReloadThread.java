package valnovia.com;

final class ReloadThread extends Thread
{
	private final ArticleScreen owner;

	/**
	 * reloads with the last entered text on a separate thread
	 * 
	 * @param owner
	 */
	ReloadThread(ArticleScreen owner)
	{
		super();
		this.owner = owner;
	}

	public final void run()
	{
		// lastSearch is read when the thread runs, not when it is created.
		owner.navigator.search(owner.navigator.lastSearch);
	}
}
