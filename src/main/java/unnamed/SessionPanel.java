package unnamed;

/**
 * A panel of a session whose controller ActionRunnable (kind 11) refreshes. Nothing in the tree
 * makes one; the session and its controller are set by whoever does.
 */
public class SessionPanel {
    /** What a session panel's controller must do for kind 11. */
    public interface Controller {
        void refresh();
    }

    /** The session a panel shows. */
    public static class Session {
        public Controller controller;
    }

    public Session session;
}
