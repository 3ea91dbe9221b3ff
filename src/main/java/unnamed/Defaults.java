/*
 * Holds a shared Provider that returns the same absent Optional on every get().
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import com.google.common.base.Optional;

public final class Defaults {

  public static final Provider defaultPolicy = InstanceFactory.create(Optional.absent());
}
