/*
 * Sends activity starts and stops to an EventSink fetched lazily from provider, once isReady is
 * set. The constructor hands a StartupTask, built with this logger, to the given executor. onStart
 * and onStop are synchronized on the logger, so they read and change isReady and pendingActivity
 * together; every other callback is empty.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.Executor;
import dagger.Lazy;
import com.google.common.base.Optional;

/**
 * isReady starts false. Until it is set, a start is only remembered in pendingActivity, and a
 * stop of that same activity clears it.
 */
public final class ActivityEventLogger implements ActivityCallbacks {
   public Activity pendingActivity;
   public boolean isReady = false;
   private final Lazy provider;

   public ActivityEventLogger(Lazy provider, Optional context, Executor desugaredExecutor) {
      this.provider = provider;
      desugaredExecutor.execute(new StartupTask(this, context, 6));
   }

   @Override
   public final void onCreate(Activity activity) {
   }

   @Override
   public final synchronized void onStop(Activity activity) {
      if (this.isReady) {
         // One absent Optional fills all four optional fields of the record.
         Optional absent = Optional.absent();
         ((EventSink) this.provider.get()).record(new EventRecord(ActivityInfoExtractor.extract(activity), absent, absent, absent, absent));
      } else {
         if (!activity.equals(this.pendingActivity)) {
            return;
         }
      }

      // Reached after a stop is recorded, or, before readiness, when the stopped activity is the
      // pending one.
      this.pendingActivity = null;
   }

   @Override
   public final synchronized void onStart(Activity activity) {
      if (this.isReady) {
         ((EventSink) this.provider.get()).logStart(ActivityInfoExtractor.extract(activity));
         return;
      }

      // A later start replaces an earlier one, so only the latest start is held.
      this.pendingActivity = activity;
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
