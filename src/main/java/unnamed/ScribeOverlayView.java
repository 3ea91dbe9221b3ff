/*
 * Overlay panel showing a scrolling transcript with a floating action button and a rotated
 * text-size slider. The constructor inflates the layout and seeds the transcript with one empty
 * item stamped with the current time. It sets the slider position from the stored scale and wires
 * click, long-click and touch listeners. A main-looper handler drives auto-hide: setActionVisible
 * and scheduleHide clear all pending messages before posting a new ActionRunnable, so only the
 * latest timer is pending. popup holds at most one tooltip, set by the long-click listener and
 * cleared by dismissPopup. Of the listener callbacks, only onClearRequested has a body.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.TextSizeLinearLayout;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Duration;

import java.util.List;
import androidx.constraintlayout.widget.ConstraintSet;

public final class ScribeOverlayView extends LinearLayout implements SelectionListener2, TextDisplay {
   /**
    * Base timeouts, scaled per context by ResponseStoreHolder.scaleTimeout. SHORT is used by
    * scheduleHide, LONG by the auto-hide after setActionVisible(true).
    */
   public static final Duration SHORT_DURATION = Duration.ofSeconds(3L);
   public static final Duration LONG_DURATION = Duration.ofSeconds(5L);
   public LottieHelper popup;
   private final ConstraintLayout container;
   public final ScrollTextFlowLayout scrollTextFlow;
   public final TextSizeLinearLayout textSizeLayout;
   public final FloatingActionButton fab;
   /** fab under the name TouchListener kind 4 reads (the slider's touch clicks it). */
   public final FloatingActionButton clearHistoryButton;
   private final ImageView arrowLeft;
   private final ImageView arrowRight;
   private final TranscriptItem textAdapter;
   /**
    * Bound to the main looper, so posted hide actions run on the UI thread; shared by every timer
    * in this view.
    */
   private final Handler handler;
   public boolean paused = false;
   public final AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener;
   public final View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeHandler(this, 5);

   public ScribeOverlayView(Context context) {
      super(context);
      this.touchExplorationListener = new TouchExplorationHandler(this, 0);
      context.setTheme(2132017190);
      this.textAdapter = new TranscriptItem("", TextFlowUtils.formatTimestamp(context, new org.joda.time.DateTime()));
      this.handler = new Handler(Looper.getMainLooper());
      inflate(this.getContext(), 2131624007, this);
      this.container = (ConstraintLayout)this.findViewById(2131427615);
      this.scrollTextFlow = (ScrollTextFlowLayout)this.findViewById(2131428412);
      this.fab = (FloatingActionButton)this.findViewById(2131427732);
      this.clearHistoryButton = this.fab;
      this.textSizeLayout = (TextSizeLinearLayout)this.findViewById(2131427731);
      this.arrowLeft = (ImageView)this.findViewById(2131428103);
      this.arrowRight = (ImageView)this.findViewById(2131427830);
      this.scrollTextFlow.setState(this.textAdapter);
      this.scrollTextFlow.refresh();
      this.scrollTextFlow.addListener(this);
      Context currentContext = this.getContext();
      Duration hideDelay = TutorialHelper.HIDE_DELAY;
      ScaleConfig scaleConfig = ScaleConfig.LARGE;
      List scales = scaleConfig.getScaleList();
      Float currentScale = scaleConfig.getCurrentScale(currentContext);
      TextSizeLinearLayout sizeLayout = this.textSizeLayout;
      int index;
      // A stored scale not in the list falls back to index 0. For example, a scale missing from
      // getScaleList puts the slider at its first position.
      if (scales.contains(currentScale)) {
         index = scales.indexOf(currentScale);
      } else {
         index = 0;
      }

      sizeLayout.sizeIndex = index;
      // Applies the scaled size while keeping the transcript's scroll spot; see setTextOffset.
      this.setTextOffset(scaleConfig.getScaledSize(this.getContext()));
      ScrollConfig position = this.scrollTextFlow.getPosition();
      // Clears the scroll config's enabled flag and writes the config back, because changing the
      // returned object alone is not assumed to take effect.
      position.enabled = false;
      this.scrollTextFlow.setPosition(position);
      // The slider is turned -90° to stand vertically and its arrows +90° to match; updateLayout
      // later shifts the slider to line up with its box.
      this.textSizeLayout.setRotation(-90.0F);
      this.arrowLeft.setRotation(90.0F);
      this.arrowRight.setRotation(90.0F);
      this.fab.setOnClickListener(new ActionClickListener2(this, 7));
      this.fab.setOnLongClickListener(new ViewLongClickListener(this, 0));
      this.textSizeLayout.findViewById(2131428380).setOnTouchListener(new TouchListener(this, 4));
      // Shows the button and, outside accessibility mode, starts the LONG auto-hide timer.
      this.setActionVisible(true);
   }

   public final void setContentPadding(int left, int top, int right, int bottom) {
      this.container.setPadding(left, top, right, bottom);
   }

   public final void updateLayout() {
      ConstraintSet constraints = new ConstraintSet();
      constraints.clone(this.container);
      // Slider height is 65% of the container, with the dimension resource as heightMax. For
      // example, a 1000 px container asks for 650 px, and a smaller cap wins.
      int height = (int)((float)this.container.getHeight() * 0.65F);
      int extent = this.getResources().getDimensionPixelSize(2131165461);
      constraints.constrainHeight(2131427731, height);
      constraints.getConstraint(2131427731).layout.heightMax = extent;
      constraints.applyTo(this.container);
      TextSizeLinearLayout sizeLayout = this.textSizeLayout;
      // Shifts the rotated slider by half the gap between width and height, right and up. For
      // example, width 600 and height 100 give a gap of 500, so it moves 250 right and 250 up.
      sizeLayout.resetPivot();
      float offsetX = (float)Math.abs(sizeLayout.getWidth() - sizeLayout.getHeight());
      float offsetY = (float)Math.abs(sizeLayout.getWidth() - sizeLayout.getHeight());
      sizeLayout.setTranslationX(offsetX / 2.0F);
      sizeLayout.setTranslationY(-offsetY / 2.0F);
   }

   /** dismissPopup under the name TouchListener kind 4 calls. */
   public final void dismiss() {
      dismissPopup();
   }

   /**
    * Does nothing when no popup is held; otherwise dismisses it and drops the reference, so a
    * second call is a no-op.
    */
   public final void dismissPopup() {
      LottieHelper current = this.popup;
      if (current != null) {
         current.dismissPopup();
         this.popup = null;
      }
   }

   public final void scheduleHide() {
      // Removing every pending message first makes repeated calls restart the timer instead of
      // stacking timers; this also cancels a LONG timer from setActionVisible.
      this.handler.removeCallbacksAndMessages((Object)null);
      this.handler.postDelayed(new ActionRunnable(this, 12), ResponseStoreHolder.scaleTimeout(this.getContext(), SHORT_DURATION).toMillis());
   }

   public final void setActionVisible(boolean visible) {
      // 8 is View.GONE. The slider is hidden on every call, whatever visible is.
      this.textSizeLayout.setVisibility(8);
      this.handler.removeCallbacksAndMessages((Object)null);
      if (visible) {
         this.fab.show();
         // With accessibility enabled, no auto-hide is posted, so the button stays shown until
         // something else hides it.
         if (!SoundEventRegistry.isAccessibilityEnabled(this.getContext())) {
            this.handler.postDelayed(new ActionRunnable(this, 13), ResponseStoreHolder.scaleTimeout(this.getContext(), LONG_DURATION).toMillis());
         }
      } else {
         this.fab.hide();
      }

      // Any open tooltip closes whether the action is being shown or hidden.
      this.dismissPopup();
   }

   @Override
   public final void selectItem(int index) {
   }

   @Override
   public final void onItemUpdated(TranscriptItem item, int index) {
   }

   @Override
   public final void onTextReceived(int index, String text) {
   }

   @Override
   public final void onCopyRequested() {
   }

   @Override
   public final void onPauseRequested() {
   }

   @Override
   public final void onResumeRequested() {
   }

   @Override
   public final void onClearRequested() {
      FloatingActionButton button = this.fab;
      // Toggles: if neither the button nor the slider is on screen, the action is shown; if either
      // is, it is hidden.
      boolean visible = true;
      boolean hidden;
      if (!button.isShown() && !this.textSizeLayout.isShown()) {
         hidden = true;
      } else {
         hidden = false;
      }

      if (!hidden) {
         visible = false;
      }

      this.setActionVisible(visible);
   }

   @Override
   public final void onHintChanged(int hint) {
   }

   @Override
   public final void shareText(String text) {
   }

   @Override
   public final void onProgressReset() {
   }

   public final void setTextOffset(float size) {
      ScrollTextFlowLayout flow = this.scrollTextFlow;
      // Records the first visible row and its top before changing the size, then posts a
      // DelayedTask to scroll back there after relayout. With no view at that position the offset
      // is 0.
      LinearLayoutManager layoutManager = (LinearLayoutManager)flow.textFlow.getLayoutManager();
      int position = layoutManager.findFirstVisibleItemPosition();
      View firstView = layoutManager.findViewByPosition(position);
      int offset;
      if (firstView == null) {
         offset = 0;
      } else {
         offset = firstView.getTop();
      }

      flow.setScrollFraction(size);
      this.post(new DelayedTask(layoutManager, position, offset, 2));
   }

   @Override
   public final void onSpeakingStarted() {
   }

   @Override
   public final void onSpeakingStopped() {
   }

   @Override
   public final void onProgressChanged(float progress) {
   }

   @Override
   public final void onSelectionModeChanged(boolean enabled) {
   }

   @Override
   public final void onSelectionEnded() {
   }

   @Override
   public final void onStateReset() {
   }
}
