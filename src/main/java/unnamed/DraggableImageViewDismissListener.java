package unnamed;

/**
 * The type-back box's entry in the draggable image's listeners (TypeBackViewController adds it
 * while the box is collapsed and removes it when the box expands). Nothing in the tree shows a
 * call it receives, so it only names its owner.
 */
public final class DraggableImageViewDismissListener {
  public final TypeBackViewController owner;

  public DraggableImageViewDismissListener(TypeBackViewController owner) {
    this.owner = owner;
  }
}
