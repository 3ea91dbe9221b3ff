package unnamed;

public final class AudioFlagProvider implements FlagSupplier {
	public static final AudioFlagProvider INSTANCE = new AudioFlagProvider();
	private final FlagSupplier delegate;

	public AudioFlagProvider() {
		this.delegate = new ConstantFlagSupplier(new TranscribeFeatureConfigImpl());
	}


	public static boolean isEnabled() {
		final TranscribeFeatureConfig instance = INSTANCE.get();
		final boolean enabled = instance.isProjectRelateIntegrationEnabled();
		return enabled;
	}

	@Override
	public TranscribeFeatureConfig get() {
		return (TranscribeFeatureConfig) ((ConstantFlagSupplier) delegate).value;
	}
}
