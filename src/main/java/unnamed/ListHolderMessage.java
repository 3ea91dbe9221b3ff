/*
 * Message type holding one list of items; dynamicMethod serves the base class's operation codes,
 * and the default instance is registered when the class loads.
 */
package unnamed;

public final class ListHolderMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public ProtoList items;
   public static final ListHolderMessage defaultInstance = new ListHolderMessage();

   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      // operation codes from the base class are one-based
      switch(method - 1) {
      case 3:
         return new ListHolderMessage();
      case 4:
         return new MessageBuilder<>(ListHolderMessage.defaultInstance);
      case 5:
         return ListHolderMessage.defaultInstance;
      case 6:
         return ProtoBase.defaultInstanceOf(ListHolderMessage.class);
      case 2:
         // The array has two entries for one field, and the second is CounterMessage.class.
         Object[] objects = new Object[]{"", CounterMessage.class};
         return new ProtoInfo(ListHolderMessage.defaultInstance, "", objects);
      default:
         return null;
      }
   }

   private ListHolderMessage() {
      // Each new instance starts from the shared ProtoLists.defaultValue as its list.
      this.items = ProtoLists.defaultValue;
   }

   static {
      ProtoBase.registerDefaultInstance(ListHolderMessage.class, defaultInstance);
   }
}
