/*
 * Shows the given page names in a list, one HistoryLoader per name, and handles a Back command by
 * stepping back through navigator.pendingItems on a BackThread. The constructor picks the
 * background from two l.a() values and the object set on the form from navigator.animate and
 * unnamed.b.a().
 */
package valnovia.com;

import unnamed.al;
import unnamed.ap;
import unnamed.at;
import unnamed.br;
import unnamed.e;
import unnamed.l;
import unnamed.q;
import unnamed.z;

/**
 * Form that lists the given page names, one HistoryLoader each,
 * with a Back command
 */
public final class PageView implements z
{
	Navigator navigator;
	private br backCommand;
	public String[] pageNames;
	private al form;

	public PageView(final Navigator navigator, final String[] pageNames, final String title)
	{
		// Id 1 is what the switch in a matches as Back.
		this.backCommand = new br("Back", 1);
		this.navigator = navigator;
		this.pageNames = pageNames;
		final e list = new e(new at(2));
		this.form = new PageViewForm(this, title, list);
		this.form.a(new at(2));
		try
		{
			if (l.a().b_5() < l.a().c_2())
			{
				this.form.a(ap.a("/icons/bg1.jpg"));
			}
			else
			{
				this.form.a(ap.a("/icons/bg2.jpg"));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (navigator.animate)
		{
			if (unnamed.b.a())
			{
				this.form.a(unnamed.ai.b(500, true));
			}
			else
			{
				this.form.a(unnamed.ah.b(0, true, 500));
			}
		}
		else if (unnamed.b.a())
		{
			this.form.a(unnamed.ai.b(500, false));
		}
		else
		{
			this.form.a(unnamed.ah.b(0, false, 500));
		}
		for (int i = 0; i < this.pageNames.length; ++i)
		{
			list.a_16(new HistoryLoader(this, this.pageNames[i]));
		}
		this.form.a_16(list);
		this.form.f(this.backCommand);
		this.form.a(this);
		navigator.showScreen();
		System.gc();
		this.form.A();
		// Set after the form is shown, so a Back within 800 ms of the view appearing is also
		// ignored.
		Navigator.lastTapTime = System.currentTimeMillis();
	}
	
	/**
	 * responds to when the back button is selected, it will return to 
	 * the previous page in the history or the main menu; repeated taps
	 * within 800 ms are ignored
	 */
	public final void a(final q commandAction)
	{
		final br command;
		switch ((command = commandAction.a_2()).a())
		{
			case 1:
			{
				// An ignored tap also refreshes lastTapTime, so a run of quick taps keeps being
				// ignored.
				if (System.currentTimeMillis() - Navigator.lastTapTime < 800L)
				{
					Navigator.lastTapTime = System.currentTimeMillis();
					return;
				}
				navigator.animate = true;
				navigator.centerScreen();
				// pendingItems serves as the history: [A, B, C] drops C and reloads B. A single
				// entry or none resets currentId to "-1" and empties the list.
				if (navigator.pendingItems.size() > 1)
				{
					navigator.pendingItems.removeElementAt(navigator.pendingItems.size() - 1);
					Navigator.currentId = (String)navigator.pendingItems.lastElement();
					new BackThread(this).start();
					return;
				}
				Navigator.currentId = "-1";
				navigator.pendingItems.removeAllElements();
				new BackThread(this).start();
				break;
			}
			default:
				break;
		}
	}

	static al getForm(final PageView view)
	{
		return view.form;
	}
}
