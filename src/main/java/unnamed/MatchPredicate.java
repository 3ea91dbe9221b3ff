package unnamed;

import com.google.common.flogger.GoogleLogger;
import java.util.function.Predicate;

/**
 * Predicates with one operand.
 *
 * <ul>
 *   <li>8: DolphinForegroundService's test for a sound chip of the recorded sound; it is the same
 *       lambda as DispatchPredicate's kind 9, so it is handed to it.
 *   <li>9, 10: DolphinForegroundService's tests of a detected sound (ScribeSettingsMessage)
 *       against its DolphinSoundEventTracker: the sound is enabled in the settings (9), the sound
 *       is not snoozed from the quick settings tile (10). They are DispatchPredicate's kinds 5 and
 *       6 of the older build, on this build's names.
 *   <li>15, 16: BiasWordController's match of the current word against a primary or secondary
 *       word; that comparison is not in the tree, so no word matches and nothing is inserted.
 * </ul>
 */
public final class MatchPredicate implements Predicate {
    private final int kind;
    public final Object operand;

    public MatchPredicate(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 8:
                return new DispatchPredicate(operand, 9).test(value);
            case 9: {
                DolphinSoundEventTracker tracker = (DolphinSoundEventTracker) operand;
                // The sound must be among the known sounds, because get() throws on an empty result.
                SoundEventInfo info = (SoundEventInfo) SoundEventRegistry.findByKey(tracker.lastEvents.values(), ((ScribeSettingsMessage) value).address_).get();
                if (SoundSettings.isSoundEnabled(tracker.context, info)) {
                    return true;
                }
                ((GoogleLogger.Api) ((GoogleLogger.Api) DolphinSoundEventTracker.LOG.atWarning())
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/sound/DolphinSoundEventPolicy",
                        "isSoundEventEnabled", 248, "DolphinSoundEventPolicy.java"))
                        .log("%s disabled.", info.category.equals(SoundCategory.CUSTOM_SOUNDS) ? info.customName : tracker.context.getString(info.nameRes));
                return false;
            }
            case 10:
                return !((DolphinSoundEventTracker) operand).snoozedEvents.contains(((ScribeSettingsMessage) value).address_);
            default:
                return false;
        }
    }
}
