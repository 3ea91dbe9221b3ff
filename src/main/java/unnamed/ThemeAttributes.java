/*
 * Holds a public array containing one attribute resource id.
 */
package unnamed;

public final class ThemeAttributes {
	public static final int[] attrs = {2130968700};
}
