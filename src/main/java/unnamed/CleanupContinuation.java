/*
 * A two-argument suspendable block that, when run, sets the `a` field of three shared jyc holders
 * to null and returns the unit value jtz.a. `a` first calls `c` to build a fresh copy bound to the
 * given continuation, then runs `b` on that copy, so each invocation works on its own instance.
 */
package unnamed;

final class CleanupContinuation
        extends jwg
        implements jxd {
    final jyc firstRef;
    final jyc secondRef;
    final jyc thirdRef;

    public CleanupContinuation(jyc firstRef,
                               jyc secondRef,
                               jyc thirdRef,
                               jvo continuation) {
        super(2, continuation);
        this.firstRef = firstRef;
        this.secondRef = secondRef;
        this.thirdRef = thirdRef;
    }

    @Override
    public final Object a(Object object, Object object2) {
        Object object3 = c((jtz) object, (jvo) object2);
        jtz unit = jtz.a;
        object3 = ((CleanupContinuation) object3).b(unit);
        return object3;
    }

    @Override
    public final Object b(Object object) {
        jte.c(object);
        // The holders are cleared in place, so any other code holding the same jyc objects sees
        // null afterwards.
        firstRef.a = null;
        secondRef.a = null;
        thirdRef.a = null;
        return jtz.a;
    }

    @Override
    public final jvo c(Object object, jvo continuation) {
        return new CleanupContinuation(
                firstRef, secondRef, thirdRef, continuation);
    }
}
