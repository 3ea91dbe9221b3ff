/*
 * Reacts to a changed survey answer for two page types chosen by kind: kind 0 gates a fragment's
 * next button on the answer, and any other kind stores the answer and navigates onward.
 */
package unnamed;

import android.util.Log;
import androidx.fragment.app.Fragment;

public final class SurveyAnswerListener implements AnswerCallback {
   
   public final Object target;
   
   public SurveyAnswerListener(Object activity, int kind) {
      this.target = activity;
      this.kind = kind;
   }
   
   private final int kind;

   @Override
   public final void onAnswerChanged(AnswerState answer) {
      switch (kind) {
         case 0: {
            SurveyFragment self = (SurveyFragment) target;
            boolean selected = answer.isValid();
            // An invalid answer only disables next; a valid one is saved and the selection state
            // reset before next is enabled.
            if (!selected) {
               self.setNextEnabled(false);
            } else {
               self.currentAnswer = answer;
               self.selectionState.reset();
               self.setNextEnabled(true);
            }
         } return;
         default: {
            SurveyHost self = (SurveyHost) target;
            SurveyNavigator navigator = self.getNavigator();
            // Target is cast to SurveyHost, PageFragment and Fragment, so it must be all three;
            // with no navigator the call returns without changes.
            if (navigator == null) {
               Log.w("SurveyMultiSelectFrag",
                  "Activity was null, finishing or destroyed while attempting to navigate to the next page. Likely the user rotated the device before the Runnable executed.");
               return;
            }
            boolean success = answer.isValid();
            if (!success) {
               navigator.setLoading(false);
            } else {
               PageFragment self2 = (PageFragment) target;
               self2.answer = answer;
               self2.pageController.clear();
               navigator.navigateTo(self2.getNextPageId(), (Fragment) target);
            }
         } return;
      }
   }
}
