package unnamed;

import java.util.Iterator;

/**
 * TtsModelManager's main-thread report of a failed model download (kind 16): each model listener
 * (the voice banner, the downloading toast) hears of the failure and its reason.
 */
public final class EventDispatchTask implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object name;
    public final Object reason;

    public EventDispatchTask(Object owner, Object name, Object reason, int kind, byte[] unused) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
        this.reason = reason;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16: {
                Iterator listeners = ((TtsModelManager) this.owner).listeners.iterator();
                while (listeners.hasNext()) {
                    ((DownloadListener) listeners.next()).onDownloadFailed((String) this.name, (DownloadFailureReason) this.reason);
                }
                return;
            }
            default:
                return;
        }
    }
}
