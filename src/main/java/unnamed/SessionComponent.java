package unnamed;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

/**
 * Holds one audioSource provider per instance and passes itself to the child components it
 * creates.
 */
public final class SessionComponent implements ScopeHandleSource, RecorderComponentSource, WidgetComponentSource, ComponentMarker {
  private final SessionComponent dcgInstance;

  private final AppComponent2 appComponent;

  Provider audioSource;

  public SessionComponent(AppComponent2 appComponent) {
    dcgInstance = this;
    this.appComponent = appComponent;
    // Assigned only here, so every getAudioSource call on this instance reads the same provider.
    audioSource = DoubleCheck.provider(SessionHandleFactory.INSTANCE);
  }

  @Override
  public final ScopeHandle getAudioSource() {
    return (ScopeHandle) audioSource.get();
  }

  @Override
  public final ActivityComponents createRecorderComponent() {
    // Each call returns a new child with this instance as parent.
    return new ActivityComponents(appComponent, dcgInstance);
  }

  @Override
  public final AnswerState createWidgetComponent() {
    return new AnswerState(appComponent, dcgInstance);
  }
}
