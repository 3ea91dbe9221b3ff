package unnamed;

/**
 * The anchor positions LottieHelper.resolveAnchorGravity takes (1 above, 2 below, 3 start, 4 end),
 * in order.
 */
public final class LayoutConstants {
    public static final int[] ANCHORS = {1, 2, 3, 4};

    private LayoutConstants() {}
}
