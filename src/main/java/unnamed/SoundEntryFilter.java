package unnamed;

/** Selects the SoundEntry whose key is the selected key (DispatchPredicate's default kind). */
public final class SoundEntryFilter {
  public String selectedKey;

  public SoundEntryFilter(String selectedKey) {
    this.selectedKey = selectedKey;
  }
}
