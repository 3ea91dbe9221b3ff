package unnamed;

public final class TextFlowConfigProvider implements FlagSupplier {
	public static final TextFlowConfigProvider INSTANCE = new TextFlowConfigProvider();
	private final FlagSupplier delegate;

	public TextFlowConfigProvider() {
		this.delegate = new ConstantFlagSupplier(new TextFlowConfigImpl());
	}

	public static PtzConfig getPtzConfig() {
		final TextFlowConfig2 instance = INSTANCE.get();
		final PtzConfig config = instance.getPtzConfig();
		return config;
	}

	@Override
	public TextFlowConfig2 get() {
		return (TextFlowConfig2) ((ConstantFlagSupplier) delegate).value;
	}
}
