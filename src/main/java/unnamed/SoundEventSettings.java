/*
 * Holds one custom sound event's settings as public fields, beside a shared DEFAULT_INSTANCE.
 * Method a answers numbered requests: a new empty instance, a ggo built from the default, the
 * default itself, a lazily built shared parser, or a gik over the field table.
 */
package unnamed;

public final class SoundEventSettings extends ggt
implements gia {

  private static volatile gig PARSER;
  public static final SoundEventSettings DEFAULT_INSTANCE =
      new SoundEventSettings();
  public int b;
  public giv e;
  public int f;
  public boolean h;
  public String c = "";
  public String d = "";
  public String g = "";
  public String i = "";
  // The custom sound's name, file path and date by the names the dispatch classes read
  // (FilterPredicate, ModeFunction); which of c, d, g, i and e they were is not in the tree.
  public String name = "";
  public String path = "";
  public DateValue dateValue;
  static {
    // Runs once when the class loads, handing the class and its default instance to ggt.z before a
    // can be reached.
    ggt.z(SoundEventSettings.class, DEFAULT_INSTANCE);
  }

  private SoundEventSettings() {}

  @Override
  public final Object a(int method, Object arg) {
    // Requests are numbered from 1. Method 2 and any number outside 1 and 3 to 7 reach default,
    // where throw null raises a NullPointerException.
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
                "",
                ProtoEnumVerifiers.SOUND_EVENT_SETTINGS_VERIFIER,
                "",
                "",
                "",
              };
          String info =
              "";
          return new gik(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new SoundEventSettings();
      case 4:
        return new ggo(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          gig parser = PARSER;
          // PARSER is volatile and read again under the class lock, so threads that race here end
          // up sharing one ggp.
          if (parser == null) {
            synchronized (SoundEventSettings.class) {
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
}
