// Stand-in for the Phenotype flags client's step that turns the service result into the loaded flag
// snapshot; the result is passed on as read.
package unnamed;

import com.google.common.base.Function;

public final class cxr implements Function<Object, Object> {
  @Override
  public Object apply(Object result) {
    return result;
  }
}
