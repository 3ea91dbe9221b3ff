package unnamed;

/**
 * TranscriptShareHandler's share step with the text and content uri (kind 20). Its body is not in
 * the tree.
 */
public final class ShareAction implements Runnable {
    private final int kind;
    public final Object controller;
    public final Object text;
    public final Object uri;

    public ShareAction(Object controller, Object text, Object uri, int kind, byte[] unused) {
        this.kind = kind;
        this.controller = controller;
        this.text = text;
        this.uri = uri;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
