package com.google.audio.hearing.visualization.accessibility.textflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.concurrent.ConcurrentLinkedQueue;

import java.util.List;

import unnamed.ActivityHolder;
import unnamed.ActionMode2;
import unnamed.Attributes;
import unnamed.ConversationItemView;
import unnamed.ConversationListAdapter;
import unnamed.FlowCallbacks;
import unnamed.LayoutChangeListener;
import unnamed.ListenerBroadcaster;
import unnamed.PromptState;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.ScrollAccessibilityDelegate;
import unnamed.ScrollConfig;
import unnamed.ScrollLayoutRunnable;
import unnamed.SelectionListener2;
import unnamed.SwitchRunnable;
import unnamed.TextFlowConfig;
import unnamed.TextFlowController;
import unnamed.TextFlowState;
import unnamed.TextFlowUtils;
import unnamed.TextFlowRecyclerView;
import unnamed.TextFlowTask;
import unnamed.TextFlowUpdateTask;
import unnamed.TextSelectionController;
import unnamed.TranscriptItem;

/**
 * Scrolling transcript list with an optional overlay row.
 *
 * <p>Composition:
 * <ul>
 *   <li>{@link TextFlowRecyclerView} showing the transcript items</li>
 *   <li>{@link ConversationItemView} overlay, when present</li>
 * </ul>
 */
public class ScrollTextFlowLayout extends FrameLayout {

  // Registered listeners that receive the events of this layout.
  public final ListenerBroadcaster listeners = new ListenerBroadcaster();

  // The text-flow view
  public final TextFlowRecyclerView textFlow;

  /** The same list as textFlow, for callers that only scroll it. */
  public final RecyclerView recyclerView;

  /** Display options of the transcript: links and the translate action. */
  private TextFlowConfig config = new TextFlowConfig();

  /** The pointer of the touch going on in the transcript, or -1 while none is down. */
  private int activePointerId = -1;

  // The overlay row. Null while no overlay is shown.
  public ConversationItemView overlay;

  // Global layout listener, removed on detach.
  public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  // Used to run updates on the main thread.
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  // Holds the adapter and the current item.
  public final TextFlowController controller;

  /**
   * -1 means no row is selected; setScrollPosition mirrors both fields into the adapter.
   */
  public int selectedIndex = -1;
  public int selectedOffset = 0;

  public ScrollTextFlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Create the flow view.
    textFlow = new TextFlowRecyclerView(context, attrs);
    // A view id lets the platform save and restore the list's state.
    textFlow.setId(R.id.text_flow_view);
    addView(textFlow);
    recyclerView = textFlow;

    // Setup the adapter and the controller for the flow view.
    var adapter = new ConversationListAdapter();
    controller = new TextFlowController(adapter, textFlow);

    // Extract the text color.
    TypedArray style =
        context.getTheme().obtainStyledAttributes(attrs, Attributes.SCROLL_TEXT_FLOW_LAYOUT, 0, 0);
    // Reads colorOnSurface from the theme; if it resolves to no resource id, the fixed
    // text_flow_text_color is used instead.
    TypedArray defaultStyle = context.obtainStyledAttributes(new int[]{R.attr.colorOnSurface});
    int defaultAttr = defaultStyle.getResourceId(0, 0);
    defaultStyle.recycle();
    // This holds a resolved color value. The styled attribute wins, and the theme color is its
    // default.
    int textColorResId = defaultAttr != 0 ? context.getColor(style.getResourceId(0, defaultAttr)) : context.getResources().getColor(R.color.text_flow_text_color);
    style.recycle();

    // Adjust text color and wire listeners.
    controller.adapter.textColor = textColorResId;
    // All sources share one broadcaster, so each registered listener sees every selection, page
    // and overlay event.
    adapter.listener = listeners;
    textFlow.pageListener = listeners;
    textFlow.overlayHelper.listener = listeners;

    // This runs before setAdapter below, so it reaches only an adapter already on the view and
    // rows already attached.
    RecyclerView.Adapter currentAdapter = textFlow.getAdapter();
    if (currentAdapter instanceof ConversationListAdapter) {
      ((ConversationListAdapter) currentAdapter).listener = listeners;
    }

    for (int i = 0; i < textFlow.getChildCount(); ++i) {
      View child = textFlow.getChildAt(i);

      if (child instanceof TimestampConversationListRow) {
        ((TimestampConversationListRow) child).listener = listeners;
      }
    }

    textFlow.setAdapter(adapter);

    // Register the selection helper and the layout callbacks.
    TextSelectionController overlayHelper = textFlow.overlayHelper;
    overlayHelper.textLayout = adapter;
    // If the broadcaster is already attached, addListener also calls onAttached right away.
    addListener(overlayHelper);
    addListener(new FlowCallbacks(this, 0));

    textFlow.addOnLayoutChangeListener(new LayoutChangeListener(this, 8, null));

    // Hide the scroller from accessibility.
    textFlow.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    // The scroller is hidden from accessibility, and this delegate on the parent speaks for it.
    setAccessibilityDelegate(new ScrollAccessibilityDelegate(textFlow));
  }

  //------------------------------------------
  // Flow UI
  //------------------------------------------

  /** Sets the holder on the controller and on its current item. */
  public final void setTextStyle(ActivityHolder entry) {
    TextFlowController controller = this.controller;
    controller.pendingCue = entry;
    TranscriptItem current = controller.activeItem;
    if (current != null) {
      current.resource = entry;
    }
  }

  /** Runs the reset task on the main thread. */
  public final void resetPosition() {
    // Like the other setters here, this runs at once on the main thread and is posted from other
    // threads.
    runOnMainThread(new SwitchRunnable(this, 15));
  }

  /** Changes the mode on the main thread. */
  public final void setMode(PromptState mode) {
    runOnMainThread(new TextFlowTask(this, mode, 18));
  }

  /** Notifies the controller of text-to-speech. */
  public final void speak() {
    controller.notifyState(ActionMode2.TTS);

    ConversationItemView overlay = this.overlay;
    if (overlay != null) {
      overlay.copyStyles();
    }
  }

  /** Stops auto-scrolling. */
  public final void stopAnimation() {
    textFlow.stopAutoScroll();
  }

  public final void startAnimation() {
    textFlow.scrollToBottom();
  }

  public final boolean canScrollBack() {
    return textFlow.isAutoScrollActive();
  }

  public final boolean canScrollForward() {
    return textFlow.isScrollEndReached();
  }

  /** Updates the content with the given item on the main thread. */
  public final void setState(TranscriptItem transcriptItem) {
    runOnMainThread(new TextFlowUpdateTask(this, transcriptItem));
  }

  public final void refresh() {
    textFlow.swipeState.updateTimer();
  }

  /** Index of the active item. */
  public final int getIndex() {
    return controller.indexOfTail();
  }

  /**
   * Adds a listener if it is not registered yet.
   */
  public final void addListener(SelectionListener2 listener) {
    ListenerBroadcaster listeners = this.listeners;
    ConcurrentLinkedQueue queue = listeners.listeners;
    // The contains check keeps a listener from being queued twice. onAttached still fires on every
    // call while attached, even for a duplicate.
    if (!queue.contains(listener)) {
      queue.add(listener);
    }
    if (listeners.finished) {
      listener.onCopyRequested();
    }
  }

  /** Shows the text of a TranscriptManager's line as the live item of the flow. */
  public final void showLine(unnamed.TranscriptLine line) {
    setState(new TranscriptItem(line.text, ""));
  }

  /**
   * Shows a caption line (the second screen's, TranscriptListener) as the live item of the flow. A
   * cleared (empty) line ends the live item, as a reset does, and the next text starts a new one.
   */
  public final void showCaption(unnamed.CaptionLine line) {
    if (line.text.length() == 0) {
      runOnMainThread(new SwitchRunnable(controller, 14));
      return;
    }
    setState(new TranscriptItem(line.text, line.timestamp));
  }

  /** Registers a view written against the caption callbacks (DualDisplayView) for this list's events. */
  public final void addCallbacks(unnamed.SurveyLifecycleCallbacks callbacks) {
    addListener(new unnamed.CaptionCallbacksBridge(callbacks));
  }

  /** Sets the transcript text size (in sp) and binds the rows again with it. */
  public final void setTextSize(float size) {
    ConversationListAdapter adapter = controller.adapter;
    adapter.textSize = size;
    adapter.notifyDataSetChanged();
  }

  public final void removeListener(SelectionListener2 listener) {
    listeners.listeners.remove(listener);
  }

  /**
   * Updates the items on the main thread.
   */
  public final void setItems(List<TranscriptItem> items) {
    runOnMainThread(new TextFlowTask(this, items, 19));
  }

  /** Returns a copy of the active item. */
  public final TranscriptItem getSnapshot() {
    TextFlowController controller = this.controller;
    return new TranscriptItem(controller.adapter.getItem(controller.indexOfTail()));
  }

  public final void setScrollPosition(int index, int offset) {
    boolean value;

    selectedIndex = index;
    selectedOffset = offset;

    ConversationListAdapter adapter = controller.adapter;
    int previousIndex = adapter.selectedPosition;
    // Only rows whose selection changed are rebound. The old row is notified only when the index
    // moved, because an offset change alone affects just the current row.
    if (previousIndex != index || adapter.selectedProgress != offset) {
      adapter.selectedPosition = index;
      adapter.selectedProgress = offset;
      if (previousIndex != -1 && previousIndex != index) {
        adapter.notifyItemChanged(previousIndex);
      }
      int currentIndex = adapter.selectedPosition;
      if (currentIndex != -1) {
        adapter.notifyItemChanged(currentIndex);
      }
    }

    ConversationItemView overlay = this.overlay;
    if (overlay != null) {
      value = false;

      // The overlay shows loading with the offset only when it displays the selected row. Any
      // other index, including -1, clears it with offset 0.
      if (index >= 0 && index == overlay.position) {
        value = true;
      }
      overlay.setLoading(value, value ? offset : 0);
    }
  }

  /** Sets the rows' text size (in sp) on the main thread and binds them again with it. */
  public final void setScrollFraction(float percentage) {
    runOnMainThread(new ScrollLayoutRunnable(this, percentage, 0));
  }

  /** Sets the scroll position on the main thread. */
  public final void setPosition(ScrollConfig position) {
    runOnMainThread(new TextFlowTask(this, position, 17, null));
  }

  /** Obtains the current scroll position. */
  public final ScrollConfig getPosition() {
    TextFlowRecyclerView textFlow = this.textFlow;
    return new ScrollConfig(textFlow.copyConfig());
  }

  /** Scrolls to the last item and schedules auto-scrolling. */
  public final void scrollToBottom() {
    TextFlowRecyclerView textFlow = this.textFlow;
    RecyclerView.Adapter adapter = textFlow.getAdapter();
    if (adapter != null) {
      // This is the last adapter position; with an empty adapter it is -1.
      textFlow.scrollToPosition(adapter.getItemCount() - 1);
    }
    // Auto-scroll is scheduled even without an adapter, after the delay from scrollSettings.
    textFlow.postDelayed(
        textFlow.scrollToStartRunnable, textFlow.config.startPosition.getMillis());
  }

  /** Removes the layout listener and the overlay. */
  @Override
  protected final void onDetachedFromWindow() {
    // The listener and overlay are dropped before super, so a later attach starts without a stale
    // overlay.
    if (layoutListener != null) {
      ViewTreeObserver observer = getViewTreeObserver();
      observer.removeOnGlobalLayoutListener(layoutListener);
      layoutListener = null;
    }

    // Remove the overlay.
    ConversationItemView overlay = this.overlay;
    if (overlay != null) {
      removeView(overlay);
      this.overlay = null;

      textFlow.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
    super.onDetachedFromWindow();
  }

  public final void runOnMainThread(Runnable update) {
    // If already on the main thread, run directly.
    // Otherwise post an async update.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      update.run();
    } else {
      mainHandler.post(update);
    }
  }

  /** Nothing is left to set up once the constructor has run: the list, adapter and listeners are in place. */
  public final void initialize() {}

  /** Sets the scale of the transcript text. */
  public final void setFontScale(float fontScale) {
    TextFlowUtils.setTextScale(this, fontScale);
  }

  /** Whether the user has scrolled up from the latest text. */
  public final boolean isScrolledUp() {
    return textFlow.canScrollVertically(1);
  }

  /** Stops any scrolling, auto-scroll included. */
  public final void stopScrolling() {
    textFlow.stopScroll();
    stopAnimation();
  }

  /** The latest item of the transcript. */
  public final TranscriptItem getTranscript() {
    return getSnapshot();
  }

  /** How many items the list holds and the last one on screen (-1 when none is). */
  public final TextFlowState getTextState() {
    TextFlowState state = new TextFlowState();
    RecyclerView.Adapter adapter = textFlow.getAdapter();
    state.itemCount = adapter == null ? 0 : adapter.getItemCount();
    state.lastVisiblePosition = textFlow.getLinearLayoutManager().findLastVisibleItemPosition();
    return state;
  }

  public final TextFlowConfig getConfig() {
    return config;
  }

  /** Takes new display options and binds the rows again with them. */
  public final void setConfig(TextFlowConfig config) {
    this.config = config;
    // Rows created from now on offer the translate item (their pendingClick) only while some app
    // handles the translate intent.
    ScrollConfig position = getPosition();
    position.animated = config.translateEnabled;
    setPosition(position);
    // Rows made before take the change too.
    for (int i = 0; i < textFlow.getChildCount(); i++) {
      if (textFlow.getChildAt(i) instanceof TimestampConversationListRow) {
        ((TimestampConversationListRow) textFlow.getChildAt(i)).pendingClick = config.translateEnabled;
      }
    }
    RecyclerView.Adapter adapter = textFlow.getAdapter();
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  public final int getActivePointerId() {
    return activePointerId;
  }

  /**
   * Keeps the pointer that started the current touch, so a second finger can be told apart. When
   * that touch ends, the listeners hear onResumeRequested, which releases a pause the touch held.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        activePointerId = event.getPointerId(0);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        activePointerId = -1;
        listeners.onResumeRequested();
        break;
      default:
        break;
    }
    return super.dispatchTouchEvent(event);
  }
}
