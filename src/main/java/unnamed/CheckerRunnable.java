package unnamed;

/**
 * NetworkConnectionChecker's scheduled check (kind 10), run every second while a network is up
 * but not yet known to reach the internet (the network callbacks start and stop it).
 */
public final class CheckerRunnable implements Runnable {
    private final int kind;
    public final Object owner;

    public CheckerRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                NetworkConnectionChecker checker = (NetworkConnectionChecker) owner;
                // Once the internet answers, the network's state is posted and polling ends;
                // otherwise the next run tries again and the failed try is counted.
                if (NetworkConnectionChecker.canReachGoogle()) {
                    checker.stopPolling();
                    checker.setState(checker.createNetworkState());
                    return;
                }
                checker.retryCount.incrementAndGet();
                return;
            }
            default:
                return;
        }
    }
}
