/*
 * Message type holding an int mode and two nested message fields; dynamicMethod answers the base
 * class's operation codes, and a single default instance built at class load is registered so
 * defaultInstanceOf can find it.
 */
package unnamed;

public final class AttributeMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public int mode;
   public SpecMessage spec;
   public ConfigMessage config;
   public static final AttributeMessage defaultInstance = new AttributeMessage(0);

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new AttributeMessage(0);
      case 4:
         return new MessageBuilder<>(AttributeMessage.defaultInstance);
      case 5:
         return AttributeMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(AttributeMessage.class);
      // Code 3 returns a ProtoInfo built from the default instance and a three-entry array, as
      // many entries as declared fields.
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new ProtoInfo(AttributeMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private AttributeMessage() {
   }

   public AttributeMessage(int ignored) {
   }

   static {
      ProtoBase.registerDefaultInstance(AttributeMessage.class, defaultInstance);
   }
}
