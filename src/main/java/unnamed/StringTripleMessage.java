/*
 * Message with an int id, a text field and a nested SingleListMessage; TripleFieldMessage holds
 * one in its triple field, and a shared default is registered at class load.
 */
package unnamed;

public final class StringTripleMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final StringTripleMessage defaultInstance = new StringTripleMessage();
   public int id;
   public String text = "";
   /**
    * Null until set, unlike the text field, which has an initializer.
    */
   public SingleListMessage list;

   static {
      ProtoBase.registerDefaultInstance(StringTripleMessage.class, defaultInstance);
   }

   private StringTripleMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // Lowering by one sends code 3 to the descriptor and code 7 to the parser; other codes
      // return null.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", new Object[]{"", "", ""});
         case 3:
            return new StringTripleMessage();
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(StringTripleMessage.class);
         default:
            return null;
      }
   }
}
