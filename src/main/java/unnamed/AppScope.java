package unnamed;

import java.util.Set;

/** Further entry points of the application component that nothing in the tree asks for. */
public interface AppScope {

  Set getSupportedFeatures();

  MessageBuilder getVibratorService();
}
