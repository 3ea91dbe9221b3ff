package unnamed;

/**
 * Listener of a text scale (ScaleState): the start and end of a pinch, and every change of the
 * scale. mode tells where a change came from: 1 a pinch, 2 another gesture, 3 a setting or a
 * bounds change; finished is true once the change is final.
 */
public interface ScaleCallback {
    void onStart();

    void onStop();

    void onScaleChanged(float scale, boolean finished, int mode);
}
