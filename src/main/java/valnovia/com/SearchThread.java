package valnovia.com;

/**
 * Runs the search for the last entered text on a separate thread.
 */
final class SearchThread extends Thread
{
	private final SearchCommand command;

	SearchThread(SearchCommand command)
	{
		this.command = command;
	}

	public void run()
	{
		Navigator navigator = SearchCommand.getMenu(command).owner;
		navigator.search(navigator.lastSearch);
	}
}
