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
		// lastUrl is read when the thread runs, not when it is created.
		owner.app.search(owner.app.lastUrl);
	}
}
