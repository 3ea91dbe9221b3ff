/*
 * Describes a message type with one name field and a shared default instance, registered with iga
 * in the static block before first use; all other work goes through the numbered dispatch in a.
 */
package unnamed;

public final class ApiSelection extends iga implements iha {
  public static final ApiSelection DEFAULT_INSTANCE;

  public int bitField0;
  public String apiName;

  static {
    ApiSelection defaultInstance = new ApiSelection();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(ApiSelection.class, defaultInstance);
  }

  private ApiSelection() {
    apiName = "";
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Kinds start at 1, so method 1 lands on case 0, and a number outside 1 to 7 returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ApiSelection();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(ApiSelection.class);
      default:
        return null;
    }
  }
}
