package unnamed;

/**
 * Hook the scribe screens call once when their class loads (a static initializer), so shared
 * set-up can run before any of them is created. No such set-up is in the tree, so it does nothing.
 */
public final class ScribeInitializer {
    public static final ScribeInitializer INSTANCE = new ScribeInitializer();

    private ScribeInitializer() {
    }

    public void onClassLoaded() {
        // No class-load set-up is in the tree; EnableAccessibilityServiceDialogActivity sets itself up in onCreate.
    }
}
