/*
 * Reacts to an answer change on a survey screen, either for the dialog presenter (kind 0) or for a
 * survey fragment page (any other kind). A valid answer is stored and its observer told before the
 * screen moves on, while an invalid one blocks progress instead.
 */
package unnamed;

import android.util.Log;
import androidx.fragment.app.Fragment;

public final class AnswerCallback implements AnswerListener {
    private final int switching_field;
    public final Object target;

    public AnswerCallback(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onAnswer(AnswerState answerState) {
        switch (this.switching_field) {
            case 0:
                // An invalid answer leaves the presenter's stored answer as it was and only marks
                // the survey unfinished.
                if (!answerState.isValid()) {
                    ((SurveyDialogPresenter) this.target).setFinished(false);
                    return;
                }
                SurveyDialogPresenter surveyDialogPresenter = (SurveyDialogPresenter) this.target;
                surveyDialogPresenter.answerState = answerState;
                surveyDialogPresenter.selectionState.onSelectionChanged();
                ((SurveyDialogPresenter) this.target).setFinished(true);
                return;
            default:
                // The target must be both a SurveyHost and a SurveyFragment, since this branch
                // casts it to each.
                SurveyNavigator navigator = ((SurveyHost) this.target).getNavigator();
                // With a null navigator the warning below is logged and nothing else changes.
                if (navigator != null) {
                    if (!answerState.isValid()) {
                        navigator.setNavigationEnabled(false);
                        return;
                    }
                    SurveyFragment surveyFragment = (SurveyFragment) this.target;
                    surveyFragment.answer = answerState;
                    surveyFragment.answerSet.onChanged();
                    navigator.navigateToPage(((SurveyFragment) this.target).getNextPageId(), (Fragment) this.target);
                    return;
                }
                Log.w("SurveyMultiSelectFrag", "Activity was null, finishing or destroyed while attempting to navigate to the next page. Likely the user rotated the device before the Runnable executed.");
                return;
        }
    }
}
