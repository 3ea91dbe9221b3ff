/*
 * Message with a text field and a boolean flag; it registers a shared default instance on class
 * load and serves integer-coded requests, and CompositeMessage holds one in its flag field.
 */
package unnamed;

public final class FlagStringMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final FlagStringMessage defaultInstance = new FlagStringMessage();
   public String text = "";
   public boolean flag;

   static {
      ProtoBase.registerDefaultInstance(FlagStringMessage.class, defaultInstance);
   }

   private FlagStringMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // Codes shift down by one, so code 3 returns a new descriptor and codes outside 3 to 7
      // return null.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", new Object[]{"", ""});
         case 3:
            return new FlagStringMessage();
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(FlagStringMessage.class);
         default:
            return null;
      }
   }
}
