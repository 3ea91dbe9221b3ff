package unnamed;

/**
 * Event MainActivity's controller runs on a language change (SwitchingConsumer, kind 2).
 */
public final class ControllerEvent implements Runnable {
    private final int kind;

    public ControllerEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 2 captures nothing and the language change's refresh follows it in SwitchingConsumer: nothing is meant.
            default:
                return;
        }
    }
}
