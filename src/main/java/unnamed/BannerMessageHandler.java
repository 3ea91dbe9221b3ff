/*
 * Runs BiasWordMatcher work on the looper it is given. Message 1 rebuilds the keyword pattern,
 * message 2 checks and records matches, and any other what value is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class BannerMessageHandler extends Handler {
    final BiasWordMatcher controller;

    public BannerMessageHandler(BiasWordMatcher controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        int i = msg.what;
        switch (i) {
            case 1:
                controller.rebuildPattern();
                break;
            case 2:
                controller.dispatchMatches();
                break;
        }
    }
}
