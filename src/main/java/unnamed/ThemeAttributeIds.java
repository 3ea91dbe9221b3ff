/*
 * Holds two constant arrays of attribute resource ids: COLOR_ATTRS with two entries and TINT_ATTRS
 * with one.
 */
package unnamed;

public final class ThemeAttributeIds {
    public static final int[] COLOR_ATTRS = new int[]{2130968825, 2130969863};
    public static final int[] TINT_ATTRS = new int[]{2130969919};
}
