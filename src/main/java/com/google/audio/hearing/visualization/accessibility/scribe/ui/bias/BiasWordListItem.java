/*
 * A list row that inflates its own layout and either takes a new bias word or shows an existing
 * entry. The owner calls configure after construction to pick the mode; until then the row stays
 * type 1 with no listeners on its checkbox or text field. configure attaches the container click
 * in both modes. Only existing-entry rows wire checkbox, text-field click, focus and editor-action
 * handlers, while the new-word row gets one editor-action handler and an empty BiasWord.
 * setEnabled keeps the text, hint and icon colours in step with the enabled state.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.bias;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import unnamed.BiasWord;
import unnamed.BiasWordListener;
import unnamed.BiasWordModel;
import unnamed.CheckedChangeDispatcher;
import unnamed.ClickDispatcher;
import unnamed.DeviceSettings;
import unnamed.EditorActionDispatcher;
import unnamed.FocusChangeDispatcher;
import unnamed.ThemeColors;

public class BiasWordListItem extends LinearLayout {
  /**
   * Stays 1 until configure runs, so a row that is never configured counts as a new-word row.
   */
  public int itemType = 1;
  public BiasWordModel biasWordModel = null;
  public BiasWordListener biasWordListener = null;
  /**
   * Null until configure builds an empty entry for a type 1 row or other code assigns one.
   */
  public BiasWord biasWord = null;
  public final InputMethodManager inputMethodManager;
  private final ImageView icon;
  public final CheckBox checkBox;
  public final EditText editText;
  public final LinearLayout container;

  public BiasWordListItem(Context context, AttributeSet att) {
    super(context, att);
    inflate(getContext(), R.layout.bias_word_list_item, this);
    container = (LinearLayout) findViewById(R.id.container);
    icon = (ImageView) findViewById(R.id.icon);
    checkBox = (CheckBox) findViewById(R.id.checkbox);
    editText = (EditText) findViewById(R.id.edit_text);
    // 8 is View.GONE, so compact mode removes the spacer from the layout entirely rather than just
    // hiding it.
    if (DeviceSettings.isCompactMode(context)) findViewById(R.id.spacer).setVisibility(8);
    // Fetched through the application context, so the manager is not tied to the row's own
    // context.
    inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService("input_method");
  }

  /**
   * Chaining to the two-argument constructor inflates the layout and finds the views before the
   * model and listener are stored.
   */
  public BiasWordListItem(Context context, BiasWordModel bwm, BiasWordListener bwl) {
    this(context, null);
    biasWordModel = bwm;
    biasWordListener = bwl;
  }

  private final void bindContainerClick() {
    container.setOnClickListener(new ClickDispatcher(this, 11));
  }

  // Type 1 is the row for entering a new word; other types show an existing entry.
  public final void configure(int type, int biasWordType) {
    itemType = type;

    int i = itemType;
    // True for any type other than 1; both branches attach the same container click handler.
    if (i - 1 != 0) {
      bindContainerClick();
      icon.setVisibility(8);
      container.setClickable(true);
      checkBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 5));
      editText.setOnClickListener(new ClickDispatcher(this, 12));
      editText.setOnFocusChangeListener(new FocusChangeDispatcher(this, 2));
      editText.setOnEditorActionListener(new EditorActionDispatcher(this, 3));
      editText.setHint(" ");
    } else {
      bindContainerClick();
      icon.setImageDrawable(getContext().getResources()
          .getDrawable(R.drawable.ic_keyboard_requester_24px));
      // Tinted with the primary text colour here; setEnabled later retints it to match the enabled
      // state.
      icon.getDrawable().setTint(ThemeColors.resolveColor(getContext(), android.R.attr.textColorPrimary));
      editText.setHint(getContext().getString(R.string.bias_hint_text));
      if (biasWordType == 2)
        editText.setHint(getContext().getString(R.string.full_sentences_hint_text));
      editText.setOnEditorActionListener(new EditorActionDispatcher(this, 2));

      // The new-word row starts with an empty word of the requested type, so later typing has an
      // entry to hold the text.
      biasWord = new BiasWord("", biasWordType);
    }
  }

  @Override
  public final void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    container.setClickable(enabled);
    editText.setEnabled(enabled);
    // Enabled rows use textColorPrimary and disabled rows use colorControlNormal, and text, hint
    // and icon all share that one colour.
    int color = ThemeColors.resolveColor(getContext(), enabled ? android.R.attr.textColorPrimary : android.R.attr.colorControlNormal);
    editText.setTextColor(color);
    editText.setHintTextColor(color);
    // The tint is skipped when the icon has no drawable.
    if (icon.getDrawable() != null) icon.getDrawable().setTint(color);
  }
}
