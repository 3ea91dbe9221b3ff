package unnamed;

import androidx.work.Logger;

/** Log tag of the constraint filters. */
public final class FilterLog {
  public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

  private FilterLog() {}
}
