/*
 * Declares no members of its own; it only inherits those of TranscriptListener2.
 */
package unnamed;

public interface DolphinCallback extends TranscriptListener2 {}
