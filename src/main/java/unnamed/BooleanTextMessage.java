/*
 * Message with two booleans and a text field; it registers one shared default instance at class
 * load, and RefListMessage names this class in its descriptor array.
 */
package unnamed;

public final class BooleanTextMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final BooleanTextMessage defaultInstance = new BooleanTextMessage();
   public boolean enabled;
   public String text = "";
   public boolean visible;

   static {
      ProtoBase.registerDefaultInstance(BooleanTextMessage.class, defaultInstance);
   }

   private BooleanTextMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // Codes 3 to 7 map to cases 2 to 6: descriptor, new instance, builder seeded from the
      // default, the default itself, and the parser; any other code returns null.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", new Object[]{"", "", ""});
         case 3:
            return new BooleanTextMessage();
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(BooleanTextMessage.class);
         default:
            return null;
      }
   }
}
