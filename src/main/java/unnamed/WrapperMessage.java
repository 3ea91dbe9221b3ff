/*
 * Message type wrapping a CompositeMessage with an int count; dynamicMethod answers the base
 * class's operation codes, and the default made with the int constructor is registered when the
 * class loads.
 */
package unnamed;

public final class WrapperMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public CompositeMessage inner;
   public int count;
   public static final WrapperMessage defaultInstance = new WrapperMessage(0);

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new WrapperMessage(0);
      case 4:
         return new MessageBuilder<>(WrapperMessage.defaultInstance);
      case 5:
         return WrapperMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(WrapperMessage.class);
      case 2:
         // Two entries, matching the two fields.
         Object[] objects = new Object[]{"", ""};
         return new ProtoInfo(WrapperMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private WrapperMessage() {
   }

   public WrapperMessage(int ignored) {
   }

   static {
      // Placed after the defaultInstance field, so static initialization order hands a non-null
      // instance to the registry.
      ProtoBase.registerDefaultInstance(WrapperMessage.class, defaultInstance);
   }
}
