/*
 * Message type nesting a WrapperMessage next to an int count; dynamicMethod answers the base
 * class's operation codes, and the default, made with the int constructor, is registered at class
 * load.
 */
package unnamed;

public final class NestedCountMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public WrapperMessage nested;
   public int count;
   public static final NestedCountMessage defaultInstance = new NestedCountMessage(0);

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new NestedCountMessage(0);
      case 4:
         return new MessageBuilder<>(NestedCountMessage.defaultInstance);
      case 5:
         return NestedCountMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(NestedCountMessage.class);
      case 2:
         Object[] objects = new Object[]{"", ""};
         return new ProtoInfo(NestedCountMessage.defaultInstance, "", objects);
      // Operation codes outside 3 to 7, once shifted down by one, fall through to here and get
      // null.
      default:
         return null;
      }
   }

   private NestedCountMessage() {
   }

   public NestedCountMessage(int ignored) {
   }

   static {
      // Runs after defaultInstance is assigned, since static initializers run in textual order.
      ProtoBase.registerDefaultInstance(NestedCountMessage.class, defaultInstance);
   }
}
