package unnamed;

import com.google.common.flogger.LoggingApi;

/**
 * An entry that carries the logging call it would be logged with. SwitchPredicate kind 13 keeps
 * the entries whose call is disabled.
 */
public final class ConfigEntry {
    public final LoggingApi<?> logger;

    public ConfigEntry(LoggingApi<?> logger) {
        this.logger = logger;
    }
}
