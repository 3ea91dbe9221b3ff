package unnamed;

/**
 * A panel ActionRunnable shows (kind 15), hides (kind 14), or hides and then reports hidden to its
 * listener (kind 16). Nothing in the tree makes one; subclasses supply the showing and hiding.
 */
public abstract class PanelController {
    /** Told once the panel was hidden by kind 16. */
    public interface Listener {
        void onHidden();
    }

    public Listener listener;

    public abstract void show();

    public abstract void hide();
}
