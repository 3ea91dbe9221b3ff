package unnamed;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * Told when an animated drawable (an AnimatedVectorDrawableCompat) starts or ends its animation:
 * Animatable2Compat's callback, under the name the indicator callbacks extend.
 */
public abstract class AnimationCallback extends Animatable2Compat.AnimationCallback {
}
