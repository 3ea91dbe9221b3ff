/*
 * Keeps the application and activity components and passes both to each new DialogComponents it
 * creates.
 */
package unnamed;

public final class TaskComponent implements TaskRunnerSource, ComponentMarker {
  public final AppComponent2 appComponent;

  private final MainComponent parent;

  public TaskComponent(AppComponent2 appComponent, MainComponent parent) {
    this.appComponent = appComponent;
    this.parent = parent;
  }

  @Override
  public final DialogComponents createTaskRunner() {
    return new DialogComponents(appComponent, parent);
  }
}
