// Stand-in for a Phenotype flag (PhenotypeFlag) as the surveys flags read it: valueFor(context).
package unnamed;

import android.content.Context;

public interface FlagValue {
  Object valueFor(Context context);
}
