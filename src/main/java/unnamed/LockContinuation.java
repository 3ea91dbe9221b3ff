/*
 * Continuation for a suspending call on ComponentFactory3: it stores the resume result and the
 * call's label, and on resumption it calls outer.l again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LockContinuation extends ContinuationImpl {
   public int savedInt;
   public int label;
   final ComponentFactory3 outer;
   public Object result;

   public LockContinuation(ComponentFactory3 factory, Continuation completion) {
      super(completion);
      this.outer = factory;
   }

   @Override
   public final Object invokeSuspend(Object result) throws Throwable {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspending call.
      this.label |= Integer.MIN_VALUE;
      return this.outer.l(this);
   }
}
