/*
 * Routes a click on a survey dialog control to one of four actions chosen by kind. Kinds 0, 1 and
 * any other value clear a pending field on a holder, log the survey event and dismiss the
 * fragment's dialog; kind 2 runs a wrapped click listener and then logs an impression. The two
 * constructors fill target and container in opposite roles, so kinds 0 and 1 cast the fragment
 * from target (first constructor) and kind 2 and the default cast it from container (second
 * constructor). Each path makes a ClickTimer before its work and passes it to the closing
 * ThemeUtils call.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public final class DialogActionClickListener implements View.OnClickListener {
   
   public DialogActionClickListener(SurveyFragment activity, LinearLayout target, String data, int kind) {
      this.target = activity;
      this.container = target;
      this.data = data;
      this.kind = kind;
   }
   
   public final Object container;
   
   public final String data;
   
   public final Object target;
   
   public DialogActionClickListener(SurveyFragment fragment, Object listener, String action, int kind) {
      this.container = fragment;
      this.target = listener;
      this.data = action;
      this.kind = kind;
   }
   
   private final int kind;

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0: {
            ClickTimer timer = new ClickTimer();
            SurveyViews self = (SurveyViews) container;
            self.pendingCallback = null;
            SurveyFragment activity = (SurveyFragment) target;
            // The event is logged before dismissAllowingStateLoss, which dismisses even after the
            // host's state has been saved instead of throwing.
            activity.logSurveyEvent(activity.context, activity.sessionId,
               activity.surveyId, SurveyUtils.getLogData(activity.config));
            activity.dialog.dismissAllowingStateLoss();
            String action = (String) data;
            ThemeUtils.logEvent(timer, activity.context, action);
         } return;
         case 1: {
            ClickTimer timer = new ClickTimer();
            DialogHolder self = (DialogHolder) container;
            self.pendingCallback = null;
            SurveyFragment activity = (SurveyFragment) target;
            activity.logSurveyEvent(activity.context, activity.sessionId,
               activity.surveyId, SurveyUtils.getLogData(activity.config));
            activity.dialog.dismissAllowingStateLoss();
            String action = (String) data;
            ThemeUtils.logEvent(timer, activity.context, action);
         } return;
         case 2: {
            ClickTimer timer = new ClickTimer();
            View.OnClickListener callback = (View.OnClickListener) target;
            String action = data;
            // The wrapped listener runs first with the same view, and the impression is logged
            // only after it returns.
            callback.onClick(view);
            SurveyFragment activity = (SurveyFragment) container;
            ThemeUtils.logImpression(timer, activity.context, action);
         } return;
         default: {
            ClickTimer timer = new ClickTimer();
            PendingDialogHolder self = (PendingDialogHolder) target;
            String action = data;
            self.pendingDialog = null;
            SurveyFragment activity = (SurveyFragment) container;
            activity.logSurveyEvent(activity.context, activity.sessionId,
               activity.surveyId, SurveyUtils.getLogData(activity.config));
            activity.dialog.dismissAllowingStateLoss();
            ThemeUtils.logEvent(timer, activity.context, action);
         } return;
      }
   }
}
