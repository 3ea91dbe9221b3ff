package unnamed;
import com.google.common.collect.ImmutableMap;

/**
 * Creates child components that take this instance as their parent.
 */
public final class MainComponent implements ScreenComponentSource, ReportFactorySource, ComponentMarker {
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
  public final TranscriptDao createReportComponent() {
    // Returns a new TranscriptDao on every call, always built from an empty map.
    return new TranscriptDao(
        ImmutableMap.of(), new FactoryOptions());
  }
}
