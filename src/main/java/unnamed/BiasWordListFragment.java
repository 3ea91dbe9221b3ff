/*
 * Screen for editing one bias word list, either custom words (mode 1, chosen by the intent extra
 * "type") or the other list (mode 2). Additions and edits from the input row or a list row arrive
 * as callbacks. Each one updates the adapter's `words`, notifies the RecyclerView, and writes to
 * the database on the repository executor. Deletions go through `BiasWordMatcher.saveWordList`.
 * The options menu switches between editing mode and a checkbox selection mode for deleting in
 * bulk, and swipe handling is detached while selecting. Counts of adds, edits and removals are
 * gathered between `onStart` and `onStop` and then logged.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.bias.BiasWordListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import androidx.preference.PreferenceFragmentCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;

/** The fragment that handles the bias word list UI. */
public final class BiasWordListFragment extends PreferenceFragmentCompat implements BiasWordListCallbacks {

  private final ItemSwipeHandler touchCallback = new ItemSwipeHandler(this, null);
  private final Observer liveDataObserver = new ValueChangeObserver(this, 7);
  private final AccessibilityMetrics settings = AccessibilityMetrics.getInstance();

  private BiasWordListAdapter adapter;
  private ItemTouchHelper itemTouchHelper;
  private String title;
  private BiasWordMatcher matcher;
  private RecyclerView recyclerView;
  private Menu menu;
  /**
   * Counters for one start-to-stop span; `onStart` zeroes them and `onStop` logs the non-zero
   * ones.
   */
  private int editedCount;
  /**
   * Set in `onCreatePreferences` and passed on as the list type to the adapter, the input row, the
   * database tasks and the logging.
   */
  private int mode;
  private int removedCount;
  private int addedCount;
  public boolean hasChanges;
  public BiasWordListItem wordListItem;

  /**
   * Uses the RecyclerView's window token, so it only works after `onCreateView` has set
   * `recyclerView`.
   */
  private final void hideKeyboard() {
    ((InputMethodManager) this.getActivity().getApplicationContext().
      getSystemService("input_method")).hideSoftInputFromWindow(this.recyclerView.getWindowToken(), 0);
  }

  /**
   * Routes a single delete through the selection: the word is selected so that `selectedWords`
   * yields a one-element snapshot for `saveWordList`. The selection is then cleared so the word
   * does not stay ticked in a later selection mode.
   */
  public final void deleteSelected(BiasWord textToDelete) {
    adapter.selectWord(textToDelete);
    adapter.removeWord(textToDelete);
    matcher.saveWordList(this.mode, adapter.selectedWords());
    adapter.clearSelection();
    ++this.removedCount;
  }

  @Override
  public final void onWordAdded(BiasWord addedText) {
    // Equality decides duplicates, so adding a word already in the list changes nothing: no row,
    // no database task and no count.
    if (!adapter.containsWord(addedText)) {
      BiasWordListAdapter adapter = this.adapter;
      List<BiasWord> wordsList = adapter.words;
      wordsList.add(addedText);
      // The word was just appended, so this index is the last position unless an equal word
      // appears earlier.
      int itemIndex = adapter.words.indexOf(addedText);
      adapter.notifyItemInserted(itemIndex);
      TranscriptRepository locator = TranscriptRepository.getInstance();
      Object database = locator.database;
      Object executor = locator.executor;
      TranscriptDao biasDao = ((TranscriptRoomDatabase) database).getTranscriptDao();
      ((ScheduledThreadPoolExecutor) executor).submit(
        new DatabaseTask(biasDao, addedText, 16, null));
      ++this.addedCount;
    }
  }

  @Override
  public final void updateTitle() {
    Object[] args = new Object[1];
    args[0] = adapter.selectedCount();
    // The format string receives the selected count as its only argument, so the title shows, for
    // example, 3 when three rows are ticked.
    getActivity().setTitle(String.format(getString(2131951679), args));
  }

  @Override
  public final void onWordEdited(BiasWord oldWord, BiasWord newWord) {
    this.hideKeyboard();
    // An unchanged word is ignored, although the keyboard is still hidden.
    if (!oldWord.equals(newWord)) {
      // Clearing a word's text counts as deleting it.
      if (TextUtils.isEmpty(newWord.text)) {
        deleteSelected(oldWord);
      } else if (adapter.containsWord(newWord)) {
        ArrayList wordsToDelete = new ArrayList();
        wordsToDelete.add(oldWord);
        matcher.saveWordList(this.mode, wordsToDelete);
        adapter.removeWord(oldWord);
      } else {
        int wordListType = this.mode;
        TranscriptRepository locator = TranscriptRepository.getInstance();
        String oldText = oldWord.text;
        String newText = newWord.text;
        Object database = locator.database;
        Object executor = locator.executor;
        TranscriptDao transcriptDao = ((TranscriptRoomDatabase) database).getTranscriptDao();
        ((ScheduledThreadPoolExecutor) executor).submit(
          new UpdateWordTask(transcriptDao, oldText, newText, wordListType, 2));
        BiasWordListAdapter adapter = this.adapter;
        List<BiasWord> wordsList = adapter.words;
        int itemIndex = adapter.words.indexOf(oldWord);
        // The word is replaced at its old index, so the row keeps its position in the list.
        wordsList.set(itemIndex, newWord);
        adapter.notifyItemChanged(itemIndex);
        ++this.editedCount;
      }
    }
  }

  @Override
  public final void onCreateOptionsMenu(Menu menuBuilder, MenuInflater menuInflater) {
    menuBuilder.clear();
    menuInflater.inflate(2131755009, menuBuilder);
    this.menu = menuBuilder;
    // In mode 2, the same string replaces the titles of both toggle menu items.
    if (this.mode == 2) {
      String text = this.getString(2131951677);
      this.menu.findItem(2131427457).setTitle(text);
      this.menu.findItem(2131427454).setTitle(text);
    }
  }

  @Override
  public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // Any value other than "CUSTOM_WORD", including a missing extra, selects mode 2.
    if ("CUSTOM_WORD".equals(this.getActivity().getIntent().getStringExtra("type"))) {
      this.mode = 1;
      this.title = this.getString(2131951676);
    } else {
      this.mode = 2;
      this.title = this.getString(2131951673);
    }
    this.getActivity().setTitle(this.title);
    this.setHasOptionsMenu(true);
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
    View view = layoutInflater.inflate(2131623972, parent, false);
    BiasWordViewModel store = (BiasWordViewModel) ServiceRegistry.get(BiasWordViewModel.class);
    BiasWordLogViewModel logViewModel =
      (BiasWordLogViewModel) ServiceRegistry.get(BiasWordLogViewModel.class);
    Context context = getContext();
    // The matcher must exist before any callback can delete a word, since deletes go through
    // `saveWordList`.
    this.matcher = new BiasWordMatcher(context.getApplicationContext(),
      store, logViewModel);

    View addButton = view.findViewById(2131427459);
    TextView itemCount = (TextView) addButton;
    itemCount.setText(mode == 2 ? getString(2131951671) : getString(2131951674));

    // On devices where `ScribeUtils` reports the Pixel experience, the input card is hidden,
    // leaving only the list for edits.
    if (ScribeUtils.hasPixelExperience(getContext())) {
      addButton = view.findViewById(R.id.input_card);
      addButton.setVisibility(View.GONE);
    }

    addButton = view.findViewById(2131427452);
    this.wordListItem = (BiasWordListItem) addButton;
    wordListItem.configure(1, this.mode);
    wordListItem.biasWordListener = this;
    adapter = new BiasWordListAdapter(this.getActivity(), this.mode, store, this);
    // The list starts in editing mode, with rows editable and checkboxes hidden.
    adapter.setSelectionMode(1);
    // Adding the adapter as a lifecycle observer brings it up to the current state, which runs its
    // `onCreate` and starts the LiveData observation.
    this.getLifecycle().addObserver(this.adapter);
    recyclerView = (RecyclerView) view.findViewById(2131427460);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(this.adapter);
    Observer obs01 = this.liveDataObserver;
    store.biasWordsLiveData.observe(this, obs01);

    return view;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem menuItem) {
    boolean visible;
    BiasWordListAdapter adapter;
    // Entering selection mode: the input row is disabled, checkboxes are shown, and the title
    // switches to the selected count. Swipe handling is detached so that a swipe cannot delete
    // while rows are being ticked.
    if (menuItem.getItemId() == 2131427457) {
      menuItem.setVisible(false);
      this.menu.findItem(2131427454).setVisible(true);
      this.wordListItem.setEnabled(false);
      adapter = this.adapter;
      int mode = 2;
      adapter.setSelectionMode(mode);
      Object[] args = new Object[1];
      args[0] = this.adapter.selectedCount();
      this.getActivity().setTitle(String.format(this.getString(2131951679), args));
      this.hideKeyboard();
      ItemTouchHelper helper = this.itemTouchHelper;
      helper.attachToRecyclerView(null);
    } else if (menuItem.getItemId() == 2131427454) {
      menuItem.setVisible(false);
      this.menu.findItem(2131427457).setVisible(true);
      // When leaving selection mode, the input row is re-enabled only when `hasChanges` is false.
      visible = this.hasChanges ^ true;
      this.wordListItem.setEnabled(visible);
      if (this.adapter.selectedCount() > 0) {
        adapter = this.adapter;
        Iterator iterator = adapter.selected.iterator();
        while (iterator.hasNext()) {
          BiasWord item = (BiasWord) iterator.next();
          // Every ticked word is removed from `words` and the list is then redrawn in full, since
          // the removed positions may not be contiguous.
          if (adapter.words.contains(item)) {
            adapter.words.remove(item);
          }
        }
        adapter.notifyDataSetChanged();
        matcher.saveWordList(this.mode, this.adapter.selectedWords());
        this.adapter.clearSelection();
        // Counts one removal per batch. For example, deleting three ticked words adds 1, not 3.
        ++this.removedCount;
      }

      this.adapter.setSelectionMode(1);
      this.getActivity().setTitle(this.title);
      ItemTouchHelper helper = this.itemTouchHelper;
      RecyclerView list = (RecyclerView) this.getView().findViewById(2131427460);
      // Swipe handling is attached again to the list view, now that rows are back in editing mode.
      helper.attachToRecyclerView(list);
    }

    // Always returns false, so the selection is not reported as consumed.
    return false;
  }


  @Override
  public final void onStart() {
    super.onStart();
    int added = 0;
    this.addedCount = added;
    this.editedCount = added;
    this.removedCount = added;
  }

  @Override
  public final void onStop() {
    super.onStop();
    // Each counter is logged with its own event code, and only when non-zero.
    if (this.addedCount > 0) {
      settings.logCount(mode, 2, addedCount);
    }
    if (this.editedCount > 0) {
      this.settings.logCount(this.mode, 4, editedCount);
    }
    if (this.removedCount > 0) {
      settings.logCount(mode, 3, removedCount);
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // The matcher is told the view is gone, with this fragment as the argument.
    matcher.onDestroy(this);
  }

  @Override
  public final void onViewCreated(View view, Bundle extras) {
    super.onViewCreated(view, extras);

    Context context = this.getActivity().getApplicationContext();
    ItemTouchCallback callback = new ItemTouchCallback(context, this.touchCallback);
    // The helper is created here, after `onCreateView`, and `onOptionsItemSelected` relies on it
    // already existing when it detaches or reattaches swipe handling.
    itemTouchHelper = new ItemTouchHelper(callback);
    ItemTouchHelper itemTouchHelper = this.itemTouchHelper;
    View view01 = view.findViewById(2131427460);
    RecyclerView listItem = (RecyclerView) view01;
    itemTouchHelper.attachToRecyclerView(listItem);
  }
}
