/*
 * Holds three objects and either runs them or releases them. Each method casts the fields to the
 * types it needs, so an instance only works with the method that matches how it was built.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ReleaseCallback {
    public final Object fallback;
    public final Object owner;
    public final Object task;

    public ReleaseCallback(epy taskHandle, epu fallbackTask, eqk ownerRef) {
        this.fallback = fallbackTask;
        this.owner = ownerRef;
        this.task = taskHandle;
    }

    public final void runTask() {
        Object task = this.task;
        // With no task, owner.n() runs first and then the fallback runnable runs.
        if (task == null) {
            Object fallback = this.fallback;
            ((bvs) this.owner).n();
            ((Runnable) fallback).run();
            return;
        }
        ((Runnable) task).run();
    }

    public final void release() {
        AtomicReference atomicReference = ((avg) this.fallback).a.e;
        Object obj = this.task;
        // The task is set to IDLE only when a.l accepts the reference and the task.
        if (a.l(atomicReference, obj)) {
            avi idle = avi.IDLE;
            ((avd) obj).c(idle);
        }
        Object obj2 = this.owner;
        ((avd) obj).b();
        apb cache = ((ani) obj2).e();
        Map entries = ((aox) cache).b;
        // Removal and the emptiness check happen under the map's lock. Once the map is empty, work
        // on the cache is posted to arm.a()'s executor.
        synchronized (entries) {
            entries.remove(obj);
            if (entries.isEmpty()) {
                arm.a().execute(new akq(cache, 15));
            }
        }
    }

    public ReleaseCallback(Object owner, Context task, Object fallback) {
        this.owner = owner;
        this.task = task;
        this.fallback = fallback;
    }

    public ReleaseCallback(Object fallback, Object task, Object owner) {
        this.fallback = fallback;
        this.task = task;
        this.owner = owner;
    }

    public ReleaseCallback(Runnable runnable, bvs owner, Runnable runnable2) {
        this.task = runnable;
        this.owner = owner;
        this.fallback = runnable2;
    }
}
