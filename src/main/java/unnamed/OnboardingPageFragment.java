package unnamed;

import androidx.fragment.app.Fragment;

/** A page of the onboarding flow that remembers whether the user has completed it. */
public class OnboardingPageFragment extends Fragment {
  public boolean completed;

  public void setCompleted(boolean completed) {
    this.completed = completed;
  }
}
