/*
 * Message type with an int kind plus nested ValueMessage and ExtraMessage fields; dynamicMethod
 * answers the base class's operation codes, and the default instance, built with the int
 * constructor, is registered at class load.
 */
package unnamed;

public final class TypedMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public int kind;
   public ValueMessage value;
   public ExtraMessage extra;
   public static final TypedMessage defaultInstance = new TypedMessage(0);

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new TypedMessage(0);
      case 4:
         // Code 5 gives a builder seeded from the shared default.
         return new MessageBuilder<>(TypedMessage.defaultInstance);
      case 5:
         return TypedMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(TypedMessage.class);
      case 2:
         // Code 3 returns a ProtoInfo with three entries, one per field.
         Object[] objects = new Object[]{"", "", ""};
         return new ProtoInfo(TypedMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private TypedMessage() {
   }

   public TypedMessage(int ignored) {
   }

   static {
      ProtoBase.registerDefaultInstance(TypedMessage.class, defaultInstance);
   }
}
