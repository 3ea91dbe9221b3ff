/*
 * Holds one TranscribeFeatureConfigImpl behind a Guava supplier. INSTANCE serves it, get casts the
 * stored object back to TranscribeFeatureConfig, and isEnabled reads
 * isProjectRelateIntegrationEnabled through get.
 */
package unnamed;
import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class AudioFlagProvider implements Supplier {
	public static final AudioFlagProvider INSTANCE = new AudioFlagProvider();
	private final Supplier delegate;

	public AudioFlagProvider() {
		this.delegate = Suppliers.ofInstance(new TranscribeFeatureConfigImpl());
	}


	public static boolean isEnabled() {
		final TranscribeFeatureConfig instance = INSTANCE.get();
		final boolean enabled = instance.isProjectRelateIntegrationEnabled();
		return enabled;
	}

	@Override
	public TranscribeFeatureConfig get() {
		return (TranscribeFeatureConfig) delegate.get();
	}
}
