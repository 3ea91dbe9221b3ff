/*
 * Owns activityRef, which an ActivityLifecycleListener keeps up to date, and an EventLogger that
 * the factory builds from the executor and config. startMonitoring registers that listener with
 * settings. It then makes an ExceptionHandler the default handler for uncaught exceptions and
 * gives it the handler it replaces.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import dagger.Lazy;

public final class ActivityTracker extends BaseController implements StartableComponent {
   public final AtomicReference activityRef = new AtomicReference<>(null);
   public final EventLogger logger;
   public final Lazy config;
   private final ClientManager settings;

   static {
      new LinkedHashSet<>();
   }

   public ActivityTracker(ComponentFactory3 factory, Lazy config, Executor executor, ClientManager settings) {
      super(null, null);
      new ArrayDeque<>();
      this.logger = factory.create(executor, config, null);
      this.config = config;
      this.settings = settings;
   }

   @Override
   public final void startMonitoring() {
      ActivityLifecycleListener listener = new ActivityLifecycleListener(this);
      this.settings.register(listener);
      // Read before the new handler is installed; read afterwards, it would be the new handler
      // itself.
      Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this, previousHandler));
   }
}
