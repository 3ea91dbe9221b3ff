/*
 * Message type carrying one int count; dynamicMethod serves the base class's operation codes, and
 * the default instance, built with the constructor that ignores its int, is registered at class
 * load.
 */
package unnamed;

public final class SingleCountMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public int count;
   public static final SingleCountMessage defaultInstance = new SingleCountMessage(0);

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new SingleCountMessage(0);
      case 4:
         return new MessageBuilder<>(SingleCountMessage.defaultInstance);
      case 5:
         return SingleCountMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(SingleCountMessage.class);
      case 2:
         // A single entry, matching the single field.
         Object[] objects = new Object[]{""};
         return new ProtoInfo(SingleCountMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private SingleCountMessage() {
   }

   public SingleCountMessage(int ignored) {
   }

   static {
      // Must follow the defaultInstance initializer, because static initializers run top to bottom
      // and swapping them would register null.
      ProtoBase.registerDefaultInstance(SingleCountMessage.class, defaultInstance);
   }
}
