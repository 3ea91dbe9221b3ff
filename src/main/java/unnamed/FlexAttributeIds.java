/*
 * Holds two attribute-id arrays for obtainStyledAttributes. FlexMarginLayoutParams reads
 * flexItemAttrs by position, so the order of that array fixes the indices its constructor uses.
 */
package unnamed;

public final class FlexAttributeIds
{
    public static final int[] flexContainerAttrs;
    public static final int[] flexItemAttrs;
    
    static {
        flexContainerAttrs = new int[] { 2130968627, 2130968628, 2130969085, 2130969086, 2130969087, 2130969224, 2130969225, 2130969429, 2130969667, 2130969963, 2130969964, 2130969965 };
        flexItemAttrs = new int[] { 2130969449, 2130969504, 2130969505, 2130969506, 2130969517, 2130969518, 2130969519, 2130969520, 2130969522, 2130969528 };
    }
}
