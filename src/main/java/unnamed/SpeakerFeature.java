package unnamed;

/** Features a speech language can offer besides plain transcription. */
public enum SpeakerFeature {
  FEATURE_DIARIZATION,
}
