package unnamed;

/**
 * Listener TypeBackContainerLayout holds for swipes down over the type-back panel. The layout casts
 * it to SignboardController and runs its dismissRunnable, so it declares no methods, like
 * ImeKeyListener.
 */
public interface SwipeListener {
}
