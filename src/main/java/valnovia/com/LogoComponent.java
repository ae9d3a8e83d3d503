package valnovia.com;

import unnamed.ap;
import unnamed.bq;
import unnamed.c;
import unnamed.p;

/**
 * The logo shown in the loading dialog.
 */
final class LogoComponent extends p
{
	private final ap logo;

	LogoComponent(ap logo)
	{
		this.logo = logo;
	}

	public bq a_11()
	{
		return new bq(logo.a_5(), logo.b_3());
	}

	public void a(c graphics)
	{
		graphics.a(logo, 0, 0);
	}
}
