package unnamed;

public final class BareMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final BareMessage defaultInstance = new BareMessage();

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new BareMessage();
      case 4:
         return new MessageBuilder<>(BareMessage.defaultInstance);
      case 5:
         return BareMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(BareMessage.class);
      case 2:
         return new ProtoInfo(BareMessage.defaultInstance, "", null);
      default:
         return null;
      }
   }

   private BareMessage() {
      // reads the shared default list; the value is not used
      ProtoLists defaultList = ProtoLists.defaultValue;
   }

   static {
      ProtoBase.registerDefaultInstance(BareMessage.class, defaultInstance);
   }
}
