/*
 * Wraps one of four deferred actions in a Runnable. The constructor stores an integer that picks
 * the action, a boolean argument and a target object. run() casts the target to the type that
 * action needs before acting on it. The boolean means something different in each branch: a
 * dimming state, a default data-collection state, an availability result, or whether to end a
 * session.
 */
package unnamed;

public final class ConditionalRunnable implements Runnable {
    private final int kind;
    public final boolean flag;
    public final Object target;

    public ConditionalRunnable(Object o, boolean b, int i) {
        this.kind = i;
        this.target = o;
        this.flag = b;
    }

    /**
     * The byte array is accepted but never stored, so this behaves the same as the three-argument
     * constructor.
     */
    public ConditionalRunnable(Object o, boolean z, int i, byte[] bArr) {
        this.kind = i;
        this.flag = z;
        this.target = o;
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 2 falls to the session branch, so the target must then be a
        // SessionHolder or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                boolean isDimming = flag;
                ((DimScreenController) target).setScreenDimming(isDimming);
                break;

            case 1:
                // Retrieve the data passed in from the caller
                boolean isEnabled = flag;
                AnalyticsHost analyticsHost = (AnalyticsHost) target;

                // Get current default & actual data collection state
                DataCollectionSettings dataCollectionHelper = analyticsHost.settings;
                // Both states are read before the new default is applied, so the log checks below
                // compare against the earlier values.
                boolean wasEnabled = dataCollectionHelper.isDefaultEnabled();
                boolean isCurrentlyEnabled = dataCollectionHelper.isActualEnabled();

                // Apply the new default state
                dataCollectionHelper.setDefaultEnabled(isEnabled);

                // Log the results
                if (wasEnabled == flag) {
                    analyticsHost.settings.getLogger().infoLog.logValue("Default data collection state already set to", flag);
                }
                if (analyticsHost.settings.isDefaultEnabled() == wasEnabled
                        && analyticsHost.settings.isDefaultEnabled() != analyticsHost.settings.isActualEnabled()) {
                    analyticsHost.settings.getLogger().warnLog.logValues("Default data collection is different than actual status", flag, wasEnabled);
                }
                // Runs after the logging whether or not the default changed.
                analyticsHost.refreshState();
                break;

            case 2:
                // Retrieve the result from the caller
                boolean result = flag;
                RelateServiceConnection relateServiceConnection = (RelateServiceConnection) target;

                // Notify the listener
                RelateAvailabilityChecker availabilityChecker = (RelateAvailabilityChecker) relateServiceConnection.callback;
                availabilityChecker.release(result);
                break;

            default:
                // Ending the session and tearing down the recorder happen only when flag is true.
                // finish() runs before release(), and a session whose elapsed is zero or negative
                // skips both.
                if (flag) {
                    Session session = ((SessionHolder) target).session;
                    session.ended = true;
                    if (session.elapsed > 0) {
                        Recorder recorder = session.recorder;
                        recorder.finish();
                        recorder.release();
                    }
                }

                // Reached for every flag value, so the session is marked inactive even when it was
                // not ended.
                Session session = ((SessionHolder) target).session;
                session.active = false;
                break;
        }
    }
}
