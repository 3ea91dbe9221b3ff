/*
 * Message type with an int id, a nested ChildConfigMessage range and an int size; dynamicMethod
 * answers the base class's operation codes, and a default made with the int constructor is
 * registered when the class loads.
 */
package unnamed;

public final class RangedMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public int id;
   public ChildConfigMessage range;
   public int size;
   public static final RangedMessage defaultInstance = new RangedMessage(0);

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         // Built the same way as the default, and the int argument is ignored.
         return new RangedMessage(0);
      case 4:
         return new MessageBuilder<>(RangedMessage.defaultInstance);
      case 5:
         return RangedMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(RangedMessage.class);
      case 2:
         // Three entries, one per declared field.
         Object[] objects = new Object[]{"", "", ""};
         return new ProtoInfo(RangedMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private RangedMessage() {
   }

   public RangedMessage(int ignored) {
   }

   static {
      ProtoBase.registerDefaultInstance(RangedMessage.class, defaultInstance);
   }
}
