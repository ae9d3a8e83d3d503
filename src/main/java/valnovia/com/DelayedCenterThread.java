package valnovia.com;

import unnamed.ao;
import unnamed.l;

/**
 * Waits briefly and then shows the given dialog with margins
 * computed from the display size
 */
final class DelayedCenterThread extends Thread
{
	private final ao dialog;

	DelayedCenterThread(final Navigator navigator, final ao dialog)
	{
		super();
		this.dialog = dialog;
	}

	public final void run()
	{
		final l display = l.a();
		// Each term is halved separately: 240/2 - 101/2 - 40 = 30. Only screenY gets a floor of
		// 10.
		int screenX = display.c_2() / 2 - this.dialog.c_10().k() / 2 - 40;
		int screenY = display.b_5() / 2 - this.dialog.c_10().j() / 2 - 40;
		if (screenY < 0)
		{
			screenY = 10;
		}
		try
		{
			// The pause comes after the sizes are read. An interrupt cuts it short, but the
			// position is still applied.
			Thread.sleep(400L);
		}
		catch (InterruptedException e2)
		{
			e2.printStackTrace();
		}
		this.dialog.a(screenX, screenX, screenY, screenY, false, false);
	}
}
