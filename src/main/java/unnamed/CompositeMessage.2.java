package unnamed;

public final class CompositeMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public FiveStringMessage header;
   public ChildRefMessage body;
   public int count;
   public static final CompositeMessage defaultInstance = new CompositeMessage(0);

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new CompositeMessage(0);
      case 4:
         return new MessageBuilder<>(CompositeMessage.defaultInstance);
      case 5:
         return CompositeMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(CompositeMessage.class);
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new ProtoInfo(CompositeMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private CompositeMessage() {
   }

   public CompositeMessage(int ignored) {
   }

   static {
      ProtoBase.registerDefaultInstance(CompositeMessage.class, defaultInstance);
   }
}
