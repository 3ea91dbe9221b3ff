/*
 * Runs one of a set of click actions, picked by actionId, against the target object given to the
 * constructor. Ids 0 to 19 each select a case that casts target to the type that case expects. Any
 * other id falls to the default branch, which treats target as a TouchOutsideDialog. A target of
 * the wrong type for its id fails with ClassCastException on the first click. Both fields are
 * final, so one listener instance always performs the same action on the same object.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Message;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.media3.ui.TrackSelectionView;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.android.settingslib.widget.BannerMessagePreferenceGroup;
import com.android.settingslib.widget.CollapsableTextView;
import com.android.settingslib.widget.ExpandablePreference;
import com.android.settingslib.widget.SectionButtonPreference;
import com.android.settingslib.widget.SliderPreference;
import com.google.android.libraries.surveys.internal.view.PlatformSystemInfoDialogFragment;

public final class ActionClickListener3 implements View.OnClickListener{
    /**
     * Receives every action; its runtime type must match what the case for actionId casts it to.
     */
    final Object target;
    /**
     * Selects the switch branch in onClick; values outside 0 to 19 reach the default branch.
     */
    private final int actionId;
    @Override
    public final void onClick(View view){
        switch(actionId){
            case 0: { 
                ((ActionModeHandle) target).finish();
                break;
            }
            case 1: { 
                // The clicked view is compared by identity with the controller's buttons. When a
                // button matches, a copy of its message is sent, so the stored template stays
                // available for the next click.
                AlertButtonController controller = (AlertButtonController) target;
                Message message = null;
                if (view == controller.positiveButton && controller.positiveMessage != null) {
                    message = Message.obtain(controller.positiveMessage);
                } else if (view == controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage);
                } else {
                    Button neutralButton = controller.neutralButton;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent after any button message, and also when no message matched, so every click
                // here posts what=1 with the dialog to the controller's handler.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            }
            case 2: { 
                SearchView searchView = (SearchView) target;
                // The checks run in order and each match breaks out, so a view matching an earlier
                // field is never tested against later ones.
                if (view == searchView.c) {
                    searchView.h();
                    break;
                }
                if (view == searchView.e) {
                    SearchView.SearchAutoComplete queryText = searchView.a;
                    // With an empty query the text is left alone, and focus is cleared and u(true)
                    // called only when l is set. A non-empty query is cleared instead, and the
                    // field takes focus again.
                    if (TextUtils.isEmpty(queryText.getText())) {
                        if (searchView.l) {
                            searchView.clearFocus();
                            searchView.u(true);
                        }
                        break;
                    }
                    queryText.setText("");
                    queryText.requestFocus();
                    queryText.a(true);
                    break;
                }
                if (view == searchView.d) {
                    searchView.i();
                    break;
                }
                // g() runs only for a click on a itself, and only when that view is not also i.
                if (view != searchView.i && view == searchView.a) {
                    searchView.g();
                }
                break;
            }
            case 3: { 
                ((Toolbar) target).j();
                break;
            }
            case 4: { 
                TrackSelectionView trackSelectionView = (TrackSelectionView) target;
                CheckedTextView defaultView = trackSelectionView.a;
                // Both the a view and the b view clear d; they differ only in the value they give
                // e. The check states below are then derived from e and d, so after a click on b,
                // e is false and d is empty, which leaves a unchecked and b checked.
                if (view == defaultView) {
                    trackSelectionView.e = true;
                    trackSelectionView.d.clear();
                } else {
                    if (view != trackSelectionView.b) {
                        trackSelectionView.e = false;
                        Object tag = view.getTag();
                        TrackTag trackTag = (TrackTag) tag;
                        throw null;
                    }
                    trackSelectionView.e = false;
                    trackSelectionView.d.clear();
                }
                defaultView.setChecked(trackSelectionView.e);
                trackSelectionView.b.setChecked(!trackSelectionView.e && trackSelectionView.d.isEmpty());
                throw null;
            }
            case 5: { 
                ((Preference) target).b(view);
                break;
            }
            case 6: { 
                ((BannerMessagePreferenceGroup) target).am(view);
                break;
            }
            case 7: { 
                ((BannerMessagePreferenceGroup) target).al(view);
                break;
            }
            case 8: { 
                CollapsableTextView textView = (CollapsableTextView) target;
                // The flag is flipped before f() so that f() sees the new value; two clicks return
                // it to where it started.
                textView.i = !textView.i;
                textView.f();
                break;
            }
            case 9: { 
                ExpandablePreference expandablePreference = (ExpandablePreference) target;
                // d is toggled and e is set to true before al() and d() run, so both calls see the
                // updated fields.
                expandablePreference.d = !expandablePreference.d;
                expandablePreference.e = true;
                expandablePreference.al();
                expandablePreference.d();
                break;
            }
            case 10: { 
                TwoStatePreference twoStatePreference = (TwoStatePreference) target;
                twoStatePreference.ae(twoStatePreference.a);
                break;
            }
            case 11: { 
                View.OnClickListener captureCheck = ((SectionButtonPreference) target).a;
                if (captureCheck != null) {
                    // getClass() makes a null view throw NullPointerException here rather than
                    // inside the delegate. With no delegate set, the click does nothing.
                    view.getClass();
                    captureCheck.onClick(view);
                    return;
                }
                break;
            }
            case 12: { 
                SliderPreference sliderPreference = (SliderPreference) target;
                int value = sliderPreference.b;
                // Lowers b by step e only while b is above c, passing the new value to both ae and
                // k(newValue, true). With b = 10, c = 0 and e = 5, two clicks give 5 and then 0,
                // and a further click changes nothing.
                if (value > sliderPreference.c) {
                    int newValue = value - sliderPreference.e;
                    sliderPreference.ae(newValue);
                    sliderPreference.k(newValue, true);
                    return;
                }
                break;
            }
            case 13: { 
                SliderPreference sliderPreference2 = (SliderPreference) target;
                int value = sliderPreference2.b;
                // Mirrors case 12 upward: b rises by e only while it is below d. With b = 0, d =
                // 10 and e = 5, two clicks give 5 and then 10, and further clicks stop there.
                if (value < sliderPreference2.d) {
                    int newValue = value + sliderPreference2.e;
                    sliderPreference2.ae(newValue);
                    sliderPreference2.k(newValue, true);
                    return;
                }
                break;
            }
            case 14: { 
                ((CheckBox) target).performClick();
                break;
            }
            case 15: { 
                int systemInfoValue = PlatformSystemInfoDialogFragment.a;
                ((CancelableDialog) target).cancel();
                break;
            }
            case 16: { 
                SurveyDialogPresenter surveyDialogPresenter = (SurveyDialogPresenter) target;
                // accepted is set before createSurveyResponse, so the recorded response carries
                // the acceptance. A null response is not stored, but the close is still logged and
                // the survey is still started.
                surveyDialogPresenter.promptState.accepted = true;
                PromptResponse response = surveyDialogPresenter.createSurveyResponse();
                if (response != null) {
                    ResponseStoreHolder.store.recordResponse(response);
                }
                surveyDialogPresenter.logPromptClosed(surveyDialogPresenter.triggerEvent, surveyDialogPresenter.triggerState, surveyDialogPresenter.promptResource, SurveyUtils.toOptional(surveyDialogPresenter.surveyConfig));
                surveyDialogPresenter.startSurvey();
                break;
            }
            case 17: { 
                SurveyDialogPresenter surveyDialogPresenter2 = (SurveyDialogPresenter) target;
                // On decline, the response is built with accepted false. The prompt is then logged
                // as declined and as closed, in that order, before dismissAllowingStateLoss closes
                // the dialog even if the host's state was already saved.
                surveyDialogPresenter2.promptState.accepted = false;
                PromptResponse response = surveyDialogPresenter2.createSurveyResponse();
                if (response != null) {
                    ResponseStoreHolder.store.recordResponse(response);
                }
                surveyDialogPresenter2.logPromptDeclined(surveyDialogPresenter2.triggerEvent, surveyDialogPresenter2.triggerState, surveyDialogPresenter2.promptResource, SurveyUtils.toOptional(surveyDialogPresenter2.surveyConfig));
                surveyDialogPresenter2.logPromptClosed(surveyDialogPresenter2.triggerEvent, surveyDialogPresenter2.triggerState, surveyDialogPresenter2.promptResource, SurveyUtils.toOptional(surveyDialogPresenter2.surveyConfig));
                surveyDialogPresenter2.dialogFragment.dismissAllowingStateLoss();
                break;
            }
            case 18: { 
                int questionFlags = SurveyQuestionFragment.defaultFlags;
                EditText editText = (EditText) target;
                editText.requestFocus();
                SurveyUtils.showKeyboard(editText);
                // The clicked view is scrolled, not the field. getBottom() is in the parent's
                // coordinates, so the vertical offset equals the view's bottom edge within its
                // parent.
                view.scrollTo(0, view.getBottom());
                break;
            }
            case 19: { 
                ((CancelableDialog) target).cancel();
                break;
            }
            // The dialog is cancelled only when it is cancelable and showing; otherwise the click
            // is ignored.
            default: {
                TouchOutsideDialog dialog = (TouchOutsideDialog) target;
                if (dialog.cancelable && dialog.isShowing()) {
                    // windowCloseOnTouchOutside is read from the theme only once and then cached.
                    // If the theme does not set it, the value defaults to true.
                    if (!dialog.cancelOnTouchOutsideResolved) {
                        TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.cancelOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        // The TypedArray is recycled right after its single value is read.
                        obtainStyledAttributes.recycle();
                        dialog.cancelOnTouchOutsideResolved = true;
                    }
                    if (dialog.cancelOnTouchOutside) {
                        dialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
    public ActionClickListener3(Object obj, int i){
        this.actionId = i;
        this.target = obj;
    }
    // The extra parameter only tells this overload apart; it is not used.
    public ActionClickListener3(Object obj, int i, byte[] unusedMarker){
        this.actionId = i;
        this.target = obj;
    }
}
