package unnamed;

import android.app.Application;

import com.google.android.gms.common.api.internal.BackgroundDetector;

/** Play services' process-wide foreground detector, under the name ForegroundTracker uses. */
final class ForegroundMonitor {
  static final BackgroundDetector instance = BackgroundDetector.getInstance();

  private ForegroundMonitor() {}

  static void init(Application application) {
    BackgroundDetector.initialize(application);
  }
}
