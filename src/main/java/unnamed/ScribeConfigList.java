/*
 * A message whose items list starts as ProtoLists.EMPTY, registered as the default instance when
 * the class loads. dynamicMethod shifts methodToInvoke down by one and maps 2 to 6 onto a
 * ProtoInfo given ScribeStringConfig.class, a new message, a builder, DEFAULT_INSTANCE or a
 * parser.
 */
package unnamed;

public final class ScribeConfigList extends ProtoBase implements ProtoMessageOrBuilder {
	public static final ScribeConfigList DEFAULT_INSTANCE = new ScribeConfigList();
	public ProtoList items;

	static {
		ProtoBase.registerDefaultInstance(ScribeConfigList.class, DEFAULT_INSTANCE);
	}

	private ScribeConfigList() {
		this.items = ProtoLists.EMPTY;
	}

	@Override
	protected final Object dynamicMethod(int methodToInvoke, Object argument) {
		switch (methodToInvoke - 1) {
			case 2:
				return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", ScribeStringConfig.class});
			case 3:
				return new ScribeConfigList();
			case 4:
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				return ProtoBase.createParser(ScribeConfigList.class);
			default:
				return null;
		}
	}
}
