package unnamed;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class Defaults {

  public static final Provider defaultPolicy = InstanceFactory.create(NullValue.INSTANCE);
}
