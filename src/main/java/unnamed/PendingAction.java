package unnamed;

/** An action posted to run later, through ScribeBannerTask. */
public interface PendingAction {
  void execute();
}
