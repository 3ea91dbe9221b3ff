/*
 * Adds a demonstration emergency sound chip to the owner's sound view model, labelled with the
 * alarm string and the unknown event label, with the current time as both start and end. Only mode
 * 0 does anything; any other mode makes trigger return at once.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;

final class DemoEventCallback implements DemoTrigger {
  public DemoEventCallback(Object object, int mode) {
    this.mode = mode;
    this.owner = object;
  }

  @Override
  public final void trigger() {
    if (mode != 0) {
      return;
    }
    final Instant instant =
        Instant.now()
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
            .atZone(ZoneId.systemDefault())
            .toInstant();
    // The owner must be a MainContextFragment whenever mode is 0, or this cast throws
    // ClassCastException.
    final SoundChipViewModel soundViewModel = ((MainContextFragment) owner).soundViewModel;
    final SoundCategory category = SoundCategory.EMERGENCY;
    final String mid = SoundEventLabel.UNKNOWN.mid;

    soundViewModel.addSoundChip(
        category,
        soundViewModel.appContext.getString(R.string.sound_event_class_alarm),
        "DemoEventId",
        mid,
        instant,
        instant);
  }

  private final int mode;
  final Object owner;
}
