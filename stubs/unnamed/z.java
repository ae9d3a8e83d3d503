/*
 * Replacement of the app's UI library: a listener of taps and commands.
 */
package unnamed;

public interface z
{
	void a(q event);
}
