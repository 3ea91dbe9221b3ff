/*
 * Hilt base for preference fragments. It lazily creates a FragmentComponentManager and wraps the
 * fragment's context so that it can reach the Hilt component. On attach it assigns the singleton
 * component's soundEventNotifier to the subclass's alertSettings field. getContext,
 * onGetLayoutInflater and the default ViewModel factory all go through Hilt-aware wrappers, and
 * the context wrapper is built from the host context during attach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.preference.PreferenceFragmentCompat;

abstract class HiltComponentFragment extends PreferenceFragmentCompat implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private ContextWrapper componentContext;
  private boolean hasInjectedContext;
  private boolean injected = false;

  /**
   * Builds the wrapper only once, so later calls, including a second attach, reuse it. The flag
   * records whether the get-context fix is disabled, which lets getContext keep returning the
   * wrapper after the host context is gone.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      final var parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public HiltComponentFragment() {
    super();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected final void inject() {
    // Runs once per instance even though both onAttach overloads call it. Because of the cast,
    // only a DolphinSettingsPreferenceFragment can use this base without a ClassCastException.
    if (!injected) {
      injected = true;
      final var component = (RepositoryBinding) generatedComponent();
      ((DolphinSettingsPreferenceFragment) this).alertSettings = component.singletonComponent.soundEventNotifier();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached, like a plain fragment, unless the fix was disabled when the
    // wrapper was built.
    if (super.getContext() == null && !hasInjectedContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final var contextWrapper = componentContext;
    // A fragment that already holds a wrapper may only reattach to the same activity, because the
    // wrapper and its component are tied to that activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    var result = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a component wrapper gives every view this fragment inflates the
    // Hilt-aware context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }
}
