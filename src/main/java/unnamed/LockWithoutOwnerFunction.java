package unnamed;

/**
 * Function reference to lockWithoutOwner(mutex, continuation). It returns COROUTINE_SUSPENDED when
 * locking suspends and Unit otherwise.
 */
final class LockWithoutOwnerFunction extends jxt implements Function2 {
    public static final LockWithoutOwnerFunction INSTANCE = new LockWithoutOwnerFunction();

    public LockWithoutOwnerFunction() {
        super(2, CameraUtils.class, "lockWithoutOwner", "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object v = ((Mutex)object).b((Continuation)object2);
        // The suspension marker must pass through unchanged so the caller suspends instead of
        // treating it as a result.
        if (v == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return v;
        }
        return Unit.INSTANCE;
    }
}
