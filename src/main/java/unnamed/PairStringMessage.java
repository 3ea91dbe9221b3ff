/*
 * Message type of a key string and a value string, both starting empty; dynamicMethod answers the
 * base class's operation codes, and the default instance registered at class load can be found by
 * class.
 */
package unnamed;

public final class PairStringMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public String key = "";
   public String value = "";
   public static final PairStringMessage defaultInstance = new PairStringMessage();

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new PairStringMessage();
      case 4:
         // Code 5 lands here and gives a builder whose starting state is the shared default.
         return new MessageBuilder<>(PairStringMessage.defaultInstance);
      case 5:
         return PairStringMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(PairStringMessage.class);
      case 2:
         Object[] objects = new Object[]{"", ""};
         return new ProtoInfo(PairStringMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private PairStringMessage() {
   }

   static {
      ProtoBase.registerDefaultInstance(PairStringMessage.class, defaultInstance);
   }
}
