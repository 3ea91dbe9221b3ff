/*
 * Message type with a name string and a ProtoBytes kind; dynamicMethod answers the base class's
 * operation codes, and the default instance is registered when the class loads.
 */
package unnamed;

public final class NamedEnumMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public String name = "";
   /**
    * Starts from the shared ProtoBytes.defaultValue, so kind is non-null on every new instance.
    */
   public ProtoBytes kind = ProtoBytes.defaultValue;
   public static final NamedEnumMessage defaultInstance = new NamedEnumMessage();

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new NamedEnumMessage();
      case 4:
         return new MessageBuilder<>(NamedEnumMessage.defaultInstance);
      case 5:
         return NamedEnumMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(NamedEnumMessage.class);
      case 2:
         // Two entries, matching the two fields.
         Object[] objects = new Object[]{"", ""};
         return new ProtoInfo(NamedEnumMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private NamedEnumMessage() {
   }

   static {
      ProtoBase.registerDefaultInstance(NamedEnumMessage.class, defaultInstance);
   }
}
