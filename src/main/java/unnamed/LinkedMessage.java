/*
 * Message type linking an EightFieldMessage and a NamedEnumMessage with an int id; dynamicMethod
 * answers the base class's operation codes, and the default instance created at class load is
 * registered so it can be looked up by class.
 */
package unnamed;

public final class LinkedMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public EightFieldMessage source;
   public NamedEnumMessage target;
   public int id;
   public static final LinkedMessage defaultInstance = new LinkedMessage(0);

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new LinkedMessage(0);
      case 4:
         return new MessageBuilder<>(LinkedMessage.defaultInstance);
      case 5:
         return LinkedMessage.defaultInstance;
      // Code 7 asks ProtoBase for the registered default, which this class's static block placed
      // there.
      case 6:
         return ProtoBase.defaultInstanceOf(LinkedMessage.class);
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new ProtoInfo(LinkedMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private LinkedMessage() {
   }

   public LinkedMessage(int ignored) {
   }

   static {
      ProtoBase.registerDefaultInstance(LinkedMessage.class, defaultInstance);
   }
}
