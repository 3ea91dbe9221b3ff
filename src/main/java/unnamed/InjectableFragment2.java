/*
 * Hilt base for a PreferenceFragmentCompat. Each attach wraps the host context in a fragment-bound
 * wrapper, prepares the fragment arguments, and then injects a StatusTracker from the generated
 * component, at most once per instance. getContext and the layout inflater hand out that wrapper
 * so lookups resolve against this fragment's component, and Hilt's factory wraps the default
 * ViewModel factory. The component manager is created lazily under a lock.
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

abstract class InjectableFragment2 extends PreferenceFragmentCompat implements GeneratedComponentManagerHolder {
   private volatile FragmentComponentManager componentManager;
   private ContextWrapper contextWrapper;
   /**
    * Holds the result of the get-context fix flag: true means the fix is disabled, and getContext
    * then keeps returning the wrapper even after the base context is gone.
    */
   private boolean contextInjected;
   private final Object lock;
   private boolean injectedOnce;

   public InjectableFragment2() {
      this.contextInjected = false;
      this.lock = new Object();
      this.injectedOnce = false;
   }

   /**
    * Builds the wrapper only once per instance, so a later attach keeps the first one; for that
    * reason onAttach(Activity) rejects a different activity.
    */
   private final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      Context context;
      if (super.getContext() == null && !this.contextInjected) {
         context = null;
      } else {
         this.initContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   protected final void injectOnce() {
      // Set before injecting, so a second onAttach call for the same attach, or any later attach,
      // skips injection.
      if (!this.injectedOnce) {
         this.injectedOnce = true;
         // Requires this instance to be a ScribeSettingsFragment2 and the component to be a
         // ReportComponent; otherwise the casts below throw ClassCastException.
         Object component = this.generatedComponent();
         ((ScribeSettingsFragment2)this).statusTracker = (StatusTracker)((ReportComponent)component).appComponent.trackerProvider.get();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Fails with IllegalStateException when a wrapper already exists for another activity, since
      // that wrapper would keep pointing at the old one.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Runs after super.onAttach, so the base context that the wrapper is built from is already
      // set.
      this.initContextWrapper();
      FragmentComponentManager.initializeArguments(this);
      this.injectOnce();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      FragmentComponentManager.initializeArguments(this);
      this.injectOnce();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }
}
