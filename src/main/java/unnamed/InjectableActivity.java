/*
 * Activity base that lazily creates one ActivityComponentManager per instance and exposes that
 * manager's generated component through generatedComponent(). The constructor registers a
 * context-available listener, so whatever that callback does runs once the activity's context
 * exists. onCreate and onDestroy only forward to the superclass.
 */
package unnamed;

import android.os.Bundle;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.appcompat.app.AppCompatActivity;

public class InjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   /**
    * Written once under componentLock and read without it; volatile makes a fully built manager
    * visible to threads that skip the lock.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock = new Object();
   public boolean injected = false;

   public InjectableActivity() {
      this.addOnContextAvailableListener(new ContextReadyCallback(this, 8, (char[])null));
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked locking: concurrent first calls build only one manager, and later calls
      // return without taking the lock.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   /** Sets up the screen's frame (toolbar and content area) once the subclass asks for it. */
   public final ActivityHelper getActivityHelper() {
      return new ActivityHelper(this);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   protected final void onDestroy() {
      super.onDestroy();
   }
}
