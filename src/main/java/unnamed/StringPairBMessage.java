/*
 * Message with two text fields, named in ChildRefMessage's descriptor array; it registers a shared
 * default instance at class load and answers integer-coded requests through dynamicMethod.
 */
package unnamed;

public final class StringPairBMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final StringPairBMessage defaultInstance = new StringPairBMessage();
   public String first = "";
   public String second = "";

   static {
      ProtoBase.registerDefaultInstance(StringPairBMessage.class, defaultInstance);
   }

   private StringPairBMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // After subtracting one, code 5 yields a builder seeded from defaultInstance; codes outside
      // 3 to 7 return null.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", new Object[]{"", ""});
         case 3:
            return new StringPairBMessage();
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(StringPairBMessage.class);
         default:
            return null;
      }
   }
}
