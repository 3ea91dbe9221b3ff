package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * ScribeUtils' main-looper step with a help launcher and its data (kind 18): without Play
 * services, the help page opens in the app that views its web address.
 */
public final class bnu implements Runnable {
    private final int kind;
    public final Object launcher;
    public final Object data;

    public bnu(Object launcher, Object data, int kind, char[] unused) {
        this.kind = kind;
        this.launcher = launcher;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18:
                ((Activity) ((fpf) launcher).a).startActivity((Intent) data);
                return;
            default:
                return;
        }
    }
}
