package com.google.audio.hearing.visualization.accessibility.scribe.ui.bias;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import unnamed.ActionClickListener2;
import unnamed.BiasWord;
import unnamed.BiasWordListManager;
import unnamed.BiasWordListener;
import unnamed.BiasWordPreferenceListener;
import unnamed.EditorActionHandler;
import unnamed.FocusChangeListener;
import unnamed.ObserverDispatch;

/**
 * A row of the bias words screen, the preference form of BiasWordListItem. State 1 is the row for
 * typing a new word (BiasWordsFragment's own row); state 2 shows a saved word (the rows
 * BiasWordListManager builds). In mode 2 (selecting) word rows show a check box.
 */
public class BiasWordPreference extends Preference {
  /** 1: the row for a new word; 2: a saved word; 0 until configured. */
  public int state;
  /** The bias word type of the words on this screen. */
  public int wordType;
  /** 1: the plain list; 2: selecting, with check boxes. */
  public int mode = 1;
  public BiasWord biasWord;
  public String wordText = "";
  /** The text field of the bound row, null until the row is bound. */
  public EditText editText;
  public BiasWordListManager biasWordUpdater;
  public BiasWordListener listener;
  public final MutableLiveData<Boolean> checkedLiveData = new MutableLiveData<>(false);
  /** Shows the keyboard for the text field (ActionClickListener2 kind 0). */
  public final InputMethodManager inputMethodManager;

  public BiasWordPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    inputMethodManager = context.getSystemService(InputMethodManager.class);
    setLayoutResource(R.layout.bias_word_list_item);
    setOnPreferenceClickListener(new BiasWordPreferenceListener(this));
  }

  public BiasWordPreference(
      Context context, BiasWordListManager biasWordUpdater, BiasWordListener listener) {
    this(context, (AttributeSet) null);
    this.biasWordUpdater = biasWordUpdater;
    this.listener = listener;
    // A saved word's row: checking it adds the word to the manager's checked words (kind 14).
    checkedLiveData.observeForever(new ObserverDispatch(this, 14));
  }

  /** Sets the row's state and the type of its words; the new-word row starts with an empty word. */
  public final void configure(int state, int wordType) {
    this.state = state;
    this.wordType = wordType;
    if (state == 1) {
      biasWord = new BiasWord("", wordType);
    }
    notifyChanged();
  }

  public final void setLayoutMode(int state, int wordType) {
    configure(state, wordType);
  }

  @Override
  public void notifyChanged() {
    super.notifyChanged();
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    editText = (EditText) holder.findViewById(R.id.edit_text);
    CheckBox checkBox = (CheckBox) holder.findViewById(R.id.checkbox);
    View icon = holder.findViewById(R.id.icon);
    if (state == 1) {
      editText.setText("");
      editText.setHint(
          getContext()
              .getString(wordType == 2 ? R.string.full_sentences_hint_text : R.string.bias_hint_text));
      // Any mode other than 0, 1 and 2 submits the typed word on Done or Enter.
      editText.setOnEditorActionListener(new EditorActionHandler(this, 3));
      editText.setOnFocusChangeListener(null);
      checkBox.setVisibility(View.GONE);
    } else {
      icon.setVisibility(View.GONE);
      editText.setText(wordText);
      editText.setHint(" ");
      // Done only clears the focus; the word is saved when the field loses it.
      editText.setOnEditorActionListener(new EditorActionHandler(this, 2));
      editText.setOnFocusChangeListener(new FocusChangeListener(this, 2));
      checkBox.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
      checkBox.setChecked(Boolean.TRUE.equals(checkedLiveData.getValue()));
      checkBox.setOnClickListener(new ActionClickListener2(this, 1));
    }
  }

  /** Adds the typed word; blank text is ignored. The field is emptied for the next word. */
  public final void commitWord(String text) {
    if (TextUtils.isEmpty(text.trim())) {
      return;
    }
    if (listener != null) {
      listener.onWordAdded(new BiasWord(text, wordType));
    }
    if (editText != null) {
      editText.setText("");
    }
  }

  public final void submitWord(String text) {
    commitWord(text);
  }

  /** True while the row's text field has the focus. */
  public final boolean isEditing() {
    return editText != null && editText.hasFocus();
  }

  /**
   * Checks or unchecks the row; on a saved word's row the manager then keeps the checked words
   * across rebuilds (ObserverDispatch kind 14).
   */
  public final void setChecked(boolean checked) {
    checkedLiveData.setValue(checked);
    notifyChanged();
  }

  public final void setAllSelected(boolean selected) {
    checkedLiveData.setValue(selected);
    notifyChanged();
  }
}
