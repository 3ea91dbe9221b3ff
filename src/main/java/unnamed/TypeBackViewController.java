/*
 * Drives the type-back panel, where the user types text that can be spoken through TTS. The
 * constructor looks up the views in host, starts a dedicated TTS thread and attaches click,
 * long-click, focus and text listeners. setExpanded switches the panel between an expanded layout,
 * with the text flow beside the spacer, and a collapsed one that shows the draggable icon;
 * adjustMargins resizes both views to the space given. updateButtons recomputes the speak button
 * and visibilityState from the text length, the locale and TTS activity. State lives in
 * focusedState, visibilityState, locale, tts and visible, and this is handed to the listener
 * objects. The owner must call release, or the TTS thread keeps running.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.DraggableImageView;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypeBackViewButton;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;

public final class TypeBackViewController implements ViewController {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/ui/typeback/TypeBackViewController");

  public static final Duration DEBOUNCE_DELAY = Duration.ofMillis(300);
  /**
   * Base popup lifetime, passed through ScribeUtils2.getAccessibilityTimeout in showSnackbar
   * before hideRunnable is scheduled.
   */
  private static final Duration TOAST_DURATION = Duration.ofSeconds(5);

  private final AppCompatActivity host;
  public final Context context;
  public final TtsManager ttsManager;
  private final PendingTextQueue accessibilityAnnouncer;
  /**
   * Background thread for TTS work such as SetLanguageTask, so that work stays off the main
   * thread; started in the constructor and stopped by release.
   */
  private final HandlerThread ttsThread;
  private final Handler ttsHandler;
  /**
   * Main-thread handler that showSnackbar and dismissSnackbar use to schedule and cancel
   * hideRunnable.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final AccessibilityMetrics eventBus = AccessibilityMetrics.getInstance();
  public final List listeners = new ArrayList<>();
  public final ConstraintLayout rootLayout;
  public final TypeBackViewButton sendButton;
  public final DraggableImageView draggableImageView;
  public final View backgroundView;
  public final EditText editText;
  private final TypeBackViewButton speakButton;
  public final View spacerView;
  public final ScrollTextFlowLayout textFlowLayout;
  public final EditTextWatcher textWatcher;
  private final TypeBackViewButton clearButton;
  public final TypeBackViewButton toggleButton;
  private LottieHelper snackbar;

  public final View contentView;
  public final InputMethodManager inputMethodManager;

  /**
   * Starts as false; isFocused unboxes it, so it must never hold null.
   */
  public final MutableLiveData focusedState = new MutableLiveData(Boolean.valueOf(false));
  /**
   * Starts as VISIBILITY_OFF_TYPEBACK_BOX_IS_EMPTY; updateButtons casts it and reads its ordinal,
   * so it must never hold null either.
   */
  public final MutableLiveData visibilityState =
      new MutableLiveData(TypeBackVisibilityState.VISIBILITY_OFF_TYPEBACK_BOX_IS_EMPTY);

  private final DraggableImageViewDismissListener dismissListener =
      new DraggableImageViewDismissListener(this);
  public final Observer stateObserver = new TypeBackObserver(this, 8);
  private final Runnable hideRunnable = new ScribeBannerTask(this, 16);

  private final View.OnTouchListener dragTouchListener = new TouchListener(this, 6, null);

  /**
   * Last value passed to setExpanded; true while the panel is expanded.
   */
  public boolean visible = false;

  public final View.OnLayoutChangeListener layoutChangeListener =
      new LayoutChangeListener(this, 6);

  private final TtsListener ttsListener = new TypeBackListener(this);

  /**
   * Separate from ttsManager and may be null; updateButtons checks it before asking whether speech
   * is playing.
   */
  public TtsManager tts;
  /**
   * Locale whose TTS support decides whether the speak button can be enabled; English until
   * setTtsLanguage replaces it.
   */
  public Locale locale = Locale.ENGLISH;
  public final Observer languageObserver = new LanguageObserver(this, 0);

  public TypeBackViewController(
      AppCompatActivity host,
      TtsManager ttsManager,
      VibrationHelper controller,
      PendingTextQueue accessibilityAnnouncer) {
    this.host = host;
    this.context = host;
    this.ttsManager = ttsManager;
    this.accessibilityAnnouncer = accessibilityAnnouncer;
    // The thread must be started before getLooper, which returns null for a thread that is not
    // alive, so that the handler gets a live looper.
    ttsThread = new HandlerThread("TtsManager");
    ttsThread.start();
    ttsHandler = new Handler(ttsThread.getLooper());

    rootLayout = host.findViewById(R.id.typeback_view);

    this.sendButton = host.findViewById(R.id.send_button);
    this.draggableImageView = host.findViewById(R.id.icon);
    this.draggableImageView.horizontallyDraggable = false;
    this.editText = host.findViewById(R.id.type_back);
    this.textFlowLayout = host.findViewById(R.id.typeback_text_flow_layout);
    this.backgroundView = host.findViewById(R.id.transparent_backdrop);
    this.speakButton = host.findViewById(R.id.speak_button);

    this.spacerView = host.findViewById(R.id.space);
    this.toggleButton = host.findViewById(R.id.toggle_button);
    // Starts the toggle in its off state, with the mic_off icon and the start-listening
    // description.
    updateToggleButton(false);

    contentView = host.getWindow().getDecorView().findViewById(android.R.id.content);
    inputMethodManager =
        (InputMethodManager) host.getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);

    textWatcher = new EditTextWatcher(this, 0);
    new HighlightingTextWatcher(editText, ttsManager);

    sendButton.setOnClickListener(
        new ButtonClickListener(this, 7));
    sendButton.setOnLongClickListener(
        new TypeBackLongClickListener(
            this, 2, null));
    editText.setOnFocusChangeListener(
        new FocusChangeListener(this, 3));
    editText.addTextChangedListener(textWatcher);

    clearButton = host.findViewById(R.id.clear_button);
    clearButton.initialize();
    clearButton.setOnClickListener(new ButtonClickListener(this, 4));
    clearButton.setOnLongClickListener(
        new TypeBackLongClickListener(
            this, 3, null));
    toggleButton.initialize();
    toggleButton.setOnClickListener(
        new ButtonClickListener(this, 8));
    toggleButton.setOnLongClickListener(
        new TypeBackLongClickListener(
            this, 4, null));
    speakButton.initialize();
    speakButton.setOnClickListener(
        new SpeakClickListener(this, ttsManager, controller, accessibilityAnnouncer, host));
    speakButton.setOnLongClickListener(
        new TypeBackLongClickListener(this, 0));

    ttsManager.addListener(ttsListener);
  }

  /** Quits the TTS thread that the constructor started; the owner calls it when it is destroyed. */
  public final void release() {
    ttsThread.quitSafely();
  }

  /**
   * Static helper that returns a given controller's speak button to its idle send label.
   */
  public static void resetSpeakButton(TypeBackViewController typeBackViewController) {
    typeBackViewController.updateSpeakButton(false);
  }

  public final int getSpeechStatus() {
    return ttsManager.getStatus();
  }

  /**
   * Undoes what the collapsed branch of setExpanded attaches: it drops dismissListener from
   * stackedItems, detaches the drag touch listener and hides the icon.
   */
  public final void hideDraggableImage() {
    draggableImageView.stackedItems.remove(dismissListener);
    draggableImageView.userTouchListener = null;
    draggableImageView.setVisibility(View.GONE);
  }

  /**
   * Returns at once when no popup is showing; otherwise it dismisses the popup, clears the
   * reference and cancels the pending hideRunnable, so the old timeout does not fire later.
   */
  public final void dismissSnackbar() {
    if (snackbar == null) {
      return;
    }
    snackbar.dismissPopup();
    snackbar = null;
    mainHandler.removeCallbacks(hideRunnable);
  }

  /**
   * Stores the locale and refreshes the buttons before checking support, so an unsupported locale
   * still disables the speak button although no task is posted. A supported one is applied by
   * SetLanguageTask on the TTS thread, not on the caller's thread.
   */
  public final void setTtsLanguage(Locale locale, int status) {
    this.locale = locale;
    updateButtons();
    if (ttsManager.isLanguageSupported(locale)) {
      ttsHandler.post(new SetLanguageTask(this, locale, status, 8));
    } else {
      ((GoogleLogger.Api)
              ((GoogleLogger.Api) logger.atInfo())
                  .withInjectedLogSite(
                      "com/google/audio/hearing/visualization/accessibility/scribe/ui/typeback/TypeBackViewController",
                      "setTtsLanguage",
                      690,
                      "TypeBackViewController.java"))
          .log("Locale %s is not supported by TTS.", locale);
    }
  }

  /**
   * Rebuilds the constraints of textFlowLayout and spacerView from a clone of the current layout.
   * In ConstraintSet, 3, 4, 6 and 7 are the top, bottom, start and end anchors, and 0 is the
   * parent.
   */
  public final void setExpanded(boolean expand) {
    visible = expand;
    if (expand) {
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(rootLayout);
      int topViewId = textFlowLayout.getId();
      int bottomViewId = spacerView.getId();
      constraintSet.clear(topViewId);
      constraintSet.clear(bottomViewId);
      // A height of 0 means match-constraint, so both views stretch from the parent's top to its
      // bottom.
      constraintSet.constrainHeight(topViewId, 0);
      constraintSet.constrainHeight(bottomViewId, 0);
      constraintSet.connect(topViewId, 3, 0, 3);
      // The spacer spans from the parent's start to the text flow's start, and the text flow from
      // the spacer's end to the parent's end, so the two sit side by side across the width.
      constraintSet.connect(topViewId, 6, bottomViewId, 7);
      constraintSet.connect(topViewId, 7, 0, 7);
      constraintSet.connect(topViewId, 4, 0, 4);
      constraintSet.connect(bottomViewId, 3, 0, 3);
      constraintSet.connect(bottomViewId, 6, 0, 6);
      constraintSet.connect(bottomViewId, 7, topViewId, 6);
      constraintSet.connect(bottomViewId, 4, 0, 4);
      constraintSet.applyTo(rootLayout);
      hideDraggableImage();
    } else {
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(rootLayout);
      int topViewId = textFlowLayout.getId();
      int bottomViewId = spacerView.getId();
      constraintSet.clear(topViewId);
      constraintSet.clear(bottomViewId);
      // Collapsed: both views are pinned to all four parent edges, so they overlap the whole panel
      // instead of sharing it.
      constraintSet.connect(topViewId, 3, 0, 3);
      constraintSet.connect(topViewId, 6, 0, 6);
      constraintSet.connect(topViewId, 7, 0, 7);
      constraintSet.connect(topViewId, 4, 0, 4);
      constraintSet.connect(bottomViewId, 3, 0, 3);
      constraintSet.connect(bottomViewId, 6, 0, 6);
      constraintSet.connect(bottomViewId, 7, 0, 7);
      constraintSet.connect(bottomViewId, 4, 0, 4);
      constraintSet.applyTo(rootLayout);
      // The contains check keeps dismissListener from being added twice when setExpanded(false) is
      // called repeatedly.
      if (!draggableImageView.stackedItems.contains(dismissListener)) {
        draggableImageView.stackedItems.add(dismissListener);
      }
      draggableImageView.userTouchListener = dragTouchListener;
      draggableImageView.setVisibility(View.VISIBLE);
    }
    // Attached on both branches, so layoutChangeListener hears the layout that the new constraints
    // produce.
    rootLayout.addOnLayoutChangeListener(layoutChangeListener);
    eventBus.countEvent(new IntMetricEvent(expand ? 3 : 2, 5));
  }

  public final void showSnackbar(View anchor, CharSequence text) {
    // Only one popup exists at a time, because the earlier one and its timeout are cleared first.
    dismissSnackbar();
    View snackbarView = LayoutInflater.from(context).inflate(R.layout.snackbar, null);
    ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setText(text);
    snackbar = new LottieHelper(snackbarView, anchor, host.getColor(R.color.google_blue600));
    snackbar.setClickListener(new ButtonClickListener(this, 5));
    snackbar.setOutsideTouchable(true);
    snackbar.show();
    // The delay is the value getAccessibilityTimeout returns for the 5-second base, converted to
    // milliseconds; hideRunnable is posted on the main handler for that long.
    long timeout = ScribeUtils2.getAccessibilityTimeout(context, TOAST_DURATION).toMillis();
    mainHandler.postDelayed(hideRunnable, timeout);
  }

  /**
   * Splits pixelSpace between the two views: the spacer gets it as its top margin, and the text
   * flow gets the rest of the panel height as its bottom margin. With a 1200-pixel panel and
   * pixelSpace 800, the bottom margin is 400 and the top margin 800. Each value is written, and
   * requestLayout called, only when it changed, so repeated calls with the same space start no new
   * layout.
   */
  public final void adjustMargins(int pixelSpace) {
    // If pixelSpace exceeds the panel height, the result is negative and is stored as it is.
    int bottomMargin = rootLayout.getHeight() - pixelSpace;
    if (((ConstraintLayout.LayoutParams) textFlowLayout.getLayoutParams()).bottomMargin != bottomMargin) {
      ((ConstraintLayout.LayoutParams) textFlowLayout.getLayoutParams()).bottomMargin = bottomMargin;
      textFlowLayout.requestLayout();
      if (textFlowLayout.canScrollBack()) {
        textFlowLayout.scrollToBottom();
      }
    }
    if (((ConstraintLayout.LayoutParams) spacerView.getLayoutParams()).topMargin != pixelSpace) {
      ((ConstraintLayout.LayoutParams) spacerView.getLayoutParams()).topMargin = pixelSpace;
      spacerView.requestLayout();
      // Queued on editText's message queue, so the task runs later on the main thread rather than
      // inside this call.
      editText.post(new ScribeBannerTask(this, 17));
    }
  }

  public final void updateFocus() {
    if (isFocused()) {
      editText.requestFocus();
    } else {
      editText.clearFocus();
    }
  }

  /**
   * The selected state, icon and spoken description change together: on shows mic_none with a
   * stop-listening description, off shows mic_off with a start-listening one.
   */
  public final void updateToggleButton(boolean toggledOn) {
    toggleButton.setSelectedState(toggledOn);
    toggleButton.setIconResource(toggledOn ? R.drawable.quantum_ic_mic_none_black_24 : R.drawable.quantum_ic_mic_off_black_24);
    toggleButton.setContentDescription(context.getString(toggledOn ? R.string.talkback_stop_listening : R.string.talkback_start_listening));
  }

  public final void updateSpeakButton(boolean playing) {
    speakButton.setSelectedState(playing);
    if (playing) {
      speakButton.setText(R.string.typeback_button_stop_playing);
    } else {
      speakButton.setText(R.string.typeback_button_send);
    }
  }

  /**
   * Speak is enabled only for a supported locale and a text length strictly between 0 and
   * TextToSpeech.getMaxSpeechInputLength(). An empty box and a box at or over the limit each pick
   * their own announcement string; any length in between leaves the string empty.
   */
  public final void updateButtons() {
    boolean wasSpeakButtonEnabled = speakButton.isEnabled();
    boolean isLanguageSupported = ttsManager.isLanguageSupported(locale);
    boolean hasSpeakableText =
        editText.length() > 0
            && editText.length() < TextToSpeech.getMaxSpeechInputLength();
    String accessibilityAnnouncement = "";
    if (editText.length() <= 0) {
      accessibilityAnnouncement = context.getString(R.string.accessibility_typeback_empty);
    } else if (editText.length() >= TextToSpeech.getMaxSpeechInputLength()) {
      accessibilityAnnouncement = context.getString(R.string.accessibility_typeback_limit);
    }
    speakButton.setEnabled(isLanguageSupported && hasSpeakableText);
    // Announces only on the change from enabled to disabled, and only when the text is empty or at
    // the limit. For example, deleting the last character while speak is enabled queues the
    // empty-box message once, and later updates while it stays disabled queue nothing.
    if (wasSpeakButtonEnabled
        && !speakButton.isEnabled()
        && !TextUtils.isEmpty(accessibilityAnnouncement)) {
      accessibilityAnnouncer.enqueue(accessibilityAnnouncement);
    }
    // Runs only while tts is speaking. The on/off half of the state is kept as grouped by ordinal
    // (2 and 3 map to ON values, 0 and 1 to OFF values), and only the empty/not-empty half is set
    // from hasSpeakableText. LiveData.setValue must be called on the main thread, so this path
    // must run there.
    if (tts != null && tts.isSpeaking()) {
      switch (((TypeBackVisibilityState) visibilityState.getValue()).ordinal()) {
        case 2:
        case 3:
          visibilityState.setValue(
              hasSpeakableText
                  ? TypeBackVisibilityState.VISIBILITY_ON_TYPEBACK_BOX_IS_NOT_EMPTY
                  : TypeBackVisibilityState.VISIBILITY_ON_TYPEBACK_BOX_IS_EMPTY);
          break;
        case 0:
        case 1:
          visibilityState.setValue(
              hasSpeakableText
                  ? TypeBackVisibilityState.VISIBILITY_OFF_TYPEBACK_BOX_IS_NOT_EMPTY
                  : TypeBackVisibilityState.VISIBILITY_OFF_TYPEBACK_BOX_IS_EMPTY);
          break;
        default:
          break;
      }
    }
  }

  public final boolean isFocused() {
    return (Boolean) focusedState.getValue();
  }
}
