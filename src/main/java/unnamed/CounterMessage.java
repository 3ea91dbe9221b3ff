/*
 * Message type with a caption, three int dimensions, a visibility flag and a nested LabelMessage
 * style; dynamicMethod answers the base class's operation codes and the shared default is
 * registered at class load.
 */
package unnamed;

public final class CounterMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public String caption = "";
   public int width;
   public int height;
   public int depth;
   public boolean visible;
   public LabelMessage style;
   public static final CounterMessage defaultInstance = new CounterMessage();

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new CounterMessage();
      // Code 5 lands here and gives a builder that starts from the shared default rather than from
      // a blank instance.
      case 4:
         return new MessageBuilder<>(CounterMessage.defaultInstance);
      case 5:
         return CounterMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(CounterMessage.class);
      case 2:
         Object[] objects = new Object[]{"", "", "", "", "", ""};
         return new ProtoInfo(CounterMessage.defaultInstance, "", objects);
      // Any code outside 3 to 7 falls through to here and yields null.
      default:
         return null;
      }
   }

   private CounterMessage() {
   }

   static {
      ProtoBase.registerDefaultInstance(CounterMessage.class, defaultInstance);
   }
}
