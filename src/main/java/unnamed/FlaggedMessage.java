/*
 * Message type with a label, an enabled flag and a list of items; dynamicMethod answers the base
 * class's operation codes, and the shared default instance is registered when the class loads.
 */
package unnamed;

public final class FlaggedMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public String label = "";
   public boolean enabled;
   public ProtoList items;
   public static final FlaggedMessage defaultInstance = new FlaggedMessage();

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new FlaggedMessage();
      case 4:
         return new MessageBuilder<>(FlaggedMessage.defaultInstance);
      case 5:
         return FlaggedMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(FlaggedMessage.class);
      case 2:
         // Three entries, one for each declared field.
         Object[] objects = new Object[]{"", "", ""};
         return new ProtoInfo(FlaggedMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private FlaggedMessage() {
      // items begins as the shared ProtoLists.defaultValue, so a freshly built instance holds a
      // non-null list.
      this.items = ProtoLists.defaultValue;
   }

   static {
      ProtoBase.registerDefaultInstance(FlaggedMessage.class, defaultInstance);
   }
}
