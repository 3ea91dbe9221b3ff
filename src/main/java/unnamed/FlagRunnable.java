package unnamed;

/**
 * DimScreenController's delayed dimming (kind 2): after the dim delay, dimming is applied as
 * allowed when the task was posted.
 */
public final class FlagRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object flag;

    public FlagRunnable(Object owner, Object flag, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((DimScreenController) owner).applyDimming((Boolean) flag);
                return;
            default:
                return;
        }
    }
}
