/*
 * Message with four ints and an int list, named in RefListMessage's descriptor array; class
 * loading registers its default instance and dynamicMethod answers integer-coded requests.
 */
package unnamed;

public final class IntQuadMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final IntQuadMessage defaultInstance = new IntQuadMessage();
   public int first;
   public int second;
   public int third;
   public int fourth;
   /**
    * Refers to the static ProtoIntLists.EMPTY on each new instance, so the list is not null until
    * reassigned.
    */
   public ProtoIntList values = ProtoIntLists.EMPTY;

   static {
      ProtoBase.registerDefaultInstance(IntQuadMessage.class, defaultInstance);
   }

   private IntQuadMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // Codes 3 to 7 become cases 2 to 6; code 4 returns a new instance, not the shared default.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
         case 3:
            return new IntQuadMessage();
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(IntQuadMessage.class);
         default:
            return null;
      }
   }
}
