package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import unnamed.ViewClickListener;

/**
 * A custom Component combining message bar with action buttons
 *
 * <p>Banner may also be dismissable explicitly by calling dismiss().
 *
 * <p>A callback gets triggered when the banner is shown, another one when the banner is not visible
 * anymore.
 */
public class ScribeBanner extends LinearLayout {

  /** TextView holding the message. */
  public TextView messageText;

  /** Primary Button. */
  public Button primaryButton;

  /** Secondary Button. */
  public Button secondaryButton;

  /** ImageView holding the icon. */
  public ImageView icon;

  /** Handler for scheduling tasks. */
  public Handler handler;

  /**
   * The same views under the names the banner controller fills: the title is the message, the
   * action label is the primary button's and the detail label the secondary button's.
   */
  public TextView titleText;
  public TextView actionText;
  public TextView detailText;

  /**
   * The same views under the names BannerMessageController fills: the message, the icon, and the
   * labels of the primary and the secondary button (a message's second and third text).
   */
  public TextView messageView;
  public ImageView iconView;
  public TextView secondaryTextView;
  public TextView tertiaryTextView;

  /** Run when the primary or the secondary button is clicked; either may be null. */
  public Runnable onPrimaryClick;
  public Runnable onSecondaryClick;

  /**
   * Each callback may be null, and a null callback is skipped.
   */
  public Runnable onShownAction;
  public Runnable onHiddenAction;
  public Runnable onTimeoutAction;
  public Runnable onDismissAction;

  public ScribeBanner(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ScribeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    // Inflated with this banner as root, so the layout's views become its children and the
    // findViewById calls below can find them.
    inflate(getContext(), R.layout.scribe_banner, /* root= */ this);

    icon = findViewById(R.id.icon);
    messageText = findViewById(R.id.message);

    primaryButton = findViewById(R.id.primary_button);
    primaryButton.setOnClickListener(new ViewClickListener(this, 12));

    secondaryButton = findViewById(R.id.secondary_button);
    secondaryButton.setOnClickListener(new ViewClickListener(this, 13));

    titleText = messageText;
    actionText = primaryButton;
    detailText = secondaryButton;
    messageView = messageText;
    iconView = icon;
    secondaryTextView = primaryButton;
    tertiaryTextView = secondaryButton;

    // A Handler built without a Looper binds to the constructing thread's Looper, so the banner
    // must be created on a thread that has one.
    handler = new Handler();
  }

  /**
   * Dismiss the banner immediately.
   *
   * <p>Removes pending callbacks and sets visibility of this banner to GONE.
   */
  public void dismiss() {
    // Drop any pending callbacks before hiding.
    handler.removeCallbacksAndMessages(null);
    setVisibility(GONE);
  }

  /** Runs the shown or hidden callback when visibility changes. */
  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    // Any GONE change runs the hidden callback, including one reported for an ancestor. INVISIBLE
    // never does.
    if (visibility == GONE) {
      if (onHiddenAction != null) {
        onHiddenAction.run();
      }
    }

    // Unlike the hidden callback, this runs only when this banner itself becomes VISIBLE.
    if ((changedView == this) && (visibility == VISIBLE)) {
      if (onShownAction != null) {
        onShownAction.run();
      }
    }
  }

  /** Hides the banner at once, as dismiss() does; the hidden callback then runs. */
  public void hide() {
    dismiss();
  }
}
