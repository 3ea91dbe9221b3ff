/*
 * Four banner priority presets, numbered 0 to 3 by level, each pairing that level with four
 * resource ids for background, text, icon and accent.
 */
package unnamed;

public enum BannerColorPreset {
    HIGH(0, 2131099718, 2131099714, 2131102362, 2131102366),
    MEDIUM(1, 2131099720, 2131099716, 2131102364, 2131102368),
    LOW(2, 2131099719, 2131099715, 2131102363, 2131102367),
    NORMAL(3, 2131099721, 2131099717, 2131102365, 2131102369);
    
    public final int accentRes;
    public final int backgroundRes;
    public final int iconRes;
    public final int level;
    public final int textRes;

    /**
     * Arguments run level, background, text, icon, accent, so the last id in each constant is the
     * accent.
     */
    BannerColorPreset(int level, int backgroundRes, int textRes, int iconRes, int accentRes) {
        this.level = level;
        this.backgroundRes = backgroundRes;
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.accentRes = accentRes;
    }
}
