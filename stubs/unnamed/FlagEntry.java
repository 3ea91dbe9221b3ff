// Stand-in for a Phenotype flag (PhenotypeFlag) as the surveys flag sets read it: get(context).
package unnamed;

import android.content.Context;

public interface FlagEntry {
  Object get(Context context);
}
