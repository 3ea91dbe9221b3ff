package unnamed;

/**
 * Told by DolphinForegroundService when it is dismissed, after detection has stopped: the
 * accessibility shortcut turns itself off, the main page re-shows its visualizer when next started.
 */
public interface DetectionChangeListener {
    void onCleanup();
}
