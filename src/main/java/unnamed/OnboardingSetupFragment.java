/*
 * Onboarding setup step that slides in on entry and inflates its own layout. It then configures
 * the shared onboarding activity's header, its primary and secondary buttons, and the footer
 * button's content description. The host must be an OnboardingActivity whose layout contains the
 * onboarding container, since both are cast without checks.
 */
package unnamed;

import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.setupdesign.GlifLayout;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivity;
import androidx.fragment.app.Fragment;

/** Defines onboarding setup page. */
public final class OnboardingSetupFragment extends Fragment {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setEnterTransition(TransitionInflater.from(requireContext())
        .inflateTransition(R.transition.app_fragment_slide));

    // A null exit transition makes this page leave without animation while the next page slides
    // in.
    setExitTransition(null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The container attaches the view itself, so it is not attached here.
    View view = inflater.inflate(R.layout.onboarding_setup_fragment, container,
        /* attachToRoot= */ false);
    OnboardingActivity onboardingActivity = (OnboardingActivity) getActivity();
    onboardingActivity.updateHeader(
        onboardingActivity.getText(R.string.onboarding_setup_header),
        /* description= */ onboardingActivity.getText(R.string.onboarding_setup_desc),
        /* headerIcon= */ onboardingActivity.getDrawable(R.drawable.onboarding_banner));

    onboardingActivity.setPrimaryButton(R.string.onboarding_start,
        new ClickActionListener(onboardingActivity, 15));
    onboardingActivity.setSecondaryButton(R.string.onboarding_cancel,
        new ButtonClickListener(onboardingActivity, 6));

    ((GlifLayout) onboardingActivity.findViewById(R.id.onboarding_container))
        .getMixin(FooterButtonMixin.class)
        .getButtonView()
        .setContentDescription(onboardingActivity.getString(R.string.onboarding_fab_konfetti));
    return view;
  }
}
