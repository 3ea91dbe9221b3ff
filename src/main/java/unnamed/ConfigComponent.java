/*
 * Returns one memoized ScopeHandle from ConfigHandleFactory on every call, and a fresh
 * ProtoBuilder built with argument 0 each time a config cache is requested.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class ConfigComponent implements ConfigSource, ConfigScope, ConfigCacheSource, ComponentMarker {
  final Provider configProvider = DoubleCheck.provider(ConfigHandleFactory.INSTANCE);

  @Override
  public final ScopeHandle getConfigSource() {
    return (ScopeHandle) configProvider.get();
  }

  @Override
  public final ProtoBuilder createConfigCache() {
    return new ProtoBuilder(0);
  }
}
