/*
 * Message type with int flags, a payload typed as Object and a tag string; dynamicMethod serves
 * the base class's operation codes, and the default instance is registered at class load.
 */
package unnamed;

public final class ObjectMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public int flags;
   public Object payload;
   public String tag = "";
   public static final ObjectMessage defaultInstance = new ObjectMessage();

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new ObjectMessage();
      case 4:
         return new MessageBuilder<>(ObjectMessage.defaultInstance);
      case 5:
         return ObjectMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(ObjectMessage.class);
      case 2:
         // Four entries for three fields; the last is SingleCountMessage.class, the only message
         // class this ProtoInfo refers to.
         Object[] objects = new Object[]{"", "", "", SingleCountMessage.class};
         return new ProtoInfo(ObjectMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private ObjectMessage() {
   }

   static {
      ProtoBase.registerDefaultInstance(ObjectMessage.class, defaultInstance);
   }
}
