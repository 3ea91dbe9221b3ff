/*
 * Shows the entries of displayedWords as BiasWordListItem rows and tracks which of them the user
 * has selected. The mode fixed at construction chooses whether onCreate observes the provider's
 * primary or secondary words. editMode, changed through setEditMode, decides on each bind whether
 * a row's text is editable or its checkbox is shown. Selection lives in selectedWords, independent
 * of which rows are displayed.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.bias;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterCallback;
import unnamed.BiasWord;
import unnamed.BiasWordViewHolder;
import unnamed.BindingProvider;
import unnamed.ItemListener;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import com.google.common.collect.ImmutableList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public class BiasWordListAdapter extends RecyclerView.Adapter implements DefaultLifecycleObserver {
  /**
   * 1 observes the primary words; any other value observes the secondary words.
   */
  private final int mode;
  /**
   * When 1, bound rows of itemType 2 show a cursor, take focus and clicks, and hide their
   * checkbox; any other value shows the checkbox.
   */
  public int editMode;
  public final List allWords = new ArrayList();
  public final List displayedWords = new ArrayList();
  /**
   * selectWord keeps entries unique, and the list is compared by equals, so a word stays selected
   * while rows are recycled.
   */
  public final List selectedWords = new ArrayList();
  private final Context context;
  private final BindingProvider provider;
  private final ItemListener itemListener;
  private final Observer changeListener;

  /** Constructor of the list adapter. */
  public BiasWordListAdapter(
      Context context, int mode, BindingProvider provider, ItemListener listener) {
    this.context = context;
    this.mode = mode;
    this.itemListener = listener;
    this.provider = provider;
    this.changeListener = new AdapterCallback(this, 5);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int position) {
    // The second argument is not used, so every row is built the same way and configured with type
    // 2 and the adapter's mode.
    BiasWordListItem item = new BiasWordListItem(context, this, itemListener);
    item.configure(2, mode);
    return new BiasWordViewHolder(item);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BiasWordViewHolder boundObject = (BiasWordViewHolder) holder;
    BiasWord word = (BiasWord) displayedWords.get(position);

    BiasWordListItem boundItem = (BiasWordListItem) boundObject.view;
    boundItem.biasWord = word;
    boundItem.wordText.setText(word.text);

    View rowView = boundObject.view;
    int currentMode = editMode;
    BiasWordListItem item = (BiasWordListItem) rowView;
    // Rows of other item types skip the edit-mode settings and keep their checkbox as it is.
    if (item.itemType == 2) {
      item.wordText.setCursorVisible(currentMode == 1);
      item.wordText.setFocusableInTouchMode(currentMode == 1);
      item.wordText.setClickable(currentMode == 1);

      // INVISIBLE rather than GONE keeps the checkbox's space, so text does not shift when edit
      // mode toggles.
      item.checkBox.setVisibility(currentMode == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    rowView = boundObject.view;
    // Set on every bind because holders are recycled; otherwise a reused row would keep the
    // previous word's check state.
    boolean selected = selectedWords.contains(word);
    ((BiasWordListItem) rowView).checkBox.setChecked(selected);
  }

  @Override
  public int getItemCount() {
    return displayedWords.size();
  }

  public int getSelectedCount() {
    return selectedWords.size();
  }

  public List getSelectedWords() {
    // Returns a copy, so callers cannot change the selection through it; a null entry would make
    // copyOf throw.
    return ImmutableList.copyOf(selectedWords);
  }

  public void selectWord(BiasWord word) {
    if (!selectedWords.contains(word)) {
      selectedWords.add(word);
    }
  }

  public void clearSelection() {
    selectedWords.clear();
  }

  public void removeWord(BiasWord word) {
    // The word must be displayed. An absent word gives index -1 and remove throws. The word stays
    // in selectedWords if it was selected.
    int position = displayedWords.indexOf(word);
    displayedWords.remove(position);
    notifyItemRemoved(position);
  }

  public boolean containsWord(BiasWord word) {
    return displayedWords.contains(word);
  }

  public void setEditMode(int editMode) {
    this.editMode = editMode;
    // Rebinding every row applies the new mode to rows already on screen.
    notifyDataSetChanged();
  }

  @Override
  public void onCreate(LifecycleOwner owner) {
    if (mode == 1) {
      // Observing with the owner stops updates once that lifecycle is destroyed.
      provider.getPrimaryWords().observe(owner, changeListener);
    } else {
      provider.getSecondaryWords().observe(owner, changeListener);
    }
  }

  @Override
  public void onStart(LifecycleOwner owner) {}

  @Override
  public void onStop(LifecycleOwner owner) {}

  @Override
  public void onPause(LifecycleOwner owner) {}

  @Override
  public void onDestroy(LifecycleOwner owner) {}
}
