/*
 * Message type with no fields; dynamicMethod serves the base class's operation codes, and the one
 * default instance is registered at class load.
 */
package unnamed;

public final class EmptyMessage2 extends ProtoBase implements ProtoMessageOrBuilder {
   public static final EmptyMessage2 defaultInstance = new EmptyMessage2(0);

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new EmptyMessage2(0);
      case 4:
         return new MessageBuilder<>(EmptyMessage2.defaultInstance);
      case 5:
         return EmptyMessage2.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(EmptyMessage2.class);
      // With no fields to describe, null is passed where the other message types pass an array of
      // entries.
      case 2:
         return new ProtoInfo(EmptyMessage2.defaultInstance, "", null);
      default:
         return null;
      }
   }

   private EmptyMessage2() {
   }

   public EmptyMessage2(int ignored) {
   }

   static {
      ProtoBase.registerDefaultInstance(EmptyMessage2.class, defaultInstance);
   }
}
