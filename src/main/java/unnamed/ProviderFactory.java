package unnamed;

public final class ProviderFactory implements DependencyFactory {
   private final DependencySource utilsSource;
   private final DependencySource requiredSource;

   public ProviderFactory(DependencySource utilsSource, DependencySource requiredSource) {
      this.utilsSource = utilsSource;
      this.requiredSource = requiredSource;
   }

   @Override
   public final DownloadUtils get() {
      DependencyChecks.verify(this.requiredSource);
      return new DownloadUtils(this.utilsSource);
   }
}
