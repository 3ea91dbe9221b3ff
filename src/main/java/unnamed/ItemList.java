/*
 * Message class holding one list, items, with a single default instance registered at class load;
 * its numbered dispatch method hands out that instance, new instances, builders and a parser, and
 * ensureItemsIsMutable has to run before items is changed.
 */
package unnamed;

public final class ItemList extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ItemList DEFAULT_INSTANCE;

  public ProtoList items;

  static {
    ItemList defaultInstance = new ItemList();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ItemList.class, defaultInstance);
  }

  private ItemList() {
    items = ProtoLists.EMPTY;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ListItem.class};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ItemList();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(ItemList.class);
      default:
        return null;
    }
  }

  /**
   * Copies items only when isModifiable reports false, so a list that is already modifiable is
   * kept and repeated calls copy at most once after construction.
   */
  void ensureItemsIsMutable() {
    if (!items.isModifiable()) {
      items = mutableCopy(items);
    }
  }
}
