/*
 * Replacement of the app's UI library: a one-line text field. The keys typed while its dialog or
 * screen is on top go into it.
 */
package unnamed;

public class ar extends p
{
	final StringBuffer text = new StringBuffer();

	public ar()
	{
		uiid = "TextField";
	}

	/** An option of the original library that has no effect here. */
	public void c(boolean on)
	{
	}

	public String d_6()
	{
		return text.toString();
	}

	public bq a_11()
	{
		return new bq(l.a().b_5() / 2, font().a_3() + style.padding[0] + style.padding[1] + 2);
	}

	public void a(c graphics)
	{
		graphics.g.drawRect(0, 0, w - 1, h - 1);
		graphics.a(text.toString() + "|", style.padding[2] + 1, style.padding[0] + 1);
	}

	p hit(int pointX, int pointY)
	{
		return this;
	}
}
