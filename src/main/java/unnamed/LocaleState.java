/*
 * Immutable record of a locale model's tag, version and integer state, with tests on the state: 1
 * is active, 2 available, 4 both, 3 failed.
 */
package unnamed;

import java.util.Locale;

public final class LocaleState {

    public final Locale locale;
    public final int version;
    public final int state;

    public LocaleState(String languageTag, int version, int state) {
        // The tag is parsed with Locale.forLanguageTag, so it is read as a BCP 47 tag.
        this.locale = Locale.forLanguageTag(languageTag);
        this.version = version;
        this.state = state;
    }

    public final boolean isActive() {
        int state = this.state;
        return state == 1 || state == 4;
    }

    public final boolean isAvailable() {
        int state = this.state;
        return state == 2 || state == 4;
    }

    public final boolean isFailed() {
        return this.state == 3;
    }

    @Override
    public final String toString() {
        // For example, LocaleState("en-US", 3, 2) prints "en-US_3_" followed by
        // ThemeUtils.stateName(2).
        String languageTag = this.locale.toLanguageTag();
        int version = this.version;
        int state = this.state;
        String stateText = ThemeUtils.stateName(state);
        return languageTag + "_" + version + "_" + stateText;
    }

}
