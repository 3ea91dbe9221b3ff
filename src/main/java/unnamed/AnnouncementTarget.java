package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * A small window laid over the screen (OffsetDialog) that shows a layout at the position its
 * subclass computes, and runs a confirm or cancel action when it is answered.
 */
public abstract class AnnouncementTarget {
  public final Context context;
  public final int layoutResId;
  /** The extra spacing the owner passes in (a dimension in pixels). */
  public final int style;
  /** The measured width of the shown view, 0 before it is measured. */
  public int width;
  public View view;
  private Runnable onConfirm;
  private Runnable onCancel;

  protected AnnouncementTarget(Context context, int layoutResId, int style) {
    this.context = context;
    this.layoutResId = layoutResId;
    this.style = style;
  }

  protected abstract WindowManager.LayoutParams createLayoutParams();

  public abstract int getOffsetX();

  public abstract int getOffsetY();

  public final void setOnConfirmAction(Runnable action) {
    this.onConfirm = action;
  }

  public final void setOnCancelAction(Runnable action) {
    this.onCancel = action;
  }

  /** Inflates the layout and adds it to the window at (getOffsetX(), getOffsetY()). */
  public final void show() {
    if (view != null) {
      return;
    }
    view = LayoutInflater.from(context).inflate(layoutResId, null);
    view.measure(0, 0);
    width = view.getMeasuredWidth();
    WindowManager.LayoutParams params = createLayoutParams();
    params.gravity = Gravity.TOP | Gravity.START;
    params.x = getOffsetX();
    params.y = getOffsetY();
    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
  }

  /** Removes the window, if shown. */
  public final void dismiss() {
    if (view == null) {
      return;
    }
    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(view);
    view = null;
  }

  public final void confirm() {
    dismiss();
    if (onConfirm != null) {
      onConfirm.run();
    }
  }

  public final void cancel() {
    dismiss();
    if (onCancel != null) {
      onCancel.run();
    }
  }
}
