/*
 * One long-click listener type serving several owners; kind picks how target is cast and what
 * runs. Kind 0 shows a tooltip popup on a ScribeOverlayView and stores it in the overlay's popup
 * field so dismissPopup can close it. Kinds 1 to 3 open a language chooser, kinds 4 and 5 show a
 * signboard tooltip and log a state change, and any other kind trims a selection in a transcript
 * row. Kinds 0 to 5 return true to consume the event; the default returns false.
 */
package unnamed;

import android.text.Selection;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.LanguagePreference;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypeBackViewButton;
import com.google.audio.hearing.visualization.accessibility.textflow.TimestampConversationListRow;

public final class ViewLongClickListener implements View.OnLongClickListener {
   /**
    * Must match target's type, or the cast in onLongClick throws ClassCastException.
    */
   private final int kind;
   final Object target;

   public ViewLongClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   // The kind selects which owner type the target is and how the long click is handled.
   @Override
   public final boolean onLongClick(View view) {
      int choice;
      switch(this.kind) {
      case 0:
         Object owner = this.target;
         ScribeOverlayView overlay = (ScribeOverlayView)owner;
         String hint = overlay.getContext().getString(2131952187);
         View tooltipView = LayoutInflater.from(overlay.getContext()).inflate(2131624392, null);
         ((TextView)tooltipView.findViewById(2131428405)).setText(hint);
         overlay.popup = new LottieHelper(tooltipView, view, overlay.getContext().getColor(2131102783));
         // Clicking the tooltip runs ActionClickListener2 kind 8 on the overlay; a touch outside
         // it is also allowed.
         overlay.popup.setClickListener(new ActionClickListener2(owner, 8));
         overlay.popup.setOutsideTouchable(true);
         overlay.popup.show();
         AsrEventLogger.getInstance().logStateChange(77);
         return true;
      case 1:
         LanguageMenuItemViewController menuController = (LanguageMenuItemViewController)this.target;
         // Passes 1 when firstLanguageActive is set, otherwise 2; false is the second argument in
         // each of kinds 1 to 3.
         choice = 2;
         if (menuController.firstLanguageActive) {
            choice = 1;
         }

         menuController.launchLanguageDialog(choice, false);
         return true;
      case 2:
         LanguagePreference preference = (LanguagePreference)this.target;
         // Passes 1 when the preference is current, otherwise 2.
         choice = 2;
         if (preference.isCurrent) {
            choice = 1;
         }

         preference.sendLanguageSelection(choice, false);
         return true;
      case 3:
         TypeBackController binding = (TypeBackController)this.target;
         RecognitionBarController barController = (RecognitionBarController)binding.delegate;
         int activeIndex = LanguagePreferencesManager.getInstance(barController.activity).activeIndex;
         // An active index of 0 maps to 1, and any other index passes through unchanged; for
         // example 2 stays 2.
         if (activeIndex == 0) {
            choice = 1;
         } else {
            choice = activeIndex;
         }

         barController.showLanguageSelector(choice, false);
         binding.eventLogger.logSessionPause(48);
         return true;
      case 4:
         SignboardController signboard = (SignboardController)this.target;
         signboard.showTooltip(view, signboard.context.getString(2131953498));
         signboard.metrics.logStateChange(81);
         return true;
      case 5:
         boolean selected = ((TypeBackViewButton)view).selected;
         // selected picks both the tooltip string and the logged code: the first string and 71
         // when selected, the second string and 72 otherwise.
         if (selected) {
            choice = 2131953496;
         } else {
            choice = 2131953497;
         }

         SignboardController signboardController = (SignboardController)this.target;
         signboardController.showTooltip(view, signboardController.context.getString(choice));
         if (selected) {
            choice = 71;
         } else {
            choice = 72;
         }

         signboardController.metrics.logStateChange(choice);
         return true;
      default:
         // A selection made only of line breaks is collapsed to its start.
         int start = ((TimestampConversationListRow)this.target).messageView.getSelectionStart();
         int end = ((TimestampConversationListRow)this.target).messageView.getSelectionEnd();
         // min and max order the ends, and the zero floor turns an absent (-1) selection into an
         // empty range. For example, start 5 and end 3 test characters 3 to 5, while an empty
         // range never matches.
         if (((TimestampConversationListRow)this.target).messageView.getText().subSequence(Math.max(0, Math.min(start, end)), Math.max(0, Math.max(start, end))).toString().matches("^(\n)+$")) {
            Selection.setSelection((Spannable)((TimestampConversationListRow)this.target).messageView.getText(), ((TimestampConversationListRow)this.target).messageView.getSelectionStart(), ((TimestampConversationListRow)this.target).messageView.getSelectionStart());
         }

         // Returning false leaves the long press to the text view's own handling, such as starting
         // its selection.
         return false;
      }
   }

   /**
    * Behaves like the two-argument constructor; the byte array is not stored.
    */
   public ViewLongClickListener(Object target, int kind, byte[] unused) {
      this.kind = kind;
      this.target = target;
   }
}
