package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory implements ProviderFactory {
   private final int type;
   private final Provider2 contextProvider;
   private final Provider2 bridgeProvider;
   private final Provider2 executorProvider;

   public ServiceFactory(Provider2 provider1, Provider2 provider2, Provider2 provider3, int type) {
      this.type = type;
      this.contextProvider = provider1;
      this.bridgeProvider = provider2;
      this.executorProvider = provider3;
   }

   @Override
   public final Object get() {
      // Any nonzero type builds a DeferredExecutor, and contextProvider must then yield a Clock.
      if (this.type != 0) {
         Clock clock = (Clock) this.contextProvider.get();
         ClientManager clientManager = (ClientManager) this.bridgeProvider.get();
         Provider2 executorProvider = this.executorProvider;
         return new DeferredExecutor(clock, clientManager, executorProvider);
      }

      // Type 0 requires bridgeProvider to be a ContextHolder whose context is a TaskParams,
      // otherwise a ClassCastException is thrown.
      Provider2 executorProvider = this.executorProvider;
      Object context = ((ContextHolder) this.bridgeProvider).context;
      SharedConfig sharedConfig = ProviderUtils.sharedConfigOf(this.contextProvider);
      TaskParams taskParams = (TaskParams) context;
      // The executor is resolved here, while the nonzero branch passes the provider on unresolved.
      Executor executor = (Executor) executorProvider.get();
      return new ActivityEventLogger(sharedConfig, taskParams, executor);
   }
}
