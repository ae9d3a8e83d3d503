package valnovia.com;

import unnamed.ao;
import unnamed.br;
import unnamed.l;
import unnamed.q;

final class HomeCommand extends br
{
	private final ao canvas;

	/**
	 * closes the given dialog when selected
	 * 
	 * @param menu
	 * @param s
	 * @param dialog
	 */
	HomeCommand(final MainMenu menu, final String s, final ao dialog)
	{
		super(s);
		this.canvas = dialog;
	}

	public final void a(final q commandAction)
	{
		// The dialog's C() runs first, then l.a().f_3(). The menu argument is not kept.
		this.canvas.C();
		l.a().f_3();
	}
}
