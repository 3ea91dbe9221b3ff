/*
 * Registers one shared default SyncRequestMessage with iga.J and answers iga's numbered requests
 * in a. It extends ify and hands out ifx, not ifv, over the default. It keeps a cached byte h that
 * a(1, …) reports and that the default branch sets. The schema data names two validators and four
 * classes, MarkerMessage and PrefProto among them.
 */
package unnamed;

public final class SyncRequestMessage extends ify
    implements iha {
  public static final SyncRequestMessage DEFAULT_INSTANCE;
  // Field names are resolved reflectively by the message schema.
  public int b;
  public Object d;
  public InfoProto e;
  public int f;
  public int c = 0;
  /**
   * Starts at 2 and keeps that value until the default branch of a stores 0 or 1.
   */
  private byte h = 2;
  /**
   * The list field g starts as the shared igb.a object.
   */
  public igh g = igb.a;
  /**
   * The VoiceDM model check's request (TtsManager.isVoiceModelAvailable), under the names it sets:
   * the caller's header (bit 1), the language preference and the request type.
   */
  public EmbeddedMessage services;
  public int bitField;
  public PrefProto request;
  public int requestType;

  static {
    SyncRequestMessage defaultInstance = new SyncRequestMessage();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(SyncRequestMessage.class, defaultInstance);
  }

  private SyncRequestMessage() {}

  @Override
  protected final Object a(int method, Object fromExtension) {

    // There is no case 1, so a(2, x) lands in the default branch. It sets h to 0 for a null x or 1
    // otherwise, then returns null, and a later a(1, …) returns that value. Before any such call
    // a(1, …) returns 2.
    switch (method - 1) {
      case 0:
        return h;
      case 2:
        Object[] data =
            new Object[] {
                "",
                "",
                "",
                "",
                "",
                FieldValidators.VALIDATOR_15,
                "",
                FieldValidators.VALIDATOR_14,
                MarkerMessage.class,
                TimerProto.class,
                DeviceProto.class,
                PrefProto.class
            };
        return new ihj(DEFAULT_INSTANCE, "", data);
      case 3:
        return new SyncRequestMessage();
      case 4:
        return new ifx(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(SyncRequestMessage.class);
      default:
        h =
            fromExtension == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
}
