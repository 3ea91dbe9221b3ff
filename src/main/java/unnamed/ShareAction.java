package unnamed;

import android.content.Intent;
import android.net.Uri;

/** TranscriptShareHandler's share step with the text and content uri (kind 20). */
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
            case 20: {
                // Offers the exported transcript to other apps: its text, and the file through the
                // content uri they may read. The share screen's result cleans the export up.
                TranscriptShareController shareController = (TranscriptShareController) this.controller;
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, (String) this.text);
                send.putExtra(Intent.EXTRA_STREAM, (Uri) this.uri);
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareController.activityLauncher.launch(Intent.createChooser(send, null));
                return;
            }
            default:
                return;
        }
    }
}
