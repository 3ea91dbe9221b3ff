/*
 * Message type with two strings, two nested messages, an int level and a list field; dynamicMethod
 * answers the base class's operation codes, and a single default instance is registered when the
 * class loads.
 */
package unnamed;

public final class DetailedMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public String note = "";
   public ExtraMessage source;
   public TargetMessage target;
   public int level;
   public String tag = "";
   public ProtoList items;
   public static final DetailedMessage defaultInstance = new DetailedMessage();

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new DetailedMessage();
      case 4:
         return new MessageBuilder<>(DetailedMessage.defaultInstance);
      case 5:
         return DetailedMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(DetailedMessage.class);
      case 2:
         Object[] objects = new Object[]{"", "", "", "", "", ""};
         return new ProtoInfo(DetailedMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private DetailedMessage() {
      // Each instance, the default included, starts with the shared ProtoLists.defaultValue
      // instead of null, so items is non-null right after construction.
      this.items = ProtoLists.defaultValue;
   }

   static {
      ProtoBase.registerDefaultInstance(DetailedMessage.class, defaultInstance);
   }
}
