/*
 * A br subclass with a display name that keeps a reference to its ArticleScreen and overrides a(q)
 * with an empty body.
 */
package valnovia.com;

import unnamed.br;
import unnamed.q;

final class PageCommand extends br {
    private final ArticleScreen page;

    PageCommand(final ArticleScreen page, final String name) {
        super(name);
        this.page = page;
    }

    // selecting this command does nothing
    public final void a(final q event) {
    }
}
