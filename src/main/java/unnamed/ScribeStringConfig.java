/*
 * A message with one string value, registered as its default instance at class load. dynamicMethod
 * takes methodToInvoke minus one and, for 2 to 6, returns a ProtoInfo, a new message, a
 * MessageBuilder, DEFAULT_INSTANCE or a parser; anything else returns null.
 */
package unnamed;

public final class ScribeStringConfig extends ProtoBase implements ProtoMessageOrBuilder {
	public static final ScribeStringConfig DEFAULT_INSTANCE = new ScribeStringConfig();
	@SuppressWarnings("unused")
	private int bitField0;
	public String value = "";

	static {
		ProtoBase.registerDefaultInstance(ScribeStringConfig.class, DEFAULT_INSTANCE);
	}

	private ScribeStringConfig() {
		ProtoLists emptyList = ProtoLists.EMPTY;
	}

	@Override
	protected final Object dynamicMethod(int methodToInvoke, Object argument) {
		switch (methodToInvoke - 1) {
			case 2:
				return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
			case 3:
				return new ScribeStringConfig();
			case 4:
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				return ProtoBase.createParser(ScribeStringConfig.class);
			default:
				return null;
		}
	}
}
