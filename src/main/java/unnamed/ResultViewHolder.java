/*
 * Holds a result row's time and text views, and routes clicks on the row layout to a ClickHandler
 * built with this holder and the given callback.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
   public final TextView timeView;
   public final TextView textView;

   public ResultViewHolder(View itemView, ResultCallback3 callback) {
      super(itemView);
      this.timeView = (TextView)itemView.findViewById(2131428391);
      this.textView = (TextView)itemView.findViewById(2131427536);
      ((RelativeLayout)itemView.findViewById(2131428413)).setOnClickListener(new ClickHandler(this, callback, 4));
   }
}
