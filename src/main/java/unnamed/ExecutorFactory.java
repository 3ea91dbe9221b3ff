/*
 * A Dagger factory whose get() picks what to build from the type fixed at construction. Each call
 * builds a new object, so type 3 starts a fresh single-thread scheduled executor every time, and
 * sharing one depends on the caller keeping the result. createTracker ignores both arguments and
 * returns a NoOpTracker.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class ExecutorFactory implements Factory {
   /** Binding 3, the application-wide scheduled executor (AppComponent2's getScheduledExecutor). */
   public static final ExecutorFactory INSTANCE = new ExecutorFactory(3);

   private final int type;

   public ExecutorFactory(int type) {
      this.type = type;
   }

   public static EventTracker createTracker(Optional option, Provider source) {
      return new NoOpTracker();
   }

   @Override
   public final Object get() {
      switch(this.type) {
      case 0:
         // Type 0 throws NullPointerException and yields no value.
         throw null;
      case 1:
         return new DefaultState();
      case 2:
         return true;
      case 3:
         ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
         service.getClass();
         return service;
      case 4:
         MessageBuilder builder = LogSettingsProto.DEFAULT_INSTANCE.newBuilder();
         // The builder must be mutable before its instance's fields are written; the unbuilt
         // builder is returned, not a message.
         if (!builder.instance.isMutable()) {
            builder.ensureMutable();
         }

         LogSettingsProto settings = (LogSettingsProto)builder.instance;
         settings.mode = 1;
         settings.bitField |= 4;
         return builder;
      case 5:
         return new EmptyComponent();
      default:
         return new EmptyComponent();
      }
   }
}
