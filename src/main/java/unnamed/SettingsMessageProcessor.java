package unnamed;

/** Takes the settings messages (ScribeSettingsMessage) SwitchingConsumer (kind 5) hands on. */
public interface SettingsMessageProcessor {
  void process(Object message);
}
