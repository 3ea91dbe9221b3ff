package unnamed;

/**
 * One keyed entry of a SoundWindow's SparseArray; SoundWindow.getOrCreate makes it on first use.
 */
public final class SoundBucket {
}
