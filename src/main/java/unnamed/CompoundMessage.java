/*
 * Message type holding a title, a revision number and four nested message fields; dynamicMethod
 * answers the base class's operation codes, and the default instance created at class load is
 * registered so it can be looked up by class.
 */
package unnamed;

public final class CompoundMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public String title = "";
   public SectionMessage section;
   public int revision;
   public RefListMessage option;
   public PairMessage pair;
   public FourRefMessage detail;
   public static final CompoundMessage defaultInstance = new CompoundMessage();

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new CompoundMessage();
      case 4:
         return new MessageBuilder<>(CompoundMessage.defaultInstance);
      case 5:
         return CompoundMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(CompoundMessage.class);
      case 2:
         Object[] objects = new Object[]{"", "", "", "", "", ""};
         return new ProtoInfo(CompoundMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private CompoundMessage() {
   }

   static {
      // Runs after the defaultInstance initializer because static initializers execute in textual
      // order, so the registered value is not null.
      ProtoBase.registerDefaultInstance(CompoundMessage.class, defaultInstance);
   }
}
