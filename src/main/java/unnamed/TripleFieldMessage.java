/*
 * Message with an int id, a nested StringTripleMessage and a ValueTypeMessage, named in
 * EightFieldMessage's descriptor array; class loading registers its default instance and
 * dynamicMethod serves integer-coded requests.
 */
package unnamed;

public final class TripleFieldMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final TripleFieldMessage defaultInstance = new TripleFieldMessage(0);
   public int id;
   public StringTripleMessage triple;
   public ValueTypeMessage value;

   static {
      ProtoBase.registerDefaultInstance(TripleFieldMessage.class, defaultInstance);
   }

   private TripleFieldMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // Codes shift down by one, so 3 to 7 hit cases 2 to 6 and all others return null.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", new Object[]{"", "", ""});
         case 3:
            return new TripleFieldMessage(0);
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(TripleFieldMessage.class);
         default:
            return null;
      }
   }

   /**
    * Constructs both the registered default and each code-4 instance; the int argument is not
    * read.
    */
   public TripleFieldMessage(int i) {
   }
}
