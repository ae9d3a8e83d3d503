/*
 * Replacement of the app's UI library: a label, an icon and a text beside or under it.
 */
package unnamed;

public class ak extends p
{
	final String text;
	ap icon;
	/** Shown instead of the icon while the pointer presses the label. */
	ap pressedIcon;
	/** 2 puts the text under the icon, otherwise it stands to the right. */
	int textPosition;

	public ak(String text)
	{
		this.text = text;
		uiid = "Label";
	}

	public void a(ap icon)
	{
		this.icon = icon;
	}

	public bq a_11()
	{
		int textWidth = text.length() == 0 ? 0 : font().width(text);
		int textHeight = text.length() == 0 ? 0 : font().a_3();
		int iconWidth = icon == null ? 0 : icon.a_5();
		int iconHeight = icon == null ? 0 : icon.b_3();
		if (textHeight == 0 && iconHeight == 0)
		{
			return new bq(0, 0);
		}
		int[] padding = style.padding;
		if (textPosition == 2)
		{
			return new bq(Math.max(iconWidth, textWidth) + padding[2] + padding[3], iconHeight + textHeight + padding[0] + padding[1]);
		}
		return new bq(iconWidth + textWidth + padding[2] + padding[3], Math.max(iconHeight, textHeight) + padding[0] + padding[1]);
	}

	public void a(c graphics)
	{
		bq size = a_11();
		int left = style.align == 4 ? (w - size.w) / 2 + style.padding[2] : style.padding[2];
		int top = (h - size.h) / 2 + style.padding[0];
		ap shown = pressedIcon != null && l.a().pressed == this ? pressedIcon : icon;
		graphics.a(shown, textPosition == 2 && icon != null ? (w - icon.a_5()) / 2 : left, top);
		if (textPosition == 2)
		{
			graphics.a(text, (w - font().width(text)) / 2, top + (icon == null ? 0 : icon.b_3()));
		}
		else
		{
			graphics.a(text, left + (icon == null ? 0 : icon.a_5()), top + (size.h - style.padding[0] - style.padding[1] - font().a_3()) / 2);
		}
	}
}
