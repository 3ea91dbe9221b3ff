// Stands in for androidx.browser's CustomTabsIntent.Builder (not on the class path): style is the
// default colour scheme builder; build() gives the Custom Tabs intent wrapped in an IntentLauncher.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class DialogOptions {
  public final ColorScheme style = new ColorScheme();
  private final Intent intent = new Intent("android.intent.action.VIEW");

  public DialogOptions() {
  }

  public IntentLauncher build() {
    // A Custom Tabs intent always carries the session extra, null when no session is bound.
    Bundle session = new Bundle();
    session.putBinder("android.support.customtabs.extra.SESSION", null);
    intent.putExtras(session);
    if (style.toolbarColor != null) {
      intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", style.toolbarColor.intValue());
    }
    return new IntentLauncher(intent);
  }

  /** Colours of the tab's toolbar. */
  public static final class ColorScheme {
    Integer toolbarColor;

    public ColorScheme setToolbarColor(int color) {
      toolbarColor = color | 0xff000000;
      return this;
    }
  }
}
