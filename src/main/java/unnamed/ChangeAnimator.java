package unnamed;

import java.util.Map;

/** Plays the change of one entry from a start scene and target to an end scene and target. */
public interface ChangeAnimator {
  void animateChange(
      AnimationScene startScene,
      AnimationScene endScene,
      AnimationTarget startTarget,
      AnimationTarget endTarget,
      Map.Entry entry);
}
