/*
 * Handles key presses for either a survey dialog presenter (kind 0) or a SeekBarPreference (any
 * other kind). The returned value tells the view whether the key was consumed.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.preference.SeekBarPreference;

public final class KeyHandler implements View.OnKeyListener {
    private final int switching_field;
    public final Object target;

    public KeyHandler(SeekBarPreference preference, int i) {
        this.switching_field = i;
        this.target = preference;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.switching_field) {
            case 0:
                // Only KEYCODE_BACK (4) is handled here, and it runs on any key action: the survey
                // is finished with parameters built from its config, the dialog is dismissed, and
                // dismissible is returned as the consumed flag.
                if (i != 4) {
                    return false;
                }
                SurveyDialogPresenter surveyDialogPresenter = (SurveyDialogPresenter) this.target;
                surveyDialogPresenter.finishSurvey(surveyDialogPresenter.context, surveyDialogPresenter.surveyId, surveyDialogPresenter.surveyType, SurveyUtils.buildParams(surveyDialogPresenter.surveyConfig));
                surveyDialogPresenter.dialog.dismissAllowingStateLoss();
                return surveyDialogPresenter.dismissible;
            default:
                // Only ACTION_DOWN (0) events can reach the seek bar.
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                SeekBarPreference seekBarPreference = (SeekBarPreference) this.target;
                // A bar that isn't adjustable ignores DPAD left and right (21, 22). DPAD center
                // (23) and Enter (66) are never consumed. Every other key goes to the seek bar's
                // onKeyDown, which returns false if the bar view is null.
                if (seekBarPreference.mAdjustable || !(i == 21 || i == 22)) {
                    if (i != 23) {
                        if (i == 66) {
                            return false;
                        }
                        SeekBar seekBar2 = seekBarPreference.mSeekBar;
                        if (seekBar2 == null) {
                            Log.e("SeekBarPreference", "SeekBar view is null and hence cannot be adjusted.");
                            return false;
                        }
                        return seekBar2.onKeyDown(i, keyEvent);
                    }
                }
                return false;
        }
    }

    public KeyHandler(SurveyDialogPresenter surveyDialogPresenter, int i) {
        this.switching_field = i;
        this.target = surveyDialogPresenter;
    }
}
