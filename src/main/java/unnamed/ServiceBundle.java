/*
 * A holder of four public values typed as Object. The two constructors fill the same fields with
 * different kinds of value: context and Lazy values in one, name, options and handle in the other.
 * Readers must know which constructor built an instance.
 */
package unnamed;

import android.content.Context;
import dagger.Lazy;
import javax.inject.Provider;

public final class ServiceBundle {
   public final Object primaryValue;
   public final Object environment;
   public final Provider provider;
   public final Object secondaryValue;

   public ServiceBundle(Context context, Provider provider, Lazy primaryValue, Lazy secondaryValue) {
      this.primaryValue = primaryValue;
      this.environment = context;
      this.provider = provider;
      this.secondaryValue = secondaryValue;
   }

   public ServiceBundle(String name, Object options, Object handle, Provider provider) {
      this.primaryValue = name;
      this.secondaryValue = options;
      this.environment = handle;
      this.provider = provider;
   }
}
