/*
 * Message type with no fields whose behaviour sits in dynamicMethod: class loading builds and
 * registers one shared default instance, and integer codes select a descriptor, a fresh instance,
 * a builder, that default or a parser.
 */
package unnamed;

public final class BareMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final BareMessage defaultInstance = new BareMessage(0);

   static {
      ProtoBase.registerDefaultInstance(BareMessage.class, defaultInstance);
   }

   private BareMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // Codes are lowered by one before matching, so 3 reaches case 2 and 7 reaches case 6; 1, 2,
      // 8 and other codes return null, and arg0 is not read.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", null);
         case 3:
            return new BareMessage(0);
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(BareMessage.class);
         default:
            return null;
      }
   }

   public BareMessage(int i) {
   }
}
