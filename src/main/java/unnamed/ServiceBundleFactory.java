/*
 * Each get resolves the context right away and passes the provider itself, not its value.
 */
package unnamed;

import android.content.Context;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceBundleFactory implements Factory {
   private final Provider contextSource;
   private final Provider providerSource;
   private final Provider primarySource;
   private final Provider secondarySource;

   public ServiceBundleFactory(Provider contextSource, Provider providerSource, Provider primarySource, Provider secondarySource) {
      this.contextSource = contextSource;
      this.providerSource = providerSource;
      this.primarySource = primarySource;
      this.secondarySource = secondarySource;
   }

   @Override
   public final ServiceBundle get() {
      Context context = (Context)this.contextSource.get();
      Provider provider = this.providerSource;
      // DoubleCheck.lazy wraps each source so it is fetched only on the first Lazy.get and then
      // cached. New wrappers are made on every call, so that caching holds per bundle, not across
      // bundles.
      Lazy primary = DoubleCheck.lazy(this.primarySource);
      Lazy secondary = DoubleCheck.lazy(this.secondarySource);
      ServiceBundle bundle = new ServiceBundle(context, provider, primary, secondary);
      return bundle;
   }
}
