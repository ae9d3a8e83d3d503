package valnovia.com;

import unnamed.br;
import unnamed.q;

final class NoopCommand extends br
{
	private final ArticleScreen owner;

	/**
	 * command whose action does nothing
	 * 
	 * @param owner
	 * @param name
	 */
	NoopCommand(ArticleScreen owner, final String name)
	{
		super(name);
		this.owner = owner;
	}

	/**
	 * Left empty, so selecting this command has no effect here.
	 */
	public final void a(final q commandAction)
	{
	}
}
