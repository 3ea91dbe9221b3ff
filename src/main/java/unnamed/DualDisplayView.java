/*
 * Dual-display view holding a scrolling transcript, an input caption with an italic hint, a FAB
 * and a rotated text-size control. The constructor inflates the layout, restores the text size
 * from preferences and shows the FAB. Tapping the transcript toggles the controls through
 * applyVisibility. That method always hides the text-size control, clears every pending task on
 * the shared main-thread handler and, when showing, posts a delayed task unless accessibility is
 * active. ShownListener reveals the text-size control once the FAB has hidden, calling
 * layoutTextSizeControl to size and shift it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.GestureDetector;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.TextSizeLinearLayout;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Duration;
import java.util.Arrays;

import java.util.List;
import org.joda.time.DateTime;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * A view that supports dual display mode.
 */
public final class DualDisplayView extends LinearLayout implements SurveyLifecycleCallbacks {

	private final ConstraintLayout rootLayout;
	public final ScrollTextFlowLayout textFlowLayout;
	/** textFlowLayout under the name CommitClickListener reads. */
	public final ScrollTextFlowLayout scrollTextFlow;
	private final LinearLayout optionsContainer;
	private final TextView titleView;
	private final TextView inputView;
	private final ScrollView scrollView;
	public final FloatingActionButton fab;
	public final TextSizeLinearLayout textSizeControl;
	private final ImageView leftArrow;
	private final ImageView rightArrow;
	/**
	 * Main-looper handler shared by the delayed ScribeBannerTask posts; applyVisibility and
	 * scheduleAutoHide each clear all of its callbacks before posting.
	 */
	private final Handler handler;
	/**
	 * Cleared when the FAB finishes hiding in ShownListener.
	 */
	public boolean hidden;
	public final AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener;
	public final View.OnLayoutChangeListener layoutChangeListener;
	public final GestureDetector gestureDetector;
	public static final Duration AUTO_HIDE_DELAY = Duration.ofSeconds(3L);
	public static final Duration RESTORE_DELAY = Duration.ofSeconds(5L);
	/**
	 * Dismissed and cleared by cancelPendingTask, which runs at the end of every applyVisibility
	 * call.
	 */
	public LottieHelper pendingTask;
	private final CaptionLine captionModel;

	public DualDisplayView(Context context) {
		super(context);
		this.hidden = false;

		// The listeners are built before inflation; layoutChangeListener is the one ShownListener
		// attaches to the text-size control.
		this.touchExplorationListener = new TouchExplorationListener(this, 0);
		this.layoutChangeListener = new LayoutChangeListener(this, 4, null);

		this.gestureDetector =
			new GestureDetector(
				getContext(),
				new GestureListener(this));

		// The theme is applied to the context before inflate, so the inflated layout resolves its
		// attributes against it.
		context.setTheme(R.style.Scribe_Caption_Surface);

		this.captionModel = new CaptionLine("", ScribeUtils2.formatTime(context, new DateTime()));
		this.handler = new Handler(Looper.getMainLooper());
		inflate(getContext(), R.layout.view_dual_display, this);

		this.rootLayout = (ConstraintLayout) this.findViewById(R.id.container);
		this.textFlowLayout = (ScrollTextFlowLayout) this.findViewById(R.id.text_flow);
		this.scrollTextFlow = this.textFlowLayout;
		this.optionsContainer = (LinearLayout) this.findViewById(R.id.options_container);
		this.titleView = (TextView) this.findViewById(R.id.title_text);
		this.inputView = (TextView) this.findViewById(R.id.input_text);
		this.scrollView = (ScrollView) this.findViewById(R.id.scroll_view);
		this.fab = (FloatingActionButton) this.findViewById(R.id.fab);
		this.textSizeControl = (TextSizeLinearLayout) this.findViewById(R.id.text_size_control);
		this.leftArrow = (ImageView) this.findViewById(R.id.text_size_left_arrow);
		this.rightArrow = (ImageView) this.findViewById(R.id.text_size_right_arrow);

		// The transcript starts with the caption model's empty text, and this view is registered
		// for its callbacks, which is how onTapped gets called.
		this.textFlowLayout.setState(new TranscriptItem(this.captionModel.text, ""));
		this.textFlowLayout.initialize();
		this.textFlowLayout.addCallbacks(this);
		this.inputView.setOnTouchListener(new TouchHandler(this, 5));

		// Restore the saved text size index, falling back to index 2.
		Context viewContext = this.getContext();
		String textSizeKey = this.getContext().getString(R.string.key_transcript_text_size);
		Duration debounceDelay = DualDisplayHelper.DEBOUNCE_DELAY;

		List valueList = ScribeUtils2.getStringList(
			viewContext,
			R.array.ui_text_size_values);

		// Example: with values 12, 16 and 20 and no saved preference, the default string "20"
		// parses to 20; a non-numeric stored value makes parseInt throw.
		Integer textSize =
			Integer.parseInt(
				PreferenceUtils.getPreferences(viewContext)
					.getString(
						textSizeKey,
						String.valueOf(valueList.get(2))));

		this.textSizeControl.sizeIndex =
			valueList.contains(textSize)
				? valueList.indexOf(textSize)
				: 2;

		// The int from formatVersion is widened to float for setTextSize, which keeps the
		// transcript's first visible item in place.
		this.setTextSize(
			DualDisplayHelper.formatVersion(
				this.getContext(),
				this.getContext().getString(R.string.key_transcript_text_size)));

		ScrollConfig scrollingParameters = this.textFlowLayout.getPosition();
		scrollingParameters.animated = false;
		this.textFlowLayout.setPosition(scrollingParameters);

		// Program the initial rotation of the UI elements.
		this.textSizeControl.setRotation(-90.0F);
		this.leftArrow.setRotation(90.0F);
		this.rightArrow.setRotation(90.0F);

		// Attach a click listener to the FloatingActionButton (FAB).
		this.fab.setOnClickListener(
			new ClickHandler(
				this,
				14));

		// Attach a long click listener to the FAB.
		this.fab.setOnLongClickListener(
			new TypeBackLongClickListener(
				this,
				1,
				null));

		// Attach a touch listener to the control container.
		this.textSizeControl
			.findViewById(R.id.text_size_control_container)
			.setOnTouchListener(
				new TouchHandler(
					this,
					4));

		this.updateHintText();
		// Starts with the FAB shown and the text-size control hidden, which also posts the first
		// delayed task.
		this.applyVisibility(true);
	}

	@Override
	public final void onAutoScrollStarted() {}

	@Override
	public final void onAutoScrollStopped() {}

	@Override
	public final void onLongPressed() {}

	@Override
	public final void onTapped() {
		// Shows the controls only when both are hidden; if either is visible, a tap hides them.
		applyVisibility(!fab.isShown() && !textSizeControl.isShown());
	}

	@Override
	public final void onFlingUp() {}

	@Override
	public final void onTextCopied(boolean focused) {}

	@Override
	public final void onClosed() {}

	@Override
	public final void onSelectionFinished() {}

	@Override
	public final void onStatusChanged(int visibility) {}

	@Override
	public final void onMessage(String text) {}

	public final void setContentPadding(int left, int top, int right, int bottom) {
		rootLayout.setPadding(left, top, right, bottom);
	}

	@Override
	public final void onDragDirection(int state) {}

	/**
	 * Title and hint are looked up through LanguageLocaleUtils, so calling this again refreshes
	 * both texts.
	 */
	public final void updateHintText() {
		String title =
			LanguageLocaleUtils.getLocalizedString(
				this.getContext(),
				R.string.text_header_text);
		this.titleView.setText(title);

		String hint =
			LanguageLocaleUtils.getLocalizedString(
				this.getContext(),
				R.string.dual_display_input_hint);

		SpannableString styledHint = new SpannableString(hint);
		styledHint.setSpan(new StyleSpan(Typeface.ITALIC), 0, styledHint.length(), 33);
		this.inputView.setHint(styledHint);
	}

	public final void layoutTextSizeControl() {
		ConstraintSet constraintSet = new ConstraintSet();
		constraintSet.clone(this.rootLayout);
		// The height is 65% of the root, e.g. 650 px for a 1000 px root, and heightMax caps it at
		// the transcript_resizer_margin dimension.
		constraintSet.constrainHeight(R.id.text_size_control, (int) (0.65F * (float) this.rootLayout.getHeight()));

		int margin = this.getResources().getDimensionPixelSize(R.dimen.transcript_resizer_margin);
		constraintSet.getConstraint(R.id.text_size_control).layout.heightMax = margin;

		constraintSet.applyTo(this.rootLayout);

		// resetPivot returns the rotation pivot to the view's centre before the offsets are
		// computed.
		this.textSizeControl.resetPivot();

		// The offset is half the difference between width and height, e.g. 250 px right and 250 px
		// up for a 600 x 100 control.
		float horizontalShift = (float) Math.abs(this.textSizeControl.getWidth() - this.textSizeControl.getHeight()) / 2.0F;
		float verticalShift = -((float) Math.abs(this.textSizeControl.getWidth() - this.textSizeControl.getHeight()) / 2.0F);

		this.textSizeControl.setTranslationX(horizontalShift);
		this.textSizeControl.setTranslationY(verticalShift);
	}

	public final void cancelPendingTask() {
		LottieHelper task = this.pendingTask;
		if (task == null) {
			return;
		}
		task.dismissPopup();
		this.pendingTask = null;
	}

	public final void scheduleAutoHide() {
		// Passing null removes every callback and message, including a task posted by
		// applyVisibility.
		this.handler.removeCallbacksAndMessages(null);

		ScribeBannerTask hideTask = new ScribeBannerTask(this, 6);
		final long delay = ScribeUtils2.getAccessibilityTimeout(
			this.getContext(),
			AUTO_HIDE_DELAY).toMillis();

		handler.postDelayed(hideTask, delay);
	}

	public final void applyVisibility(boolean visible) {
		// 8 is View.GONE, so the text-size control is hidden on every call, whichever way visible
		// goes.
		this.textSizeControl.setVisibility(8);
		this.handler.removeCallbacksAndMessages(null);

		if (visible) {
			this.fab.show();

			// With accessibility active, no delayed ScribeBannerTask is posted after showing the
			// FAB.
			if (!ThemeUtils.isAccessibilityActive(this.getContext())) {
				handler.postDelayed(
					new ScribeBannerTask(this, 7),
					ScribeUtils2.getAccessibilityTimeout(this.getContext(), RESTORE_DELAY).toMillis());
			}
		} else {
			this.fab.hide();
		}

		this.cancelPendingTask();
	}

	public final void setTextSize(float size) {
		// Records the first visible item and its top offset, then posts a ScrollRunnable so they
		// are restored after the new size is laid out; with no visible item the offset defaults to
		// 0.
		LinearLayoutManager layoutManager = (LinearLayoutManager)textFlowLayout.recyclerView.getLayoutManager();
		int firstPosition = layoutManager.findFirstVisibleItemPosition();
		View firstView = layoutManager.findViewByPosition(firstPosition);
		int firstTop;
		if (firstView == null) {
			firstTop = 0;
		} else {
			firstTop = firstView.getTop();
		}
		textFlowLayout.setTextSize(size);
		inputView.setTextSize(size);
		post(new ScrollRunnable(layoutManager, firstPosition, firstTop, 1));
	}

	public final void setCaption(CharSequence caption) {
		this.inputView.setText(caption);

		// Scroll to the first colored span, or to the bottom if there is none.
		int length = caption.length();
		Duration debounceDelay = DualDisplayHelper.DEBOUNCE_DELAY;
		Spannable spannable = SpannableStringBuilder.valueOf(caption);
		int autoScrollMarkerIndex;
		// Example: a colour span starting at offset 6 of "hello world" makes the target the top of
		// the line that holds offset 6.
		if (spannable.getSpans(0, length, ForegroundColorSpan.class).length > 0) {
			autoScrollMarkerIndex = spannable.getSpanStart(
				Arrays.stream(spannable.getSpans(0, length, ForegroundColorSpan.class))
					.findFirst()
					.get());
		} else {
			autoScrollMarkerIndex = -1;
		}

		Layout layout = this.inputView.getLayout();
		// The input view's layout can be null before its first layout pass; in that case the view
		// scrolls to the bottom.
		if (autoScrollMarkerIndex >= 0 && layout != null) {
			this.scrollView.smoothScrollTo(
				0,
				layout.getLineTop(layout.getLineForOffset(autoScrollMarkerIndex)));
		} else {
			this.scrollView.fullScroll(130);
		}
	}

	public final void setOptionsVisible(boolean visible) {
		this.optionsContainer.setVisibility((true == visible) ? View.VISIBLE : View.GONE);
	}
}
