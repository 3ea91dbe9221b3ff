/*
 * Activity-level component that fills the injected fields of the main, settings, language and
 * offline settings activities, and builds the next child component and the view-model factory. It
 * holds its application and session parents and passes them down. Shared singletons come from the
 * application component's providers, while each injection here constructs new per-activity
 * objects.
 */
package unnamed;
import android.app.Application;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.language.LanguagePreferenceActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.OfflineSettingsActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.ScribeSettingsActivity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;

public final class MainComponent implements ActivityComponent, ScreenComponentSource, ReportFactorySource, GeneratedComponent,
    SettingsActivityInjector, LanguageActivityInjector, MainActivityInjector, OfflineSettingsActivityInjector {
  /**
   * Self reference passed, together with both parents, to each ScreenComponentBuilder.
   */
  private final MainComponent dcgInstance;

  private final AppComponent2 appComponent;

  private final SessionComponent sessionComponent;

  public MainComponent(AppComponent2 appComponent, SessionComponent sessionComponent) {
    dcgInstance = this;
    this.appComponent = appComponent;
    this.sessionComponent = sessionComponent;
  }

  @Override
  public final ScreenComponentBuilder createSessionComponent() {
    return new ScreenComponentBuilder(appComponent, sessionComponent, dcgInstance);
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory createReportComponent() {
    // Builds a new factory on every call from the Application, an empty set of view-model keys and
    // fresh FactoryOptions.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.module),
        ImmutableSet.of(), new FactoryOptions());
  }

  @Override
  public final void injectScribeSettingsActivity(ScribeSettingsActivity activity) {
    // A new SettingsController bound to this activity on each injection.
    activity.settingsController = new SettingsController(activity);
  }

  @Override
  public final void injectMainActivity(MainActivity activity) {
    // The two @Singleton members come from the application component; the others are new per
    // activity. offlinePromptEnabled has no binding in the tree and keeps its default (false).
    activity.audioEffectsController = appComponent.audioEffectsProvider.get();
    activity.metricsLogger = appComponent.metricsLoggerProvider.get();
    activity.offlineSettingsManager = new OfflineSettingsManager(activity);
    activity.thermalManager = new ThermalManager(activity);
  }

  @Override
  public final void injectLanguagePreferenceActivity(LanguagePreferenceActivity activity) {
    // A new LanguageViewModel per injection, tied to the activity instance.
    activity.viewModel = new LanguageViewModel(activity);
  }

  @Override
  public final void injectOfflineSettingsActivity(OfflineSettingsActivity activity) {
    // New per activity, as MainActivity's.
    activity.settingsProvider = new OfflineSettingsManager(activity);
  }
}
