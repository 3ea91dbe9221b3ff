package unnamed;

/**
 * Makes no report of its own. It forwards each request to the MainComponent parent.
 */
public final class ReportComponent implements ReportProvider, ComponentMarker {
  public final AppComponent2 appComponent;

  private final MainComponent parent;

  public ReportComponent(AppComponent2 appComponent, MainComponent parent) {
    this.appComponent = appComponent;
    this.parent = parent;
  }

  @Override
  public final TranscriptDao getReport() {
    // Returns a new TranscriptDao on each call, as MainComponent builds one per request.
    return parent.createReportComponent();
  }
}
