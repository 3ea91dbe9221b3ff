/*
 * Aggregate message holding nested BooleanPairMessage, OptionMessage, NestedOptionMessage,
 * FlagStringMessage, FiveStringMessage and ChildRefMessage fields plus an object list, an int list
 * and two ints; it registers a shared default at class load and names ExtendedSettingsMessage in
 * its descriptor array.
 */
package unnamed;

public final class CompositeMessage extends ProtoBase implements ProtoMessageOrBuilder {
   public static final CompositeMessage defaultInstance = new CompositeMessage();
   public BooleanPairMessage pair;
   /**
    * Both list fields start at their static EMPTY constants, so a fresh instance holds no null
    * list until reassigned.
    */
   public ProtoList items = ProtoLists.EMPTY;
   public ProtoIntList codes = ProtoIntLists.EMPTY;
   public int id;
   public OptionMessage option;
   public NestedOptionMessage nestedOption;
   public FlagStringMessage flag;
   public FiveStringMessage header;
   public ChildRefMessage body;
   public int count;

   static {
      ProtoBase.registerDefaultInstance(CompositeMessage.class, defaultInstance);
   }

   private CompositeMessage() {
   }

   /**
    * Public entry point for building an instance, since the no-argument constructor is private;
    * the int argument is not read.
    */
   public CompositeMessage(int ignored) {
   }

   @Override
   protected final Object dynamicMethod(
      int methodToInvoke, Object arg0
   ) {
      switch (methodToInvoke - 1) {
         case 2:
            return new ProtoInfo(
               defaultInstance,
               "",
               new Object[]{
                  "", "", "", "", "", "", ExtendedSettingsMessage.class, ""
               }
            );
         case 3:
            return new CompositeMessage();
         case 4:
            return new MessageBuilder<>(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            return ProtoBase.parserFor(CompositeMessage.class);
         default:
            return null;
      }
   }
}
