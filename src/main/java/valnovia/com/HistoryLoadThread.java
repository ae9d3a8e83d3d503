/*
 * Reloads Navigator.currentId through the HistoryLoader's navigator on its own thread, reading
 * currentId when run starts.
 */
package valnovia.com;

final class HistoryLoadThread extends Thread
{
	private final HistoryLoader loader;

	HistoryLoadThread( HistoryLoader historyLoader )
	{
		loader = historyLoader;
	}

	public final void run( )
	{
		Navigator navigator = loader.navigator;

		navigator.loadPage( Navigator.currentId, true );
	}
}
