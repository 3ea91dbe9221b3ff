/*
 * Receives the status of a survey submission and stores it on the presenter. It records the
 * presenter's current response in the shared store when one exists, then either marks the survey
 * finished (status code 4) or re-selects the pending answer.
 */
package unnamed;

public final class ResultCallback implements ResultListener {
    public final SurveyDialogPresenter presenter;
    public final SurveyAnswer answer;

    public ResultCallback(SurveyDialogPresenter surveyDialogPresenter, SurveyAnswer surveyAnswer) {
        this.presenter = surveyDialogPresenter;
        this.answer = surveyAnswer;
    }

    @Override
    public final void onResult(ResponseStatus responseStatus) {
        SurveyDialogPresenter surveyDialogPresenter = this.presenter;
        surveyDialogPresenter.responseStatus = responseStatus;
        SurveyResponse response = surveyDialogPresenter.getResponse();
        if (response != null) {
            ResponseStore.record(ResponseStoreHolder.RESPONSE_STORE, response);
        }
        if (responseStatus.code == 4) {
            surveyDialogPresenter.setFinished(true);
        } else {
            surveyDialogPresenter.selectOption(this.answer);
        }
    }
}
