package unnamed;

/**
 * A permission the onboarding asks for before sound notifications can start
 * (AppUtils.createSteps: the microphone, and from Android 13 on posting notifications).
 */
public final class OnboardingStep {
  public final PermissionRequest request;

  public OnboardingStep(PermissionRequest request) {
    this.request = request;
  }

  public static PermissionRequest[] toRequests(OnboardingStep[] steps) {
    PermissionRequest[] requests = new PermissionRequest[steps.length];
    for (int i = 0; i < steps.length; i++) {
      requests[i] = steps[i].request;
    }
    return requests;
  }
}
