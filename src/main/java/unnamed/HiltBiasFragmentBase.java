/*
 * Fragment base that gives the fragment a Hilt context wrapper and runs injection once on attach.
 * Both onAttach overloads build the wrapper, initialize the arguments and call inject, which
 * requests the generated component only on its first call. getContext and onGetLayoutInflater hand
 * out the wrapped context instead of the raw one. The component manager is created lazily under a
 * lock, and the default ViewModel factory is wrapped by Hilt's fragment factory.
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
import androidx.fragment.app.Fragment;

abstract class HiltBiasFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /** Wrapper around the fragment's base context, created on first use. */
  private ContextWrapper contextWrapper;

  /** {@code true} once injection has run. */
  private boolean injected = false;

  /** When {@code true}, getContext() returns the wrapper even without a base context. */
  private boolean contextInjected = false;

  /** Lazily created component manager; volatile for double-checked locking. */
  private volatile FragmentComponentManager componentManager;

  /** The lock for creating the component manager. */
  private final Object componentLock = new Object();

  public HiltBiasFragmentBase() {}

  protected final void inject() {
    // The injected flag makes repeated attaches run injection only once.
    if (!injected) {
      injected = true;
      generatedComponent();
      // Only a HostSetupFragment subclass gets past this cast; any other subclass throws
      // ClassCastException here.
      HostSetupFragment fragment = (HostSetupFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null and null is returned. Once contextInjected is set,
    // from the disabled-fix flag, the wrapper is returned even without a base context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        /* fragment= */ this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Cache and return the one-and-only component manager of the fragment. */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(/* fragment= */ this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Checks that the stored wrapper belongs to the same activity; a different one makes
    // checkState throw IllegalStateException, so a reattached fragment cannot keep a stale
    // wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    FragmentComponentManager.initializeArguments(this);
    inject();
  }

  private void initContext() {
    // Runs only while the wrapper is null, so the first attach fixes the wrapper's base for the
    // fragment's lifetime.
    if (contextWrapper == null) {
      Context base = super.getContext();
      contextWrapper =
          FragmentComponentManager.createContextWrapper(
              base,
              /* fragment= */ this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Inflaters are cloned with a wrapper bound to this fragment.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext keeps the inflater's settings but swaps in a wrapper bound to this fragment,
    // so views it inflates see the fragment-scoped context.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, /* fragment= */ this));
  }

  @Override
  public final void onAttach(Context context) {
    // Unlike the Activity overload, this path skips the same-activity check; the injected flag
    // still keeps injection to one run.
    super.onAttach(context);
    initContext();
    FragmentComponentManager.initializeArguments(this);
    inject();
  }
}
