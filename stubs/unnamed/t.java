/*
 * Replacement of the app's UI library: a transition between screens. Transitions are kept on the screens
 * but not animated.
 */
package unnamed;

public class t
{
}
