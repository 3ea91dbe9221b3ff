/*
 * Handles long clicks for several TypeBack targets, chosen by kind. Kinds 0, 2, 3 and 4 show a
 * snackbar through a TypeBackViewController holder and record an interaction; kinds 2 and 4 pick
 * the message and interaction by the pressed button's selected flag. Kind 1 shows a tooltip popup
 * anchored to the pressed view for a DualDisplayView holder. Any other kind collapses a selection
 * made only of newlines in a TypeBackTextHolder, and it alone returns false.
 */
package unnamed;

import android.text.Selection;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypeBackViewButton;

/** Long click to check newline or tooltips.*/

public final class TypeBackLongClickListener implements View.OnLongClickListener {
  public final Object holder;
  private final int kind;

  public TypeBackLongClickListener(Object holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  /**
   * marker is not stored, so this behaves like the two-argument constructor.
   */
  public TypeBackLongClickListener(Object holder, int kind, byte[] marker) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    switch (this.kind) {
      case 0:
        TypeBackViewController owner = (TypeBackViewController) this.holder;
        owner.showSnackbar(view, owner.context.getString(2131953205));
        owner.eventBus.recordInteraction(75);
        return true;
      case 1:
        DualDisplayView dualDisplayView = (DualDisplayView) this.holder;

        String s = ((DualDisplayView) this.holder).getContext().getString(2131952142);
        LayoutInflater inflater = LayoutInflater.from(dualDisplayView.getContext());
        View tooltipView = inflater.inflate(2131624306, null);
        TextView savedTextView = tooltipView.findViewById(2131428164);
        savedTextView.setText(s);
        dualDisplayView.pendingTask =
            new LottieHelper(
                (View) tooltipView,
                (View) view,
                dualDisplayView.getContext().getColor(R.color.accessibility_dark_grey_500));
        dualDisplayView.pendingTask.setClickListener(new ClickHandler(this.holder, 15));
        dualDisplayView.pendingTask.setOutsideTouchable(true);
        dualDisplayView.pendingTask.show();
        AccessibilityMetrics.getInstance().recordInteraction(77);
        return true;
      case 2:
        TypeBackViewButton typeBackViewButton = (TypeBackViewButton) view;
        boolean isActivated = typeBackViewButton.selected;
        // A selected button gets message 2131953198 and interaction 71; an unselected one gets
        // 2131953199 and 72.
        int enable = isActivated ? 2131953198 : 2131953199;
        TypeBackViewController controller = (TypeBackViewController) this.holder;
        controller.showSnackbar(view, controller.context.getString(enable));
        int screen = !isActivated ? 72 : 71;
        controller.eventBus.recordInteraction(screen);
        return true;
      case 3:
        owner = (TypeBackViewController) this.holder;
        owner.showSnackbar(view, owner.context.getString(2131953197));
        ((TypeBackViewController) this.holder).eventBus.recordInteraction(76);
        return true;
      case 4:
        TypeBackViewButton button = (TypeBackViewButton) view;
        boolean toggledOn = button.selected;
        // A selected button gets message 2131953202 and interaction 73; an unselected one gets
        // 2131953200 and 74.
        enable = toggledOn ? 2131953202 : 2131953200;
        owner = (TypeBackViewController) this.holder;
        owner.showSnackbar(view, owner.context.getString(enable));
        int screen2 = !toggledOn ? 74 : 73;
        owner.eventBus.recordInteraction(screen2);
        return true;
      default:
        TypeBackTextHolder holder = (TypeBackTextHolder) this.holder;
        TextView editTextView = holder.textView;
        int start = editTextView.getSelectionStart();
        int end = editTextView.getSelectionEnd();
        // min and max order the bounds for backward selections, and the 0 floor covers the -1
        // returned when there is no selection. Start 7 and end 4 take characters 4 to 7; with both
        // at -1 the range is 0 to 0 and is empty.
        String text = editTextView.getText().subSequence(Math.max(0, Math.min(start, end)), Math.max(0, Math.max(start, end))).toString();
        // The pattern needs at least one character and only newlines, so an empty range never
        // matches.
        if (text.matches("^(\n)+$")) {
          Spannable spannable = (Spannable) editTextView.getText();
          // Collapses the selection to a caret at its start.
          Selection.setSelection(spannable, editTextView.getSelectionStart(), editTextView.getSelectionStart());
        }
        // Not consuming the event lets the view's own long-click handling still run.
        return false;

    }
  }
}
