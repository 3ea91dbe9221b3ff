/*
 * Message with two text fields, named in ExtendedSettingsMessage's descriptor array; it registers
 * one default instance at class load and serves integer-coded requests.
 */
package unnamed;

public final class StringPairMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final StringPairMessage defaultInstance = new StringPairMessage();
   public String first = "";
   public String second = "";

   static {
      ProtoBase.registerDefaultInstance(StringPairMessage.class, defaultInstance);
   }

   private StringPairMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // Codes 3 to 7 map to cases 2 to 6: descriptor, new instance, builder, shared default,
      // parser; others return null.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", new Object[]{"", ""});
         case 3:
            return new StringPairMessage();
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(StringPairMessage.class);
         default:
            return null;
      }
   }
}
