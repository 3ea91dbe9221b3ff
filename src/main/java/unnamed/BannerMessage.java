/*
 * Describes one banner: resource ids for its icon, tint and up to three lines of text, a display
 * duration and a priority, all copied from a builder, plus a format argument set later. compareTo
 * orders by priority alone, lower numbers first, so sorted collections treat two messages of equal
 * priority as the same element.
 */
package unnamed;

import java.time.Duration;

public final class BannerMessage implements Comparable {

    public final int iconRes;
    public final int tertiaryTextRes;
    public final int tintColorRes;
    public final int tintAttrRes;
    public final Duration duration;
    public final int priority;
    public final int textRes;
    public final int secondaryTextRes;
    /**
     * Not copied from the builder; when set and non-empty, showBanner uses it as the format
     * argument for textRes.
     */
    public String argument;

    public BannerMessage(BannerMessageBuilder builder) {
        this.iconRes = builder.iconRes;
        this.tintColorRes = builder.tintColorRes;
        this.tintAttrRes = builder.tintAttrRes;
        this.textRes = builder.textRes;
        this.secondaryTextRes = builder.secondaryTextRes;
        this.tertiaryTextRes = builder.tertiaryTextRes;
        this.duration = builder.duration;
        this.priority = builder.priority;
    }

    /**
     * Example: priorities 2 and 4 give Integer.compare(1, 3), which is negative, so the priority-2
     * message sorts first.
     */
    @Override
    public final int compareTo(Object other) {
        int thisPriority = this.priority;
        BannerMessage otherBanner = (BannerMessage) other;

        // A priority of 0 is unset and cannot be ordered.
        if (thisPriority != 0) {
            int otherPriority = otherBanner.priority;
            if (otherPriority != 0) {
                return Integer.compare(thisPriority - 1, otherPriority - 1);
            }
        }
        throw null;
    }
}
