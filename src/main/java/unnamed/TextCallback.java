/*
 * Stores text typed into a survey field. Kind 0 saves it on the dialog presenter and records the
 * presenter's response in the shared store when one is built; any other kind only sets the text on
 * a holder.
 */
package unnamed;

public final class TextCallback implements TextListener {
    private final int switching_field;
    public final Object target;

    public TextCallback(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onText(String str) {
        switch (this.switching_field) {
            case 0:
                ((SurveyDialogPresenter) this.target).textValue = str;
                SurveyResponse response = ((SurveyDialogPresenter) this.target).getResponse();
                if (response != null) {
                    ResponseStore.record(ResponseStoreHolder.RESPONSE_STORE, response);
                    return;
                }
                return;
            default:
                ((TextHolder) this.target).text = str;
                return;
        }
    }
}
