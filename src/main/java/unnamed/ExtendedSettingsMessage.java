/*
 * Message with three ints, a list, two strings, a boolean and an untyped payload; its descriptor
 * array names NestedValueMessage, IntChildMessage, IntRefStringMessage, StringPairMessage and
 * ExtraMessage, and CompositeMessage names this class in turn.
 */
package unnamed;

public final class ExtendedSettingsMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final ExtendedSettingsMessage defaultInstance = new ExtendedSettingsMessage();
   public int version = 0;
   /**
    * Starts as the shared static ProtoLists.EMPTY, never null, on a fresh instance.
    */
   public ProtoList entries = ProtoLists.EMPTY;
   public String title = "";
   public String label = "";
   public int mode;
   public int level;
   public boolean enabled;
   public Object payload;

   static {
      ProtoBase.registerDefaultInstance(ExtendedSettingsMessage.class, defaultInstance);
   }

   private ExtendedSettingsMessage() {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // Subtracting one maps codes 3 to 7 onto cases 2 to 6, so code 4 gets a fresh instance and
      // code 5 a builder; any other code, such as 1, returns null.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(
               defaultInstance,
               "",
               new Object[]{
                  "", "", "", "", "", NestedValueMessage.class, IntChildMessage.class, IntRefStringMessage.class, StringPairMessage.class, "", "", "", ExtraMessage.class
               }
            );
         case 3:
            return new ExtendedSettingsMessage();
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(ExtendedSettingsMessage.class);
         default:
            return null;
      }
   }
}
