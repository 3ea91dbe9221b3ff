// Stand-in for Primes' startup activity callbacks: note when the first activity is created and
// first resumed, then stop listening.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

public final class StartupActivityCallbacks implements Application.ActivityLifecycleCallbacks {
  private final StartupMeasure measure;
  private final Application application;

  public StartupActivityCallbacks(StartupMeasure measure, Application application) {
    this.measure = measure;
    this.application = application;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    if (measure.firstActivityCreatedAt == 0) {
      measure.firstActivityCreatedAt = SystemClock.elapsedRealtime();
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    if (measure.firstActivityResumedAt == 0) {
      measure.firstActivityResumedAt = SystemClock.elapsedRealtime();
    }
    application.unregisterActivityLifecycleCallbacks(this);
  }

  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}
}
