/*
 * A protobuf-lite message whose default instance is registered when the class loads. The runtime
 * calls dispatch with a method number, and the switch on method minus 1 returns the matching
 * piece: a flag byte, schema info, a new instance, a builder, the default instance or the parser.
 * Method 2 and unknown numbers throw NullPointerException.
 */
package unnamed;

public final class ProtoSettings extends ProtoLiteBase implements ProtoDynamicMethods {
   public static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
   private int bitField;
   public boolean enabled;
   public String name = "";
   public ProtoList items = ProtoArrayList.EMPTY;
   private static volatile ProtoParser parser;

   static {
      ProtoLiteBase.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
   }

   private ProtoSettings() {
   }

   @Override
   public final Object dispatch(int method, Object argument) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         throw null;
      case 2:
         Object[] objects = new Object[]{"", "", "", ProtoConfig.class, ""};
         ProtoSettings defaultInstance = DEFAULT_INSTANCE;
         return new ProtoRawInfo(defaultInstance, "", objects);
      case 3:
         return new ProtoSettings();
      case 4:
         return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking on the volatile field makes concurrent callers share one parser;
         // the second read inside the lock stops a second parser from being created.
         ProtoParser result = parser;
         if (result == null) {
            synchronized(ProtoSettings.class) {
               result = parser;
               if (result == null) {
                  result = new ProtoInstanceParser(DEFAULT_INSTANCE);
                  parser = result;
               }
            }
         }

         return result;
      }
   }
}
