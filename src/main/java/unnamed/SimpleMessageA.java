/*
 * Message type with no fields, named in RefListMessage's descriptor array; a default instance is
 * registered at class load and dynamicMethod serves integer-coded requests.
 */
package unnamed;

public final class SimpleMessageA extends ProtoBase implements ProtoMessageOrBuilder {
   public static final SimpleMessageA defaultInstance = new SimpleMessageA(0);

   static {
      ProtoBase.registerDefaultInstance(SimpleMessageA.class, defaultInstance);
   }

   private SimpleMessageA() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", null);
         case 3:
            return new SimpleMessageA(0);
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(SimpleMessageA.class);
         default:
            return null;
      }
   }

   /**
    * Builds both the registered default and the instance returned for code 4; the int is not read.
    */
   public SimpleMessageA(int i) {
   }
}
