package com.google.audio.hearing.visualization.accessibility.textflow;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import unnamed.ActionClickListener4;
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;
import unnamed.PromptState;
import unnamed.RowAccessibilityDelegate;
import unnamed.RowActionModeCallback;
import unnamed.SelectionListener2;
import unnamed.TouchListener;
import unnamed.TranscriptItem;
import unnamed.ViewLongClickListener;

/**
 * One transcript row with message, optional subtitle, timestamp, icon and optional action
 * container. Clicks and accessibility actions reach listener.
 */
public class TimestampConversationListRow extends ConstraintLayout {

  // The transcript item associated with this row.
  public TranscriptItem item;

  public boolean highlighted;

  private String cachedText;
  /**
   * -1 marks the line-count cache as empty; setTextSize resets all three fields.
   */
  private int cachedWidth = -1;
  private int cachedLineCount = -1;
  public final TextView messageView;
  private final TextView subtitleView;
  public final TextView timestampView;
  public final ImageView iconView;
  public final FrameLayout actionContainer;
  public final CircularProgressIndicator progressIndicator;
  public SelectionListener2 listener;
  /** Whether the text selection menu offers share; the adapter sets it from its options. */
  public boolean pendingClick;

  public TimestampConversationListRow(Context context) {
    this(context, null, R.layout.row_conversation_list_timestamp);
  }

  public TimestampConversationListRow(Context context, AttributeSet attrs) {
    this(context, attrs, R.layout.row_conversation_list_timestamp);
  }

  public TimestampConversationListRow(Context context, AttributeSet attrs, int layout) {
    super(context, attrs);

    // Fill the width and wrap the content height.
    setLayoutParams(
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    // Inflate and apply parameters first.
    View view = LayoutInflater.from(context).inflate(layout, null, false);
    // With a null root the inflater drops the root's layout_ attributes, so params are set here.
    view.setLayoutParams(params);

    // The text and time views must exist in the layout. sub_text and action_container may be
    // absent and are null-checked where used.
    messageView = (TextView) view.findViewById(R.id.text);
    subtitleView = (TextView) view.findViewById(R.id.sub_text);

    // Simple breaking matches the StaticLayout.Builder default used by getLineCount, so its
    // estimate breaks lines the same way.
    messageView.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
    timestampView = (TextView) view.findViewById(R.id.time);
    iconView = (ImageView) view.findViewById(R.id.icon);

    // Support optional action container.
    actionContainer = (FrameLayout) view.findViewById(R.id.action_container);
    progressIndicator = (CircularProgressIndicator) view.findViewById(R.id.progress_bar);

    TouchListener touchListener = new TouchListener(3);
    ActionClickListener4 clickListener = new ActionClickListener4(this, 17);

    if (actionContainer != null) {
      actionContainer.setOnTouchListener(touchListener);
      actionContainer.setOnClickListener(clickListener);
      actionContainer.setAccessibilityDelegate(new RowAccessibilityDelegate(this));
    }
    addView(view);

    messageView.setCustomSelectionActionModeCallback(new RowActionModeCallback(this, context));

    // Listen for long presses.
    messageView.setOnLongClickListener(new ViewLongClickListener(this, 6, null));
  }

  /** Sets the message text as spannable text. */
  public void setMessageText(CharSequence text) {
    TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
    messageView.setText(text, bufferType);
  }

  /** Sets the text color for the message. */
  public void setTextColor(int color) {
    TextView subView = this.subtitleView;
    if (subView != null) {
      subView.setTextColor(color);
    }
    messageView.setTextColor(color);
  }

  /** Does nothing in this row. */
  public void setSecondaryText(CharSequence text) {}

  /** The scroll config's end threshold (TaskRunnable kind 17); the row only keeps it. */
  public float threshold;

  public void setThreshold(float threshold) {
    this.threshold = threshold;
  }

  /** Only the editable row (EditableConversationListRow) shows a hint; this row has none. */
  public void setHint(CharSequence hint) {}

  /**
   * Sets the text size of the message view.
   *
   * @param pixelSize the new text size
   */
  public void setTextSize(float pixelSize) {
    // The one-argument overload reads the value as sp.
    messageView.setTextSize(pixelSize);

    // Set the subtitle size from its dimension.
    TextView subView = this.subtitleView;
    if (subView != null) {
      subView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.row_conversation_list_translation_size));
    }

    // Reset the cached line count so it will be recomputed when needed.
    cachedLineCount = -1;
    // The cache key is only text and width, so a size change must clear it here.
    cachedText = null;
    cachedWidth = -1;
  }

  /**
   * Returns the number of lines spanned by the inner text.
   *
   * @return the number of lines.
   */
  public final int getLineCount() {
    TextView textView = messageView;
    Layout layout = textView.getLayout();

    // A laid-out view gives the exact count. What follows estimates rows not laid out yet.
    if (layout != null) {
      return layout.getLineCount();
    }

    CharSequence text = textView.getText();

    if (TextUtils.isEmpty(text)) {
      // Empty text counts as no lines.
      return 0;
    }

    int textWidth = textView.getWidth();
    if (textWidth <= 0) {
      textWidth = textView.getMeasuredWidth();
    }

    if (textWidth <= 0) {
      // The width falls back to the row, then the parent, then the screen; these widths still
      // include the row's padding.
      textWidth = getWidth();

      if (textWidth <= 0) {
        textWidth = getMeasuredWidth();
      }

      if (textWidth <= 0 && getParent() instanceof View) {
        textWidth = ((View) getParent()).getWidth();
        if (textWidth <= 0) {
          textWidth = ((View) getParent()).getMeasuredWidth();
        }
      }

      if (textWidth <= 0) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        textWidth = metrics.widthPixels;
      }

      int paddingDimen = getResources().getDimensionPixelSize(R.dimen.min_padding);
      int padding = getResources().getDimensionPixelSize(R.dimen.row_conversation_list_text_horizontal_padding) + paddingDimen;
      // Horizontal padding plus min_padding is removed from both sides. Example: 1080 px with 16 +
      // 8 gives 1080 - 48 = 1032.
      textWidth -= padding + padding;
    }

    if (textWidth <= 0) {
      // Non-empty text with no usable width counts as one line.
      return 1;
    }

    // Get the cached result if the text and width have not changed.
    String nextText = text.toString();
    // The last result is reused only for equal text and equal width; any width change recomputes.
    if (cachedLineCount != -1) {
      boolean textMatches = nextText.equals(cachedText);
      if (textMatches && textWidth == cachedWidth) {
        return cachedLineCount;
      }
    }

    // Otherwise, create a new result and cache it.
    StaticLayout layout1 =
        StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), textWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
            .setIncludePad(textView.getIncludeFontPadding())
            .build();

    cachedText = nextText;
    cachedWidth = textWidth;
    cachedLineCount = layout1.getLineCount();
    return cachedLineCount;
  }

  /**
   * Returns the zero-indexed position of this row in the enclosing list.
   *
   * @return the position in the parent {@link RecyclerView}, or {@link #fallbackPosition} if
   *     there is none.
   */
  public final int getAdapterPosition() {
    // Falls back to fallbackPosition when the parent is not a RecyclerView or reports NO_POSITION.
    int position = RecyclerView.NO_POSITION;
    ViewParent parent = getParent();

    // Attempt to get the position from the parent view.
    if (parent instanceof RecyclerView) {
      position = ((RecyclerView) parent).getChildAdapterPosition(this);

      if (position != RecyclerView.NO_POSITION) {
        return position;
      }
    }

    return fallbackPosition;
  }

  /** Position used when the parent list gives none. */
  public int fallbackPosition = -1;

  /**
   * Returns the content description for the action container.
   */
  public final String getActionLabel() {
    // A row that is not outgoing gets the playback label; an outgoing row gets the logo label.
    int messageResId =
        true != isOutgoing
            ? R.string.a11y_playback_button
            : R.string.a11y_logo_button;

    return getContext().getString(messageResId);
  }

  /**
   * Sets the height of the text container, minus its vertical padding, and hides the timestamp.
   */
  public final void collapseToHeight(int height) {
    ViewGroup textContainer = (ViewGroup) findViewById(R.id.text_container);
    ViewGroup.LayoutParams params = textContainer.getLayoutParams();
    if (params != null) {
      Context context = getContext();
      int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.row_conversation_list_content_vertical_padding);
      // Both vertical paddings are removed, with a floor of 0. Example: 200 px with 12 px padding
      // gives 176.
      params.height = Math.max(0, height - (verticalPadding + verticalPadding));
      textContainer.setLayoutParams(params);
    }

    // Hide the timestamp and keep it hidden on later visibility updates.
    timestampView.setVisibility(GONE);
    // This is sticky: nothing in this class clears it, so later updateTimestampVisibility calls
    // keep the timestamp gone.
    isTimestampHidden = true;
  }

  /**
   * {@code true} when the timestamp should stay hidden.
   *
   * <p>Set by {@link #collapseToHeight}; checked by {@link #updateTimestampVisibility}.
   */
  public boolean isTimestampHidden = false;

  /** Whether the row reads as something to act on: a non-actionable row takes no clicks. */
  public final void setActionable(boolean actionable) {
    setClickable(actionable);
    setLongClickable(actionable);
  }

  /** Shows or hides the action container. */
  public final void setActionVisible(boolean visible) {
    FrameLayout actionContainer = this.actionContainer;
    if (actionContainer != null) {
      actionContainer.setVisibility(true != visible ? GONE : VISIBLE);
    }
  }

  /**
   * {@code true} when the row should render as an outgoing message.
   *
   * <p>Selects the content description of the action container.
   */
  public boolean isOutgoing = false;

  /**
   * Sets the subtitle text.
   *
   * @param text the subtitle text, or null/empty to hide
   */
  public final void setSubtitle(String text) {
    TextView subView = this.subtitleView;
    if (subView == null) {
      return;
    }

    // Hide the subtitle view if there is no subtitle.
    if (TextUtils.isEmpty(text)) {
      subView.setVisibility(View.GONE);
      return;
    }

    subView.setText(text);
    subView.setVisibility(View.VISIBLE);
  }

  /** Shows the timestamp when it has text and is not hidden. */
  public final void updateTimestampVisibility() {
    TextView timestamp = timestampView;
    boolean hasText = !timestamp.getText().toString().isEmpty();
    boolean visible = hasText && !isTimestampHidden;

    timestamp.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** Whether or not this row should react to clicks. */
  private boolean clickable = true;

  /** Updates accessibility info for the root view. */
  @Override
  public final void onInitializeAccessibilityNodeInfo(
      AccessibilityNodeInfo nodeInfo) {
    super.onInitializeAccessibilityNodeInfo(nodeInfo);
    if (clickable) {
      // Announce click action as editable when appropriate.
      String actionLabel = null;
      TranscriptItem localItem = item;

      if (localItem != null) {
        var mode = localItem.state;
        // Only keyboard and sign-language items carry an edit label; other items keep a null
        // label.
        if (mode == PromptState.KEYBOARD_INPUT || mode == PromptState.SIGN_LANGUAGE) {
          actionLabel = getContext().getString(R.string.a11y_tap_to_edit);
        }
      }

      // Replace the click action with one carrying the custom label.
      nodeInfo.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
      // The stock click action is removed first so the node holds one click action with this
      // label.
      var action =
          new AccessibilityNodeInfo.AccessibilityAction(
              AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.getId(), actionLabel);
      nodeInfo.addAction(action);
      nodeInfo.setClickable(true);

    } else {
      nodeInfo.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
      nodeInfo.setClickable(false);
    }

    // Add the action container as a custom action when it is visible.
    FrameLayout actionContainer = this.actionContainer;
    if (actionContainer != null && actionContainer.getVisibility() == View.VISIBLE) {
      // The container's view id serves as the custom action id, which performAccessibilityAction
      // matches.
      nodeInfo.addAction(
          new AccessibilityNodeInfo.AccessibilityAction(R.id.action_container, getActionLabel()));
    }
  }

  /** Disables clicks on this row. */
  public final void disableClick() {
    clickable = false;
    // The flag also blocks accessibility clicks, since performClick checks it before anything
    // else.
    setClickable(false);
  }

  /** Handles the click and action container actions. */
  @Override
  public final boolean performAccessibilityAction(int action, Bundle args) {
    // Use our own click for content actions.
    if (action == 16) {
      // 16 is the value of ACTION_CLICK. It goes through performClick, so a disabled row reports
      // false.
      return clickable && performClick();
    }

    if (action == R.id.action_container) {
      FrameLayout actionContainer = this.actionContainer;
      if (actionContainer != null && actionContainer.getVisibility() == View.VISIBLE) {
        // A hidden container reports failure rather than clicking.
        return actionContainer.performClick();
      }

      // The action container is not visible.
      return false;
    }

    return super.performAccessibilityAction(action, args);
  }

  /** Triggers a click for this row. */
  @Override
  public final boolean performClick() {
    if (!clickable) {
      return false;
    }

    // super runs any OnClickListener before the item callback.
    boolean superResult = super.performClick();

    if (clickable) {
      var callback = listener;
      if (callback != null) {
        TranscriptItem localItem = item;
        if (localItem != null) {
          var mode = localItem.state;

          // Editable items report their position for editing, and any other item requests a clear.
          // Both count as handled even if super found no listener.
          if (mode != null
              && (mode == PromptState.KEYBOARD_INPUT || mode == PromptState.SIGN_LANGUAGE)) {
            callback.onItemUpdated(localItem, getAdapterPosition());
            return true;
          }
          callback.onClearRequested();
          return true;
        }
      }
    }

    // Without a listener or an item, the result is whatever super returned.
    if (!superResult) {
      return false;
    }

    return true;
  }

  @Override
  public final void setFocusable(boolean focusable) {
    super.setFocusable(focusable);
    TextView content = messageView;
    content.setFocusable(focusable);

    TextView timestamp = timestampView;
    timestamp.setFocusable(focusable);

    // Focus content when allowed.
    if (focusable) {
      // Focusable rows leave the text views to the platform, but the action container is forced
      // important so it stays reachable.
      content.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_AUTO);
      timestamp.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    } else {
      content.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
      timestamp.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    FrameLayout actionContainer = this.actionContainer;
    if (actionContainer == null) {
      return;
    }
    actionContainer.setFocusable(focusable);

    actionContainer.setImportantForAccessibility(
        true == focusable ? IMPORTANT_FOR_ACCESSIBILITY_YES : IMPORTANT_FOR_ACCESSIBILITY_NO);
  }

  public TimestampConversationListRow(Context context, TranscriptItem itemRef) {
    this(context);

    // Store the entry for content processing.
    TranscriptItem localItem = item = itemRef;

    // The translation goes in the timestamp view, so an empty translation leaves it hidden.
    messageView.setText(localItem.text);
    timestampView.setText(localItem.translation);

    // Set a fixed row height when item has an explicit size.
    if (localItem.fixed) {
      // Collapsing runs before the visibility update so the sticky hidden flag applies.
      collapseToHeight(localItem.fixedLength);
    }
    updateTimestampVisibility();
  }
}
