package unnamed;

/** A seek bar whose steps carry labels (LabeledSeekBar), as its accessibility helper reads them. */
public interface SeekBarLabels {
  /** The label of each step, or null while none are set. */
  String[] getLabels();
}
