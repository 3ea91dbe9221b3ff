/*
 * Forwards edited text to its owner by kind: kind 0 saves it on the survey fragment and records
 * the current page if there is one, and any other kind sets it on a TextHolder.
 */
package unnamed;

public final class TextUpdateListener implements TextChangeCallback {
   
   public final Object target;
   
   public TextUpdateListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
   
   private final int kind;

   @Override
   public final void onTextChanged(String text) {
      switch (kind) {
         case 0: {
            SurveyFragment self = (SurveyFragment) target;
            self.textValue = text;
            SurveyPage page = self.getCurrentPage();
            if (page != null) {
               PageRecorder.record(DownloadUtils.instance, page);
            }
         } return;
         default: {
            ((TextHolder) target).text = text;
         } return;
      }
   }
}
