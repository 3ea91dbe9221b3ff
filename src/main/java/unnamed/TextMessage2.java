/*
 * Message type with one text string; dynamicMethod answers the base class's operation codes, and
 * the default instance is registered when the class loads.
 */
package unnamed;

public final class TextMessage2 extends ProtoBase implements ProtoMessageOrBuilder {
   public String text = "";
   public static final TextMessage2 defaultInstance = new TextMessage2();

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      // Code 4 maps here and builds a fresh instance that is not shared.
      case 3:
         return new TextMessage2();
      case 4:
         return new MessageBuilder<>(TextMessage2.defaultInstance);
      case 5:
         // Code 6 returns the one shared default instead of building a new instance.
         return TextMessage2.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(TextMessage2.class);
      case 2:
         Object[] objects = new Object[]{""};
         return new ProtoInfo(TextMessage2.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private TextMessage2() {
   }

   static {
      ProtoBase.registerDefaultInstance(TextMessage2.class, defaultInstance);
   }
}
