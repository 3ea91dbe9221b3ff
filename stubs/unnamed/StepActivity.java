// Stand-in for the step-page activity base the onboarding demo extends: the subclass names its
// steps (fragment class names) and makes each step's fragment; currentStep is the step on
// screen. showStep puts a step's fragment in the page's content area (GlifLayout.h) and then
// calls showStepButton, where subclasses set the footer button for that step.
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.setupdesign.GlifLayout;

import java.util.List;

public abstract class StepActivity extends AppCompatActivity {
  public int currentStep;

  public abstract Fragment createFragment(String fragmentClassName);

  public abstract List getFragmentClassNames();

  /** Hook run after a step is shown. */
  public void showStepButton() {}

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    if (savedInstanceState != null) {
      currentStep = savedInstanceState.getInt("current_step", 0);
    }
    showStep(currentStep);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("current_step", currentStep);
  }

  /** Shows the step (0-based); false when there is no such step. */
  public boolean showStep(int step) {
    List names = getFragmentClassNames();
    if (step < 0 || step >= names.size()) {
      return false;
    }
    Fragment fragment = createFragment((String) names.get(step));
    if (fragment == null || findViewById(GlifLayout.h) == null) {
      return false;
    }
    currentStep = step;
    getSupportFragmentManager()
        .beginTransaction()
        .replace(GlifLayout.h, fragment, (String) names.get(step))
        .commitNow();
    showStepButton();
    return true;
  }
}
