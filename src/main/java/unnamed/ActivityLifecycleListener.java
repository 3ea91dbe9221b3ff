/*
 * Keeps the tracker's shared activityRef in step with visible activities. onStart stores the
 * started activity. onStop passes the reference and the stopped activity to
 * AtomicReferences.clearIfSame. Every other callback is empty, and the listener keeps no state of
 * its own.
 */
package unnamed;

import android.app.Activity;

final class ActivityLifecycleListener implements ActivityCallbacks {
   final ActivityTracker tracker;

   public ActivityLifecycleListener(ActivityTracker tracker) {
      this.tracker = tracker;
   }

   @Override
   public final void onCreate(Activity activity) {
   }

   @Override
   public final void onStop(Activity activity) {
      AtomicReferences.clearIfSame(this.tracker.activityRef, activity);
   }

   @Override
   public final void onStart(Activity activity) {
      this.tracker.activityRef.set(activity);
   }

   @Override
   public final void onPause(Activity activity) {
   }

   @Override
   public final void onDestroy(Activity activity) {
   }

   @Override
   public final void onTrimMemory(int level) {
   }

   @Override
   public final void onLowMemory() {
   }

   @Override
   public final void onConfigurationChanged() {
   }
}
