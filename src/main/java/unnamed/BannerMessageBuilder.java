package unnamed;

import java.time.Duration;

/**
 * The settings of a BannerMessage, filled field by field and handed to its constructor. A resource
 * left at 0 is absent; a banner is tinted either by a colour resource or by a theme attribute.
 */
public final class BannerMessageBuilder {
    public int iconRes;
    public int tintColorRes;
    public int tintAttrRes;
    public int textRes;
    public int secondaryTextRes;
    public int tertiaryTextRes;
    public Duration duration;
    public int priority;
}
