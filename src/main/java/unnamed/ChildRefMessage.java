/*
 * Message holding one list field and naming StringPairBMessage in its descriptor array; like its
 * siblings it registers a shared default instance and serves integer-coded requests through
 * dynamicMethod.
 */
package unnamed;

public final class ChildRefMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final ChildRefMessage defaultInstance = new ChildRefMessage();
   /**
    * Every new instance starts out referring to the same static ProtoLists.EMPTY object rather
    * than to null or a list of its own.
    */
   public ProtoList items = ProtoLists.EMPTY;

   static {
      ProtoBase.registerDefaultInstance(ChildRefMessage.class, defaultInstance);
   }

   private ChildRefMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", new Object[]{"", StringPairBMessage.class});
         case 3:
            return new ChildRefMessage();
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(ChildRefMessage.class);
         default:
            return null;
      }
   }
}
