package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function. Room runs it on a database connection (as a Kotlin Function1, through
 * DBUtil.performBlocking and InvalidationTracker.createLiveData); LiveData transformations map
 * values with it (as an androidx Function).
 */
public interface CaptureCheck extends androidx.arch.core.util.Function<Object, Object>, Function1<Object, Object> {

  @Override
  Object apply(Object input);

  @Override
  default Object invoke(Object input) {
    return apply(input);
  }
}
