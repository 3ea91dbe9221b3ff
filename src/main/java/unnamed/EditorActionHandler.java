/*
 * Handles the keyboard action key for several editors, choosing its behavior by the mode given at
 * construction. Mode 0 drives the custom sound name field, mode 1 a SearchView, and mode 2 and
 * every other value a BiasWordPreference's edit text. The target is stored untyped and cast inside
 * each branch, so the mode must match the target's type or the cast fails.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.bias.BiasWordPreference;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
   public final Object target;
   private final int mode;

   public EditorActionHandler(SearchView view, int state) {
      this.mode = state;
      this.target = view;
   }

   public EditorActionHandler(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      boolean match;
      switch(this.mode) {
         case 0:
            {
               CustomSoundNameFragment page = (CustomSoundNameFragment) this.target;
               // Blank or whitespace-only input consumes the action and does nothing else; the
               // field keeps its text and focus.
               if (TextUtils.isEmpty(page.inputField.getText().toString().trim())) {
                  return true;
               }
               // A Done action may arrive with a null event; a physical Enter counts only on
               // key-down, so one press submits once.
               match = actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
               if (match) {
                  ((GlifMixinActivity)this.target).getPrimaryButton().onClick(page.inputField);
                  page.inputField.setText("");
               }
               page.inputField.clearFocus();
               return false;
            }
         case 1:
            SearchView view = (SearchView) this.target;
            // Setting the current query again with submit true resubmits it to the query listener.
            view.setQuery(view.getQuery(), true);
            return true;
         case 2:
            {
               BiasWordPreference pref = (BiasWordPreference) this.target;
               pref.editText.clearFocus();
               return false;
            }
         default:
            // Uses the same Done-or-Enter test as mode 0, but the word is submitted untrimmed and
            // no empty check is made.
            match = actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (match) {
               BiasWordPreference pref = (BiasWordPreference) this.target;
               String s = pref.editText.getText().toString();
               pref.submitWord(s);
            }

            ((BiasWordPreference) this.target).editText.clearFocus();
            return false;
      }
   }
}
