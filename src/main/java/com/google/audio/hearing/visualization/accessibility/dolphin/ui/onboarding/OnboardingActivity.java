/*
 * Runs a two-page onboarding flow inside a setup-wizard style layout, keeping the current page
 * index across recreation. showFragment swaps the page into a container and marks it primary
 * navigation, which getCurrentFragment later reads. The pages call setPrimaryButton,
 * setSecondaryButton and updateHeader to adjust the shared footer and header. A PermissionChecker
 * tied to the lifecycle reports permission results back through the listener callbacks, which are
 * passed on only to the sound-type page.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.setupdesign.GlifLayout;

import java.util.Set;

import unnamed.AnimationSettings;
import unnamed.DemoStateListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.HeaderDescriptionMixin;
import unnamed.HeaderIconMixin;
import unnamed.HeaderTitleMixin;
import com.google.common.collect.ImmutableList;
import unnamed.IntAction;
import unnamed.LaunchUtils;
import com.google.common.flogger.GoogleLogger;
import unnamed.OnClickDelegate;
import unnamed.OnboardingFragment;
import unnamed.OnboardingSetupFragment;
import unnamed.OnboardingSoundTypeFragment;
import unnamed.PartnerStyleHelper;
import unnamed.PermissionChecker;
import com.google.common.base.Preconditions;
import unnamed.SetupWizardThemeActivity;
import unnamed.SoundEventRegistry;
import unnamed.UsageTracker;

/**
 * Activity that navigates through the setup wizard for Dolphin Sound Notifications.
 *
 * <p>It presents two pages in the provided ordering.
 *
 * <p>The glif-based layout provides a configurable header/footer.
 */
public class OnboardingActivity extends SetupWizardThemeActivity implements DemoStateListener {

  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/dolphin/ui/onboarding/OnboardingActivity");

  /**
   * Page order is fixed: position 0 is the setup page and position 1 is the sound-type page.
   */
  private final ImmutableList<?> fragments =
          ImmutableList.of(
              new OnboardingSetupFragment(),
              new OnboardingSoundTypeFragment());

  /**
   * Created in onCreate and added as a lifecycle observer; it receives this activity as its
   * permission callback listener.
   */
  public PermissionChecker presenter;
  /**
   * Saved in onSaveInstanceState and restored in onCreate, so recreation returns to the same page.
   */
  public int currentPosition = 0;

  static {
    // Runs once when the class is loaded, before any instance is created.
    SoundEventRegistry.initialize();
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131623965);

    if (getIntent() != null) {
      // Logs how the activity was launched, taken from the launching intent.
      UsageTracker.getInstance().log(new IntAction(LaunchUtils.getFromCode(getIntent()), 3));
    }

    presenter = new PermissionChecker(this, this);
    getLifecycle().addObserver(presenter);

    if (savedInstanceState != null) {
      currentPosition = savedInstanceState.getInt("FRAGMENT_POSITION_KEY", currentPosition);
    }
    // Page 0 unless a saved position was restored.
    showFragment(currentPosition);
  }

  @Override
  protected final void onSaveInstanceState(Bundle outState) {
    outState.putInt("FRAGMENT_POSITION_KEY", currentPosition);

    super.onSaveInstanceState(outState);
  }

  /**
   * Looks the footer mixin up from the layout on each call and wraps the listener and label in an
   * OnClickDelegate.
   */
  public final void setPrimaryButton(int stringRes,
                                     View.OnClickListener listener) {
      ((OnboardingFragment)
              ((GlifLayout) findViewById(2131427743))
                      .getMixin(OnboardingFragment.class))
              .setPrimaryButton(
                      new OnClickDelegate(
                              getString(stringRes),
                              listener,
                              5,
                              2132017937));
  }

  public final void setSecondaryButton(int stringRes,
                                       View.OnClickListener listener) {
    ((OnboardingFragment)
            ((GlifLayout) findViewById(2131427743))
                    .getMixin(OnboardingFragment.class))
            .setSecondaryButton(
                    new OnClickDelegate(
                            getString(stringRes),
                            listener,
                            0,
                            2132017938));
  }

    /**
     * Returns false and leaves the page unchanged when the position is out of range; for example 2
     * with two pages yields false. Only a valid position updates currentPosition.
     */
    public final boolean showFragment(int position) {
        if (position < 0) return false;
        boolean bounded =
            position < fragments.size();

        if (bounded) {
              currentPosition = position;

              Fragment fragment = (Fragment) fragments.get(currentPosition);
              FragmentManager fragmentManager = getSupportFragmentManager();
              FragmentTransaction transaction =
                      fragmentManager.beginTransaction();

              transaction.replace(2131427862,
                      fragment, fragment.getClass().getSimpleName());
              // Marking the page as primary navigation is what lets getCurrentFragment find it
              // later.
              transaction.setPrimaryNavigationFragment(fragment);
              transaction.commit();
        }
      return bounded;
    }

  @Override
  public final void onBackPressed() {
    // The back press is logged before the default back handling runs.
    UsageTracker.getInstance().logCode(74);
    super.onBackPressed();
  }

  /**
   * checkNotNull throws NullPointerException if no page has been shown yet.
   */
  final Fragment getCurrentFragment() {
    return (Fragment) Preconditions.checkNotNull(
        getSupportFragmentManager().getPrimaryNavigationFragment());
  }

  /**
   * Sets the header title and description, then shows the icon, using visibility values 0 visible,
   * 4 invisible and 8 gone. The icon container always takes on the icon view's visibility, except
   * in the animated case, where it is made visible.
   */
  public final void updateHeader(CharSequence headerTitle, CharSequence description,
                                 Drawable icon) {
    GlifLayout glifLayout = findViewById(2131427743);
    ((HeaderTitleMixin) glifLayout.getMixin(HeaderTitleMixin.class)).setText(headerTitle);
    ((HeaderDescriptionMixin) glifLayout.getMixin(HeaderDescriptionMixin.class)).setText(description);
    HeaderIconMixin mixin = (HeaderIconMixin) glifLayout.getMixin(HeaderIconMixin.class);
    ImageView backgroundImageView = mixin.getIconView();
    if (backgroundImageView != null) {
      if (icon != null) {
        icon.applyTheme(mixin.context.getTheme());
      }
      backgroundImageView.setImageDrawable(icon);
      Context context = mixin.context;
      int i = 8;
      if (PartnerStyleHelper.shouldApplyPartnerStyle(context)) {
        byte b = 0;
        if (AnimationSettings.isAnimatedIconSupported(context)) {
          // The animated view replaces the static icon.
          backgroundImageView.setVisibility(8);
          LottieAnimationView iconAnimatedView = mixin.animationView;
          if (iconAnimatedView != null) {
            iconAnimatedView.setVisibility(0);
            if (!mixin.hasAnimation) {
              iconAnimatedView.setImageDrawable(icon);
              if (icon != null && !mixin.keepOriginalColor) {
                // Tinted with the mixin's icon color unless the original colors must be kept or
                // there is no icon.
                iconAnimatedView.setColorFilter(
                    new PorterDuffColorFilter(mixin.getIconColor(context), PorterDuff.Mode.SRC_IN));
              } else {
                iconAnimatedView.clearColorFilter();
              }
            }
          }
          mixin.setContainerVisibility(0);
        } else {
          if (icon != null) {
            b = 0;
          } else {
            // With partner styling and no animation, a null icon is only invisible, so its space
            // is kept.
            b = 4;
          }
          backgroundImageView.setVisibility(b);
          mixin.setContainerVisibility(backgroundImageView.getVisibility());
        }
      } else {
        if (icon != null) {
          // Without partner styling, a null icon leaves the view gone, so no space is kept.
          i = 0;
        }
        backgroundImageView.setVisibility(i);
        mixin.setContainerVisibility(backgroundImageView.getVisibility());
      }
      mixin.refreshIcon();
    }
  }

  @Override
  public final void onPermissionsDenied(Set selectedSoundEvents) {
    // Results are passed on only while the sound-type page is current; on other pages they are
    // dropped.
    if (getCurrentFragment() instanceof OnboardingSoundTypeFragment) {
      ((OnboardingSoundTypeFragment) getCurrentFragment()).onPermissionsDenied(selectedSoundEvents);
    }
  }

  @Override
  public final void onPermissionsGranted() {
    if (getCurrentFragment() instanceof OnboardingSoundTypeFragment) {
      ((OnboardingSoundTypeFragment) getCurrentFragment()).onPermissionsGranted();
    }
  }

}
