package unnamed;

/** Where a survey prompt was opened from (the survey_from extra); value is the proto number. */
public enum ActionKind implements CodedEnum {
  UNSPECIFIED_SURVEY_FROM(0),
  SURVEY_FROM_QUICK_SETTINGS(1),
  SURVEY_FROM_MAIN_PAGE_IN_SILENT(2),
  SURVEY_FROM_SETTINGS(3);

  public final int value;

  ActionKind(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }
}
