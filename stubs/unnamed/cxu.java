// Stand-in for a flag snapshot of the Phenotype flags client (not served): the flag values by name.
package unnamed;

import java.util.Map;

public final class cxu {
  public final Map<String, Object> a;

  public cxu(Map<String, Object> values) {
    this.a = values;
  }
}
