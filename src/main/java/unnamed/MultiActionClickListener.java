/*
 * Dispatches one click to an action chosen by kind across several screens: sound feedback dialogs,
 * onboarding permissions, recording playback and its list, caption scrolling, language downloads
 * and a header update. What target and data hold changes with kind, and each case casts them to
 * the types it needs, so a listener must be built with the objects its kind expects. Cases 11 to
 * 15 log a usage code through UsageTracker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.LanguageItemPreference;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.DownloadLanguagesDialogActivity;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import com.google.common.flogger.GoogleLogger;
import androidx.fragment.app.Fragment;

public final class MultiActionClickListener implements View.OnClickListener {
   
   public final Object target;
   
   public final Object data;
   
   public MultiActionClickListener(Object target, Object data, int kind) {
      this.type = kind;
      this.target = target;
      this.data = data;
   }
   
   // Selects which action this listener performs.
   private final int type;

   @Override
   public final void onClick(View view) {
      int position = -1;
      switch (type) {
         // Kinds 0 to 10 were internals of the HaTS surveys library (survey pages, answers,
         // dismissal and submit clicks); no caller builds them.
         case 11: {
            UsageTracker.getInstance().logCode(14);
            DolphinFeedbackDialogActivity self = (DolphinFeedbackDialogActivity) target;
            self.showIncorrectSoundDialog((Optional) data);
         } return;
         case 12: {
            UsageTracker.getInstance().logCode(15);
            DolphinFeedbackDialogActivity self = (DolphinFeedbackDialogActivity) target;
            // The title resource id is set on the activity before showCorrectSoundDialog is
            // called.
            self.correctDialogTitle = 2131951941;
            self.showCorrectSoundDialog((Optional) data);
         } return;
         case 13: {
            UsageTracker.getInstance().logCode(78);
            OnboardingActivity self = (OnboardingActivity) target;
            // data is read as a Fragment for its context and also cast to
            // OnboardingSoundTypeFragment, so it must be that fragment; the same sound types list
            // is checked here and requested below.
            if (self.presenter.hasPermissions(((Fragment) data).getContext(),
                  OnboardingSoundTypeFragment.soundTypes)) {
               ((OnboardingSoundTypeFragment) data).onPermissionsGranted();
            } else {
               ((GoogleLogger.Api) ((GoogleLogger.Api) OnboardingSoundTypeFragment.logger.atWarning()).withInjectedLogSite(
                  "com/google/audio/hearing/visualization/accessibility/dolphin/ui/onboarding/OnboardingSoundTypeFragment",
                  "checkRequiredPermissions", 152, "OnboardingSoundTypeFragment.java"))
                  .log("The required permissions are not granted.");
               // After the warning is logged, the permissions are requested from the presenter
               // instead of continuing onboarding.
               self.presenter.requestPermissions(OnboardingSoundTypeFragment.soundTypes);
            }
         } return;
         case 14: {
            UsageTracker.getInstance().logCode(10);
            RecordingListAdapter self = (RecordingListAdapter) target;
            String recordingSoundEventId = ((SoundEventItem) data).getSoundEventId();
            Context context = self.context;
            // The intent carries the clicked item's sound event id under
            // "recording_sound_event_id" and is started from the adapter's context.
            Intent recordingIntent = IntentFactory.create(context);
            recordingIntent.putExtra("recording_sound_event_id", recordingSoundEventId);
            context.startActivity(recordingIntent);
         } return;
         case 15: {
            AudioToggleButton toggle = (AudioToggleButton) view;
            // A toggle that is now recording calls stopRecording on any other toggle the adapter
            // holds as playing; a toggle that is not recording clears the adapter's playing toggle
            // to null.
            if (toggle.isRecording()) {
               RecordingListAdapter self = (RecordingListAdapter) data;
               if (self.playingToggle != null) {
                  if (!self.playingToggle.equals(toggle)) {
                     self.playingToggle.stopRecording();
                  }
               }
            } else {
               toggle = null;
            }
            RecordingViewHolder holder = (RecordingViewHolder) target;
            ((RecordingListAdapter) data).playingToggle = toggle;
            UsageTracker settings = UsageTracker.getInstance();
            // The code logged is 8 when the holder's toggle button is recording after the click
            // and 9 when it is not.
            int eventId = !holder.toggleButton.isRecording() ? 9 : 8;
            settings.logCode(eventId);
         } return;
         case 16: {
            ConstraintLayout layout = (ConstraintLayout) target;
            ScrollTextFlowLayout textFlowLayout = (ScrollTextFlowLayout) layout
               .findViewById(R.id.text_flow_layout);
            // Scrolls the text flow found under the target layout to its end, then logs state
            // change 17.
            textFlowLayout.scrollToBottom();
            Object controller = data;
            AsrEventLogger.getInstance().logStateChange(17);
         } return;
         case 17: {
            LanguageListFragment self = (LanguageListFragment) data;
            LanguageItemPreference preference = (LanguageItemPreference) target;
            // The clicked preference goes to the fragment held in data, which decides how to
            // handle the download.
            self.handleDownloadClick(preference);
         } return;
         case 18: {
            String languageToDownload = (String) data;
            Intent result = new Intent();
            result.putExtra("request_download_locale", languageToDownload);
            DownloadLanguagesDialogActivity self = (DownloadLanguagesDialogActivity) target;
            // The chosen locale is set as an OK result under "request_download_locale" before
            // closeDialog runs, so the result is in place when the dialog closes.
            self.setResult(Activity.RESULT_OK, result);
            self.closeDialog();
         } return;
         case 19: {
            ScribeAdapter adapter = (ScribeAdapter) target;
            // The text in data replaces the header text of the adapter in target.
            adapter.header.setHeaderText((CharSequence) data, true);
         } return;
         default:
            // The default held RecyclerView holder internals (the bound adapter position for an
            // item-selection listener); no caller builds it.
            return;
      }
   }

   // Takes the arguments in the opposite order; the array only tells the overloads apart.
   public MultiActionClickListener(Object data, Object target, int kind, byte[] overloadMarker) {
      this.type = kind;
      this.data = data;
      this.target = target;
   }
}
