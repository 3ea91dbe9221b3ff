package unnamed;

import android.os.Bundle;

/**
 * Creates its component holder lazily and tells it about creation and destruction.
 */
public class InjectableActivity2 extends BaseActivity implements GeneratedComponentOwner {
   private volatile ActivityComponentHolder component;
   private final Object lock;
   public boolean injected;

   public InjectableActivity2() {
      this.lock = new Object();
      this.injected = false;
      this.addContextListener(new ContextAvailableDispatch(this, 10, null));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final ActivityComponentHolder componentManager() {
      // Double-checked locking: the volatile field lets other threads see the holder once it is
      // built.
      if (this.component == null) {
         synchronized(this.lock) {
            if (this.component == null) {
               this.component = new ActivityComponentHolder(this);
            }
         }
      }

      return this.component;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The holder is notified only after super.onCreate has run.
      this.componentManager().onCreated();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      this.componentManager().onDestroyed();
   }
}
