/*
 * A message type holding four double bounds, registered as the default instance when the class
 * loads. dynamicMethod subtracts one from methodToInvoke and maps 2 to 6 onto a ProtoInfo, a fresh
 * message, a MessageBuilder, DEFAULT_INSTANCE and a parser; any other value returns null.
 */
package unnamed;

public final class PtzBounds extends ProtoBase implements ProtoMessageOrBuilder {
	public static final PtzBounds DEFAULT_INSTANCE = new PtzBounds(0);
	@SuppressWarnings("unused")
	private int bitField0;
	public double maxX;
	public double maxY;
	public double minX;
	public double minY;

	static {
		ProtoBase.registerDefaultInstance(PtzBounds.class, DEFAULT_INSTANCE);
	}

	private PtzBounds() {
	}

	@Override
	protected final Object dynamicMethod(int methodToInvoke, Object argument) {
		switch (methodToInvoke - 1) {
			case 2:
				return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
			case 3:
				return new PtzBounds(0);
			case 4:
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				return ProtoBase.createParser(PtzBounds.class);
			default:
				return null;
		}
	}

	public PtzBounds(int unused) {
	}
}
