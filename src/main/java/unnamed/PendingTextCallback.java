package unnamed;

final class PendingTextCallback extends DimensionUtils {
  final PendingTextQueue outer;
  public PendingTextCallback(final PendingTextQueue outer) {
    this.outer = outer;
  }

  @Override
  public void onLoaded(Object snackbar) {
    // The current text is cleared first so that enqueue shows the next pending text at once.
    this.outer.currentText = null;
    if (this.outer.pendingTexts.isEmpty()) {
      return;
    }
    CharSequence pendingText = (CharSequence) this.outer.pendingTexts.pollFirst();
    this.outer.enqueue(pendingText);
  }
}
