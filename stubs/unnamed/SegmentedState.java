package unnamed;

/**
 * Stands in for a SettingsLib segmented control's selection state as DelayedTask mode 1 updates
 * it: the selected position and its offset; refresh redraws the control after a change.
 */
public abstract class SegmentedState {
    public int positionValue;
    public int offsetValue;

    public abstract void refresh();
}
