/*
 * Message with a count and an untyped items field; its descriptor array names SimpleMessageB,
 * SimpleMessageZ, BooleanTextMessage, IntQuadMessage, SimpleMessageA and SimpleMessageD, and it
 * registers a shared default instance on class load.
 */
package unnamed;

public final class RefListMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final RefListMessage defaultInstance = new RefListMessage();
   public int count = 0;
   /**
    * Declared as Object, so any value fits here.
    */
   public Object items;

   static {
      ProtoBase.registerDefaultInstance(RefListMessage.class, defaultInstance);
   }

   private RefListMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // Codes shift down by one, so code 3 builds the descriptor above on each call, codes 4 to 7
      // give instance, builder, default and parser, and any other code returns null.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(
               defaultInstance,
               "",
               new Object[]{
                  "",
                  "",
                  SimpleMessageB.class,
                  SimpleMessageZ.class,
                  BooleanTextMessage.class,
                  IntQuadMessage.class,
                  SimpleMessageA.class,
                  SimpleMessageD.class
               }
            );
         case 3:
            return new RefListMessage();
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(RefListMessage.class);
         default:
            return null;
      }
   }
}
