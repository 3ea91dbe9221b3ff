package unnamed;

/**
 * Process-wide setup that the transcription screen asks for before its static fields are made.
 * Nothing in the tree shows any setup beyond what the application class already does, so
 * initialize() has nothing left to do.
 */
public final class ProcessInitializer {
  public static final ProcessInitializer INSTANCE = new ProcessInitializer();

  private ProcessInitializer() {}

  public void initialize() {}
}
