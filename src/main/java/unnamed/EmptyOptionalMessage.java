/*
 * Message type with no fields, named in EightFieldMessage's descriptor array; a shared default
 * instance is registered at class load and dynamicMethod serves integer-coded requests.
 */
package unnamed;

public final class EmptyOptionalMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final EmptyOptionalMessage defaultInstance = new EmptyOptionalMessage(0);

   static {
      ProtoBase.registerDefaultInstance(EmptyOptionalMessage.class, defaultInstance);
   }

   private EmptyOptionalMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", null);
         case 3:
            return new EmptyOptionalMessage(0);
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(EmptyOptionalMessage.class);
         default:
            return null;
      }
   }

   /**
    * Used both for the default instance and for code 4 (case 3); its int argument is not read.
    */
   public EmptyOptionalMessage(int i) {
   }
}
