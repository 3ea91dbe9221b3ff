/*
 * A two-argument suspendable block that launches the collector as a job in the source's `g` scope
 * with its `c` context. It then calls `kay.n` with `periodNs` and an afk block bound to that job.
 * `state` 0 marks the first entry; it is set to 1 before the call, so when the coroutine resumes,
 * `b` returns the resumed value instead of launching a second job.
 */
package unnamed;

public final class TimedCollectContinuation
        extends jwg implements jxd {
    int state;
    final ecd source;
    final jwz collector;
    final long periodNs;

    public TimedCollectContinuation(ecd source,
                                    jwz collector,
                                    long periodNs,
                                    jvo continuation) {
        super(2, continuation);
        this.source = source;
        this.collector = collector;
        this.periodNs = periodNs;
    }

    @Override
    public final Object a(Object object, Object object2) {
        Object object3 = c((kav) object, (jvo) object2);
        jtz unit = jtz.a;
        object3 = ((TimedCollectContinuation) object3).b(unit);
        return object3;
    }

    @Override
    public final Object b(Object object) {
        jvv suspended = jvv.COROUTINE_SUSPENDED;
        int n = state;
        jte.c(object);
        // A nonzero state means this is a resumption, so the incoming value is the result of
        // `kay.n`.
        if (n != 0) {
            return object;
        }
        ecd owner = source;
        jwz block = collector;
        on task = new on(block, null, 20);

        Object scope = (kav) owner.g;
        kbb job = jxr.C((kav) scope,
                (jvt) owner.c, 0, task, 2);
        long l = periodNs;
        afk timeoutBlock = new afk(job, null, 1);
        state = 1;
        Object object4 = kay.n(l, timeoutBlock, this);
        // COROUTINE_SUSPENDED is handed back unchanged so that the caller suspends; on resume `b`
        // is entered again with state 1.
        if (object4 == suspended) {
            return suspended;
        }
        return object4;
    }

    @Override
    public final jvo c(Object object, jvo continuation) {
        TimedCollectContinuation copy = new TimedCollectContinuation(
                source, collector, periodNs, continuation);
        return copy;
    }
}
