/*
 * Answers all seven activity lifecycle callbacks with empty bodies while holding an
 * AccessibilityMetrics owner.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * AccessibilityMetrics' activity lifecycle callbacks. What they record is not in the tree, so
 * each callback does nothing.
 */
public final class MetricsLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
  /**
   * No callback reads the owner; only the constructor stores it.
   */
  public final AccessibilityMetrics owner;

  public MetricsLifecycleCallbacks(AccessibilityMetrics owner) {
    this.owner = owner;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  /**
   * outState is left untouched, so nothing is saved with the activity or restored later from it.
   */
  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}
}
