package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * inject() casts this to LanguageSettingsFragment, so any other subclass fails on attach.
 */
abstract class InjectableFragment extends BaseFragment implements GeneratedComponentOwner {
   private ContextWrapper baseContext;
   private boolean disableContextFix = false;
   private volatile FragmentComponentHolder componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   /**
    * Runs once. Later calls keep the first wrapper and the first disableContextFix value.
    */
   private final void initializeContext() {
      if (this.baseContext == null) {
         Context context = super.getContext();
         this.baseContext = new FragmentScopedContext(context, this);
         this.disableContextFix = Durations.isContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final FragmentComponentHolder getComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentHolder(this);
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Both onAttach overloads call this method, and the flag stops a second call from injecting
    * again.
    */
   protected final void inject() {
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         LanguageSettingsFragment fragment = (LanguageSettingsFragment)this;
         fragment.languageModel = (LanguageModel)((ReportComponent)component).appComponent.languageModelProvider.get();
      }

   }

   @Override
   public final Context getContext() {
      // While detached, returns null unless an earlier attach found the fix disabled. In that case
      // the earlier wrapper is kept and returned.
      if (super.getContext() == null && !this.disableContextFix) {
         return null;
      } else {
         this.initializeContext();
         return this.baseContext;
      }
   }

   @Override
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      ViewModelFactory factory = super.getDefaultViewModelProviderFactory();
      return OptionMapper.wrapViewModelFactory(this, factory);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.baseContext;
      boolean sameContext;
      // Passes on a first attach, when no wrapper exists yet. Fails if the existing wrapper
      // belongs to a different activity.
      if (wrapper != null && FragmentComponentHolder.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      OptionMapper.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.getComponentManager().attach();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater get a context scoped to this fragment.
      return inflater.cloneInContext(new FragmentScopedContext(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      this.getComponentManager().attach();
      this.inject();
   }
}
