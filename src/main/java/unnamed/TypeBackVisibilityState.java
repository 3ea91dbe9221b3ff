package unnamed;

/** An enum representing the current state of the TypeBack visibility. */
public enum TypeBackVisibilityState {
  /**
   * Each value pairs TypeBack visibility with whether its text box is empty.
   */
  VISIBILITY_OFF_TYPEBACK_BOX_IS_EMPTY,
  VISIBILITY_OFF_TYPEBACK_BOX_IS_NOT_EMPTY,
  VISIBILITY_ON_TYPEBACK_BOX_IS_EMPTY,
  VISIBILITY_ON_TYPEBACK_BOX_IS_NOT_EMPTY;
}
