/*
 * Message with two ints and two untyped references; its descriptor array names SubMessageY,
 * LinkedMessage, SubMessageZ and SubMessageX, and like its siblings it registers a default
 * instance and serves integer-coded requests.
 */
package unnamed;

public final class FourRefMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final FourRefMessage defaultInstance = new FourRefMessage();
   public int size = 0;
   public int index = 0;
   /**
    * Both references are typed Object, so neither field fixes the type of value it holds.
    */
   public Object first;
   public Object second;

   static {
      ProtoBase.registerDefaultInstance(FourRefMessage.class, defaultInstance);
   }

   private FourRefMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // Lowering by one means code 5 (case 4) returns a builder and code 6 the shared default;
      // other codes outside 3 to 7 return null.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(
               defaultInstance,
               "",
               new Object[]{"", "", "", "", SubMessageY.class, LinkedMessage.class, SubMessageZ.class, SubMessageX.class}
            );
         case 3:
            return new FourRefMessage();
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(FourRefMessage.class);
         default:
            return null;
      }
   }
}
