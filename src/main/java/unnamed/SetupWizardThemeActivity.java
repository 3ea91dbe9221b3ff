/*
 * Sets setup wizard themes as the activity is created. It applies a theme resolved from the
 * intent's "theme" extra against the default theme, then a fixed theme. Then, if the expressive
 * glif theme is off and dynamic color is supported, it sets a dynamic color theme on the activity
 * returned by SetupUtils.findActivity. Each failure is logged and keeps the themes already set.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

public class SetupWizardThemeActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    boolean nightMode = SetupUtils.isNightMode(this);
    // The shared default config is created once and reused afterward.
    if (ThemeConfig.defaultConfig == null) {
      ThemeConfig.defaultConfig = new ThemeConfig(2132018326, true);
    }
    int defaultTheme = ThemeUtils.getDefaultTheme(this);
    ThemeConfig themeResToApply = new ThemeConfig(defaultTheme, nightMode);
    setTheme(themeResToApply.resolve(getIntent().getStringExtra("theme"), !nightMode));
    setTheme(2132017939);
    if (SetupUtils.isGlifExpressiveTheme(this)) {
      ThemeUtils.LOG.warn("Dynamic color theme isn't needed to set in glif expressive theme.");
      return;
    }
    if (!SetupUtils.isDynamicColorSupported(this)) {
      ThemeUtils.LOG.warn(
          "SetupWizard does not support the dynamic color or supporting status unknown.");
      return;
    }
    Activity activity;
    try {
      // If no Activity is found, the method logs and stops without a dynamic color theme.
      activity = SetupUtils.findActivity(this);
    } catch (IllegalArgumentException e) {
      ThemeUtils.LOG.error(e.getMessage());
      return;
    }
    int dynamicColorTheme = 0;
    // Picks the dynamic color theme; it stays 0 when it cannot be resolved.
    resolveTheme:
    if (!SetupUtils.isGlifExpressiveTheme(this)) {
      Activity themedActivity;
      try {
        themedActivity = SetupUtils.findActivity(this);
      } catch (IllegalArgumentException e) {
        ThemeUtils.LOG.error(e.getMessage());
        break resolveTheme;
      }
      boolean setupWizardFlow = SetupIntents.isSetupWizardFlow(themedActivity.getIntent());
      boolean dayNight = SetupUtils.isNightMode(this);
      boolean fullDynamicColor = SetupUtils.isFullDynamicColorEnabled(this);
      // Inside the setup wizard flow, the plain dynamic color theme is used when the platform is
      // older than the required version or full dynamic color is off. Otherwise the full theme is
      // used, and each theme comes in a night and a light form.
      if (setupWizardFlow && (!PlatformVersion.isAtLeastRequired() || !fullDynamicColor)) {
        dynamicColorTheme = dayNight ? 2132018207 : 2132018208;
      } else {
        dynamicColorTheme = dayNight ? 2132018228 : 2132018229;
        ThemeUtils.LOG.info(
            "Return "
                .concat(
                    dayNight
                        ? "SudFullDynamicColorTheme_DayNight"
                        : "SudFullDynamicColorTheme_Light"));
      }
      ThemeUtils.LOG.debug(
          "Gets the dynamic accentColor: [Light] "
              + ThemeUtils.colorToString(this, 2131102528)
              + ", "
              + ThemeUtils.colorToString(this, android.R.color.system_accent1_600)
              + ", [Dark] "
              + ThemeUtils.colorToString(this, 2131102527)
              + ", "
              + ThemeUtils.colorToString(this, android.R.color.system_accent1_100));
    }
    if (dynamicColorTheme != 0) {
      activity.setTheme(dynamicColorTheme);
    } else {
      ThemeUtils.LOG.warn("Error occurred on getting dynamic color theme.");
    }
  }
}
