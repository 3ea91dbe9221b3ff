/*
 * A message type with an igl entries field, a model id string and an int type, around one default
 * instance created at class load and given to iga.J.
 */
package unnamed;

public final class ModelInfo extends iga implements iha {
  public static final ModelInfo DEFAULT_INSTANCE;

  public igl entries;

  // The fields of the TTS model-info callers.
  public String modelId;
  public int type;

  static {
    ModelInfo defaultInstance = new ModelInfo();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(ModelInfo.class, defaultInstance);
  }

  /**
   * entries starts as ihi.a and modelId as an empty string rather than null; type starts at 0.
   */
  private ModelInfo() {
    entries = ihi.a;
    modelId = "";
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ModelInfo();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(ModelInfo.class);
      default:
        return null;
    }
  }
}
