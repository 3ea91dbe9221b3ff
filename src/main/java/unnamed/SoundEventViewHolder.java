/*
 * Holds a list item's view and one child view in label, chosen by the constructor. The overloads
 * differ by their array parameter: status chip, time text, the transcript view cast to Chip, or,
 * with char[], the item view itself. label is null if the view lacks the id looked up.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import androidx.recyclerview.widget.RecyclerView;

public final class SoundEventViewHolder extends RecyclerView.ViewHolder {

    public final View label; 

    public SoundEventViewHolder(View view, byte[] repack, byte[] byte_) {
      super(view);
      label = (TextView) view.findViewById(R.id.sound_event_ui_status_chip);
    }

    public SoundEventViewHolder(View view, byte[] transcriptDiffing) {
      super(view);
      label = (TextView) view.findViewById(R.id.sound_event_time);
    }

    public SoundEventViewHolder(View view, char[] soundEventsScrollView) {
        super(view);
        label = view;
    }

    
    public SoundEventViewHolder(View view) {
      super(view);
      label = (Chip) view.findViewById(R.id.transcript_view);
    }
  }
