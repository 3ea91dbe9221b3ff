package unnamed;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import java.util.Map;
import javax.inject.Provider;

/**
 * The view-model component's maps of Hilt view-model providers (both empty in this app). Hilt's
 * HiltViewModelFactory reads the first as getHiltViewModelMap().
 */
public interface MapSource extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {

  Map getEmptyMap();

  Map getDefaultMap();

  @Override
  @SuppressWarnings("unchecked")
  default Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    return getEmptyMap();
  }
}
