/*
 * Coroutine body that locks the Mutex held in a ValueHolder2, runs a suspending block, and then
 * calls mutex.c() on every exit path that follows the lock step. Label 0 checks that the scope is
 * still active and asks for the lock. Label 1 resumes once the lock is obtained and starts the
 * block. Label 2 resumes after the block has suspended. create copies holder and block into a
 * fresh instance and stores the CoroutineScope in receiver, which later holds the mutex.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.sync.Mutex;

final class LockedBlockCoroutine extends SuspendLambda implements Function2 {
    final ValueHolder2 holder;
    final Function2 block;
    private Object receiver;
    Object result;
    int label;

    public LockedBlockCoroutine(final ValueHolder2 holder, final Function2 block, final Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.block = block;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LockedBlockCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend((Object)Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            final int label = this.label;
            if (label != 0) {
                Mutex mutex;
                lockHeld: {
                    Throwable failure;
                    // Label 2: the block suspended earlier and has now finished; a failure in its
                    // result is rethrown only after mutex.c() has been called.
                    if (label != 1) {
                        mutex = (Mutex)this.receiver;
                        try {
                            ResultKt.throwOnFailure(o);
                            break lockHeld;
                        }
                        catch (Throwable e) {
                            failure = e;
                        }
                        mutex.c();
                        throw failure;
                    }
                    // Label 1: the lock step has resumed, so result still holds the block and
                    // receiver holds the mutex.
                    final Function2 function2 = (Function2)this.result;
                    mutex = (Mutex)this.receiver;
                    ResultKt.throwOnFailure(o);
                    final Object blockResult;
                    try {
                        this.receiver = mutex;
                        this.result = null;
                        // Set before the call, so a resumption after the block suspends enters the
                        // label-2 branch rather than starting the block again.
                        this.label = 2;
                        blockResult = CoroutineIntrinsics.runInScope(function2, (Continuation)this);
                    }
                    catch (Throwable e) {
                        failure = e;
                        mutex.c();
                        throw failure;
                    }
                    // A block that finished without suspending falls through to mutex.c() and
                    // returns Unit.
                    if (blockResult == suspended) {
                        return suspended;
                    }
                }
                mutex.c();
                return Unit.INSTANCE;
            }
            ResultKt.throwOnFailure(o);
            // Throws the cancellation at once if the scope's job is no longer active, before the
            // mutex is touched.
            JobKt.ensureActive(((CoroutineScope)this.receiver).getCoroutineContext());
            final ValueHolder2 holder = this.holder;
            final Function2 block = this.block;
            // receiver switches from the scope to the mutex, and result keeps the block until
            // label 1 reads it.
            final Object value = this.receiver = holder.value;
            this.result = block;
            this.label = 1;
            // When jow.f does not suspend, resumeWith(Unit) is called on jow.h(this) and the
            // method still returns the suspended marker, so the label-1 branch runs next in both
            // cases.
            if (jow.f(LockWithoutOwnerFunction.INSTANCE, value, (Continuation)this) != suspended) {
                jow.h((Continuation)this).resumeWith((Object)Unit.INSTANCE);
            }
            return suspended;
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final LockedBlockCoroutine receiver = new LockedBlockCoroutine(this.holder, this.block, continuation);
        // invokeSuspend reads this scope at label 0 to check that its job is active.
        receiver.receiver = o;
        return receiver;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
