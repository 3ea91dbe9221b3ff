package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin functions picked by kind. Kind 8 renders an element of an array CameraUtils prints;
 * kind 11 is the last step of JoinBroadcastActivity's camera chain, whose body is not in the tree
 * (its value passes through).
 */
public final class SparseCache implements Function1 {
    private final int kind;

    public SparseCache(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 8:
                return String.valueOf(value);
            default:
                return value;
        }
    }
}
