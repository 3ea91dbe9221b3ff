package unnamed;

/** What getNumber() of an enum's UNRECOGNIZED value does, as generated enums do. */
public final class EnumSupport {
  public static int unrecognizedNumber() {
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }

  private EnumSupport() {}
}
