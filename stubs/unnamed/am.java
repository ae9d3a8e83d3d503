/*
 * Replacement of the app's UI library: the border layout: "North" on top, "South" at the bottom, the rest in
 * between. A container that holds it does the placing.
 */
package unnamed;

public class am
{
}
