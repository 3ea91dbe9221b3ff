// Stand-in for Play services' GoogleHelpLauncher: the activity help is launched from (a) and the
// help client (b, made on first use).
package unnamed;

import android.app.Activity;

public final class fpf {
  public final Object a;
  public final gob b = new gob();

  public fpf(Activity activity) {
    this.a = activity;
  }
}
