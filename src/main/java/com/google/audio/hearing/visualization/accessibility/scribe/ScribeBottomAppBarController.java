/*
 * Drives the bottom app bar, its floating action button, the text input bar and an overflow popup
 * for the activity that builds it. The constructor inflates the menu into a separate
 * ActionMenuView's menu, sets up the bar, and creates the ActionHandler and InputBarController.
 * Lifecycle callbacks register the activity-result launcher in onCreate and unregister it in
 * onDestroy, so onCreate has to run first. AppBarCallbacks events such as content taps, FAB show
 * or hide requests and input dismissal are routed to hideInput, showBottomAppBar and the popup
 * methods. fabEnabled and toggled are the shared flags read by the FAB requests and by the
 * translation menu item.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import androidx.appcompat.widget.ActionMenuView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.ScribeBottomAppBar;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.AccessibilityUtils;
import unnamed.ActionHandler;
import unnamed.AnalyticsLogger;
import unnamed.AppBarCallbacks;
import unnamed.AppPreferences;
import unnamed.BarAnimatorListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import unnamed.Easing;
import unnamed.FabVisibilityListener;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import unnamed.IndexedListener;
import unnamed.IndexedRunnable;
import unnamed.IndexedTask;
import unnamed.InputAnimationListener;
import unnamed.InputBarController;
import unnamed.OverflowPopup;
import unnamed.OverflowPopupView;
import unnamed.ResultCallback;
import unnamed.ScribeFragment;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.TextStyleUtils;
import unnamed.ViewStateUtils;

/**
 * Controls bottom app bar and floating action button.
 */
public final class ScribeBottomAppBarController implements DefaultLifecycleObserver, AppBarCallbacks {

  /**
   * Delay before the runnable posted by showPopup runs on the popup's anchor.
   */
  static final Duration AUTO_HIDE_DELAY = Duration.ofSeconds(/* seconds= */10);
  public static final int DEFAULT_MODE = 0;

  private final Context context;
  public final ScribeBottomAppBar bottomAppBar;
  private final Menu menu;

  public final FragmentActivity activity;
  public final FloatingActionButton fab;
  public final InputBarController inputBarController;
  public final ActionHandler actionHandler;
  /**
   * Gates onFabShowRequested and onFabHideRequested; hideInput sets it back to true.
   */
  public boolean fabEnabled = true;
  public OverflowPopup overflowPopup;
  /**
   * Picks the translation item's icon and title; changed through setToggled so the item is
   * refreshed.
   */
  public boolean toggled;
  public final ConcurrentLinkedQueue<Runnable> pendingActions =
      new ConcurrentLinkedQueue<>();

  public ScribeBottomAppBarController(FragmentActivity builder,
      ViewGroup root, ViewGroup controlView) {
    activity = builder;
    // Application context, used for resources, strings and preferences; activity is kept
    // separately for views, colours and the fragment manager.
    context = builder.getApplicationContext();
    bottomAppBar = (ScribeBottomAppBar) controlView.findViewById(R.id.bottom_app_bar);
    ActionMenuView bugFixView = controlView.findViewById(R.id.bottom_app_bar_bug_fixer);
    // updateKeyboardItem and updateMenuItem look items up in this menu, not in the bar's own menu.
    menu = bugFixView.getMenu();
    builder.getMenuInflater().inflate(R.menu.bottom_app_bar_menu, menu);
    fab = (FloatingActionButton) controlView.findViewById(R.id.fab);
    // Moves the floating action button to alignment mode 1, animated once the bar is laid out.
    bottomAppBar.Q = true;
    bottomAppBar.O(1, bottomAppBar.R);
    // The animated branch runs only on a laid-out view; otherwise only the assignment after the
    // block takes effect.
    if (bottomAppBar.H != 1 && ViewStateUtils.isLaidOut(bottomAppBar)) {
      Animator modeAnimator = bottomAppBar.F;
      if (modeAnimator != null) {
        modeAnimator.cancel();
      }
      // The else branch adds nothing, so the set may start with no child animators.
      List<Animator> animators = new ArrayList<>();
      if (bottomAppBar.I == 1) {
        ObjectAnimator translationAnimator =
            ObjectAnimator.ofFloat(bottomAppBar.K(), "translationX", bottomAppBar.E(1));
        translationAnimator.setDuration(bottomAppBar.G());
        animators.add(translationAnimator);
      } else {
        FloatingActionButton barFab = bottomAppBar.K();
        if (barFab != null && !barFab.c().p()) {
          bottomAppBar.N();
          barFab.j(new FabVisibilityListener(bottomAppBar));
        }
      }
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(animators);
      animatorSet.setInterpolator(
          TextStyleUtils.resolveInterpolator(bottomAppBar.getContext(), 2130969520, Easing.DEFAULT));
      // Kept on the bar so that a later run of this code can cancel it through the check above.
      bottomAppBar.F = animatorSet;
      bottomAppBar.F.addListener(new BarAnimatorListener(bottomAppBar));
      bottomAppBar.F.start();
    }
    bottomAppBar.H = 1;
    fab.setOnClickListener(new IndexedListener(root, 9));
    actionHandler = new ActionHandler(context, bottomAppBar);
    inputBarController = new InputBarController(builder, root);
    toggled = false;
    // setupPopup reads activity and context, so it must come after both are assigned.
    setupPopup();
  }

  /**
   * Builds a new popup on every call; showPopup calls it again after dismissing the old one, so
   * overflowPopup always refers to the latest.
   */
  private void setupPopup() {
    final View anchor = activity.findViewById(2131427464);
    // With a null parent, the layout params declared on the layout's root are not applied at
    // inflation.
    final View view = LayoutInflater.from(context).inflate(R.layout.overflow_popup_menu, null);
    TextView text = (TextView) view.findViewById(R.id.overflow_popup_text);
    text.setText(R.string.overflow_popup_menu_text);
    overflowPopup = new OverflowPopup(view, anchor, activity.getColor(R.color.primary_variant));
    // dismissOnOutsideTouch false is later passed to setOutsideTouchable in showPopup, so touches
    // outside do not dismiss the popup.
    final View.OnClickListener showOnDeviceSettings =
        new IndexedListener(this, 8);
    ((OverflowPopupView) (overflowPopup.contentView))
        .setOnClickListener(showOnDeviceSettings);
    ((OverflowPopupView) (overflowPopup.contentView))
        .dismissOnOutsideTouch = false;
  }

  @Override
  public final void onFabShowRequested() {
    if (fabEnabled) {
      fab.g();
    }
  }

  @Override
  public final void onCreate(LifecycleOwner event) {
    actionHandler.launcher =
        activity.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ResultCallback(actionHandler, 0));
  }

  @Override
  public final void onInputDismissed() {
    hideInput();
  }

  @Override
  public final void onFabHideRequested() {
    if (fabEnabled) {
      fab.h();
    }
  }

  /**
   * Input is hidden first. Unless controls must stay visible, the bar's aa flag chooses between
   * calling S and dismissing the popup, or calling showBottomAppBar.
   */
  @Override
  public final void onContentTapped() {
    hideInput();
    if (!AccessibilityUtils.shouldKeepControlsVisible(activity)) {
      if (bottomAppBar.aa) {
        bottomAppBar.S();
        hidePopup();
      } else {
        showBottomAppBar();
      }
    }
  }

  @Override
  public final void onReset() {}

  @Override
  public final void onStart(LifecycleOwner event) {}

  @Override
  public final void onResume(LifecycleOwner owner) {}

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    actionHandler.launcher.unregister();
  }

  @Override
  public final void onPause(LifecycleOwner owner) {}

  @Override
  public final void onStop(LifecycleOwner event) {}

  @Override
  public final void onEnabledChanged(boolean enabled) {}

  @Override
  public final void onCleared() {}

  @Override
  public final void onPageSelected(int pageIndex) {}

  /**
   * Only the value 3 hides the input; every other value is ignored.
   */
  @Override
  public final void onStateChanged(int editHintActivityResult) {
    if (editHintActivityResult == 3) {
      hideInput();
    }
  }

  /**
   * Returns null when no fragment with that tag has been added.
   */
  final Fragment findScribeFragment() {
    return activity.getSupportFragmentManager()
        .findFragmentByTag(ScribeFragment.class.getSimpleName());
  }

  public final void hidePopup() {
    overflowPopup.dismiss();
  }

  public final void setToggled(boolean toggled) {
    this.toggled = toggled;
    updateMenuItem();
  }

  /**
   * Does nothing unless the bar's aa flag is set; the old popup is dismissed and a fresh one built
   * before showing.
   */
  public final void showPopup() {
    if (!bottomAppBar.aa) {
      return;
    }
    hidePopup();
    setupPopup();
    OverflowPopup popup = this.overflowPopup;
    // Any failure while showing is swallowed, and the delayed runnable below is posted regardless.
    try {
      OverflowPopupView popupView = (OverflowPopupView) popup.contentView;
      popupView.popupWindow.setClippingEnabled(false);
      popupView.popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
      popupView.popupWindow.setBackgroundDrawable(
          new BitmapDrawable(popupView.anchorView.getResources(), ""));
      popupView.popupWindow.setOutsideTouchable(popupView.dismissOnOutsideTouch);
      // With NO_GRAVITY the bounds' left and top act as plain window coordinates; clipping is off,
      // so the popup may extend past the screen edge.
      popupView.popupWindow.showAtLocation(
          popupView.anchorView, Gravity.NO_GRAVITY, popupView.bounds.left, popupView.bounds.top);
    } catch (Throwable e) {
      // Showing the popup is best effort.
    }
    ((OverflowPopupView) (overflowPopup.contentView))
        .anchorView.postDelayed(new IndexedRunnable(this, 19), AUTO_HIDE_DELAY.toMillis());
  }

  /**
   * Leaves the bar alone while the input bar is visible.
   */
  public final void showBottomAppBar() {
    if (!isInputVisible()) {
      bottomAppBar.T();
    }
  }

  /**
   * The action handler's work is posted to its view and runs on a later UI pass, while both menu
   * items update at once.
   */
  public final void refresh() {
    actionHandler.view.post(new IndexedRunnable(actionHandler, 5));
    updateMenuItem();
    updateKeyboardItem();
  }

  public final void updateKeyboardItem() {
    MenuItem item = menu.findItem(R.id.input_keyboard);
    if (item != null) {
      // Example: a device with a QWERTY hardware keyboard shows the item; a touch-only device
      // shows it only when config_use_physical_keyboard_as_input is true.
      item.setVisible(context.getResources().getConfiguration().keyboard
          == Configuration.KEYBOARD_QWERTY
          || context.getResources().getBoolean(R.bool.config_use_physical_keyboard_as_input));
    }
  }

  private void updateMenuItem() {
    // The config flag is only the preference's default; a stored preference value wins over it.
    boolean enabled = context.getResources().getBoolean(R.bool.config_navigation_buttons);

    String showTranslationMenuItemKey = context.getString(R.string.key_show_translation);
    boolean showTranslation =
        AppPreferences.getDefaultSharedPreferences(
            context).getBoolean(showTranslationMenuItemKey, enabled);
    MenuItem item =
        menu.findItem(R.id.app_bar_toggle_translation);

    if (item != null) {
      item.setVisible(showTranslation);
      if (showTranslation) {
        // True shows translate_off with the hide title, false shows translate_on with the show
        // title; a hidden item keeps its old icon and title.
        if (toggled) {
          item.setIcon(R.drawable.translate_off);
          item.setTitle(context.getString(R.string.translation_toggle_hide));
        } else {
          item.setIcon(R.drawable.translate_on);
          item.setTitle(context.getString(R.string.translation_toggle_show));
        }
      }
    }
  }

  /**
   * The input stays open when config_always_show_input_bar is true, but its contents are cleared
   * either way.
   */
  public final void resetInput() {
    if (isInputVisible() && !context.getResources().getBoolean(
        R.bool.config_always_show_input_bar)) {
      hideInput();
    }
    inputBarController.clear();
  }

  public final boolean isInputVisible() {
    return inputBarController.isVisible();
  }

  /**
   * Returns true when the input was visible and has been dismissed, and false with no change
   * otherwise.
   */
  public final boolean hideInput() {
    if (isInputVisible()) {
      fabEnabled = true;
      InputBarController inputBar = this.inputBarController;
      IndexedTask onHidden = new IndexedTask(this, 0);
      // The teardown runs only while the input bar's own state is still true, but fabEnabled and
      // the bar call below run in both cases.
      if ((Boolean) inputBar.visibleState.getValue()) {
        inputBar.overlayView.setVisibility(View.GONE);
        inputBar.layoutSourceView.removeOnLayoutChangeListener(inputBar.layoutChangeListener);
        inputBar.rootView.setPadding(0, 0, 0, 0);
        inputBar.visibleState.setValue(false);
        // The bar slides down by its own height over 300 ms, and onHidden is handed to the
        // animation listener.
        inputBar.inputBarView
            .animate()
            .translationY(inputBar.inputBarView.getHeight())
            .setDuration(org.joda.time.Duration.millis(300L).getMillis())
            .setListener(new InputAnimationListener(inputBar, onHidden));
        // The content view is set back to match its parent's height.
        inputBar.contentView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        inputBar.contentView.requestLayout();
        inputBar.clear();
        inputBar.inputMethodManager.hideSoftInputFromWindow(
            inputBar.inputView.getWindowToken(), 0);
        AnalyticsLogger.getInstance().logInputShown(false);
      }
      bottomAppBar.T(); // show the bottom bar again.
      return true;
    }
    return false;
  }
}
