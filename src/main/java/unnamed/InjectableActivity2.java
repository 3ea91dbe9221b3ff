/*
 * Hilt entry point for an AppBarActivity. Every component lookup goes through one
 * ActivityComponentManager, built on the first request. The constructor registers a
 * context-available listener, so that listener fires once the activity has a context.
 */
package unnamed;

import android.os.Bundle;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Creates its component holder lazily and tells it about creation and destruction. The screen
 * sits in AppBarActivity's frame, whose content area (id 2131427539) takes its fragment.
 */
public class InjectableActivity2 extends AppBarActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the double-checked creation below publishes a fully built manager to other
    * threads.
    */
   private volatile ActivityComponentManager component;
   private final Object lock;
   public boolean injected;

   public InjectableActivity2() {
      this.lock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new ContextAvailableDispatch(this, 10, null));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final ActivityComponentManager componentManager() {
      if (this.component == null) {
         synchronized(this.lock) {
            // Checked again under the lock so two racing callers still end up with a single
            // manager.
            if (this.component == null) {
               this.component = new ActivityComponentManager(this);
            }
         }
      }

      return this.component;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
   }
}
