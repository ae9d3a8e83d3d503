package valnovia.com;

import unnamed.al;
import unnamed.ap;
import unnamed.e;

final class ArticleForm extends al
{
	private final e list;
	private final String content;
	private final ArticleScreen owner;

	/**
	 * form that on a size change swaps the background image and
	 * refills the list with a single article item
	 * 
	 * @param owner
	 * @param name
	 * @param list
	 * @param content
	 */
	ArticleForm(ArticleScreen owner, String name, e list, String content)
	{
		super(name);
		this.owner = owner;
		this.list = list;
		this.content = content;
	}

	protected final void a_23(final int n, final int n2)
	{
		try
		{
			// Square sizes use bg2. A failed load is printed, and the list is still refilled.
			if (n < n2)
			{
				owner.form.a(ap.a("/icons/bg1.jpg"));
			}
			else
			{
				owner.form.a(ap.a("/icons/bg2.jpg"));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// owner.lines is emptied before the list is rebuilt with one ArticleItem for content.
		owner.lines.removeAllElements();
		list.f_4();
		list.a_16(new ArticleItem(owner, this.content));
	}
}
