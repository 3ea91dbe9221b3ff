package unnamed;

/** Something that transcribes with a RecognizerSwitcher-chosen speech service. */
public class RecognizerHost {
  public final RecognizerSwitcher switcher = new RecognizerSwitcher();
}
