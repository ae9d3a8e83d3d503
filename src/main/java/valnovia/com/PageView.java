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
	Navigator midlet;
	private br backCommand;
	public String[] pageNames;
	private al canvas;

	public PageView(final Navigator midlet, final String[] pageNames, final String str)
	{
		this.backCommand = new br("Back", 1);
		this.pageNames = null;
		this.midlet = midlet;
		this.pageNames = pageNames;
		final e list = new e(new at(2));
		this.canvas = new PageViewForm(this, str, list);
		this.canvas.a(new at(2));
		try
		{
			// bg1 is used when b_5() is less than c_2(), otherwise bg2. A failed load is printed,
			// and construction goes on.
			if (l.a().b_5() < l.a().c_2())
			{
				this.canvas.a(ap.a("/icons/bg1.jpg"));
			}
			else
			{
				this.canvas.a(ap.a("/icons/bg2.jpg"));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (midlet.animate)
		{
			if (unnamed.b.a())
			{
				this.canvas.a(unnamed.ai.b(500, true));
			}
			else
			{
				this.canvas.a(unnamed.ah.b(0, true, 500));
			}
		}
		else if (unnamed.b.a())
		{
			this.canvas.a(unnamed.ai.b(500, false));
		}
		else
		{
			this.canvas.a(unnamed.ah.b(0, false, 500));
		}
		// One HistoryLoader per page name, in array order. pageNames must not be null.
		for (int i = 0; i < this.pageNames.length; ++i)
		{
			list.a_16(new HistoryLoader(this, this.pageNames[i]));
		}
		this.canvas.a_16(list);
		this.canvas.f(this.backCommand);
		this.canvas.a(this);
		midlet.showScreen();
		System.gc();
		this.canvas.A();
		// Set last, so a Back tap within 800 ms of the view appearing is ignored.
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
				// A fast tap also restarts the 800 ms window, so steady tapping stays ignored.
				if (System.currentTimeMillis() - Navigator.lastTapTime < 800L)
				{
					Navigator.lastTapTime = System.currentTimeMillis();
					return;
				}
				midlet.animate = true;
				midlet.centerScreen();
				// With more than one history entry, the last is dropped and the new last is
				// loaded. Otherwise the history is cleared and home id "-1" is used.
				if (midlet.pendingItems.size() > 1)
				{
					midlet.pendingItems.removeElementAt(midlet.pendingItems.size() - 1);
					Navigator.currentId = (String)midlet.pendingItems.lastElement();
					new BackThread(this).start();
					return;
				}
				Navigator.currentId = "-1";
				midlet.pendingItems.removeAllElements();
				new BackThread(this).start();
				break;
			}
			default:
				break;
		}
	}

	static al getCanvas(final PageView view)
	{
		return view.canvas;
	}
}
