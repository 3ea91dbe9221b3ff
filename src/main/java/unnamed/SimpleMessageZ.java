/*
 * Message type with no fields, named in RefListMessage's descriptor array; class loading registers
 * its default instance and dynamicMethod answers integer-coded requests.
 */
package unnamed;

public final class SimpleMessageZ extends ProtoBase implements ProtoMessageOrBuilder {
   public static final SimpleMessageZ defaultInstance = new SimpleMessageZ(0);

   static {
      ProtoBase.registerDefaultInstance(SimpleMessageZ.class, defaultInstance);
   }

   private SimpleMessageZ() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", null);
         case 3:
            return new SimpleMessageZ(0);
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(SimpleMessageZ.class);
         default:
            return null;
      }
   }

   /**
    * Serves the default instance and code 4 alike; the int argument is not read.
    */
   public SimpleMessageZ(int i) {
   }
}
