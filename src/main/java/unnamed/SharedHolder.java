/*
 * One shared provider whose get() returns an absent Optional; many AppComponent fields alias it.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import com.google.common.base.Optional;

public final class SharedHolder {
  public static final Provider value = InstanceFactory.create(Optional.absent());
}
