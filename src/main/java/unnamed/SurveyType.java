/*
 * Survey entry points, each with a fixed wire number from 0 to 3 that a() returns.
 */
package unnamed;

public enum SurveyType implements ggx {
    UNSPECIFIED_SURVEY_FROM(0),
    SURVEY_FROM_MAIN_PAGE_IN_SILENT(1),
    SURVEY_FROM_QUICK_SETTINGS(2),
    SURVEY_FROM_SETTINGS(3);

    public final int value;

    private SurveyType(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return value;
    }

    /**
     * Gives the number, not the constant name, so SURVEY_FROM_SETTINGS prints as 3.
     */
    @Override
    public final String toString() {
        String string = Integer.toString(value);
        return string;
    }
}
