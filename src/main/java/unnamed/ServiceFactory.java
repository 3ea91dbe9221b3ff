/*
 * A Dagger factory whose type decides what get() builds from the same three providers. A non-zero
 * type builds a DeferredExecutor from a Clock, a ClientManager and the executor provider itself,
 * not an executor taken from it. Type 0 builds an ActivityEventLogger.
 */
package unnamed;

import java.util.concurrent.Executor;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import com.google.common.base.Optional;

public final class ServiceFactory implements Factory {
   private final int type;
   private final Provider contextProvider;
   private final Provider bridgeProvider;
   private final Provider executorProvider;

   public ServiceFactory(Provider provider1, Provider provider2, Provider provider3, int type) {
      this.type = type;
      this.contextProvider = provider1;
      this.bridgeProvider = provider2;
      this.executorProvider = provider3;
   }

   @Override
   public final Object get() {
      if (this.type != 0) {
         Clock clock = (Clock) this.contextProvider.get();
         ClientManager clientManager = (ClientManager) this.bridgeProvider.get();
         Provider executorProvider = this.executorProvider;
         return new DeferredExecutor(clock, clientManager, executorProvider);
      }

      Provider executorProvider = this.executorProvider;
      // For type 0 the bridge provider must be an InstanceFactory holding the Optional.
      Object context = ((InstanceFactory) this.bridgeProvider).get();
      // The sink provider is resolved on the first get() and then cached.
      Lazy sharedConfig = DoubleCheck.lazy(this.contextProvider);
      Optional taskParams = (Optional) context;
      // Taken now, because the logger's constructor submits its startup task straight away.
      Executor executor = (Executor) executorProvider.get();
      return new ActivityEventLogger(sharedConfig, taskParams, executor);
   }
}
