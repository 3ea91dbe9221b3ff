/*
 * A FeedbackLogger that records nothing. Most methods are empty. Three of them still touch their
 * arguments and discard the results: logDuration, logSoundDuration and logNotificationFilters.
 */
package unnamed;

import java.time.Duration;

import java.util.List;

public final class NoOpEventListener implements FeedbackLogger {
    @Override
    public final void logActivation(int value) {}

    @Override
    public final void logCharacter(int value) {}

    @Override
    public final void logDndState(boolean first, boolean second) {}

    @Override
    public final void logDuration(Duration duration) {
        // The result is discarded, but a null duration still throws NullPointerException here.
        duration.toSeconds();
    }

    @Override
    public final void logIntPair(int first, int second) {}

    @Override
    public final void logNotificationFilters(String first, String second, List alertTypes) {
        // Each element is cast to AlertType. A null list, a null element or an element of another
        // type therefore throws.
        for (AlertType alertType : (List<AlertType>) alertTypes)
            alertType.name();
    }

    @Override
    public final void logOptionalString(String value) {}

    @Override
    public final void logSoundDuration(String sound, Duration duration) {
        // Only dereferences the duration, so a null duration throws NullPointerException.
        duration.toMinutes();
    }

    @Override
    public final void logSoundPreference(String sound, boolean enabled) {}

    @Override
    public final void logSoundToggle(String sound, boolean enabled) {}

    @Override
    public final void logSoundType(int value) {}

    @Override
    public final void logString(String value) {}

    @Override
    public final void logStateChange(int value) {}

    @Override
    public final void logStateSetting(int value) {}

    @Override
    public final void logUiEvent(int value) {}

    @Override
    public final void setServiceUsage(String value) {}
}
