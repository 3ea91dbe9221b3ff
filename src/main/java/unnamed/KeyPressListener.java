/*
 * Handles key presses for two owners chosen by kind: kind 0 closes a survey dialog on the back
 * key, and any other kind steers a SeekBarPreference's SeekBar from the keyboard. A false return
 * leaves the key for other handlers.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.preference.SeekBarPreference;

public final class KeyPressListener implements View.OnKeyListener {
   
   public final Object target;
   
   public KeyPressListener(SeekBarPreference activity, int kind) {
      this.kind = kind;
      this.target = activity;
   }
   
   public KeyPressListener(SurveyFragment activity, int kind) {
      this.kind = kind;
      this.target = activity;
   }
   
   private final int kind;

   @Override
   public final boolean onKey(View v, int keyCode, KeyEvent event) {
      switch (kind) {
         case 0: {
            switch (keyCode) {
               // The back key logs the survey event and dismisses the dialog on each back event,
               // with no check of down or up; it is consumed only when dismissHandled is set, and
               // every other key returns false.
               case KeyEvent.KEYCODE_BACK: {
                  SurveyFragment activity = (SurveyFragment) target;
                  activity.logSurveyEvent(activity.context, activity.sessionId,
                     activity.surveyId, SurveyUtils.getLogData(activity.config));
                  activity.dialog.dismissAllowingStateLoss();
                  if (activity.dismissHandled) {
                     return true;
                  }
               }
            }
         } return false;
         default: {
            SeekBarPreference self = (SeekBarPreference) target;
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
               return false;
            }
            // Since && binds tighter than ||, a non-adjustable preference refuses only DPAD left
            // and right; for example DPAD up still reaches the SeekBar.
            if (self.mAdjustable || keyCode != KeyEvent.KEYCODE_DPAD_LEFT
               && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
 
               SeekBar seekBar = self.mSeekBar;
               if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                  return false;
               } else if (seekBar == null) {
                  Log.e("SeekBarPreference", "SeekBar view is null and hence cannot be adjusted.");
                  return false;
               } else {
                  return seekBar.onKeyDown(keyCode, event);
               }
            } else {
               return false;
            }
         }
      }
   }
}
