/*
 * Message with a ProtoDuration, two ints and an untyped data field; its descriptor array names
 * BareMessage, TripleFieldMessage, TaggedMessage, MultiTypeMessage and EmptyOptionalMessage, and
 * it registers one default instance at class load.
 */
package unnamed;

public final class EightFieldMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final EightFieldMessage defaultInstance = new EightFieldMessage();
   public ProtoDuration config;
   public int id;
   public int count = 0;
   /**
    * Declared as Object, so this field can refer to a value of any type.
    */
   public Object data;

   static {
      ProtoBase.registerDefaultInstance(EightFieldMessage.class, defaultInstance);
   }

   private EightFieldMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // Lowering by one maps codes 3 to 7 onto cases 2 to 6; other codes return null.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(
               defaultInstance,
               "",
               new Object[]{"", "", "", "", BareMessage.class, TripleFieldMessage.class, TaggedMessage.class, MultiTypeMessage.class, EmptyOptionalMessage.class}
            );
         case 3:
            return new EightFieldMessage();
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(EightFieldMessage.class);
         default:
            return null;
      }
   }
}
