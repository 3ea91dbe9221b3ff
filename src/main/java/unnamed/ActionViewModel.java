package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The view model of an ActionDialog. Its coroutines (ClickListener kind 5 starts one when the
 * dialog's action is chosen) run in its own scope, cancelled when the model is cleared.
 */
public final class ActionViewModel extends ViewModel {
  public final CoroutineScope viewModelScope = CoroutineScopeKt.MainScope();

  @Override
  protected void onCleared() {
    CoroutineScopeKt.cancel(viewModelScope, null);
  }
}
