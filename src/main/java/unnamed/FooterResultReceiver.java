/*
 * Result receiver that, on any result code or data, asks the controller to show the given dialog
 * for the stored sound event.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

final class FooterResultReceiver extends ResultReceiver {
    final SoundInfoDialog dialog;
    final SoundEvent item;
    final SoundEventController controller;

    public FooterResultReceiver(SoundEventController controller, Handler handler, SoundInfoDialog dialog, SoundEvent item) {
        // The handler decides which thread onReceiveResult runs on.
        super(handler);
        this.dialog = dialog;
        this.item = item;
        this.controller = controller;
    }

    @Override
    protected final void onReceiveResult(int resultCode, Bundle resultData) {
        controller.showFragment(dialog, item);
    }
}
