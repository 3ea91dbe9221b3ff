/*
 * Message type pairing an int index with a nested FlaggedMessage; dynamicMethod answers the base
 * class's operation codes, and the default instance is built with the int constructor and
 * registered at class load.
 */
package unnamed;

public final class IndexedMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public int index;
   public FlaggedMessage details;
   public static final IndexedMessage defaultInstance = new IndexedMessage(0);

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      // Code 4 maps here, and the new instance comes from the same int constructor as the default,
      // which ignores its argument.
      case 3:
         return new IndexedMessage(0);
      case 4:
         return new MessageBuilder<>(IndexedMessage.defaultInstance);
      case 5:
         return IndexedMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(IndexedMessage.class);
      case 2:
         Object[] objects = new Object[]{"", ""};
         return new ProtoInfo(IndexedMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private IndexedMessage() {
   }

   public IndexedMessage(int ignored) {
   }

   static {
      ProtoBase.registerDefaultInstance(IndexedMessage.class, defaultInstance);
   }
}
