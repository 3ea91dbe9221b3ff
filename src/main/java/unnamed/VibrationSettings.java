/*
 * Plain mutable pulse parameters read by HapticFeedback. A bare new instance is disabled and has
 * null Durations, so vibrateWithSettings would throw on it; createDefault fills every field.
 */
package unnamed;

import java.time.Duration;

public final class VibrationSettings {
    public int amplitude;
    public Duration cooldown;
    public Duration vibrationDuration;
    public boolean enabled;

    public static VibrationSettings createDefault() {
        VibrationSettings vibrationSettings = new VibrationSettings();
        vibrationSettings.enabled = true;
        vibrationSettings.vibrationDuration = Duration.ofMillis(20L);
        vibrationSettings.amplitude = 180;
        vibrationSettings.cooldown = Duration.ofSeconds(10L);
        return vibrationSettings;
    }
}
