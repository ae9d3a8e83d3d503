package valnovia.com;

/**
 * Opens the list for the given entries on a separate thread
 */
final class SearchResultsThread extends Thread
{
	private final ArticleScreen owner;
	private final String[] items;

	/**
	 * @param owner
	 * @param items
	 */
	SearchResultsThread(ArticleScreen owner, final String[] items)
	{
		super();
		this.owner = owner;
		this.items = items;
	}

	public final void run()
	{
		// favoriteTitles is read when the thread runs, not when it is created.
		owner.app.openFavorites(owner.app.favoriteTitles, items);
	}
}
