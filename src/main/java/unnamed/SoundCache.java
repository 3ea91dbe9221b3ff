package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The sound events handed to it (ModeConsumer's default kind), kept in arrival order. */
public final class SoundCache {
  public final List<SoundEvent> events = new ArrayList<>();

  public void add(SoundEvent event) {
    events.add(event);
  }
}
