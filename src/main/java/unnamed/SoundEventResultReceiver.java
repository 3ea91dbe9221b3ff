/*
 * Commits the sound info dialog once the request to hide the soft keyboard reports back, running
 * on the handler given to the constructor. The result code is never checked, so the dialog is
 * committed whether or not the keyboard was hidden.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

final class SoundEventResultReceiver extends ResultReceiver {
    final SoundInfoDialogFragment fragment;

    final SoundEvent soundEvent;

    final SoundEventController controller;

    public SoundEventResultReceiver(SoundEventController controller, Handler handler, SoundInfoDialogFragment soundEventFragment, SoundEvent soundEvent) {
        super(handler);
        this.fragment = soundEventFragment;
        this.soundEvent = soundEvent;
        this.controller = controller;
    }

    @Override
    protected final void onReceiveResult(int resultCode, Bundle resultData){
        this.controller.commitSoundInfoFragment(this.fragment, this.soundEvent);
    }
}
