/*
 * Loads the favorites off the calling thread. When there is at least one, it turns off animate,
 * sets browseMode 1 and opens them with favoriteTitles; otherwise it shows the screen and a "No
 * Favorite" message.
 */
package valnovia.com;

final class FavoritesThread extends Thread
{
	private final MainMenu owner;

	/**
	 * loads the favorites on a separate thread
	 * 
	 * @param owner
	 */
	FavoritesThread(MainMenu owner)
	{
		super();
		this.owner = owner;
	}

	public final void run()
	{
		final String[] loadFavorites;
		if ((loadFavorites = owner.owner.loadFavorites()).length > 0)
		{
			owner.owner.animate = false;
			Navigator.browseMode = 1;
			owner.owner.openFavorites(owner.owner.favoriteTitles, loadFavorites);
			return;
		}
		owner.owner.showScreen();
		owner.showMessage("No Favorite");
	}
}
