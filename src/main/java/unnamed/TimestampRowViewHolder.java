package unnamed;

import com.google.audio.hearing.visualization.accessibility.textflow.TimestampConversationListRow;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the typed row and the owning adapter alongside the base holder.
 */
public final class TimestampRowViewHolder extends RecyclerView.ViewHolder {
  final ConversationListAdapter owner;
  final TimestampConversationListRow row;

  public TimestampRowViewHolder(ConversationListAdapter owner, TimestampConversationListRow row) {
    super(row);
    this.owner = owner;
    this.row = row;
  }
}
