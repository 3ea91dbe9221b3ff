/*
 * Message type with a version, two strings, nested NamedEnumMessage and MetaMessage fields, and a
 * ProtoSequence of entries; dynamicMethod answers the base class's operation codes, and the
 * default instance is registered at class load so it can be looked up by class.
 */
package unnamed;

public final class ListMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public int version;
   public String label = "";
   public NamedEnumMessage header;
   public ProtoSequence entries;
   public MetaMessage meta;
   public String description = "";
   public static final ListMessage defaultInstance = new ListMessage();

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new ListMessage();
      case 4:
         return new MessageBuilder<>(ListMessage.defaultInstance);
      case 5:
         return ListMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(ListMessage.class);
      case 2:
         Object[] objects = new Object[]{"", "", "", "", "", ""};
         return new ProtoInfo(ListMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private ListMessage() {
      // entries is declared as a ProtoSequence but starts as ProtoBean.defaultValue, a shared
      // starting value that every instance receives in place of null.
      this.entries = ProtoBean.defaultValue;
   }

   static {
      ProtoBase.registerDefaultInstance(ListMessage.class, defaultInstance);
   }
}
