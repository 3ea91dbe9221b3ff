/*
 * A two-argument suspendable block that appends its incoming element to the deque in
 * `queueHolder.b`. It then drains the results already waiting in the channel `queueHolder.e`, logs
 * the whole deque under the tag CXCP and passes it to the predicate in `queueHolder.d`. When the
 * predicate returns true, the job held in `pruneRef.a` is completed with the unit value. `c`
 * stores the incoming argument in `element`, so `b` relies on being run on the copy that `c`
 * returns, as `a` does.
 */
package unnamed;

import android.util.Log;

final class PruningQueueContinuation
        extends jwg implements jxd {
    /**
     * Set only by `c` on the new copy, and appended first in `b`.
     */
    Object element;
    final ael queueHolder;
    final jyc queue;
    final jyc pruneRef;

    public PruningQueueContinuation(ael queueHolder,
                                    jyc queue,
                                    jyc pruneRef,
                                    jvo continuation) {
        super(2, continuation);
        this.queueHolder = queueHolder;
        this.queue = queue;
        this.pruneRef = pruneRef;
    }

    @Override
    public final Object a(Object object, Object object2) {
        Object object3 = c(object, (jvo) object2);
        jtz unit = jtz.a;
        object3 = ((PruningQueueContinuation) object3).b(unit);
        return object3;
    }

    @Override
    public final Object b(Object object) {
        jte.c(object);
        Object object2 = queueHolder.b;
        Object object3 = element;
        juk queueItems = (juk) object2;
        queueItems.addLast(object3);

        ken channel = (ken) queueHolder.e;
        Object received = channel.i();

        // Drain every element that is already waiting in the channel.
        while (ker.b(received)) {
            ker.d(received);
            queueItems.addLast(received);
            received = channel.i();
        }
        StringBuilder message = new StringBuilder();
        message.append("PruningProcessingQueue: Pruning ");
        message.append(queueItems);
        String string = message.toString();
        Log.d("CXCP", string);

        Object predicate = queueHolder.d;
        // The predicate receives the deque itself together with the current `queue.a` value.
        if ((Boolean) ((jxd) predicate).a(object2, queue.a)) {
            kcp pending = (kak) pruneRef.a;
            // A null `pruneRef.a` means there is no pending job, so nothing is signalled.
            if (pending != null) {
                pending.S(jtz.a);
            }
        }

        return jtz.a;
    }

    @Override
    public final jvo c(Object object, jvo continuation) {
        PruningQueueContinuation copy = new PruningQueueContinuation(
                queueHolder, queue, pruneRef, continuation);
        copy.element = object;
        return copy;
    }
}
