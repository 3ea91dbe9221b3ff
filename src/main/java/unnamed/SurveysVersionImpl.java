package unnamed;

import android.content.Context;

/**
 * Reads two string flags from the shared SurveysFlags factory, resolving each per Context and
 * casting it to String.
 */
public final class SurveysVersionImpl implements SurveysVersion {

  /**
   * Flag "3" defaults to "1".
   */
  private static final FlagValue MAJOR_VERSION =
      SurveysFlags.FLAGS.stringFlag("3", "1");


  /**
   * Flag "45403852" defaults to "1.13.531108431".
   */
  private static final FlagValue VERSION_NAME =
      SurveysFlags.FLAGS.stringFlag("45403852", "1.13.531108431");

  @Override
  public String getMajorVersion(Context context) {
    return (String) MAJOR_VERSION.valueFor(context);
  }

  @Override
  public String getVersionName(Context context) {
    return (String) VERSION_NAME.valueFor(context);
  }
}
