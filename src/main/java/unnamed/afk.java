package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The suspend block ClickListener kind 5 launches in an ActionViewModel's scope (kind 19). What the
 * block does is not in the tree, so it completes at once.
 */
public final class afk extends SuspendLambda implements Function2<Object, Object, Object> {
  private final int kind;
  public final Object owner;

  public afk(Object owner, Continuation completion, int kind) {
    super(2, completion);
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public Continuation create(Object value, Continuation completion) {
    return new afk(owner, completion, kind);
  }

  @Override
  public Object invoke(Object scope, Object completion) {
    return ((afk) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  protected Object invokeSuspend(Object result) {
    return Unit.INSTANCE;
  }
}
