/*
 * Supplies the Hilt plumbing for a preference fragment: it lazily builds a fragment component
 * manager, wraps the fragment's context and layout inflater around that component, and fills the
 * settings fragment's network mode controller on attach. Each onAttach overload first builds the
 * context wrapper and then injects. The injected flag makes injection happen at most once per
 * instance. Injection casts this instance to ScribeSettingsFragment, so any other subclass would
 * fail with a ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.preference.PreferenceFragmentCompat;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Hilt base of the settings fragment: wraps the fragment context for the component and injects
// the fragment's fields once it is attached.
abstract class HiltFragment extends PreferenceFragmentCompat
    implements GeneratedComponentManagerHolder {
  /**
   * Built once, on the first attach or getContext call, and reused afterwards.
   */
  private ContextWrapper componentContext;
  /**
   * Holds the FragmentGetContextFix check; when true, getContext keeps returning the wrapper even
   * after the base context has gone null.
   */
  private boolean checkedContext;
  /**
   * Volatile so the unlocked null check in componentManager() sees a fully published manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Stops a second injection when both onAttach overloads run for the same attach.
   */
  private boolean injected = false;

  public HiltFragment() {
    super();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /** Injection entry point for sub-classes. */
  protected final void inject() {
    if (!injected) {
      injected = true;
      Object component = ((Object) generatedComponent());
      ScribeSettingsFragment p = ((ScribeSettingsFragment) this);
      // Expects the generated component to be a RepositoryBinding and takes the controller from
      // its owner's provider.
      p.networkModeController = (NetworkModeController)
          ((RepositoryBinding) component).owner.networkModeControllerProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // A detached fragment reports null unless the fix-disabled flag was recorded earlier.
    if (super.getContext() == null && !checkedContext) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater lets views inflated by this fragment see the component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      checkedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is never rebuilt, so reattaching to a different activity would leave it pointing
    // at the old one; this check fails in that case.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt view models can be created for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
