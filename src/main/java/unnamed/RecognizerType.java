package unnamed;

public enum RecognizerType {
  /**
   * Membership of SCRIBE in activeClients gates stopping recognition after an auth failure.
   */
  SCRIBE,

  DOLPHIN,
}
