package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * Receives the detection event a custom sound recording re-emits under its new name (ClickListener
 * kind 18, ClickActionListener kind 6) and is to store it, putting the id it is stored under into
 * the reference. How the store keeps a renamed recording is not in the tree, so nothing is stored
 * and the reference stays empty, which the callers treat as "not renamed".
 */
public final class RenameCallback implements Consumer {
  public final Object store;
  public final AtomicReference reference;
  public final Object recording;

  public RenameCallback(Object store, AtomicReference reference, Object recording) {
    this.store = store;
    this.reference = reference;
    this.recording = recording;
  }

  @Override
  public void accept(Object renamedEvent) {}
}
