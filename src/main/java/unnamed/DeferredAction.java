/*
 * Packages one of several deferred actions as a Runnable, picked by kind when it runs. Kind 0
 * passes a throttle flag to a thermal callback, kind 1 animates a banner's height, kind 2 resizes
 * a view and its container against the parent, and any other kind hands target and flag to a value
 * sink. The same class also works as a BinaryOperator that sums Durations.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class DeferredAction implements Runnable, java.util.function.BinaryOperator<Object> {
    /**
     * Fixed at construction; target and argument must have the types that kind's branch casts them
     * to, or run throws ClassCastException.
     */
    private final int kind;
    public final Object target;
    public final boolean flag;
    public final Object argument;

    public DeferredAction(BannerHeightAnimator target, boolean flag, OnCompleteCallback argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // kind selects which of the deferred actions this instance performs.
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                Object argument = this.argument;
                boolean flag = this.flag;
                ((BannerHeightAnimator) this.target).animateHeight(flag, (OnCompleteCallback) argument);
                return;
            }
            if (kind != 2) {
                boolean flag = this.flag;
                Object target = this.target;
                ((ValueSink) this.argument).dispatch(target, flag);
                return;
            }
            View view = (View) this.target;
            View parent = (View) view.getParent();
            // Before the view is attached there is no parent to measure, so nothing changes.
            if (parent != null) {
                boolean flag = this.flag;
                Object argument = this.argument;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                TypeBackController holder = (TypeBackController) argument;
                ViewGroup.LayoutParams layoutParams1 = holder.container.getLayoutParams();
                int height = parent.getHeight();
                if (flag) {
                    // Example: a parent 1000 px high and 1080 wide with a 40 px dimension gives
                    // both heights 500 - 40 = 460, a top margin of 38 and side margins of 30. A
                    // parent not yet laid out (height 0) leaves the sizes as they were.
                    if (height > 0) {
                        int dimensionPixelSize = holder.activity.getResources().getDimensionPixelSize(2131167524);
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams1;
                        double d1 = parent.getWidth();
                        layoutParams1.height = layoutParams.height = (height >> 1) - dimensionPixelSize;
                        params.topMargin = (int) (height * 0.038);
                        params.rightMargin = params.leftMargin = (int) (d1 * 0.028);
                        params.bottomMargin = 0;
                        layoutParams1.width = -1;
                    }
                } else {
                    // -1 is MATCH_PARENT; the container's parameters are reapplied unchanged.
                    layoutParams.height = -1;
                }
                view.setLayoutParams(layoutParams);
                holder.container.setLayoutParams(layoutParams1);
                return;
            }
        } else {
            ActivityCallback callback = ((ThermalManager) this.argument).callback;
            Object target = this.target;
            // Applies the flag only if the manager still holds this same callback, so an action
            // queued before the callback was replaced or cleared does nothing.
            if (Objects.equals(callback, target)) {
                boolean flag = this.flag;
                ((ActivityCallback) target).setThrottled(flag);
            }
        }
    }

    public DeferredAction(Object argument, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
        this.flag = flag;
    }

    /**
     * The holder becomes target and the sink becomes argument, as the kind 3+ branch of run
     * expects.
     */
    public DeferredAction(ValueHolder holder, ValueSink sink, boolean flag, int kind) {
        this.kind = kind;
        target = holder;
        this.flag = flag;
        argument = sink;
    }

    /**
     * MainActivity's reduction of speech-segment durations (kind 2): apply adds two Durations.
     */
    public DeferredAction(int kind) {
        this.kind = kind;
        this.target = null;
        this.flag = false;
        this.argument = null;
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Throws ClassCastException for non-Duration operands and ArithmeticException if the sum
        // overflows.
        return ((java.time.Duration) first).plus((java.time.Duration) second);
    }
}
