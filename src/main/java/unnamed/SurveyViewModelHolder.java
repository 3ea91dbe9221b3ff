package unnamed;

public final class SurveyViewModelHolder extends aco {
  /**
   * Final and created with the holder, so it is never replaced.
   */
  public final abu state = new abu();
}
