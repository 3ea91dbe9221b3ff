/*
 * Function reference to CameraUtils.lockWithoutOwner. invoke calls Mutex.lock with a null owner in
 * the given continuation. It passes the suspended marker back when the lock must wait, and returns
 * Unit when the lock is taken at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.sync.Mutex;

final class LockWithoutOwnerFunction extends FunctionReferenceImpl implements Function2 {
    public static final LockWithoutOwnerFunction INSTANCE = new LockWithoutOwnerFunction();

    public LockWithoutOwnerFunction() {
        super(2, CameraUtils.class, "lockWithoutOwner", "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object v = ((Mutex)object).lock(null, (Continuation)object2);
        if (v == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return v;
        }
        return Unit.INSTANCE;
    }
}
