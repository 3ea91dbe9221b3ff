/*
 * Gives up one hold on an afl owner: `release` acts only when `flag.b()` returns true, then
 * decrements `owner.d` under the owner's `c` lock. It calls `owner.a()` when the count reaches
 * zero and `owner.f` is unset; `isHeld` reports the negation of `flag.a()`.
 */
package unnamed;

public final class CountedReleaseHandle implements ReleasableHandle {
    private final jzp flag;
    final afl owner;

    public CountedReleaseHandle(afl owner) {
        this.owner = owner;
        jzt trace = jzt.a;
        this.flag = new jzp(false, trace);
    }

    @Override
    public final boolean isHeld() {
        return !this.flag.a();
    }

    @Override
    public final void release() {
        if (this.flag.b()) {
            afl target = this.owner;
            synchronized (target.c) {
                target.d--;
                if (target.d == 0 && !target.f) {
                    target.a();
                }
            }
        }
    }
}
