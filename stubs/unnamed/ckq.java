// Stand-in for a supplier of the Phenotype flags client, made from the application context. What it
// supplies is not known from the tree: it supplies nothing (null).
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;

public final class ckq implements Supplier<Object> {
  public final Context a;
  public final int kind;

  public ckq(Context context, int kind) {
    this.a = context;
    this.kind = kind;
  }

  @Override
  public Object get() {
    return null;
  }
}
