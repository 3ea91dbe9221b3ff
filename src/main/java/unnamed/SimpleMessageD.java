/*
 * Message type with no fields, listed last in RefListMessage's descriptor array; a shared default
 * is registered when the class loads and dynamicMethod serves integer-coded requests.
 */
package unnamed;

public final class SimpleMessageD extends ProtoBase implements ProtoMessageOrBuilder {
   public static final SimpleMessageD defaultInstance = new SimpleMessageD(0);

   static {
      ProtoBase.registerDefaultInstance(SimpleMessageD.class, defaultInstance);
   }

   private SimpleMessageD() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", null);
         case 3:
            return new SimpleMessageD(0);
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(SimpleMessageD.class);
         default:
            return null;
      }
   }

   /**
    * Constructs both the registered default and each code-4 instance; the int argument is not
    * read.
    */
   public SimpleMessageD(int i) {
   }
}
