/*
 * Hilt support for a preference fragment. On attach it wraps the host context in a wrapper bound
 * to this fragment, prepares the arguments and injects dependencies once. getContext and layout
 * inflation then go through that wrapper. The component manager is created lazily under a lock,
 * the same way as in HiltInjectableActivity.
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

abstract class HiltPreferenceFragment extends PreferenceFragmentCompat implements GeneratedComponentManagerHolder {
  private ContextWrapper baseContext;
  private boolean contextInitialized = false;
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment reattached to a different activity fails here, because the wrapper keeps the
    // first context.
    Preconditions.checkState(
        baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initBaseContext();
    FragmentComponentManager.initializeArguments(this);
    injectOnce();
  }

  /**
   * Both onAttach overloads run on one attach, since the Context form calls the Activity form, so
   * this flag keeps injection to a single pass.
   */
  private boolean injectionDone = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initBaseContext();
    FragmentComponentManager.initializeArguments(this);
    injectOnce();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Clones the inflater into a context wrapper bound to this fragment. */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  private void initBaseContext() {
    if (baseContext == null) {
      Context original = super.getContext();
      baseContext = FragmentComponentManager.createContextWrapper(original, this);
      // When the fix flag is disabled, getContext keeps returning the wrapper even after the
      // fragment loses its own context.
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Reads the component as a ReportComponent and this fragment as
   * DolphinSettingsPreferenceFragment. It sets the repository that fragment's onResume reads, so
   * injection must finish during attach.
   */
  protected final void injectOnce() {
    if (!injectionDone) {
      injectionDone = true;
      Object generate = generatedComponent();
      DolphinSettingsPreferenceFragment fragment = (DolphinSettingsPreferenceFragment) this;
      ReportComponent report = ((ReportComponent) generate);
      fragment.soundTypeRepository = report.appComponent.createAudioConfig();
      return;
    }
  }

  /**
   * Returns the wrapped context, or null when the fragment has no context of its own and the
   * context fix flag is off.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() != null || contextInitialized) {
      initBaseContext();
      return baseContext;
    } else {
      return null;
    }
  }
}
