/*
 * Turns a list position into a message for SoundsToVibro: the label string of the SoundEvent at
 * that position in its recycler items goes under "sound_event" in a Message with what 1, sent
 * through sendMessage.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

final class VibroCallback extends ItemPositionCallback {
    final SoundsToVibro soundsToVibro;

    public VibroCallback(SoundsToVibro soundsToVibro) {
        super(null);
        this.soundsToVibro = soundsToVibro;
    }

    @Override
    public final void onItemPosition(int position) {
        Message message = Message.obtain(null, 1);
        Bundle bundle = message.getData();
        SoundsToVibro soundsToVibro = this.soundsToVibro;
        bundle.putString(
                "sound_event",
                soundsToVibro.context.getString(
                        ((SoundEvent) soundsToVibro.recyclerView.getItems().get(position)).labelResId));
        soundsToVibro.sendMessage(message);
    }
}
