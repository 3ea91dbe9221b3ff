/*
 * Adds nothing to AudioSink; implementers supply its five methods.
 */
package unnamed;

public interface ExtendedAudioSink extends AudioSink {
}
