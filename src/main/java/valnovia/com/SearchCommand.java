package valnovia.com;

import unnamed.ao;
import unnamed.ar;
import unnamed.br;
import unnamed.q;

final class SearchCommand extends br
{
	private final MainMenu owner;
	private final ao dialog;
	private final ar searchField;

	/**
	 * takes the search text and submits it to search on an own thread
	 * performs error checking and also sets the mode to search
	 * 
	 * @param owner
	 * @param name
	 * @param dialog
	 * @param searchField
	 */
	SearchCommand(final MainMenu owner, final String name, final ao dialog, final ar searchField)
	{
		super(name);
		this.dialog = dialog;
		this.searchField = searchField;
		this.owner = owner;
	}

	public final void a(final q commandAction)
	{
		// The dialog closes before validation, so it is gone even when the text is rejected.
		this.dialog.C();
		// lastSearch is overwritten before the check, so a rejected entry still replaces it.
		owner.owner.lastSearch = this.searchField.d_6().trim();
		// Length is counted after trimming, so " a " is refused.
		if (owner.owner.lastSearch.length() < 2)
		{
			owner.showMessage("Enter at least 2 characters");
			return;
		}
		owner.owner.centerScreen();
		owner.owner.animate = false;
		// browseMode 2 and animate are set before the search thread starts.
		Navigator.browseMode = 2;
		new SearchThread(this).start();
	}

	static MainMenu getMenu(final SearchCommand command)
	{
		return command.owner;
	}
}
