/*
 * Backs the list of bias words shown as rows, keeping the shown words in `words` and the rows the
 * user has ticked in `selected`. When the owning lifecycle is created, it starts observing either
 * the non-triggered or the triggered word LiveData, depending on the list type. Each bound row
 * takes its text from `words` and its checkbox state from `selected`. `selectionMode` decides
 * whether rows are editable text (mode 1) or checkable entries. Callers change `words` directly
 * and then send the matching notify call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.bias.BiasWordListItem;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;
import com.google.common.collect.ImmutableList;
import androidx.recyclerview.widget.RecyclerView;

public final class BiasWordListAdapter extends RecyclerView.Adapter implements DefaultLifecycleObserver, BiasWordModel {

  /**
   * Value 1 makes rows editable with the checkbox hidden. Any other value, such as the 2 the
   * fragment uses, makes rows read-only with the checkbox shown. Change it through
   * `setSelectionMode` so that every row is rebound.
   */
  public int selectionMode;
  public final List allWords = new ArrayList();
  public final List words = new ArrayList();
  /**
   * Rows the user has ticked. `selectWord` keeps it free of duplicates, and it is compared by
   * `equals`, so a word counts as checked if any equal word is in it.
   */
  public final List selected = new ArrayList();
  /**
   * Registered in `onCreate` on one of the view model's word LiveData sources.
   */
  private final Observer observer = new ListChangeObserver(this, 7);
  private final Context context;
  /**
   * Value 1 picks the non-triggered words in `onCreate`; any other value picks the triggered
   * words.
   */
  private final int wordListType;
  private final BiasWordListCallbacks listener;
  private final BiasWordViewModel viewModel;

  public BiasWordListAdapter(Context context, int wordListType, BiasWordViewModel viewModel,
                             BiasWordListCallbacks listener) {
    this.context = context;
    this.wordListType = wordListType;
    this.listener = listener;
    this.viewModel = viewModel;
  }

  @Override
  public final int getItemCount() {
    return words.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BiasWordListCallbacks listener = this.listener;
    // Each row is handed this adapter and the callbacks, so a row can report edits back to the
    // fragment.
    BiasWordListItem item = new BiasWordListItem(context, this, listener);
    item.configure(2, wordListType);
    return new ChipViewHolder(item);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ChipViewHolder chipHolder = (ChipViewHolder) holder;
    BiasWord word = (BiasWord) words.get(position);
    int viewType = ChipViewHolder.viewType;
    BiasWordListItem s = (BiasWordListItem) chipHolder.contentView;
    s.biasWord = word;
    String text = word.text;
    s.editText.setText(text);
    View s1 = chipHolder.contentView;
    int g = selectionMode;
    BiasWordListItem item = (BiasWordListItem) s1;
    // The editable or checkable toggling is applied only to rows of item type 2. Row text and
    // checked state are set for every row.
    if (item.itemType == 2) {
      if (g == 1) {
        boolean selectMode = true;
        item.editText.setCursorVisible(selectMode);
        item.editText.setFocusableInTouchMode(selectMode);
        item.editText.setClickable(selectMode);
      } else {
        boolean selectMode = false;
        item.editText.setCursorVisible(selectMode);
        item.editText.setFocusableInTouchMode(selectMode);
        item.editText.setClickable(selectMode);
      }
      // Visibility 4 is INVISIBLE, so the checkbox still takes up space in editing mode.
      // Visibility 0 shows it.
      item.checkBox.setVisibility(g == 1 ? 4 : 0);
    }
    View s2 = chipHolder.contentView;
    // Because views are recycled, the checked state must be reset on every bind, or a reused row
    // would keep the previous word's tick.
    boolean contains = selected.contains(word);
    item = (BiasWordListItem) s2;
    item.checkBox.setChecked(contains);
  }

  public final int selectedCount() {
    return selected.size();
  }

  public final List selectedWords() {
    // Returns a snapshot, so a `clearSelection` after the call does not empty a list already
    // passed to the matcher.
    return ImmutableList.copyOf(selected);
  }

  @Override
  public final void onCreate(LifecycleOwner lifecycleOwner) {
    // Wired through the lifecycle rather than the constructor so that the observer is tied to the
    // owner and removed with it.
    if (this.wordListType == 1) {
      BiasWordViewModel viewModel = this.viewModel;
      Observer observer = this.observer;
      viewModel.getNonTriggeredBiasWords().observe(lifecycleOwner, observer);
    } else {
      BiasWordViewModel viewModel = this.viewModel;
      Observer observer = this.observer;
      viewModel.getTriggeredBiasWords().observe(lifecycleOwner, observer);
    }
  }

  @Override
  public final void onDestroy(LifecycleOwner lifecycleOwner) {
  }

  @Override
  public final void onPause(LifecycleOwner lifecycleOwner) {
  }

  @Override
  public final void onResume(LifecycleOwner lifecycleOwner) {
  }

  @Override
  public final void onStart(LifecycleOwner lifecycleOwner) {
  }

  @Override
  public final void onStop(LifecycleOwner lifecycleOwner) {
  }


  public final void selectWord(BiasWord word) {
    if (!selected.contains(word)) {
      selected.add(word);
    }
  }

  public final void clearSelection() {
    selected.clear();
  }

  /**
   * Removes only the first equal entry and notifies that single position, so the rows after it
   * shift up with animation.
   */
  public final void removeWord(BiasWord toRemove) {
    List<BiasWord> wordList = this.words;
    int itemIndex = wordList.indexOf(toRemove);
    wordList.remove(itemIndex);
    this.notifyItemRemoved(itemIndex);
  }

  public final boolean containsWord(BiasWord word) {
    return this.words.contains(word);
  }

  public final void setSelectionMode(int selectionMode) {
    this.selectionMode = selectionMode;
    // A full rebind is needed because every visible row's editable state and checkbox depend on
    // this mode.
    notifyDataSetChanged();
  }
}
