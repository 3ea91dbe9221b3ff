package unnamed;

import java.util.function.Consumer;

/**
 * Step a dialog click handler runs per matching recording (kind 7): LabeledCustomSoundFragment's
 * delete removes each detection of the deleted custom sound from the sound history.
 */
public final class Runner implements Consumer {
    private final int kind;
    public final Object owner;

    public Runner(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 7: {
                // A detection of the deleted custom sound leaves the sound history, by the same
                // removal (by event id) that SoundChipViewModel.updateSoundChip uses.
                DolphinRepository repository = DolphinRepository.getInstance2();
                repository.executor.submit(new BackgroundTask(
                        repository.database.soundEventDao(), ((SoundEventItem) value).getId(), 2));
                return;
            }
            default:
                return;
        }
    }
}
