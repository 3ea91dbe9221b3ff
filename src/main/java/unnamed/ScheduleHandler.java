/*
 * Runs matcher work on a given looper's thread by message code. Code 1 rebuilds the matching
 * pattern, code 2 dispatches matches, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ScheduleHandler extends Handler {
    final BiasWordMatcher owner;

    public ScheduleHandler(BiasWordMatcher owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                owner.rebuildPattern();
                return;
            case 2:
                owner.dispatchMatches();
                return;
            default:
                return;
        }
    }
}
