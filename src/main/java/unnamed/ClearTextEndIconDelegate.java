/*
 * Animates and wires a clear-text end icon for a text field: it keeps the attached EditText, hands
 * out one click listener and one shared focus listener, and fades and scales the icon in and out.
 * i() must run before animateIcon, which uses both animators without a null check. Visibility is
 * mostly decided by hasActiveInput(), and the animators' start and end listeners call f.m(true)
 * and f.m(false).
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

public final class ClearTextEndIconDelegate extends fdt {
    public EditText editText;
    private final View.OnClickListener clearClickListener = new ClickListener(this, 1);
    private final View.OnFocusChangeListener focusChangeListener = new FocusChangeListener(this, 1);
    private final int animationDuration;
    private final int iconAnimationDuration;
    private final TimeInterpolator animationInterpolator;
    private final TimeInterpolator iconInterpolator;
    private AnimatorSet showAnimatorSet;
    private ValueAnimator hideAnimator;

    public ClearTextEndIconDelegate(fds textInputLayout) {
        super(textInputLayout);
        // The fade and the scale keep separate durations and interpolators, even though the show
        // set plays them together.
        this.animationDuration = ewn.x(textInputLayout.getContext(), 2130969707, 100);
        this.iconAnimationDuration = ewn.x(textInputLayout.getContext(), 2130969707, 150);
        this.animationInterpolator = ewn.F(textInputLayout.getContext(), 2130969716, etf.a);
        this.iconInterpolator = ewn.F(textInputLayout.getContext(), 2130969714, etf.d);
    }

    /**
     * Every fade made here, in the show set and in the hide, shares one duration, one interpolator
     * and a bfn update listener of kind 9.
     */
    private final ValueAnimator createAnimator(float... values) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(values);
        ofFloat.setInterpolator(this.animationInterpolator);
        ofFloat.setDuration(this.animationDuration);
        ofFloat.addUpdateListener(new bfn(this, 9));
        return ofFloat;
    }

    @Override // unnamed.fdt
    public final int a() {
        return 2131951747;
    }

    @Override // unnamed.fdt
    public final int b() {
        return 2131232284;
    }

    @Override // unnamed.fdt
    public final View.OnClickListener c() {
        return this.clearClickListener;
    }

    @Override // unnamed.fdt
    public final View.OnFocusChangeListener d() {
        return this.focusChangeListener;
    }

    @Override // unnamed.fdt
    public final View.OnFocusChangeListener e() {
        return this.focusChangeListener;
    }

    /**
     * For true, the show set starts unless it is already running, after any hide is cancelled, so
     * a repeated true while it runs is ignored. For false, the show set is cancelled and the hide
     * restarts. f.s() decides which started animator jumps to its end at once: the show set when
     * it is true, the hide when it is false.
     */
    public final void animateIcon(boolean startAnimation) {
        // The animation is skipped when the icon is already in the requested state.
        boolean isEnabled = this.f.s();
        AnimatorSet animatorSet = this.showAnimatorSet;
        if (startAnimation) {
            if (!animatorSet.isRunning()) {
                this.hideAnimator.cancel();
                this.showAnimatorSet.start();
                if (isEnabled) {
                    this.showAnimatorSet.end();
                    return;
                }
                return;
            }
            return;
        }
        animatorSet.cancel();
        this.hideAnimator.start();
        if (!isEnabled) {
            this.hideAnimator.end();
        }
    }

    @Override // unnamed.fdt
    public final void g(EditText editText) {
        this.editText = editText;
        this.e.j(hasActiveInput());
    }

    /**
     * Uses the focus flag itself rather than hasActiveInput(), so the text plays no part here.
     */
    @Override // unnamed.fdt
    public final void h(boolean editTextHasFocus) {
        // While f.h is unset, these changes do not move the icon.
        if (this.f.h == null) {
            return;
        }
        animateIcon(editTextHasFocus);
    }

    /**
     * Each call replaces both animators: the show set plays a 0.8-to-1.0 animation (bfn kind 10)
     * with a 0-to-1 fade, and the hide is a 1-to-0 fade.
     */
    @Override // unnamed.fdt
    public final void i() {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.8f, 1.0f);
        ofFloat.setInterpolator(this.iconInterpolator);
        ofFloat.setDuration(this.iconAnimationDuration);
        ofFloat.addUpdateListener(new bfn(this, 10));
        ValueAnimator createAnimator = createAnimator(0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        this.showAnimatorSet = animatorSet;
        animatorSet.playTogether(ofFloat, createAnimator);
        this.showAnimatorSet.addListener(new StartAnimatorListener(this));
        ValueAnimator createAnimator2 = createAnimator(1.0f, 0.0f);
        this.hideAnimator = createAnimator2;
        createAnimator2.addListener(new EndAnimatorListener(this));
    }

    @Override // unnamed.fdt
    public final void j() {
        EditText editText = this.editText;
        if (editText != null) {
            editText.post(new DelayedAction(this, 20));
        }
    }

    /**
     * Needs the field, focus on it or on h, and either some text or a non-null f.h. Example:
     * focused and empty with f.h null gives false, and one typed character makes it true.
     */
    public final boolean hasActiveInput() {
        EditText editText = this.editText;
        if (editText == null) {
            return false;
        }
        boolean z = false;
        if (editText.hasFocus() || this.h.hasFocus()) {
            z = true;
        }
        int length = this.editText.getText().length();
        CharSequence charSequence = this.f.h;
        if (z) {
            return length > 0 || charSequence != null;
        }
        return false;
    }

    /**
     * Acts only while f.h is null, the opposite of h(boolean).
     */
    @Override // unnamed.fdt
    public final void l() {
        if (this.f.h != null) {
            return;
        }
        animateIcon(hasActiveInput());
    }
}
