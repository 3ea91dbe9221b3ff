package unnamed;

/**
 * What the tutorial's dismiss task (BackgroundTask's last kind, made by TutorialHelper) asks its
 * target: whether the feature the tutorial led to went ahead, so that it is marked shown and its
 * use counted.
 */
public interface TutorialCondition {
  boolean isEligible();
}
