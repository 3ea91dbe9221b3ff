/*
 * Message type with no fields, named in RefListMessage's descriptor array; class loading registers
 * one default instance and dynamicMethod answers integer-coded requests.
 */
package unnamed;

public final class SimpleMessageB extends ProtoBase implements ProtoMessageOrBuilder {
   public static final SimpleMessageB defaultInstance = new SimpleMessageB(0);

   static {
      ProtoBase.registerDefaultInstance(SimpleMessageB.class, defaultInstance);
   }

   private SimpleMessageB() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", null);
         case 3:
            return new SimpleMessageB(0);
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(SimpleMessageB.class);
         default:
            return null;
      }
   }

   /**
    * Used for the default instance and for code 4 (case 3); its int argument is not read.
    */
   public SimpleMessageB(int i) {
   }
}
