package unnamed;

import android.content.Context;

public final class ServiceBundleFactory implements DependencyFactory {
   private final DependencySource contextSource;
   private final DependencySource providerSource;
   private final DependencySource primarySource;
   private final DependencySource secondarySource;

   public ServiceBundleFactory(DependencySource contextSource, DependencySource providerSource, DependencySource primarySource, DependencySource secondarySource) {
      this.contextSource = contextSource;
      this.providerSource = providerSource;
      this.primarySource = primarySource;
      this.secondarySource = secondarySource;
   }

   @Override
   public final ServiceBundle get() {
      Context context = (Context)this.contextSource.get();
      DependencySource provider = this.providerSource;
      LazyValue primary = LazyDependencies.of(this.primarySource);
      LazyValue secondary = LazyDependencies.of(this.secondarySource);
      ServiceBundle bundle = new ServiceBundle(context, provider, primary, secondary);
      return bundle;
   }
}
