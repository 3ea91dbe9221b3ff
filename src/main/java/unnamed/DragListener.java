package unnamed;

/** Told by a floating button's touch handler when the user starts to drag the button. */
public interface DragListener {
    void onDragStart();
}
