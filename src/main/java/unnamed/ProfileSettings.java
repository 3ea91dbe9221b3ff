/*
 * A message holding a presence bit field, a speaker label and two flags, built like PrefProto:
 * dynamicMethod answers ProtoBase's numbered requests, and the static block makes and registers
 * the one default instance.
 */
package unnamed;

public final class ProfileSettings extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ProfileSettings DEFAULT_INSTANCE;

  public int presenceBits;
  public String speakerLabel;
  public boolean speakerChanged;
  public boolean isFinal;

  static {
    ProfileSettings defaultInstance = new ProfileSettings();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ProfileSettings.class, defaultInstance);
  }

  private ProfileSettings() {
    // Only the label needs setting, since the int and boolean fields already start at 0 and false.
    speakerLabel = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      // Case 3 returns a fresh instance each call, whereas case 5 returns the shared default
      // itself.
      case 3:
        return new ProfileSettings();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(ProfileSettings.class);
      default:
        return null;
    }
  }
}
