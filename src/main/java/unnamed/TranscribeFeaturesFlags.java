package unnamed;

/** Supplies the {@link TranscribeFeatures} flag values. */
public final class TranscribeFeaturesFlags implements FlagsSupplier {
  public static final TranscribeFeaturesFlags instance = new TranscribeFeaturesFlags();

  private final FlagsSupplier provider = new InstanceSupplier(new TranscribeFeaturesImpl());

  @Override
  public final TranscribeFeatures get() {
    // The cast works only while provider stays an InstanceSupplier.
    return (TranscribeFeatures) ((InstanceSupplier) provider).instance;
  }

  /**
   * Static shortcut through the shared instance. The flag behind it defaults to false.
   */
  public static boolean isProjectRelateIntegrationEnabled() {
    return instance.get().isProjectRelateIntegrationEnabled();
  }
}
