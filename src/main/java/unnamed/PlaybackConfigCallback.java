/*
 * Audio playback callback that drives the foreground service's pausedUntil window, which
 * SoundEventHandler.setItems checks through isNotExpired before handling any events. If any
 * playback configuration matches SwitchPredicate(2), the pause is set to Instant.MAX. Once none
 * match, an existing pause is given an end of DEFAULT_DURATION after now.
 */
package unnamed;

import android.media.AudioManager;
import android.os.SystemClock;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;

import java.time.Instant;
import java.util.Optional;

import java.util.List;

public final class PlaybackConfigCallback extends AudioManager.AudioPlaybackCallback {
    public static final int defaultStrobePattern = 0;

    final DolphinForegroundService service;

    public PlaybackConfigCallback(final DolphinForegroundService service) {
        this.service = service;
    }

    @Override
    public final void onPlaybackConfigChanged(final List list) {
        super.onPlaybackConfigChanged(list);

        // Return true if at least one object matches the given predicate.
        final boolean anyMatch = list.stream().anyMatch(new SwitchPredicate(2));
        if (anyMatch) {
            // Instant.MAX keeps the pause in place until a later callback finds no match.
            this.service.pausedUntil = Optional.of(Instant.MAX);
        }
        else if (this.service.pausedUntil.isPresent()) {
            // Uses elapsedRealtime, milliseconds since boot, so the end is on the boot clock
            // rather than wall time: 5,000 ms after boot gives an end at 5 s plus
            // DEFAULT_DURATION. When no pause is present, nothing is set.
            this.service.pausedUntil = Optional.of(
                    Instant.ofEpochMilli(SystemClock.elapsedRealtime())
                            .plus(SoundChipViewModel.DEFAULT_DURATION));
        }
    }
}
