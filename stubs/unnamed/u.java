package unnamed;

/**
 * Stands in for AppCompat's ListPopupWindow.ResizePopupRunnable (private; obfuscated u), the task
 * TouchListener kind 1 posts while a touch is held on the popup.
 */
public abstract class u implements Runnable {}
