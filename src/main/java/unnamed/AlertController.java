/*
 * Holds the state of an alert dialog and a few helpers for building it. The constructor reads
 * layout resource ids and a title flag from the dialog style and wraps the dialog handle in a
 * button handler. It then asks the handle to prepare its window. setButton stores text and a click
 * message for each button. setTitle keeps the stored title, any title view and the window title in
 * step.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class AlertController {
  public final Context context;
  public final DialogHandle dialogInterface;
  public final Window window;
  public final Handler buttonHandler;
  NestedScrollView scrollView;
  public final int alertDialogLayout;
  final int listLayout;
  final int multiChoiceItemLayout;
  final int singleChoiceItemLayout;
  final int listItemLayout;
  public final int buttonPanelLayout;
  public final boolean showTitle;
  public ListView listView;
  public TextView messageView;
  public View customView;
  public boolean forceInverseBackground = false;
  ListAdapter adapter;
  int selectedPosition = -1;
  public int checkedItem = 0;
  public Drawable icon;
  public ImageView iconView;
  public TextView titleView;
  public View customTitleView;
  public CharSequence title;
  public CharSequence message;
  public Button positiveButton;
  public CharSequence positiveButtonText;
  public Message positiveButtonMessage;
  public Button negativeButton;
  public CharSequence negativeButtonText;
  public Message negativeButtonMessage;
  public Button neutralButton;
  public CharSequence neutralButtonText;
  public Message neutralButtonMessage;
  public final View.OnClickListener buttonClickListener;

  /**
   * prepareWindow is called last, after every final field is assigned and the attribute array is
   * recycled.
   */
  public AlertController(Context context, DialogHandle dialogInterface, Window window) {
    this.buttonClickListener = new ViewClickListener(this, 1);
    this.context = context;
    this.dialogInterface = dialogInterface;
    this.window = window;
    this.buttonHandler = new DialogButtonHandler(dialogInterface);
    // The numbers passed to getResourceId and getBoolean are positions in the
    // AlertDialogAttrs.ALERT_DIALOG array. An unset layout reads as 0, and an unset title flag
    // reads as true.
    TypedArray a = context.obtainStyledAttributes(
        null, AlertDialogAttrs.ALERT_DIALOG, R.attr.alertDialogStyle, 0);
    this.alertDialogLayout = a.getResourceId(0, 0);
    this.buttonPanelLayout = a.getResourceId(2, 0);
    this.listLayout = a.getResourceId(4, 0);
    this.multiChoiceItemLayout = a.getResourceId(5, 0);
    this.singleChoiceItemLayout = a.getResourceId(7, 0);
    this.listItemLayout = a.getResourceId(3, 0);
    this.showTitle = a.getBoolean(6, true);
    a.getDimensionPixelSize(1, 0);
    // Recycle only after the last read, because the array must not be touched afterwards.
    a.recycle();
    dialogInterface.prepareWindow();
  }

  /**
   * Depth-first search that stops at the first view accepting text input; a plain view that is not
   * an editor gives false.
   */
  static boolean hasEditText(View v) {
    if (v.onCheckIsTextEditor()) {
      return true;
    }
    if (!(v instanceof ViewGroup)) {
      return false;
    }

    final ViewGroup viewGroup = (ViewGroup) v;
    // The pre-decrement visits children from last to first, e.g. indices 2, 1, 0 for three
    // children; an empty group skips the loop and gives false.
    for (int i = viewGroup.getChildCount(); i > 0;) {
      if (hasEditText(viewGroup.getChildAt(--i))) {
        return true;
      }
    }
    return false;
  }

  public final void setButton(
      int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
    Message msg = null;
    if (listener != null) {
      // The message carries the button id as what and the listener as obj for the handler to
      // dispatch. With no listener, the stored message stays null.
      msg = buttonHandler.obtainMessage(whichButton, listener);
    }
    // The negative and neutral buttons keep their own text and message; any other button uses the
    // positive button's text and message.
    if (whichButton == DialogInterface.BUTTON_NEUTRAL) {
      this.neutralButtonText = text;
      this.neutralButtonMessage = msg;
      return;
    }
    if (whichButton != DialogInterface.BUTTON_NEGATIVE) {
      this.positiveButtonText = text;
      this.positiveButtonMessage = msg;
      return;
    }
    this.negativeButtonText = text;
    this.negativeButtonMessage = msg;
  }

  public static final void centerButton(final Button b) {
    // Throws ClassCastException unless the button sits in a LinearLayout; setting the params again
    // makes the change take effect.
    final LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) b.getLayoutParams());
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
    layoutParams.weight = 0.5f;
    b.setLayoutParams(layoutParams);
  }

  /**
   * Returns oldView when present, after detaching newView from any parent; otherwise returns
   * newView. A ViewStub result is inflated first, and two nulls give null.
   */
  public static final ViewGroup replaceView(final View oldView, final View newView) {
    if (oldView == null) {
      return (ViewGroup) (newView instanceof ViewStub ? ((ViewStub) newView).inflate() : newView);
    }

    if (newView != null) {
      ViewParent potentialParent = newView.getParent();
      if (potentialParent instanceof ViewGroup) {
        ((ViewGroup) potentialParent).removeView(newView);
      }
    }
    return (ViewGroup) (oldView instanceof ViewStub ? ((ViewStub) oldView).inflate() : oldView);
  }

  public final void setTitle(CharSequence text) {
    this.title = text;
    // The title view may not exist yet, so the stored title covers that case.
    if (this.titleView != null) {
      this.titleView.setText(text);
    }
    this.window.setTitle(text);
  }
}
