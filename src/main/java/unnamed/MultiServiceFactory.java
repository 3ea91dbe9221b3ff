package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class MultiServiceFactory implements DependencyFactory {
   private final int type;
   private final DependencySource provider;

   public MultiServiceFactory(DependencySource provider, int type) {
      this.type = type;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      switch(this.type) {
      case 0: {
         // Uses the supplied looper if present, otherwise a dedicated background thread.
         ByteCompressor looperOption = (ByteCompressor)((FixedInstanceFactory)this.provider).instance;
         Looper looper;
         if (looperOption.isPresent()) {
            looper = (Looper)looperOption.get();
         } else {
            HandlerThread thread = new HandlerThread("Primes-Jank", 10);
            thread.start();
            looper = thread.getLooper();
         }

         return new Handler(looper);
      }
      case 1: {
         SettingsSource settings = (SettingsSource)this.provider.get();
         return new SettingsHolder(settings);
      }
      case 2:
         return new ProviderBackedService(this.provider);
      case 3: {
         ByteCompressor optionsOverride = (ByteCompressor)((FixedInstanceFactory)this.provider).instance;
         EmptyOption absent = EmptyOption.INSTANCE;
         return (MonitorOptions)optionsOverride.or(new MonitorOptions(absent, absent));
      }
      case 4: {
         SettingsSource settings = (SettingsSource)this.provider.get();
         return new SettingsHolder(settings);
      }
      case 5: {
         ComponentHandle handle = (ComponentHandle)this.provider.get();
         return new ComponentWrapper(handle);
      }
      default: {
         Context context = ((ContextSource)this.provider).get();
         return new ContextServiceManager(context, ContextHelpers.forContext(context), new ContextBoundHelper(context), ContextUtils.obtain(context), new DefaultCallbacks());
      }
      }
   }
}
