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

  /**
   * Called last when a row is bound. What state it refreshes is not in the tree; the row has
   * already been styled by the adapter, so it does nothing.
   */
  public void refreshState(boolean animate) {}
}
