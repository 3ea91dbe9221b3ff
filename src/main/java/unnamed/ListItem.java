/*
 * A message with a float score, a string label and an int bitField; one shared default instance is
 * registered at class load, and dynamicMethod answers the runtime's numbered requests.
 */
package unnamed;

public final class ListItem extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ListItem DEFAULT_INSTANCE;

  public int bitField;
  public float score;
  public String label;

  static {
    ListItem defaultInstance = new ListItem();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ListItem.class, defaultInstance);
  }

  private ListItem() {
    // label starts as the empty string, not null, so a fresh or default message never reads back a
    // null label; score and bitField keep Java's zero.
    label = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request 1 gives (byte) 1, request 3 a ProtoInfo over the default and a five-entry array,
    // request 4 a new empty ListItem, request 7 the parser; request 2 and unknown numbers give
    // null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ListItem();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(ListItem.class);
      default:
        return null;
    }
  }
}
