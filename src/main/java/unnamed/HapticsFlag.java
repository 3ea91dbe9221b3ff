package unnamed;

public interface HapticsFlag {
  boolean isEnabled();
}
