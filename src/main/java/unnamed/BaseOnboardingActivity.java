package unnamed;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import java.util.List;
import java.util.Set;

/**
 * Base of a step-by-step onboarding screen (OnboardingActivityV2). The subclass names its pages
 * (getFragmentNames, findFragmentByClassName); currentIndex is the page shown, which
 * onStepsChanged puts in the page container (main_container, as in OnboardingActivity) and which
 * survives recreation. It also asks for the permissions the feature needs: when they are granted
 * the subclass hears checkPermissionsGranted, when some are denied showMissingPermissions with
 * their names. completionHandler runs when the user finishes the last page; by default it asks
 * for the permissions of AppUtils.createSteps.
 */
public abstract class BaseOnboardingActivity extends SetupWizardThemeActivity implements DemoStateListener {
  /** Told that the user finished onboarding. */
  public interface CompletionHandler {
    void onComplete();
  }

  static final String KEY_CURRENT_INDEX = "FRAGMENT_POSITION_KEY";
  static final int PAGE_CONTAINER_ID = 2131427862;

  public int currentIndex = 0;
  public PermissionChecker permissionChecker;
  public CompletionHandler completionHandler = this::requestPermissions;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    permissionChecker = new PermissionChecker(this, this);
    getLifecycle().addObserver(permissionChecker);
    if (savedInstanceState != null) {
      currentIndex = savedInstanceState.getInt(KEY_CURRENT_INDEX, currentIndex);
    }
  }

  /** Once the subclass has set its layout, the page at currentIndex goes in the page container. */
  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    onStepsChanged();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putInt(KEY_CURRENT_INDEX, currentIndex);
    super.onSaveInstanceState(outState);
  }

  /** Shows the page at currentIndex, if the layout has a page container. */
  public void onStepsChanged() {
    List names = getFragmentNames();
    if (currentIndex < 0 || currentIndex >= names.size()) {
      return;
    }
    View container = findViewById(PAGE_CONTAINER_ID);
    Fragment fragment = findFragmentByClassName((String) names.get(currentIndex));
    if (container == null || fragment == null) {
      return;
    }
    getSupportFragmentManager()
        .beginTransaction()
        .replace(PAGE_CONTAINER_ID, fragment, (String) names.get(currentIndex))
        .commit();
  }

  /** Moves to another page; an index outside the pages is ignored. */
  public void showStep(int index) {
    if (index < 0 || index >= getFragmentNames().size()) {
      return;
    }
    currentIndex = index;
    onStepsChanged();
  }

  /** Asks for the onboarding permissions, or reports them granted when they already are. */
  public void requestPermissions() {
    PermissionRequest[] requests = OnboardingStep.toRequests(AppUtils.createSteps());
    if (permissionChecker.hasPermissions(this, requests)) {
      checkPermissionsGranted();
      return;
    }
    permissionChecker.requestPermissions(requests);
  }

  @Override
  public void onPermissionsGranted() {
    checkPermissionsGranted();
  }

  @Override
  public void onPermissionsDenied(Set deniedPermissions) {
    showMissingPermissions(deniedPermissions);
  }

  /** Explains the denied permissions (permission names). */
  public abstract void showMissingPermissions(Set permissions);

  /** Every onboarding permission is granted. */
  public abstract void checkPermissionsGranted();

  /** The page of that name, or null. */
  public abstract Fragment findFragmentByClassName(String className);

  /** The names of the pages, in order. */
  public abstract List getFragmentNames();
}
