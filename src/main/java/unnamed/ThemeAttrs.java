/*
 * Theme attribute arrays in a fixed order; in both arrays, index 0 is the top color attribute and
 * index 1 the bottom one.
 */
package unnamed;

public final class ThemeAttrs {
  public static final int[] cardAttrs =
      new int[] {R.attr.cardColorTop, R.attr.cardColorBottom};

  public static final int[] toolbarAttrs =
      new int[] {
          R.attr.toolbarBackgroundTopColor,
          R.attr.toolbarBackgroundBottomColor,
          R.attr.subtleTextColor,
          R.attr.defaultTextColor,
      };
}
