package unnamed;

/**
 * Task DolphinForegroundService submits to its recording saver for a detected sound: the clip of
 * the sound is cut from the recorder and handed to the callback. Kind 15 (a repeated alert) and 14
 * (a new alert) are the same lambdas as TaskRunnable's saver-form kinds 5 and 4, so each run is
 * handed to such a TaskRunnable.
 */
public final class SubmittedTask implements Runnable {
    private final int kind;
    public final Object saver;
    public final Object event;
    public final Object callback;

    public SubmittedTask(Object saver, Object event, Object callback, int kind, char[] unused) {
        this.kind = kind;
        this.saver = saver;
        this.event = event;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14:
                new TaskRunnable(saver, event, callback, 4, (byte[]) null).run();
                return;
            case 15:
                new TaskRunnable(saver, event, callback, 5, (byte[]) null).run();
                return;
            default:
                return;
        }
    }
}
