/*
 * A Dagger factory whose get() builds one of several objects chosen by the type given at
 * construction. The single provider field is read differently for each type: types 0 and 3 cast it
 * to InstanceFactory, and the default casts it to the application-context factory. The provider
 * passed must therefore match the type, or the cast fails with ClassCastException. Types 1 and 4
 * build the same SettingsHolder.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.google.common.base.Optional;

public final class MultiServiceFactory implements Factory {
   private final int type;
   private final Provider provider;

   public MultiServiceFactory(Provider provider, int type) {
      this.type = type;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      switch(this.type) {
      case 0: {
         // Uses the supplied looper if present, otherwise a dedicated background thread.
         Optional looperOption = (Optional)((InstanceFactory)this.provider).get();
         Looper looper;
         if (looperOption.isPresent()) {
            looper = (Looper)looperOption.get();
         } else {
            HandlerThread thread = new HandlerThread("Primes-Jank", 10);
            // The thread must be started before getLooper; HandlerThread.getLooper waits until the
            // started thread has prepared its looper, and each call without a supplied looper
            // starts another thread.
            thread.start();
            looper = thread.getLooper();
         }

         return new Handler(looper);
      }
      case 1: {
         Provider settings = (Provider)this.provider.get();
         return new SettingsHolder(settings);
      }
      case 2:
         return new ProviderBackedService(this.provider);
      case 3: {
         Optional optionsOverride = (Optional)((InstanceFactory)this.provider).get();
         EmptyOption absent = EmptyOption.INSTANCE;
         // Optional.or returns the supplied override if present, otherwise default options built
         // with the empty option for both parts.
         return (MonitorOptions)optionsOverride.or(new MonitorOptions(absent, absent));
      }
      case 4: {
         Provider settings = (Provider)this.provider.get();
         return new SettingsHolder(settings);
      }
      case 5: {
         ComponentHandle handle = (ComponentHandle)this.provider.get();
         return new ComponentWrapper(handle);
      }
      default: {
         Context context = ((ApplicationContextModule_ProvideContextFactory)this.provider).get();
         return new ContextServiceManager(context, ContextHelpers.forContext(context), new ContextBoundHelper(context), ContextUtils.obtain(context), new DefaultCallbacks());
      }
      }
   }
}
