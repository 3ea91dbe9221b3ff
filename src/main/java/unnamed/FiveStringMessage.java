/*
 * Message type of five string fields, each starting empty; dynamicMethod answers the base class's
 * operation codes, and the default instance created and registered at class load is what each
 * builder from code 5 starts from.
 */
package unnamed;

public final class FiveStringMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public String first = "";
   public String second = "";
   public String third = "";
   public String fourth = "";
   public String fifth = "";
   public static final FiveStringMessage defaultInstance = new FiveStringMessage();

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new FiveStringMessage();
      case 4:
         return new MessageBuilder<>(FiveStringMessage.defaultInstance);
      case 5:
         return FiveStringMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(FiveStringMessage.class);
      // Code 3 returns a five-entry array, matching the five fields.
      case 2:
         Object[] objects = new Object[]{"", "", "", "", ""};
         return new ProtoInfo(FiveStringMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private FiveStringMessage() {
   }

   static {
      ProtoBase.registerDefaultInstance(FiveStringMessage.class, defaultInstance);
   }
}
