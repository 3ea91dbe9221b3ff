/*
 * Each get builds a new DownloadUtils from utilsSource. requiredSource is never read, only
 * null-checked, so a null one fails in Preconditions before construction.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderFactory implements Factory {
   private final Provider utilsSource;
   private final Provider requiredSource;

   public ProviderFactory(Provider utilsSource, Provider requiredSource) {
      this.utilsSource = utilsSource;
      this.requiredSource = requiredSource;
   }

   @Override
   public final DownloadUtils get() {
      Preconditions.checkNotNull(this.requiredSource);
      return new DownloadUtils(this.utilsSource);
   }
}
