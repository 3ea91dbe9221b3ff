/*
 * Message holding a NestedChildMessage and an int value, named in MultiTypeMessage's descriptor
 * array; class loading registers its default instance and dynamicMethod serves integer-coded
 * requests.
 */
package unnamed;

public final class SingleNestedMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final SingleNestedMessage defaultInstance = new SingleNestedMessage(0);
   /**
    * Null until set, since no initializer is given.
    */
   public NestedChildMessage child;
   public int value;

   static {
      ProtoBase.registerDefaultInstance(SingleNestedMessage.class, defaultInstance);
   }

   private SingleNestedMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // Codes shift down by one, so 3 to 7 reach cases 2 to 6 and other codes return null.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(
               defaultInstance, "", new Object[]{"", ""}
            );
         case 3:
            return new SingleNestedMessage(0);
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(SingleNestedMessage.class);
         default:
            return null;
      }
   }

   /**
    * Builds both the registered default and the instance for code 4; the int argument is not read.
    */
   public SingleNestedMessage(int i) {
   }
}
