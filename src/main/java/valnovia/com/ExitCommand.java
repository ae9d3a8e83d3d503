package valnovia.com;

import unnamed.ao;
import unnamed.br;
import unnamed.l;
import unnamed.q;

final class ExitCommand extends br
{
	private final ao dialog;

	/**
	 * closes the given dialog and ends the MIDlet when selected
	 * 
	 * @param menu
	 * @param name
	 * @param dialog
	 */
	ExitCommand(final MainMenu menu, final String name, final ao dialog)
	{
		super(name);
		this.dialog = dialog;
	}

	public final void a(final q commandAction)
	{
		// The dialog's C() runs first, then l.a().f_3(). The menu argument is not kept.
		this.dialog.C();
		l.a().f_3();
	}
}
