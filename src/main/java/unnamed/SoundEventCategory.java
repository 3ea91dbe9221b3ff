/*
 * Names five sound event categories as a SoundCategory2.
 */
package unnamed;

public enum SoundEventCategory implements SoundCategory2{
	ANIMAL,
	ENVIRONMENTAL,
	HUMAN,
	MUSIC,
	UNKNOWN;
}
