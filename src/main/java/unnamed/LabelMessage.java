/*
 * Message type pairing an int code with a label string; dynamicMethod serves the base class's
 * operation codes, and the default instance is registered once the class loads.
 */
package unnamed;

public final class LabelMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public int code;
   public String label = "";
   public static final LabelMessage defaultInstance = new LabelMessage();

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new LabelMessage();
      case 4:
         return new MessageBuilder<>(LabelMessage.defaultInstance);
      // Code 6 returns the shared default itself, so every caller gets the same object rather than
      // a copy.
      case 5:
         return LabelMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(LabelMessage.class);
      case 2:
         Object[] objects = new Object[]{"", ""};
         return new ProtoInfo(LabelMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private LabelMessage() {
   }

   static {
      ProtoBase.registerDefaultInstance(LabelMessage.class, defaultInstance);
   }
}
