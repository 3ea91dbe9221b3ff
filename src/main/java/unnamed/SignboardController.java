/*
 * Manages an activity's type-back panel, an input sheet of a text box and buttons laid out beside
 * a scrolling caption flow. The constructor finds every view, wires the click, text, editor-action
 * and swipe hooks, and leaves the panel closed. startInput shows the panel, and updateLayout then
 * re-lays the root and panel constraints, but only when one of five cached layout inputs has
 * changed. Several Boolean LiveData values carry the panel state, and all of them start at FALSE.
 * Session timing fields stay open until logSignboardSession reports them as a schedule event and a
 * proto event, then clears them.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LocaleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.DraggableImageView;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.ScribeBottomAppBar;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypeBackContainerLayout;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypeBackViewButton;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypebackEditText;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.Temporal;
import java.util.Collections;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentLinkedQueue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import com.google.common.collect.ImmutableList;

/**
 * The constructor registers this object as the container layout's swipe listener. It becomes the
 * edit text's IME listener only when the haptic flag is on.
 */
public final class SignboardController implements ImeKeyListener, SwipeListener {
  /**
   * Holds this object, and the same instance is added to and removed from the draggable image's
   * stacked items. Because it is the same instance, the contains check in attachDraggableImage and
   * the remove call in detachDraggableImage both find it.
   */
  private final ActivityHolder layoutWatcher;

  public final Observer layoutListener;

  /**
   * A raw list that holds both VisibilityListener objects from addListener and the
   * DismissOnHideListener that startInput adds for sign input.
   */
  public final List listeners;

  public final Context context;
  public final AppCompatActivity activity;
  public final InputMethodManager inputMethodManager;
  public final ConstraintLayout rootLayout;
  public final TypeBackViewButton primaryButton;
  public final View bottomAppBar;
  public final TypebackEditText editText;
  public final ScrollTextFlowLayout textFlowLayout;
  public final DraggableImageView draggableImage;
  public final TypeBackContainerLayout containerLayout;
  public final View contentView;
  public final View panelView;
  public final View divider;
  private final SignTextWatcher textWatcher;
  /**
   * isVisible backs isKeyboardVisible and setKeyboardVisible, and updateFocus reads it. isTyping
   * is only initialised in the code shown here.
   */
  public final MutableLiveData isVisible;
  public final MutableLiveData hasFocus;
  public final MutableLiveData isTyping;
  /**
   * Set by startInput to the kind of input opened. logSignboardSession later unboxes it to choose
   * the label it reports.
   */
  public final MutableLiveData isSigning;
  /**
   * A fallback for isSignLanguageEnabled, used when no SignLanguageSettings is attached.
   * fullScreen is derived from it.
   */
  public final MutableLiveData signLanguageEnabled;
  /** Whether the captions take the whole screen, with no type-back sheet (signLanguageEnabled) up. */
  public final LiveData fullScreen;
  public final AsrEventLogger metrics;
  public final AudioTranscriptionController resultListener;
  private final View spacerView;
  private final TypeBackViewButton cancelButton;
  private final TypeBackViewButton undoButton;
  private final TypeBackViewButton keyboardButton;
  public ActivityHolder dispatcher;
  public final View.OnLayoutChangeListener layoutChangeListener;
  private final Handler mainHandler;
  private final View.OnTouchListener touchListener;
  private LottieHelper tooltip;
  public Runnable dismissAction;
  public boolean active;
  public boolean isAnimating;
  public boolean isCaptionVisible;
  public boolean isCompact;
  public boolean isExpanded;
  private final Runnable hideTimeoutRunnable;
  public TypeBackController callback;
  /**
   * Together these form the last inputs that updateLayout built from. cachedFocusState actually
   * stores the isLandscape argument. A null value never equals a fresh Boolean, so resetState
   * forces the next updateLayout call to rebuild.
   */
  public Boolean cachedFocusState;
  public Boolean cachedLargeText;
  public Integer cachedDensityDpi;
  public Float cachedFontScale;
  /**
   * Stays null until it is assigned elsewhere. While it is null, setCallback does not push a
   * button-visibility value to the callback.
   */
  public ConnectionState inputMode;
  public float scrollOffset;
  public Locale locale;
  /**
   * focusEditText posts its deferred focus runnable when this is null or TRUE. Only FALSE
   * suppresses it.
   */
  public Boolean pendingFocus;
  /**
   * An empty sessionStart means no session is open, and logSignboardSession then does nothing.
   * segmentStart marks an open segment, which is closed into segmentDurations.
   */
  public Optional sessionStart;
  public Optional segmentStart;
  public final List segmentDurations;
  public Optional pauseStart;
  public Optional resumeStart;
  /**
   * logSignboardSession reports these two durations and the two counters below, but it does not
   * reset any of them.
   */
  public Duration speechDuration;
  public Duration pausedDuration;
  public int wordCount;
  public int encodingType;
  public boolean isSignLanguageInput;

  public final Observer keyboardLayoutListener;

  public boolean isTypingEnabled;

  public Boolean cachedSignState;
  public SignLanguageSettings signLanguageSettings;
  public float animationDistance;
  /**
   * The base delay for hiding a tooltip. showTooltip passes it through getRecommendedTimeout
   * before scheduling the hide.
   */
  private static final Duration MESSAGE_TIMEOUT = Duration.ofSeconds(5);
  /**
   * Matches runs of non-whitespace. For example, "hi  there" yields two matches, "hi" and "there".
   */
  public static final Pattern WORD_PATTERN = Pattern.compile("\\S+");
  /**
   * Matches only the single punctuation character, because the lookaheads do not consume input. In
   * "end.Next" it matches the dot. In "why?2" it matches the question mark. In "v.2" it matches
   * the dot. In "3.5" nothing matches, because the dot follows a digit.
   */
  public static final Pattern SENTENCE_BOUNDARY_PATTERN = Pattern.compile("[.!?](?=[A-Z])|[!?](?=[0-9])|(?<!\\d)\\.(?=[0-9])");

  public static final Duration SHORT_DELAY = Duration.ofMillis(300);

  public static final Duration LONG_DELAY = Duration.ofMillis(500);
  

  public final FormatterConfig accessibilityHelper;

  /** The top app bar, once the activity has built it. */
  public AppBarLayoutController appBarController;

  /**
   * Dual display, which also receives committed type-back text while it is on: the activity's
   * controller, handed over with the voice trigger (the same object).
   */
  public DualDisplayController inputSource;

  /** Words typed in sign-language spans since the input was last cleared. */
  public int signSpanCount;

  /** The voice trigger the activity hands over; a trigger handed over earlier is dropped. */
  public VoiceTriggerController voiceTrigger;
  public VoiceTriggerController pendingVoiceTrigger;

  /**
   * Observers of the voice trigger's active state and of its events. Nothing in the type-back
   * depends on them, so they only receive the values.
   */
  public final Observer activeObserver = value -> {};
  public final Observer eventObserver = value -> {};

  /**
   * Takes the activity both as its context and as the source of every view. The edit text,
   * container, cancel, delete and keyboard buttons are used without null checks, so the layout
   * must contain them. The text flow and the send button are optional.
   */
  public SignboardController(
      AppCompatActivity activity,
      FormatterConfig formatterConfig,
      AudioTranscriptionController textChangeListener) {
    context = activity;
    this.layoutWatcher = new ActivityHolder(this);
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.isTypingEnabled = false;
    this.isExpanded = false;
    this.isCompact = false;
    this.animationDistance = 300.0f;
    this.scrollOffset = 0.0f;
    this.pendingFocus = null;
    this.isCaptionVisible = false;
    this.metrics = AsrEventLogger.getInstance();
    this.listeners = new ArrayList();
    // All five flags share one FALSE start value. Their getValue is therefore non-null until
    // something sets null, which matters to isKeyboardVisible and logSignboardSession, which unbox
    // it.
    Boolean initialValue = Boolean.FALSE;
    this.isVisible = new MutableLiveData(initialValue);
    this.hasFocus = new MutableLiveData(initialValue);
    this.isTyping = new MutableLiveData(initialValue);
    this.isSigning = new MutableLiveData(initialValue);
    this.signLanguageEnabled = new MutableLiveData(initialValue);
    // fullScreen is true exactly while signLanguageEnabled is false. Transformations.map only
    // recomputes while fullScreen has an active observer.
    this.fullScreen =
        Transformations.map(signLanguageEnabled, (Function1<Boolean, Boolean>) shown -> !shown);
    this.sessionStart = Optional.empty();
    this.segmentStart = Optional.empty();
    // Segment durations accumulate here until logSignboardSession copies them into the events and
    // then clears the list.
    this.segmentDurations = Collections.synchronizedList(new ArrayList());
    this.pauseStart = Optional.empty();
    this.resumeStart = Optional.empty();
    this.speechDuration = Duration.ZERO;
    this.pausedDuration = Duration.ZERO;
    this.wordCount = 0;
    this.encodingType = 0;
    this.layoutListener = new ChangeObserver2(this, 7);
    this.hideTimeoutRunnable = new SwitchRunnable(this, 8);
    this.isAnimating = false;
    this.cachedSignState = null;
    this.cachedFocusState = null;
    this.cachedLargeText = null;
    this.cachedFontScale = null;
    this.cachedDensityDpi = null;
    this.layoutChangeListener = new LayoutChangeHandler(this, 7, null);
    this.touchListener = new TouchListener(this, 5);
    this.inputMode = null;
    this.locale = Locale.ENGLISH;
    this.isSignLanguageInput = false;
    this.keyboardLayoutListener = new PreferenceChangeHandler(this, 8);
    this.accessibilityHelper = formatterConfig;
    this.activity = activity;
    this.resultListener = textChangeListener;
    ConstraintLayout constraintLayout = (ConstraintLayout) activity.findViewById(2131428372);
    this.rootLayout = constraintLayout;
    this.primaryButton = (TypeBackViewButton) activity.findViewById(R.id.primary_button);
    this.draggableImage = (DraggableImageView) activity.findViewById(2131427609);
    // The drag handle can move only vertically.
    draggableImage.horizontallyDraggable = false;
    TypebackEditText editText = (TypebackEditText) activity.findViewById(R.id.typeback_edit_text);
    this.editText = editText;
    // Only under the haptic flag does the edit text report IME keys to this object. It also sends
    // the private option "signLanguage" to the keyboard, which startInput's restartInput makes the
    // keyboard read again.
    if (FlagsWrapper.isHapticFlagEnabled()) {
      editText.imeListener = this;
      editText.setPrivateImeOptions("signLanguage");
    }
    // Must run after editText is assigned, because resetState sets the edit text's hint.
    resetState();
    editText.ownerRef = new ActivityHolder(this, null);
    ScrollTextFlowLayout scrollTextFlowLayout = (ScrollTextFlowLayout) activity.findViewById(2131428412);
    this.textFlowLayout = scrollTextFlowLayout;
    // The text flow may be absent, so it is checked here and in updateTextFlowPadding.
    // applyExpandedConstraints, the landscape branch of updateLayout and setBottomMargin call it
    // directly, so those paths need it present.
    if (scrollTextFlowLayout != null) {
      scrollTextFlowLayout.addListener(new FlowCallbacks(this, 1));
    }
    this.bottomAppBar = activity.findViewById(2131427472);
    TypeBackContainerLayout typeBackContainerLayout = (TypeBackContainerLayout) activity.findViewById(2131428444);
    this.containerLayout = typeBackContainerLayout;
    typeBackContainerLayout.swipeListener = this;
    this.panelView = typeBackContainerLayout.findViewById(R.id.typeback_view);
    // SlidingPanel wraps panelView, so it must be built after the lookup just above.
    this.panel = new SlidingPanel(panelView);
    this.spacerView = typeBackContainerLayout.findViewById(2131428447);
    this.divider = activity.findViewById(2131428333);
    TypeBackViewButton cancelViewButton = activity.findViewById(R.id.cancel_view_button);
    this.cancelButton = cancelViewButton;
    cancelViewButton.setOnClickListener(new ActionClickListener4(this, 9));
    // The window's content view receives the insets listener. startInput also reads a boolean
    // resource through its resources, and that value becomes updateLayout's landscape argument.
    this.contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    // May be null, and both focusEditText and startInput skip their keyboard work when it is.
    this.inputMethodManager = (InputMethodManager) activity.getBaseContext().getSystemService("input_method");
    this.textWatcher = new SignTextWatcher(this, 0);
    this.primaryButton.setCompactMode(false);
    this.primaryButton.setOnClickListener(new ClickHandler(this, activity, 8));
    this.primaryButton.setOnLongClickListener(new ViewLongClickListener(this, 5));
    this.editText.addTextChangedListener(this.textWatcher);
    InsetsListener insetsListener = new InsetsListener(this, 7, null);
    int[] insetIds = {}; // ViewCompat's accessibility action ids, unused here
    ServiceLocator.setInsetsListener(this.contentView, insetsListener);
    TypeBackViewButton deleteViewButton = activity.findViewById(R.id.delete_view_button);
    this.undoButton = deleteViewButton;
    deleteViewButton.setCompactMode(false);
    deleteViewButton.setOnClickListener(new UndoClickListener(this));
    deleteViewButton.setOnLongClickListener(new ViewLongClickListener(this, 4, null));
    TypeBackViewButton keyboardViewButton = activity.findViewById(R.id.keyboard_view_button);
    this.keyboardButton = keyboardViewButton;
    // The keyboard button starts in the selected state.
    keyboardViewButton.setSelectedState(true);
    keyboardViewButton.setOnClickListener(new ActionClickListener4(this, 10));
    // Typed text is committed from the send button and from the keyboard's send action.
    CommitClickListener commitListener = new CommitClickListener(this);
    View sendButton = activity.findViewById(R.id.send_to_convo_thread_button);
    if (sendButton != null) {
      sendButton.setOnClickListener(commitListener);
    }
    // IME_ACTION_SEND makes the keyboard offer a send key. The listener below handles only that
    // action. It returns false for any other action, so the TextView's default handling still
    // runs.
    editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
    editText.setOnEditorActionListener((view, actionId, event) -> {
      if (actionId != EditorInfo.IME_ACTION_SEND) {
        return false;
      }
      commitListener.onClick(view);
      return true;
    });
    // Sets the buttons from the starting text, so an empty box begins with cancel shown, undo
    // hidden and the keyboard button gone.
    updateButtonVisibility(TextUtils.isEmpty(this.editText.getText()));
  }

  /**
   * Brings the container back into view after a swipe or animation moved it away.
   */
  private final void resetContainerLayout() {
    TypeBackContainerLayout typeBackContainerLayout = this.containerLayout;
    // The listener is cleared before cancel, so that cancelling does not run the old listener's
    // end callbacks, which could hide the container again after this reset.
    typeBackContainerLayout.animate().setListener(null).cancel();
    typeBackContainerLayout.setTranslationY(0.0f);
    typeBackContainerLayout.setVisibility(View.VISIBLE);
  }

  /**
   * updateLayout can call this on every rebuild. The contains check keeps layoutWatcher from being
   * queued twice. INVISIBLE hides the handle but keeps its layout space, unlike the GONE that
   * detachDraggableImage uses.
   */
  private final void attachDraggableImage() {
    DraggableImageView draggableImageView = this.draggableImage;
    ConcurrentLinkedQueue concurrentLinkedQueue = draggableImageView.stackedItems;
    ActivityHolder activityHolder = this.layoutWatcher;
    if (!concurrentLinkedQueue.contains(activityHolder)) {
      concurrentLinkedQueue.add(activityHolder);
    }
    draggableImageView.userTouchListener = this.touchListener;
    draggableImageView.setVisibility(View.INVISIBLE);
  }

  /**
   * Builds the stacked arrangement, used for sign state and for portrait. The caption flow fills
   * the space below the view it hangs from. The container is pinned to all four parent edges, with
   * a wrapped height and full width. The panel and the footer also wrap their content.
   */
  private final void applyExpandedConstraints(boolean largeText) {
    ConstraintSet constraintSet = new ConstraintSet();
    ConstraintLayout layout = this.rootLayout;
    constraintSet.clone(layout);
    
    TypeBackContainerLayout expandedLayout = this.containerLayout;
    int flowId = this.textFlowLayout.getId();
    int expandedId = expandedLayout.getId();
    
    // clear removes every constraint on both views. The flow and container are rebuilt from
    // nothing, and any earlier side-by-side chain from the landscape branch does not survive.
    constraintSet.clear(flowId);
    constraintSet.clear(expandedId);
    // clear() also drops the container's visibility, which applyTo would set back to VISIBLE: a
    // rebuild (a turn) leaves a closed panel closed.
    constraintSet.setVisibility(expandedId, expandedLayout.getVisibility());
    
    constraintSet.connect(flowId, 3, 2131428332, 4);
    constraintSet.connect(flowId, 6, 0, 6);
    constraintSet.connect(flowId, 7, 0, 7);
    constraintSet.connect(flowId, 4, 0, 4);
    // A height of 0 means the flow's height comes from its top and bottom connections, not from
    // its content.
    constraintSet.constrainHeight(flowId, 0);
    
    constraintSet.connect(expandedId, 6, 0, 6, 0);
    constraintSet.connect(expandedId, 7, 0, 7, 0);
    constraintSet.connect(expandedId, 3, 0, 3, 0);
    constraintSet.connect(expandedId, 4, 0, 4, 0);
    // In a ConstraintSet, -2 is wrap content and -1 is match parent.
    constraintSet.constrainHeight(expandedId, -2);
    constraintSet.constrainWidth(expandedId, -1);
    
    constraintSet.applyTo(layout);
    
    View panel = this.panelView;
    ConstraintLayout.LayoutParams expandedParams = (ConstraintLayout.LayoutParams) panel.getLayoutParams();
    expandedParams.height = -2;
    panel.setLayoutParams(expandedParams);
    
    setFooterHeight(-2);
    // Caps the stacked text box at five lines. The landscape branch lifts the cap to
    // Integer.MAX_VALUE.
    this.editText.setMaxLines(5);
    
    // Button constraints are applied only when the panel is itself a ConstraintLayout. Any other
    // panel keeps its own button layout.
    if (panel instanceof ConstraintLayout) {
      applyButtonConstraints((ConstraintLayout) panel, largeText);
    }
  }

  /**
   * Lays out four button views inside the panel. Two branches exist: one for large text and one
   * compact. Each view's four edges are cleared first, so whatever the clone carried over cannot
   * anchor it. The view with the first id sits below the spacer view, with the large margin.
   */
  public final void applyButtonConstraints(ConstraintLayout constraintLayout, boolean largeText) {
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(constraintLayout);

    Context context = this.context;
    int marginSmall = context.getResources().getDimensionPixelSize(2131167001);
    int minHeight = context.getResources().getDimensionPixelSize(2131167000);
    int marginLarge = context.getResources().getDimensionPixelSize(2131167616);

    constraintSet.clear(2131427614, 6);
    constraintSet.clear(2131427614, 7);
    constraintSet.clear(2131427614, 3);
    constraintSet.clear(2131427614, 4);

    // Starts the first view as a square of minHeight and the next view with minHeight width. The
    // other two wrap their height. All three later views get marginLarge as their minimum width.
    constraintSet.constrainWidth(2131427614, minHeight);
    constraintSet.constrainHeight(2131427614, minHeight);
    constraintSet.constrainWidth(2131428443, minHeight);
    constraintSet.constrainHeight(2131428443, -2);
    constraintSet.constrainHeight(2131428068, -2);
    constraintSet.constrainHeight(2131427411, -2);

    constraintSet.constrainMinWidth(2131428443, marginLarge);
    constraintSet.constrainMinWidth(2131428068, marginLarge);
    constraintSet.constrainMinWidth(2131427411, marginLarge);

    // With large text, the two last views get a fixed button width and lose their start anchors.
    // The first view stretches with match parent width, and its end hangs off the second view's
    // start.
    if (largeText) {
      int marginButtonWidth = context.getResources().getDimensionPixelSize(2131167622);

      constraintSet.constrainWidth(2131427411, marginButtonWidth);
      constraintSet.clear(2131427411, 6);
      constraintSet.constrainWidth(2131428068, marginButtonWidth);
      constraintSet.clear(2131428068, 6);
      constraintSet.clear(2131428443, 6);
      constraintSet.connect(2131428443, 7, 0, 7, marginSmall + marginButtonWidth);
      // setMargin replaces the margin that connect just set. With marginSmall 8 and a button width
      // of 48, this end margin ends at 48, not 56.
      constraintSet.setMargin(2131428443, 7, marginButtonWidth);

      constraintSet.clear(2131427614, 6);
      constraintSet.connect(2131427614, 7, 2131428443, 6, marginSmall);
      // Here too the later setMargin wins. With the same numbers the first view's end margin
      // becomes 56, although connect asked for 8.
      constraintSet.setMargin(2131427614, 7, marginSmall + marginButtonWidth);

      constraintSet.connect(2131427614, 3, 2131428447, 4, marginLarge);
      constraintSet.connect(2131427614, 4, 0, 4);
      constraintSet.constrainWidth(2131427614, -1);
    } else {
      // In the compact branch, the second view follows the first view's end, and the last two
      // views fill the space from the second view's end to the parent end.
      constraintSet.clear(2131428443, 7);
      constraintSet.connect(2131428443, 6, 2131427614, 7, marginSmall);
      // Zeroing the start margin overrides the marginSmall that connect passed. Each zeroed gap in
      // this branch ends at 0.
      constraintSet.setMargin(2131428443, 6, 0);

      // A width of 0 makes each of these views stretch between its start and end anchors.
      constraintSet.constrainWidth(2131427411, 0);
      constraintSet.connect(2131427411, 6, 2131428443, 7, marginSmall);
      constraintSet.connect(2131427411, 7, 0, 7);
      constraintSet.setMargin(2131427411, 6, 0);

      constraintSet.constrainWidth(2131428068, 0);
      constraintSet.connect(2131428068, 6, 2131428443, 7, marginSmall);
      constraintSet.connect(2131428068, 7, 0, 7);
      constraintSet.setMargin(2131428068, 6, 0);

      constraintSet.connect(2131427614, 6, 0, 6);
      constraintSet.connect(2131427614, 3, 2131428447, 4, marginLarge);
      constraintSet.connect(2131427614, 4, 0, 4);
      constraintSet.setMargin(2131427614, 6, 0);
      constraintSet.setMargin(2131427614, 7, 0);
    }

    // The corner radius below uses the same dimension as applyDimensions. The four buttons keep
    // matching corners after either branch runs.
    constraintSet.applyTo(constraintLayout);

    int singlePadding = context.getResources().getDimensionPixelSize(2131166999);
    MaterialButton materialButton = this.keyboardButton;
    if (materialButton != null) {
      materialButton.setCornerRadius(singlePadding);
    }

    MaterialButton materialButton2 = this.primaryButton;
    if (materialButton2 != null) {
      materialButton2.setCornerRadius(singlePadding);
    }

    MaterialButton materialButton3 = this.undoButton;
    if (materialButton3 != null) {
      materialButton3.setCornerRadius(singlePadding);
    }

    MaterialButton materialButton4 = this.cancelButton;
    if (materialButton4 != null) {
      materialButton4.setCornerRadius(singlePadding);
    }
  }

  /**
   * Undoes attachDraggableImage. GONE also frees the handle's layout space, and removing a watcher
   * that was never added leaves the queue unchanged.
   */
  public final void detachDraggableImage() {
    DraggableImageView draggableImageView = this.draggableImage;
    draggableImageView.stackedItems.remove(this.layoutWatcher);
    draggableImageView.userTouchListener = null;
    draggableImageView.setVisibility(View.GONE);
  }

  /**
   * Sets the spacer's height. The stacked layout passes -2, which wraps it, and the landscape
   * layout passes 0.
   */
  private void setFooterHeight(int height) {
    View view = this.spacerView;
    ConstraintLayout.LayoutParams expandedParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
    expandedParams.height = height;
    view.setLayoutParams(expandedParams);
  }

  /**
   * The pending hide timeout is removed only when a popup exists. A tooltip that was already
   * dismissed leaves nothing to cancel.
   */
  public final void cancelTooltip() {
    LottieHelper lottieHelper = this.tooltip;
    if (lottieHelper != null) {
      lottieHelper.dismissPopup();
      this.tooltip = null;
      this.mainHandler.removeCallbacks(this.hideTimeoutRunnable);
    }
  }

  /**
   * Returns the input to its unfocused default and clears sign input and the pending focus
   * override.
   */
  public final void resetState() {
    this.editText.setHint(2131953502);
    this.hasFocus.setValue(Boolean.FALSE);
    this.isSignLanguageInput = false;
    this.pendingFocus = null;
    this.cachedSignState = null;
    this.cachedFocusState = null;
    this.cachedLargeText = null;
    this.cachedFontScale = null;
    // Clearing the five layout caches guarantees that the next updateLayout call rebuilds every
    // constraint.
    this.cachedDensityDpi = null;
  }

  /**
   * Notifies the callback only on a real change. Setting the same value twice makes no second
   * updateVisibility call.
   */
  public final void setCaptionVisible(boolean visible) {
    if (this.isCaptionVisible != visible) {
      this.isCaptionVisible = visible;
      TypeBackController signboardCallback = this.callback;
      if (signboardCallback != null) {
        signboardCallback.updateVisibility();
      }
    }
  }

  /**
   * Pushes the current state into a new callback straight away, so that it does not wait for the
   * next change. Passing null detaches the callback without any calls.
   */
  public final void setCallback(TypeBackController signboardCallback) {
    this.callback = signboardCallback;
    if (signboardCallback != null) {
      ConnectionState mode = this.inputMode;
      if (mode != null) {
        // Button visibility is sent only once inputMode is known.
        signboardCallback.setButtonsVisible(supportsSignLanguage(mode));
      }
      signboardCallback.setAutoSend(this.primaryButton.selected);
    }
  }

  /**
   * Re-lays the root, panel and buttons only when the sign state, the landscape flag, the
   * large-text resource, the font scale or the density differs from what was last built. A
   * rotation or a font-size change therefore rebuilds, and a repeated call with the same inputs
   * does nothing.
   */
  public final void updateLayout(boolean st, boolean isLandscape) {
    Context context = this.context;
    boolean largeText = context.getResources().getBoolean(2131034139);
    float fontScale = context.getResources().getConfiguration().fontScale;
    int densityDpi = context.getResources().getConfiguration().densityDpi;
    Boolean signState = Boolean.valueOf(st);
    if (!Objects.equals(this.cachedSignState, signState)
        || !Objects.equals(this.cachedFocusState, Boolean.valueOf(isLandscape))
        || !Objects.equals(this.cachedLargeText, Boolean.valueOf(largeText))
        || !Objects.equals(this.cachedFontScale, Float.valueOf(fontScale))
        || !Objects.equals(this.cachedDensityDpi, Integer.valueOf(densityDpi))) {
      this.cachedSignState = signState;
      this.cachedFocusState = Boolean.valueOf(isLandscape);
      this.cachedLargeText = Boolean.valueOf(largeText);
      this.cachedFontScale = Float.valueOf(fontScale);
      this.cachedDensityDpi = Integer.valueOf(densityDpi);
      // applyDimensions runs before the constraints, so that the button sizes it sets are in place
      // when the ConstraintSets measure them.
      applyDimensions();
      // The session state logged for the stacked layout. The landscape side-by-side layout logs 3
      // instead.
      int expandState = 2;

      // The sign state always uses the stacked layout, even in landscape. It also hides the bottom
      // app bar and recomputes the flow spacing for the bar's new visibility.
      if (st) {
        this.isAnimating = false;
        applyExpandedConstraints(largeText);
        attachDraggableImage();
        this.rootLayout.addOnLayoutChangeListener(this.layoutChangeListener);
        this.metrics.logSessionStart(expandState);
        View view = this.bottomAppBar;
        if (view != null) {
          view.setVisibility(View.GONE);
          updateTextFlowPadding();
        }
      } else {
        // isAnimating follows the landscape flag in the non-sign branch and is false in the sign
        // branch.
        this.isAnimating = isLandscape;
        if (isLandscape) {
          // Landscape without sign places the panel and the captions side by side. Each view's
          // horizontal edge points at the other's, forming a chain.
          ConstraintSet constraintSet = new ConstraintSet();
          ConstraintLayout constraintLayout = this.rootLayout;
          constraintSet.clone(constraintLayout);
          ScrollTextFlowLayout scrollTextFlowLayout = this.textFlowLayout;
          TypeBackContainerLayout typeBackContainerLayout = this.containerLayout;
          int flowId = scrollTextFlowLayout.getId();
          int expandedId = typeBackContainerLayout.getId();
          constraintSet.clear(flowId);
          constraintSet.clear(expandedId);
          constraintSet.setVisibility(expandedId, typeBackContainerLayout.getVisibility());
          // Both widths are 0, so the chain, not the content, decides how the row's width is
          // shared between the two views.
          constraintSet.constrainWidth(flowId, 0);
          constraintSet.constrainWidth(expandedId, 0);
          
          // Text flow sits to the end side of the container panel.
          constraintSet.connect(flowId, 3, 2131428332, 4);
          constraintSet.connect(flowId, 6, expandedId, 7);
          constraintSet.connect(flowId, 7, 0, 7);
          constraintSet.connect(flowId, 4, 0, 4);
          
          constraintSet.connect(expandedId, 3, 0, 3, 0);
          constraintSet.connect(expandedId, 6, 0, 6, 0);
          constraintSet.connect(expandedId, 7, flowId, 6, 0);
          constraintSet.connect(expandedId, 4, 0, 4, 0);
          // A height of 0 between the parent's top and bottom makes the container fill the full
          // height.
          constraintSet.constrainHeight(expandedId, 0);
          
          constraintSet.applyTo(constraintLayout);
          
          View panelView2 = this.panelView;
          ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) panelView2.getLayoutParams();
          // The panel and the footer collapse to 0 height and follow their constraints, where the
          // stacked layout wraps their content.
          layoutParams.height = 0;
          panelView2.setLayoutParams(layoutParams);
          setFooterHeight(0);

          // The full-height panel lets the text box grow without a line cap.
          this.editText.setMaxLines(Integer.MAX_VALUE);

          if (panelView2 instanceof ConstraintLayout) {
            applyButtonConstraints((ConstraintLayout) panelView2, largeText);
          }

          // The side-by-side layout has no drag handle, so the handle is detached and gone.
          detachDraggableImage();
        } else {
          applyExpandedConstraints(largeText);
          attachDraggableImage();
        }
        // Both layouts register the same layout-change listener instance on the root.
        this.rootLayout.addOnLayoutChangeListener(this.layoutChangeListener);
        // Logs 3 for the side-by-side layout and 2 for the stacked one.
        this.metrics.logSessionStart(true == isLandscape ? 3 : expandState);
      }

      // Passes the rebuilt state to the callback only after a rebuild. A call with unchanged
      // inputs makes no callback call.
      TypeBackController callback = this.callback;
      if (callback != null) {
        boolean isExpanded = this.isExpanded;
        boolean isCompact = this.isCompact;
        callback.toggleContainer(st, this.rootLayout, isExpanded, isCompact);
      }
    }
  }

  /**
   * LiveData.setValue must be called on the main thread.
   */
  public final void setKeyboardVisible(boolean visible) {
    this.isVisible.setValue(visible);
  }

  /**
   * Shows a text popup anchored to the given view and schedules it to hide itself.
   */
  public final void showTooltip(View view, CharSequence charSequence) {
    // Dismissing any current popup first keeps at most one popup open and one hide timeout
    // pending.
    cancelTooltip();
    Context context = this.context;
    View inflate = LayoutInflater.from(context).inflate(2131624392, null);
    ((TextView) inflate.findViewById(2131428405)).setText(charSequence);
    LottieHelper nuxTooltipPopup = new LottieHelper(inflate, view, this.activity.getColor(2131102783));
    this.tooltip = nuxTooltipPopup;
    nuxTooltipPopup.setClickListener(new ActionClickListener4(this, 11));
    nuxTooltipPopup.setOutsideTouchable(true);
    nuxTooltipPopup.show();
    // The hide runnable is posted on the main looper after the recommended timeout derived from
    // five seconds. cancelTooltip removes it again if the popup goes earlier.
    long millis = ResponseStoreHolder.getRecommendedTimeout(context, MESSAGE_TIMEOUT).toMillis();
    this.mainHandler.postDelayed(this.hideTimeoutRunnable, millis);
  }

  /**
   * Creates a new dialog fragment on every call and shows it under the tag "ghv". Its host is a
   * DialogCallback that joins this controller to the given callback.
   */
  public final void showDialog(DismissCallback signDialog, boolean skipEnableCheck) {
    KeyboardSetupDialogFragment keyboardSetupDialog = new KeyboardSetupDialogFragment();
    DialogCallback accessibilityListener = new DialogCallback(this, signDialog);
    keyboardSetupDialog.voiceSettingsHost = accessibilityListener;
    keyboardSetupDialog.skipEnableCheck = skipEnableCheck;
    keyboardSetupDialog.show(this.activity.getSupportFragmentManager(), "ghv");
  }

  /**
   * Returns, in getSpans order, the LocaleSpans in the range whose locale variant is exactly
   * "sign". Spans with a null locale or another variant are skipped, and an empty range gives an
   * empty list.
   */
  public static List getSignLocaleSpans(Spanned spanned, int start, int end) {
    LocaleSpan[] spans = (LocaleSpan[]) spanned.getSpans(start, end, LocaleSpan.class);
    ArrayList arrayList = new ArrayList();
    int length = spans.length;
    int index = 0;
    while (index < length) {
      LocaleSpan localeSpan = spans[index];
      Locale locale = localeSpan.getLocale();
      if (locale == null || !Objects.equals(locale.getVariant(), "sign")) {
        index++;
      } else {
        arrayList.add(localeSpan);
        index++;
      }
    }
    return arrayList;
  }

  /**
   * Does nothing unless both the edit text and the input method manager exist.
   */
  public final void focusEditText() {
    InputMethodManager inputMethodManager;
    TypebackEditText typebackEditText = this.editText;
    if (typebackEditText != null && (inputMethodManager = this.inputMethodManager) != null) {
      // Focus first follows isVisible: it is requested while visible and cleared otherwise.
      updateFocus();
      Boolean bool = this.pendingFocus;
      // The deferred runnable is posted to the edit text, so it runs after the current pass on the
      // view's thread.
      if (bool == null || bool.booleanValue()) {
        typebackEditText.post(new SwitchRunnable(this, 7));
      }
    }
  }

  /**
   * Reports and closes the current session. It must run after sessionStart is set, and it returns
   * at once otherwise, so a second call in a row is a no-op.
   */
  public final void logSignboardSession() {
    if (this.sessionStart.isEmpty()) {
      return;
    }
    // Closes the async trace section by name and cookie 0, which must match the section opened for
    // the session.
    Trace.endAsyncSection("LT.SignboardActive", 0);
    // An open segment is closed at the current instant and added to the list before the list is
    // copied.
    if (this.segmentStart.isPresent()) {
      Temporal temporal = (Temporal) this.segmentStart.get();
      this.segmentDurations.add(Duration.between(temporal, Instant.now()));
      this.segmentStart = Optional.empty();
    }
    Instant now = Instant.now();
    this.pauseStart.isPresent();
    // An open resume interval is added into pausedDuration and cleared.
    if (this.resumeStart.isPresent()) {
      Temporal resumeStart = (Temporal) this.resumeStart.get();
      this.pausedDuration = this.pausedDuration.plus(Duration.between(resumeStart, now));
      this.resumeStart = Optional.empty();
    }
    AsrEventLogger asrEventLogger = this.metrics;
    Duration duration = Duration.between((Temporal) this.sessionStart.get(), Instant.now());
    List list = this.segmentDurations;
    LiveData observable = this.isSigning;
    ImmutableList immutableCopyOf = ImmutableList.copyOf(list);
    // Reports 2 while isSigning holds true and 3 otherwise.
    int accuracyLabel = true != ((Boolean) observable.getValue()).booleanValue() ? 3 : 2;
    int wordCount = this.wordCount;
    int encodingType = this.encodingType;
    Duration duration2 = this.speechDuration;
    Duration duration3 = this.pausedDuration;
    // The same duration, label, counters and durations are sent twice: once as a ScheduleAction
    // and once in the proto built below.
    asrEventLogger.logSchedule(
        new ScheduleAction(
            duration, accuracyLabel, wordCount, encodingType, duration2, duration3));
    // Each setter below first calls ensureMutable, then writes one field of the builder's message
    // and sets that field's presence bit. The bits are 1, 2, 4, 8, 16 and 32, in order.
    MessageBuilder newBuilder = SettingsMessage.DEFAULT_INSTANCE.newBuilder();
    MessageBuilder newBuilder2 = RecognitionConfig.DEFAULT_INSTANCE.newBuilder();
    ProtoDuration protoDuration = DurationConverter.toProto(duration);
    newBuilder2.ensureMutable();
    RecognitionConfig recognitionConfig = (RecognitionConfig) newBuilder2.message;
    protoDuration.getClass();
    recognitionConfig.sessionConfig = protoDuration;
    recognitionConfig.bitmask |= 1;
    // Maps each segment duration to a chunk entry through ResultMapper, on the immutable copy
    // taken above.
    Iterable iterable = (Iterable) immutableCopyOf.stream().map(new ResultMapper(9)).collect(ImmutableList.toImmutableList());
    newBuilder2.ensureMutable();
    RecognitionConfig recognitionConfig2 = (RecognitionConfig) newBuilder2.message;
    ProtoList protoList = recognitionConfig2.chunks;
    // A list that cannot be modified is replaced by a mutable copy before addAll. Without the
    // copy, adding chunks to a shared list would fail.
    if (!protoList.isModifiable()) {
      recognitionConfig2.chunks = ProtoBase.mutableCopy(protoList);
    }
    ProtoLists.addAll(iterable, recognitionConfig2.chunks);
    newBuilder2.ensureMutable();
    RecognitionConfig recognitionConfig3 = (RecognitionConfig) newBuilder2.message;
    // The label minus one is stored, so sign sessions store 1 and others store 2.
    recognitionConfig3.sampleRate = accuracyLabel - 1;
    recognitionConfig3.bitmask |= 2;
    newBuilder2.ensureMutable();
    RecognitionConfig recognitionConfig4 = (RecognitionConfig) newBuilder2.message;
    recognitionConfig4.bitmask |= 4;
    recognitionConfig4.channelCount = wordCount;
    newBuilder2.ensureMutable();
    RecognitionConfig recognitionConfig5 = (RecognitionConfig) newBuilder2.message;
    recognitionConfig5.bitmask |= 8;
    recognitionConfig5.encoding = encodingType;
    ProtoDuration protoDuration2 = DurationConverter.toProto(duration2);
    newBuilder2.ensureMutable();
    RecognitionConfig recognitionConfig6 = (RecognitionConfig) newBuilder2.message;
    recognitionConfig6.vadConfig = protoDuration2;
    recognitionConfig6.bitmask |= 16;
    ProtoDuration protoDuration3 = DurationConverter.toProto(duration3);
    newBuilder2.ensureMutable();
    RecognitionConfig recognitionConfig7 = (RecognitionConfig) newBuilder2.message;
    protoDuration3.getClass();
    recognitionConfig7.noiseConfig = protoDuration3;
    recognitionConfig7.bitmask |= 32;
    newBuilder.ensureMutable();
    SettingsMessage settingsMessage = (SettingsMessage) newBuilder.message;
    RecognitionConfig recognitionConfig8 = (RecognitionConfig) newBuilder2.build();
    recognitionConfig8.getClass();

    settingsMessage.extensions = recognitionConfig8;
    // Assigns the extension bit outright instead of or-ing it into the existing bits.
    settingsMessage.bitField0 = 32;
    asrEventLogger.enqueueEvent(newBuilder);

    // Clearing the start markers and the segment list ends the session. The counters and the two
    // durations are left as they are.
    this.sessionStart = Optional.empty();
    this.segmentStart = Optional.empty();
    list.clear();
  }

  /**
   * Moves the caption flow's bottom edge and leaves everything else alone when the margin is
   * already this value.
   */
  public final void setBottomMargin(int bottomMargin) {
    ScrollTextFlowLayout scrollTextFlowLayout = this.textFlowLayout;
    // The layout params are edited in place, which does not relayout the view. The requestLayout
    // call that follows is what applies the change.
    if (((ConstraintLayout.LayoutParams) scrollTextFlowLayout.getLayoutParams()).bottomMargin != bottomMargin) {
      ((ConstraintLayout.LayoutParams) scrollTextFlowLayout.getLayoutParams()).bottomMargin = bottomMargin;
      scrollTextFlowLayout.requestLayout();
      // Starts the flow's animation only when it can scroll back.
      if (scrollTextFlowLayout.canScrollBack()) {
        scrollTextFlowLayout.startAnimation();
      }
    }
  }

  /**
   * Returns false without opening anything when sign input is asked for but the default keyboard
   * check fails. In that case the setup dialog is shown instead. Otherwise the panel opens and the
   * method returns true.
   */
  public final boolean startInput(DismissCallback originalDialog, boolean isSign) {
    if (isSign && !ScribeUtils.isDefaultKeyboard(this.context)) {
      showDialog(originalDialog, false);
      return false;
    }
    // Undoes any earlier swipe-out before the layout is rebuilt.
    resetContainerLayout();
    if (isSign) {
      ResponseStoreHolder.setFlagThree(this.context);
    }
    // isVisible must be TRUE before focusEditText runs, because updateFocus reads it and would
    // otherwise clear focus.
    this.isSigning.setValue(Boolean.valueOf(isSign));
    this.isVisible.setValue(Boolean.TRUE);
    // The sign state comes from isSignLanguageEnabled, not from isSign. The landscape argument is
    // a boolean resource read through the content view.
    updateLayout(isSignLanguageEnabled(), this.contentView.getResources().getBoolean(2131034201));

    if (this.inputMethodManager != null) {
      TypebackEditText typebackEditText = this.editText;
      if (typebackEditText != null) {
        resetContainerLayout();
        TypeBackContainerLayout typeBackContainerLayout = this.containerLayout;
        ViewTreeObserver viewTreeObserver = typeBackContainerLayout.getViewTreeObserver();
        // The listener is added to the container's view tree and carries the caller's dialog
        // callback.
        viewTreeObserver.addOnGlobalLayoutListener(new OneShotLayoutListener(this, originalDialog, 2));
        if (isSign) {
          DismissOnHideListener signInputCallback = new DismissOnHideListener(this, originalDialog);
          // Sign input also registers a listener for the original dialog in the listeners list.
          this.listeners.add(signInputCallback);
        }
        focusEditText();
        if (isSign) {
          // Restarting input after focusing makes the keyboard take up the edit text's editor
          // settings again.
          this.inputMethodManager.restartInput(typebackEditText);
        }
      }
    }
    // Resets the text watcher's logged flag, so a newly opened input is treated as fresh.
    this.textWatcher.logged = false;
    return true;
  }

  /**
   * True only for a visible ScribeBottomAppBar whose expanded field is set. A View of any other
   * type, or a hidden bar, gives false.
   */
  public final boolean isBottomAppBarVisible() {
    View view = this.bottomAppBar;
    return view != null && view.getVisibility() == View.VISIBLE && (view instanceof ScribeBottomAppBar) && ((ScribeBottomAppBar) view).expanded;
  }

  /**
   * Ordinals 0 and 1 follow the default-on flag and 2 and 3 give false. Any other ordinal throws,
   * so a new ConnectionState constant must be added here.
   */
  public static final boolean supportsSignLanguage(ConnectionState mode) {
    switch (mode.ordinal()) {
      case 0:
      case 1:
        return FlagsWrapper.isDefaultOn();
      // UNAVAILABLE and UNSUPPORTED recognizers take no sign language, so no sign buttons show.
      case 2:
      case 3:
        return false;
      default:
        throw new RuntimeException(null, null);
    }
  }

  /**
   * Attached settings take precedence. Without them, only a stored TRUE counts, and null or FALSE
   * give false.
   */
  public final boolean isSignLanguageEnabled() {
    SignLanguageSettings signLanguageSettings = this.signLanguageSettings;
    if (signLanguageSettings != null) {
      return signLanguageSettings.isEnabled();
    }
    return Objects.equals(this.signLanguageEnabled.getValue(), Boolean.TRUE);
  }

  /**
   * Unboxes isVisible, which throws if that LiveData ever holds null.
   */
  public final boolean isKeyboardVisible() {
    return ((Boolean) this.isVisible.getValue()).booleanValue();
  }

  public final void addListener(VisibilityListener visibilityListener) {
    this.listeners.add(visibilityListener);
  }

  public final void removeListener(VisibilityListener visibilityListener) {
    this.listeners.remove(visibilityListener);
  }

  /**
   * Stores the locale, which starts as English, and applies focus again so the edit text matches
   * the current visibility.
   */
  public final void setLocale(Locale locale) {
    this.locale = locale;
    updateFocus();
  }

  /**
   * A visible keyboard means the edit text requests focus. Otherwise the edit text's focus is
   * cleared.
   */
  public final void updateFocus() {
    boolean keyboardVisible = isKeyboardVisible();
    TypebackEditText typebackEditText = this.editText;
    if (keyboardVisible) {
      typebackEditText.requestFocus();
      return;
    }
    typebackEditText.clearFocus();
  }

  /**
   * Reserves space at the bottom of the caption flow equal to the bottom app bar's height, or 0
   * when the bar is not visible.
   */
  public final void updateTextFlowPadding() {
    ScrollTextFlowLayout scrollTextFlowLayout = this.textFlowLayout;
    if (scrollTextFlowLayout == null) {
      return;
    }
    int height = 0;
    if (isBottomAppBarVisible()) {
      View view = this.bottomAppBar;
      // A visible bar that has not been measured yet reports a height of 0. A runnable is posted
      // to the bar, and the spacing is left as it was for now.
      if (view.getHeight() == 0) {
        view.post(new SwitchRunnable(this, 6));
        return;
      }
      height = view.getHeight();
    }
    TextFlowUtils.setSpacing(scrollTextFlowLayout, height);
  }

  /**
   * An empty box shows cancel, hides undo and removes the keyboard button. Text in the box
   * reverses this: cancel is hidden, and undo and the keyboard button are shown. INVISIBLE keeps a
   * button's space, while GONE frees it.
   */
  public final void updateButtonVisibility(boolean isEmpty) {
    TypeBackViewButton typeBackViewButton = this.cancelButton;
    if (typeBackViewButton != null) {
      typeBackViewButton.setVisibility(true != isEmpty ? View.INVISIBLE : View.VISIBLE);
    }
    TypeBackViewButton typeBackViewButton2 = this.undoButton;
    if (typeBackViewButton2 != null) {
      typeBackViewButton2.setVisibility(true != isEmpty ? View.VISIBLE : View.INVISIBLE);
    }
    TypeBackViewButton typeBackViewButton3 = this.keyboardButton;
    if (typeBackViewButton3 != null) {
      typeBackViewButton3.setVisibility(true == isEmpty ? View.GONE : View.VISIBLE);
    }
  }

  /**
   * Sizes the text box, the buttons and the panel from resources. updateLayout calls it on every
   * rebuild, so a font-scale or density change applies here.
   */
  public final void applyDimensions() {
    Context context = this.context;
    float dimension = context.getResources().getDimension(2131167621);
    int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131166999);
    int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(2131167619);
    int dimensionPixelSize3 = context.getResources().getDimensionPixelSize(2131167000);
    TypebackEditText typebackEditText = this.editText;
    if (typebackEditText != null) {
      // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel value from getDimension is used
      // unscaled.
      typebackEditText.setTextSize(0, context.getResources().getDimension(2131167630));
      int dimensionPixelSize4 = context.getResources().getDimensionPixelSize(2131167628);
      typebackEditText.setPadding(typebackEditText.getPaddingLeft(), dimensionPixelSize4, typebackEditText.getPaddingRight(), dimensionPixelSize4);
    }
    TypeBackViewButton typeBackViewButton = this.cancelButton;
    if (typeBackViewButton != null) {
      typeBackViewButton.setTextSize(0, dimension);
      typeBackViewButton.setCornerRadius(dimensionPixelSize);
      typeBackViewButton.setMinHeight(dimensionPixelSize3);
    }
    TypeBackViewButton typeBackViewButton2 = this.undoButton;
    if (typeBackViewButton2 != null) {
      typeBackViewButton2.setTextSize(0, dimension);
      typeBackViewButton2.setCornerRadius(dimensionPixelSize);
      typeBackViewButton2.setMinHeight(dimensionPixelSize3);
      typeBackViewButton2.setIconResource(2131232102);
      // Compact mode is set only when the button's horizontal text scale is exactly 1.0.
      typeBackViewButton2.setCompactMode(typeBackViewButton2.getTextScaleX() == 1.0f);
    }
    TypeBackViewButton typeBackViewButton3 = this.keyboardButton;
    if (typeBackViewButton3 != null) {
      typeBackViewButton3.setCornerRadius(dimensionPixelSize);
      typeBackViewButton3.setMinWidth(dimensionPixelSize2);
      typeBackViewButton3.setMinHeight(dimensionPixelSize3);
      typeBackViewButton3.setIconResource(2131231979);
      typeBackViewButton3.refreshDrawableState();
    }
    TypeBackViewButton typeBackViewButton4 = this.primaryButton;
    if (typeBackViewButton4 != null) {
      typeBackViewButton4.setCornerRadius(dimensionPixelSize);
      typeBackViewButton4.setMinWidth(dimensionPixelSize2);
      typeBackViewButton4.setMinHeight(dimensionPixelSize2);
      typeBackViewButton4.setIconResource(2131231990);
      typeBackViewButton4.setCompactMode(typeBackViewButton4.getTextScaleX() == 1.0f);
      typeBackViewButton4.refreshDrawableState();
    }
    // The panel gets symmetric padding and a background. Margins are applied only when its layout
    // params support them.
    View view = this.panelView;
    if (view != null) {
      int dimensionPixelSize5 = context.getResources().getDimensionPixelSize(2131167624);
      int dimensionPixelSize6 = context.getResources().getDimensionPixelSize(2131167626);
      view.setPadding(dimensionPixelSize5, dimensionPixelSize6, dimensionPixelSize5, dimensionPixelSize6);
      view.setBackgroundResource(2131232573);
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        int dimensionPixelSize7 = context.getResources().getDimensionPixelSize(2131167623);
        int dimensionPixelSize8 = context.getResources().getDimensionPixelSize(2131167625);
        marginLayoutParams.setMarginStart(dimensionPixelSize7);
        marginLayoutParams.setMarginEnd(dimensionPixelSize7);
        marginLayoutParams.topMargin = dimensionPixelSize8;
        marginLayoutParams.bottomMargin = dimensionPixelSize8;
        view.setLayoutParams(marginLayoutParams);
      }
    }
  }

  public final void attachAppBar(AppBarLayoutController appBarController) {
    this.appBarController = appBarController;
  }

  /**
   * Opens the type-back (text input, not sign input) or closes it; type-back is on while the
   * signboard and its keyboard are up.
   */
  public final void setTypeBackEnabled(boolean enabled) {
    // Does nothing when the requested state already matches the keyboard flag. Enabling goes
    // through startInput as plain text input, so the default keyboard check and its dialog are
    // skipped.
    if (enabled == isKeyboardVisible()) {
      return;
    }
    if (enabled) {
      startInput(null, false);
    } else {
      // Closing only clears the keyboard flag and leaves the layout as it was.
      setKeyboardVisible(false);
    }
  }

  /** Focuses the type-back text and shows the keyboard, unless pendingFocus says otherwise. */
  public final void requestKeyboardFocus() {
    focusEditText();
  }

  /** The type-back panel as the container layout slides it out on a downward swipe. */
  public SlidingPanel panel;
}
