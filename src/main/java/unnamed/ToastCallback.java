package unnamed;

/** Runs when a toast or floating dialog is dismissed. */
public interface ToastCallback extends Runnable {}
