/*
 * Shows transcripts as rows with a relative-day time and one line of text cut to the list width.
 * When a query is set, the line is a window that starts shortly before the first match, and every
 * match in it gets highlight colors. Row clicks reach a ResultSelectionHandler in mode 0, which
 * passes the position to each entry of callbacks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.Observer;
import com.google.common.base.Optional;

public final class TranscriptResultAdapter extends RecyclerView.Adapter {
   private final Context context;
   private final RecyclerView recyclerView;
   public final Observer dataObserver;
   private final ResultCallback3 callback;
   public final List items;
   public final List callbacks;
   /**
    * Absent counts the same as empty: rows then show the text from its start, without highlights.
    */
   public Optional query;

   public TranscriptResultAdapter(Context context, RecyclerView recyclerView) {
      this.callbacks = Collections.synchronizedList(new ArrayList<>());
      this.items = Collections.synchronizedList(new ArrayList<>());
      this.query = Optional.absent();
      this.context = context;
      this.recyclerView = recyclerView;
      this.callback = new ResultSelectionHandler(this, 0);
      this.dataObserver = new PreferenceChangeHandler(this, 1);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(2131624393, parent, false);
      ResultViewHolder viewHolder = new ResultViewHolder(view, this.callback);
      viewHolder.textView.setMaxLines(1);
      return viewHolder;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ResultViewHolder resultHolder = (ResultViewHolder)holder;
      Transcript item = (Transcript)this.items.get(position);
      org.joda.time.DateTime instant = item.getDateTime();
      Context context = this.context;
      // The pattern follows the device's 12-hour or 24-hour setting.
      String timeText = TextFlowUtils.formatRelativeDay(context, instant, true != DateFormat.is24HourFormat(context) ? "h:mm:ss a" : "H:mm:ss");
      resultHolder.timeView.setText(timeText);
      TextView textView = resultHolder.textView;
      Paint paint = textView.getPaint();
      // Example for the width estimate below: a 1080 px list and a 200-character transcript
      // measuring 4000 px average 20 px per character, which gives 54. An empty transcript gives
      // NaN, which casts to 0, as does a list of width 0, and the row then shows at most an
      // ellipsis.
      String name = item.transcript;
      // Number of characters that roughly fit into one line of the list.
      int maxChars = (int)Math.ceil(this.recyclerView.getWidth() / (paint.measureText(name) / name.length()));
      String rawContent = item.transcript;
      String queryText = (String)this.query.or("");
      String content = rawContent.trim();
      String shown;
      if (TextUtils.isEmpty(queryText)) {
         shown = content.substring(0, Math.min(content.length(), maxChars));
      } else {
         // Show a window of the text that starts shortly before the first match.
         String normalizedQuery = TextNormalizer.normalize(queryText);
         // Example: maxChars 54 backs off 26, so a match at 100 starts the window at 74, shown as
         // characters 74 to 127 after an ellipsis; no match gives -1 and a window from 0.
         // Positions found in the normalized text are used to index the trimmed raw text, so this
         // relies on normalization keeping character positions.
         int from = Math.max(0, TextNormalizer.normalize(content).indexOf(normalizedQuery) - ((int)(maxChars * 0.5F) - 1));
         shown = (from > 0 ? "…" : "").concat(String.valueOf(content.substring(from, Math.min(content.length(), maxChars + from))));
      }

      Spannable result = new SpannableString(shown);
      if (!TextUtils.isEmpty(shown) && this.query.isPresent() && ((String)this.query.get()).length() != 0) {
         String normalizedContent = TextNormalizer.normalize(shown);
         String normalizedMatch = TextNormalizer.normalize((String)this.query.get());

         // Each search resumes after the previous match, so matches never overlap; flag 33 is
         // SPAN_EXCLUSIVE_EXCLUSIVE, and the colors come from the same theme attributes as the
         // search banner's highlight pair.
         for(int start = normalizedContent.indexOf(normalizedMatch); start >= 0; start = normalizedContent.indexOf(normalizedMatch, start + normalizedMatch.length())) {
            result.setSpan(new BackgroundColorSpan(SoundEventRegistry.getColorAttr(context, 2130969909)), start,
                  normalizedMatch.length() + start, 33);
            result.setSpan(new ForegroundColorSpan(SoundEventRegistry.getColorAttr(context, 2130969910)), start,
                  normalizedMatch.length() + start, 33);
         }
      }

      textView.setText(result);
   }

}
