package unnamed;
import android.app.Application;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.language.LanguagePreferenceActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.ScribeSettingsActivity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Creates child components that take this instance as their parent.
 */
public final class MainComponent implements ActivityComponent, ScreenComponentSource, ReportFactorySource, GeneratedComponent,
    SettingsActivityInjector, LanguageActivityInjector {
  private final MainComponent dcgInstance;

  private final AppComponent2 appComponent;

  private final SessionComponent sessionComponent;

  public MainComponent(AppComponent2 appComponent, SessionComponent sessionComponent) {
    // Always equals this. It is passed to children so they share this parent instance.
    dcgInstance = this;
    this.appComponent = appComponent;
    this.sessionComponent = sessionComponent;
  }

  @Override
  public final ScreenComponentBuilder createSessionComponent() {
    // Builds a new child on every call, so children are not reused.
    return new ScreenComponentBuilder(appComponent, sessionComponent, dcgInstance);
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory createReportComponent() {
    // Returns a new TranscriptDao on every call, always built from an empty map.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.module),
        ImmutableSet.of(), new FactoryOptions());
  }

  @Override
  public final void injectScribeSettingsActivity(ScribeSettingsActivity activity) {
    activity.settingsController = new SettingsController(activity);
  }

  @Override
  public final void injectLanguagePreferenceActivity(LanguagePreferenceActivity activity) {
    activity.viewModel = new LanguageViewModel(activity);
  }
}
