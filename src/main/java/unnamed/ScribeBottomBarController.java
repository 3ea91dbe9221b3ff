/*
 * Runs the screen's bottom app bar: its action menu, the floating action button, the sound switch
 * popup, and the type-back panel driven through TypeBackViewController. Callbacks such as
 * onTapped, onDragDirection and onLongPressed close the type-back panel through hideBar or expand
 * the bar. The lifecycle callbacks register the language picker's activity launcher in onCreate,
 * drop pending handler work in onStop, and release the type-back controller and TtsManager in
 * onDestroy. The listeners queue is shared with ForwardingListener, which relays each state change
 * to every queued listener. The visible flag decides whether auto-scroll hides and shows the FAB.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import androidx.appcompat.widget.ActionMenuView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.ScribeBottomAppBar;

import java.time.Duration;
import java.util.concurrent.ConcurrentLinkedQueue;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;

public final class ScribeBottomBarController implements DefaultLifecycleObserver, SurveyLifecycleCallbacks {
  /**
   * Delay in showMenuIfNeeded before a TaskRunnable runs on the popup's content view: 10 seconds,
   * passed as 10,000 ms.
   */
  static final Duration TIMEOUT = Duration.ofSeconds(10);
  public final Observer hideAction = new SwitchObserver(this, 20);
  private final Context appContext;
  public final AppCompatActivity activity;
  public final ScribeBottomAppBar bottomBar;
  public final TypeBackViewController keyboardHelper;
  public final Menu menu;
  public final FloatingActionButton fab;
  public final Handler handler;
  public final LanguageMenuItemViewController activityLauncherHolder;
  public final TtsManager pagerHelper;
  /**
   * Chooses the sound item's look in updateSoundIcon: true gives the volume-off icon with the
   * switch-on label, false gives the volume-up icon with the switch-off label.
   */
  public boolean soundEnabled;
  public LottieHelper menuPopup;
  public final AccessibilityMetrics accessibilityMetrics;
  /**
   * The queue that ForwardingListener instances walk on each state change; as a concurrent queue
   * it can change while it is being walked.
   */
  public final ConcurrentLinkedQueue listeners;
  public final StateListener listenerWrapper;
  /**
   * Set true at construction and again in hideBar; while it is true, the start and stop of
   * auto-scroll hide and show the FAB.
   */
  public boolean visible;

  static {
    Duration.ofMillis(100L);
  }

  public ScribeBottomBarController(AppCompatActivity activity, PendingTextQueue pendingTextQueue) {
    this.activity = activity;
    appContext = activity.getApplicationContext();
    accessibilityMetrics = AccessibilityMetrics.getInstance();
    listeners = new ConcurrentLinkedQueue<>();
    // This relay uses mode 1 and hideBar creates mode 0 relays; both forward to the same listeners
    // queue.
    listenerWrapper = new ForwardingListener(this, 1);
    visible = true;
    ConstraintLayout layout = (ConstraintLayout) this.activity.findViewById(R.id.scribe_main_content);
    this.handler = new Handler(Looper.getMainLooper());
    this.bottomBar = (ScribeBottomAppBar) this.activity.findViewById(R.id.scribe_bottom_app_bar);
    this.menu = ((ActionMenuView) this.activity.findViewById(R.id.scribe_menu_container)).getMenu();
    this.activity.getMenuInflater().inflate(R.menu.action_menu, this.menu);
    this.fab = (FloatingActionButton) this.activity.findViewById(R.id.fab);
    this.bottomBar.menuAnimatingWithFabAlignmentMode = true;
    this.bottomBar.setFabAlignmentMode(1);
    // The animated switch runs only if the mode still differs from 1 after setFabAlignmentMode and
    // the bar has already been laid out.
    if (this.bottomBar.getFabAlignmentMode() != 1 && this.bottomBar.isLaidOut()) {
      Animator animator = this.bottomBar.modeAnimator;
      // Cancels any mode animation still running, so only the new set below drives the FAB.
      if (animator != null) {
        animator.cancel();
      }

      List<Animator> animators = new ArrayList<>();
      // Animation mode 1 slides the FAB sideways to its position for alignment mode 1. In any
      // other mode the FAB is hidden if it is shown and not already hiding, and the dgb callback
      // receives the hide.
      if (this.bottomBar.getFabAnimationMode() == 1) {
        ObjectAnimator fabAnimator = ObjectAnimator.ofFloat(
            this.bottomBar.findDependentFab(), "translationX", new float[] {this.bottomBar.getFabTranslationX(1)});
        fabAnimator.setDuration(this.bottomBar.getFabAlignmentAnimationDuration());
        animators.add(fabAnimator);
      } else {
        FloatingActionButton button = this.bottomBar.findDependentFab();
        if (button != null && !button.isOrWillBeHidden()) {
          this.bottomBar.dispatchAnimationStart();
          button.hide(new dgb(this.bottomBar));
        }
      }

      // In the hide branch the list stays empty, so the set carries no animator of its own.
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(animators);
      animatorSet.setInterpolator(ScribeBottomAppBar.resolveThemeInterpolator(this.bottomBar.getContext(),
          R.attr.motionEasingEmphasizedInterpolator, com.google.android.material.animation.AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR));
      // Stored on the bar so that a later mode change can cancel it, as the code above does.
      this.bottomBar.modeAnimator = animatorSet;
      this.bottomBar.modeAnimator.addListener(new dfz(this.bottomBar));
      this.bottomBar.modeAnimator.start();
    }

    this.bottomBar.setFabAlignmentMode(1);
    this.fab.setOnClickListener(new MultiActionClickListener(this, layout, 16, null));
    this.activityLauncherHolder = new LanguageMenuItemViewController(this.appContext, this.bottomBar);
    this.pagerHelper = new TtsManager(this.activity);
    FeatureRequestBuilder requestBuilder = FeatureRequestBuilder.createDefault();
    VibrationHelper vibrationHelper = new VibrationHelper(
        requestBuilder, (Vibrator) this.activity.getSystemService("vibrator"));
    this.keyboardHelper = new TypeBackViewController(
        this.activity, this.pagerHelper, vibrationHelper, pendingTextQueue);
    this.soundEnabled = false;
    // setupMenu needs appContext, which is set above, and it creates menuPopup, which hideMenu and
    // showMenuIfNeeded rely on.
    this.setupMenu();
  }

  /**
   * Builds a fresh popup anchored to the language view, with the sound switch title and outside
   * touches not dismissing it. showMenuIfNeeded calls this again after dismissing the old popup,
   * so each showing gets new content.
   */
  private void setupMenu() {
    View anchor = this.activity.findViewById(R.id.scribe_language);
    View menuContent = LayoutInflater.from(this.appContext).inflate(R.layout.bubble_menu, null);
    ((TextView) menuContent.findViewById(R.id.header_title)).setText(R.string.menu_sound_switch);
    this.menuPopup = new LottieHelper(menuContent, anchor, this.activity.getColor(R.color.title_text_color));
    this.menuPopup.setClickListener(new ClickHandler(this, 3));
    this.menuPopup.setOutsideTouchable(false);
  }

  /**
   * The sound item is shown only when the sound preference is on, using the resource default when
   * the preference is unset. When shown, its icon and title follow soundEnabled; if the menu has
   * no such item, nothing happens.
   */
  private void updateSoundIcon() {
    Context context = this.appContext;
    boolean showSwitch = AppPreferences.c(context).getBoolean(context.getString(R.string.sound_pref_key),
        context.getResources().getBoolean(R.bool.pref_default_sounds_on));
    MenuItem item = this.menu.findItem(R.id.menu_sound_switch);
    if (item != null) {
      item.setVisible(showSwitch);
      if (showSwitch) {
        if (this.soundEnabled) {
          item.setIcon(R.drawable.quantum_gm_ic_volume_off_google_grey600_24);
          item.setTitle(this.appContext.getString(R.string.label_sound_switch_on));
          return;
        }
        item.setIcon(R.drawable.quantum_gm_ic_volume_up_google_grey600_24);
        item.setTitle(this.appContext.getString(R.string.label_sound_switch_off));
      }
    }
  }

  /**
   * Returns the fragment added under the tag "edn", or null if there is none.
   */
  public Fragment getFragmentManagerTag() {
    return this.activity.getSupportFragmentManager().findFragmentByTag("edn");
  }

  public boolean isKeyboardShown() {
    return this.keyboardHelper.isOpen();
  }

  /** Slides the type-back panel away, hides the soft keyboard and restores the bottom bar. */
  public boolean hideBar() {
    // Returns false and does nothing when the type-back panel is not open, so any gesture handler
    // can call it.
    if (this.isKeyboardShown()) {
      this.visible = true;
      TypeBackViewController typeBack = this.keyboardHelper;
      ForwardingListener onHidden = new ForwardingListener(this, 0);
      // The panel is torn down only while it is attached; either way the bar is expanded and true
      // is returned.
      if ((Boolean) typeBack.attachedState.getValue()) {
        typeBack.reset();
        typeBack.layoutRoot.removeOnLayoutChangeListener(typeBack.layoutChangeListener);
        typeBack.rootView.setPadding(0, 0, 0, 0);
        // The panel slides down by the root's full height, and the animation listener is given the
        // mode 0 relay created above.
        typeBack.panel.animate().translationY(typeBack.rootView.getHeight())
            .setInterpolator(new AccelerateInterpolator())
            .setDuration(TypeBackViewController.ANIMATION_DURATION.toMillis())
            .setListener(new HideAnimationListener(typeBack, onHidden));
        ((ConstraintLayout.LayoutParams) typeBack.contentView.getLayoutParams()).bottomMargin = 0;
        typeBack.contentView.requestLayout();
        typeBack.refresh();
        typeBack.inputMethodManager.hideSoftInputFromWindow(typeBack.editText.getWindowToken(), 0);
        if (typeBack.getState() == 0) {
          typeBack.metrics.logEvent(67);
        }
        typeBack.metrics.setTypeBackActive(false);
      }
      this.bottomBar.expand();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void onTapped() {
    this.hideBar();
    GoogleLogger logger = CustomSoundsStorage.LOGGER;
    if (!this.activity.isInMultiWindowMode()) {
      ScribeBottomAppBar bar = this.bottomBar;
      if (bar.expanded) {
        bar.reset();
        this.hideMenu();
        return;
      }
      this.toggleKeyboard();
    }
  }

  @Override
  public void onDragDirection(int status) {
    // Only drag status 3 closes the panel; every other value is ignored.
    if (status == 3) {
      this.hideBar();
    }
  }

  @Override
  public void onAutoScrollStarted() {
    // The FAB follows auto-scroll only while visible is set.
    if (this.visible) {
      this.fab.hide();
    }
  }

  @Override
  public void onAutoScrollStopped() {
    if (this.visible) {
      this.fab.show();
    }
  }

  public void hideMenu() {
    this.menuPopup.dismissPopup();
  }

  @Override
  public void onLongPressed() {
    this.hideBar();
  }

  @Override
  public void onFlingUp() {
  }

  @Override
  public void onTextCopied(boolean enabled) {
  }

  @Override
  public void onClosed() {
  }

  @Override
  public void onSelectionFinished() {
  }

  @Override
  public void onStatusChanged(int count) {
  }

  @Override
  public void onMessage(String text) {
  }

  @Override
  public void onCreate(LifecycleOwner owner) {
    ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
    LanguageMenuItemViewController controller = this.activityLauncherHolder;
    ActivityResultHandler callback = new ActivityResultHandler(controller, 0);
    controller.launcher = this.activity.registerForActivityResult(contract, callback);
  }

  @Override
  public void onStart(LifecycleOwner owner) {
  }

  @Override
  public void onResume(LifecycleOwner owner) {
  }

  @Override
  public void onPause(LifecycleOwner owner) {
    // Event 68 is logged on pause only when the type-back state is 0.
    if (this.keyboardHelper.getState() == 0) {
      this.accessibilityMetrics.logEvent(68);
    }
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    // Drops every callback and message posted through this handler, so none of them run after the
    // screen stops.
    this.handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    // Requires onCreate to have run, because it unregisters the launcher stored there.
    this.activityLauncherHolder.launcher.unregister();
    // The type-back box's TTS thread and the speech engine made for it end with the screen.
    this.keyboardHelper.release();
    // The TtsManager is shut down only after the type-back controller that was given it has been
    // released.
    this.pagerHelper.shutdown();
  }

  /**
   * Only expands the bar, and only when the type-back panel is closed; it never closes anything.
   */
  public void toggleKeyboard() {
    if (!this.isKeyboardShown()) {
      this.bottomBar.expand();
    }
  }

  public void refreshMenu() {
    LanguageMenuItemViewController controller = this.activityLauncherHolder;
    // Posts the language item's refresh to the anchor view, so it runs on a later turn of the main
    // thread, while the sound item is updated right away.
    controller.anchorView.post(new ViewTask(controller, 10));
    this.updateSoundIcon();
  }

  public void setSoundEnabled(boolean enabled) {
    this.soundEnabled = enabled;
    this.updateSoundIcon();
  }

  /**
   * Acts only while the bar is expanded. The old popup is dismissed and a new one is built before
   * it is shown, then a TaskRunnable with code 7 is posted on the new popup's content view to run
   * after TIMEOUT.
   */
  public void showMenuIfNeeded() {
    if (!this.bottomBar.expanded) {
      return;
    }
    this.hideMenu();
    this.setupMenu();
    this.menuPopup.show();
    ((ArrowPopupView) this.menuPopup.target).contentView.postDelayed(
        new TaskRunnable(this, 7), TIMEOUT.toMillis());
  }

  public void onShow() {
    // With the panel open, its height is recomputed from the text_flow_shows_all_height resource,
    // and the soft keyboard is shown again if the input manager and edit text both exist.
    // Otherwise the call goes through hideBar, and the panel is refreshed in both cases.
    if (this.isKeyboardShown()) {
      TypeBackViewController typeBack = this.keyboardHelper;
      typeBack.updateHeight(
          typeBack.rootView.getResources().getBoolean(R.bool.text_flow_shows_all_height));
      if (typeBack.inputMethodManager != null && typeBack.editText != null) {
        typeBack.refresh();
        typeBack.inputMethodManager.showSoftInput(typeBack.editText, 1);
      }
    } else {
      this.hideBar();
    }

    this.keyboardHelper.refresh();
  }
}
