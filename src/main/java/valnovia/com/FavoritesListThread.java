package valnovia.com;

/**
 * Opens the list for the given entries on a separate thread
 */
final class FavoritesListThread extends Thread
{
	private final ArticleScreen owner;
	private final String[] items;

	/**
	 * @param owner
	 * @param items
	 */
	FavoritesListThread(ArticleScreen owner, final String[] items)
	{
		super();
		this.owner = owner;
		this.items = items;
	}

	public final void run()
	{
		// favoriteTitles is read when the thread runs, not when it is created.
		owner.navigator.openFavorites(owner.navigator.favoriteTitles, items);
	}
}
