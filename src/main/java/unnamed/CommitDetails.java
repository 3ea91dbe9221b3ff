/*
 * A protobuf-lite style message holding codePointCount and commitType with bitField0 presence
 * bits; the static block registers its one default instance, which dynamicMethod hands out or
 * builds from.
 */
package unnamed;

public final class CommitDetails extends ProtoBase implements ProtoMessageOrBuilder {
  public static final CommitDetails DEFAULT_INSTANCE;

  public int bitField0;
  public int codePointCount;
  public int commitType;

  static {
    CommitDetails defaultInstance = new CommitDetails();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(CommitDetails.class, defaultInstance);
  }

  private CommitDetails() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new CommitDetails();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Unlike ColorSettings, which builds a ProtoInstanceParser over its default, the parser is
        // looked up from ProtoBase by class.
        return ProtoBase.parserFor(CommitDetails.class);
      default:
        return null;
    }
  }
}
