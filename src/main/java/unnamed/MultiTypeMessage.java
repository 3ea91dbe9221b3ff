/*
 * Message with a tag int, an untyped payload and a number; its descriptor array names
 * SingleNestedMessage, SubMessageN, SubMessageP and SubMessageO, and EightFieldMessage names this
 * class in turn.
 */
package unnamed;

public final class MultiTypeMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final MultiTypeMessage defaultInstance = new MultiTypeMessage();
   public int tag = 0;
   /**
    * Typed Object, so the field itself does not restrict which of those types, if any, it holds.
    */
   public Object payload;
   public int number;

   static {
      ProtoBase.registerDefaultInstance(MultiTypeMessage.class, defaultInstance);
   }

   private MultiTypeMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // After subtracting one, code 3 yields the descriptor and code 7 the parser; other codes
      // return null.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(
               defaultInstance,
               "",
               new Object[]{"", "", "", SingleNestedMessage.class, SubMessageN.class, SubMessageP.class, SubMessageO.class}
            );
         case 3:
            return new MultiTypeMessage();
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(MultiTypeMessage.class);
         default:
            return null;
      }
   }
}
