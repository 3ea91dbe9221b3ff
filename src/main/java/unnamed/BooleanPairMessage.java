/*
 * Message holding two public booleans, both false until set; it registers one default instance
 * when the class loads and answers integer-coded requests in dynamicMethod, and CompositeMessage
 * holds one in its pair field.
 */
package unnamed;

public final class BooleanPairMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final BooleanPairMessage defaultInstance = new BooleanPairMessage(0);
   public boolean first;
   public boolean second;

   static {
      // Static initializers run in textual order, so defaultInstance is already built, not null,
      // when it is registered here.
      ProtoBase.registerDefaultInstance(BooleanPairMessage.class, defaultInstance);
   }

   private BooleanPairMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // After the minus one, code 3 yields a new ProtoInfo on each call and code 6 returns the
      // shared defaultInstance itself rather than a copy.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", new Object[]{"", ""});
         case 3:
            return new BooleanPairMessage(0);
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(BooleanPairMessage.class);
         default:
            return null;
      }
   }

   public BooleanPairMessage(int i) {
   }
}
