package unnamed;

public final class ConfigMessage extends ify
    implements iha {
  public static final ConfigMessage DEFAULT_INSTANCE;
  // Field names are resolved reflectively by the message schema.
  public int b;
  public Object d;
  public int f;
  public boolean g;
  public InfoProto i;
  public int c = 0;
  private byte j = 2;
  public String e = "";
  public boolean h = true;

  static {
    ConfigMessage defaultInstance = new ConfigMessage();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(ConfigMessage.class, defaultInstance);
  }

  private ConfigMessage() {}

  @Override
  protected final Object a(int method, Object fromExtension) {

    switch (method - 1) {
      case 0:
        return j;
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
                "",
                "",
                EmptyMessage.class,
                RecordProto.class,
                BundleProto.class,
                OptionProto.class
            };
        return new ihj(DEFAULT_INSTANCE, "", data);
      case 3:
        return new ConfigMessage();
      case 4:
        return new ifx(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(ConfigMessage.class);
      default:
        j =
            fromExtension == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
  /** Presence bits of the optional fields, set by the builders that fill them. */
  public int bitField0_;
  /** The TTS model download request's fields (TtsModelManager): client info (bit 16), the model option, the request type and enabled (bit 8). */
  public EmbeddedMessage embedded_;
  public OptionProto option_;
  public int type_;
  public boolean enabled_;
}
