package unnamed;

/**
 * The answer a user gives on a survey question page: which options are selected and the text typed
 * for an "other" option. AnswerCallback hands it to the survey dialog presenter or fragment, and
 * ActionClickListener turns the selected options into the survey response.
 */
public final class AnswerState {
  /** One flag per option of the question, in option order. */
  public final boolean[] selections;
  /** The text typed for an "other" option, empty when none. */
  public final String otherText;

  public AnswerState(boolean[] selections, String otherText) {
    this.selections = selections;
    this.otherText = otherText == null ? "" : otherText;
  }

  /** An answer counts once at least one option is selected. */
  public final boolean isValid() {
    for (boolean selected : selections) {
      if (selected) {
        return true;
      }
    }
    return false;
  }
}
