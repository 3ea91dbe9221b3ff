/*
 * A message pairing inputBounds and outputBounds, both PtzBounds, registered as its default
 * instance at class load. dynamicMethod uses methodToInvoke minus one: 2 to 6 give a ProtoInfo, a
 * new PtzConfig, a MessageBuilder, DEFAULT_INSTANCE and a parser, and other values give null.
 */
package unnamed;

public final class PtzConfig extends ProtoBase implements ProtoMessageOrBuilder {
	public static final PtzConfig DEFAULT_INSTANCE = new PtzConfig(0);
	@SuppressWarnings("unused")
	private int bitField0;
	public PtzBounds inputBounds;
	public PtzBounds outputBounds;

	static {
		ProtoBase.registerDefaultInstance(PtzConfig.class, DEFAULT_INSTANCE);
	}

	private PtzConfig() {
	}

	@Override
	protected final Object dynamicMethod(int methodToInvoke, Object argument) {
		switch (methodToInvoke - 1) {
			case 2:
				return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
			case 3:
				return new PtzConfig(0);
			case 4:
				return new MessageBuilder<>(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				return ProtoBase.createParser(PtzConfig.class);
			default:
				return null;
		}
	}

	public PtzConfig(int unused) {
	}
}
