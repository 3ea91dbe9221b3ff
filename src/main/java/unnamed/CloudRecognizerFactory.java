package unnamed;

/**
 * The cloud recognizer source a TimeoutMonitor watches: its language states arrive at the monitor,
 * which is a LocaleStateListener. No caller in the tree asks anything of it directly.
 */
public interface CloudRecognizerFactory {}
