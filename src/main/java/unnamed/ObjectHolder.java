package unnamed;

/** The engine-held session callback (ObjectBox holds the engine). */
public interface ObjectHolder extends SessionCallback {
}
