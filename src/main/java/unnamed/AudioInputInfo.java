package unnamed;

public final class AudioInputInfo extends ggt implements gia {

  private static volatile gig PARSER;
  public static final AudioInputInfo DEFAULT_INSTANCE = new AudioInputInfo();
  public int b;
  public int e;
  public String c = "";
  public String d = "";
  public String f = "";

  static {
    ggt.z(AudioInputInfo.class, DEFAULT_INSTANCE);
  }

  private AudioInputInfo() {}

  @Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects =
              new Object[] {
                "",
                "",
                "",
                "",
                ProtoEnumVerifiers.AUDIO_INPUT_INFO_VERIFIER,
                "",
              };
          String info =
              "";
          return new gik(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new AudioInputInfo();
      case 4:
        return new ggo(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          gig parser = PARSER;
          if (parser == null) {
            synchronized (AudioInputInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ggp(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw null;
    }
  }
  /** Presence bits of the optional fields, set by the builders that fill them. */
  public int bitField0_;
  // The fields by the names callers use, with their presence bits: 1 audioInputName (the input's
  // display name; DispatchFunction calls it displayName), 2 audioInputAddress, 4 version (the
  // input type's enum number), 8 label.
  public String audioInputName = "";
  public String audioInputAddress = "";
  public int version;
  public String label = "";
}
