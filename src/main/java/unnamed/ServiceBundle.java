package unnamed;

import android.content.Context;

public final class ServiceBundle {
   public final Object primaryValue;
   public final Object environment;
   public final DependencySource provider;
   public final Object secondaryValue;

   public ServiceBundle(Context context, DependencySource provider, LazyValue primaryValue, LazyValue secondaryValue) {
      this.primaryValue = primaryValue;
      this.environment = context;
      this.provider = provider;
      this.secondaryValue = secondaryValue;
   }

   public ServiceBundle(String name, ComponentOptions options, ComponentHandle handle, DependencySource provider) {
      this.primaryValue = name;
      this.secondaryValue = options;
      this.environment = handle;
      this.provider = provider;
   }
}
