/*
 * Adapter observer that sends the owning SoundsToVibro one labelled message for each insertion
 * callback on the sound event list.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;

final class SoundEventItemListener extends RecyclerView.AdapterDataObserver {

  final SoundsToVibro owner;

  public SoundEventItemListener(SoundsToVibro owner) {
      super();
    this.owner = owner;
  }

  @Override
  public final void onItemRangeInserted(int position, int count) {
    Message obtain = Message.obtain(null, 1);
    Bundle data = obtain.getData();
    SoundsToVibro soundsToVibro = owner;
    // Reads only the item at the first inserted position and stores its label text under the key
    // sound_event.
    data.putString("sound_event", soundsToVibro.context.getString(((SoundEvent) soundsToVibro.recyclerView.getItems().get(position)).labelResId));
    soundsToVibro.sendMessage(obtain);
  }
}
