/*
 * Message holding one object list, used as the list field of StringTripleMessage; it registers a
 * shared default instance on class load and serves integer-coded requests.
 */
package unnamed;

public final class SingleListMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final SingleListMessage defaultInstance = new SingleListMessage();
   /**
    * Each new instance refers to the same static ProtoLists.EMPTY rather than a list of its own.
    */
   public ProtoList items = ProtoLists.EMPTY;

   static {
      ProtoBase.registerDefaultInstance(SingleListMessage.class, defaultInstance);
   }

   private SingleListMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // Lowering by one maps codes 3 to 7 onto cases 2 to 6; other codes return null.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", new Object[]{""});
         case 3:
            return new SingleListMessage();
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(SingleListMessage.class);
         default:
            return null;
      }
   }
}
