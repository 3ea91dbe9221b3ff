// Stand-in for SetupDesign's ThemeResolver: turns the theme name a setup-wizard caller passes (the
// "theme" extra) into a theme resource. Only the resolver's default theme is known here, so every
// name resolves to it; a DayNight theme follows the night mode by itself, so suppressing day/night
// changes nothing.
package unnamed;

public final class ThemeConfig {
  /** The resolver used when a caller has none of its own; set once by the first user. */
  public static ThemeConfig defaultConfig;

  public final int defaultTheme;
  public final boolean useDayNight;

  public ThemeConfig(int defaultTheme, boolean useDayNight) {
    this.defaultTheme = defaultTheme;
    this.useDayNight = useDayNight;
  }

  /** The theme for that name (null for none): the default theme, as no name maps elsewhere. */
  public int resolve(String themeName, boolean suppressDayNight) {
    return defaultTheme;
  }
}
