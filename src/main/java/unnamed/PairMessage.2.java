package unnamed;

public final class PairMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public int first;
   public int second;
   public static final PairMessage defaultInstance = new PairMessage(0);

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new PairMessage(0);
      case 4:
         return new MessageBuilder<>(PairMessage.defaultInstance);
      case 5:
         return PairMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(PairMessage.class);
      case 2:
         Object[] objects = new Object[]{"", ""};
         return new ProtoInfo(PairMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private PairMessage() {
   }

   public PairMessage(int ignored) {
   }

   static {
      ProtoBase.registerDefaultInstance(PairMessage.class, defaultInstance);
   }
}
