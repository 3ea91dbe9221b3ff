package unnamed;

/**
 * The category of a sound event: SoundCategory (the alert groups of sound notifications) or
 * SoundEventCategory (the kinds of sounds shown in transcripts).
 */
public interface SoundCategory2 {
}
