/*
 * Preference-screen fragment base that wires Hilt injection. Either onAttach overload wraps the
 * host context once, initializes arguments and injects once. inject() needs this instance to be a
 * LanguageSettingsFragment, whose languageModel it fills from the app component's provider.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views see
 * the fragment component rather than the bare activity.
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

abstract class InjectableFragment extends PreferenceFragmentCompat implements GeneratedComponentManagerHolder {
   private ContextWrapper baseContext;
   private boolean disableContextFix = false;
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   /**
    * Builds the wrapper only on the first call. The flag read alongside it decides whether
    * getContext may still return the wrapper once the host context is gone.
    */
   private final void initializeContext() {
      if (this.baseContext == null) {
         Context context = super.getContext();
         this.baseContext = FragmentComponentManager.createContextWrapper(context, this);
         this.disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   /**
    * The injected flag means repeated attaches, including both onAttach overloads in one attach,
    * inject only the first time.
    */
   protected final void inject() {
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         LanguageSettingsFragment fragment = (LanguageSettingsFragment)this;
         fragment.languageModel = (LanguageSettingsModel)((ReportComponent)component).appComponent.languageModelProvider.get();
      }

   }

   @Override
   public final Context getContext() {
      // With no host context and the fix enabled, this returns null. Otherwise it makes sure the
      // wrapper exists and returns it.
      if (super.getContext() == null && !this.disableContextFix) {
         return null;
      } else {
         this.initializeContext();
         return this.baseContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      return DefaultViewModelFactories.getFragmentFactory(this, factory);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.baseContext;
      boolean sameContext;
      // Only a wrapper left from an earlier attach can differ. If its activity isn't the new one,
      // checkState throws, because a retained fragment would still hold the old activity's
      // context.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      FragmentComponentManager.initializeArguments(this);
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto a wrapper context, so views inflated through it resolve against
      // the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      FragmentComponentManager.initializeArguments(this);
      this.inject();
   }
}
