/*
 * Builds once, at class load, a flag config with one namespace and the FlagFactory the flag
 * classes use; the volatile instanceId starts as null.
 */
package unnamed;

public final class ScribeFlagStore {
	private static final FlagConfig config;
	public static final FlagFactory flagFactory;
	public static volatile String instanceId;

	static {
		FlagConfigBuilder builder = new FlagConfigBuilder(new FlagStorage(20));
		builder.addNamespace(new ConfigNamespace("SCRIBE_ANDROID_PRIMES"));
		config = builder.build();
		flagFactory = new FlagFactory("com.google.audio.hearing.visualization.accessibility.scribe", config);
		instanceId = null;
	}

	private ScribeFlagStore() {
	}
}
