package unnamed;

/**
 * The application's member injector on the application component. ScribeApplication has no
 * injected members, so AppComponent2 implements it with an empty body.
 */
public interface Startable {

  void start();
}
