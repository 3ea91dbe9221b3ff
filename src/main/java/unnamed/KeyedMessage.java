/*
 * Message type with a version number, a PairStringMessage, an OptionMessage and a ProtoDuration
 * field; dynamicMethod answers the base class's operation codes, and the default instance
 * registered at class load can be found by class.
 */
package unnamed;

public final class KeyedMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public int version;
   public PairStringMessage pair;
   public OptionMessage option;
   public ProtoDuration extra;
   public static final KeyedMessage defaultInstance = new KeyedMessage(0);

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new KeyedMessage(0);
      case 4:
         return new MessageBuilder<>(KeyedMessage.defaultInstance);
      case 5:
         return KeyedMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(KeyedMessage.class);
      // Code 3 returns a ProtoInfo with the default instance and a four-entry array sized to the
      // four fields.
      case 2:
         Object[] objects = new Object[]{"", "", "", ""};
         return new ProtoInfo(KeyedMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private KeyedMessage() {
   }

   public KeyedMessage(int ignored) {
   }

   static {
      ProtoBase.registerDefaultInstance(KeyedMessage.class, defaultInstance);
   }
}
