package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the caption lines a TextLineController writes: one text row per line, a hidden line
 * taking no space.
 */
public final class TextFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final List<CaptionLine> lines = new ArrayList<>();

  /** Inserts a line at index and tells the list. */
  public final void insertLine(int index, CaptionLine line) {
    lines.add(index, line);
    notifyItemInserted(index);
  }

  @Override
  public final int getItemCount() {
    return lines.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    TextView view = new TextView(parent.getContext());
    view.setLayoutParams(
        new RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return new RecyclerView.ViewHolder(view) {};
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CaptionLine line = lines.get(position);
    TextView view = (TextView) holder.itemView;
    view.setText(line.text);
    view.setVisibility(line.visible ? View.VISIBLE : View.GONE);
  }
}
