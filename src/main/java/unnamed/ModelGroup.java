package unnamed;

/**
 * A group of downloadable TTS models in a model-list response (StateProto.chunks): its models
 * (ModelInfo) and the group's download size in megabytes.
 */
public final class ModelGroup extends iga implements iha {
  public static final ModelGroup DEFAULT_INSTANCE;

  public igl models;
  public int sizeMb;

  static {
    ModelGroup defaultInstance = new ModelGroup();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(ModelGroup.class, defaultInstance);
  }

  private ModelGroup() {
    models = ihi.a;
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", ModelInfo.class, ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ModelGroup();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(ModelGroup.class);
      default:
        return null;
    }
  }
}
