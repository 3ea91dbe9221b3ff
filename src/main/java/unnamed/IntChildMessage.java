/*
 * Message pairing an int id with a ChildConfigMessage; ExtendedSettingsMessage names this class in
 * its descriptor array, and a default instance is registered at class load.
 */
package unnamed;

public final class IntChildMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final IntChildMessage defaultInstance = new IntChildMessage(0);
   public int id;
   public ChildConfigMessage child;

   static {
      ProtoBase.registerDefaultInstance(IntChildMessage.class, defaultInstance);
   }

   private IntChildMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // Codes shift down by one, so 3 through 7 hit cases 2 through 6 and all others return null.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", new Object[]{"", ""});
         case 3:
            return new IntChildMessage(0);
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(IntChildMessage.class);
         default:
            return null;
      }
   }

   /**
    * Builds both the default instance and the instance returned for code 4; the int is not read.
    */
   public IntChildMessage(int i) {
   }
}
