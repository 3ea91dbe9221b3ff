/*
 * Message with two ints, an int list and two text fields, named in ExtendedSettingsMessage's
 * descriptor array; it registers a shared default at class load and serves integer-coded requests
 * through dynamicMethod.
 */
package unnamed;

public final class IntRefStringMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final IntRefStringMessage defaultInstance = new IntRefStringMessage();
   public int id;
   /**
    * Starts at the shared ProtoIntLists.EMPTY object rather than null.
    */
   public ProtoIntList ints = ProtoIntLists.EMPTY;
   public int count;
   public String first = "";
   public String second = "";

   static {
      ProtoBase.registerDefaultInstance(IntRefStringMessage.class, defaultInstance);
   }

   private IntRefStringMessage() {
      ProtoLists emptyList = ProtoLists.EMPTY;
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      // Lowering by one maps codes 3 to 7 onto cases 2 to 6; code 6 returns defaultInstance
      // itself, and any other code returns null.
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
         case 3:
            return new IntRefStringMessage();
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(IntRefStringMessage.class);
         default:
            return null;
      }
   }
}
