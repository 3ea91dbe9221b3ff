package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.LanguageItemPreference;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.DownloadLanguagesDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.LanguagePreference;

import java.util.Iterator;

/**
 * Click listener for several owners, where kind picks how target and payload are cast. Any kind
 * above 7 toggles dual display.
 */
public final class ClickHandler implements View.OnClickListener {
   private final int kind;
   public final Object target;
   public final Object payload;

   public ClickHandler(final Object target, final Object payload, final int kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   // The kind selects how target and payload are interpreted.
   @Override
   public final void onClick(final View view) {
      switch(this.kind) {
      case 0:
         Object item = this.payload;
         ((LanguageSettingsFragment)this.target).startDownload((LanguageItemPreference)item);
         break;
      case 1:
         LottieAnimationView animationView = (LottieAnimationView)this.payload;
         if (animationView.m()) {
            animationView.b();
         } else {
            animationView.d();
         }

         Object fragment = this.target;
         int descriptionId;
         // Read again after b() or d(), so the description reflects the state those calls leave.
         if (!animationView.m()) {
            descriptionId = 2131952189;
         } else {
            descriptionId = 2131952190;
         }

         animationView.setContentDescription(((SupportFragment)fragment).getString(descriptionId));
         break;
      case 2:
         Intent intent = new Intent();
         intent.putExtra("request_download_locale", (String)this.target);
         DownloadLanguagesDialogActivity dialogActivity = (DownloadLanguagesDialogActivity)this.payload;
         // -1 is Activity.RESULT_OK, and the locale is returned under "request_download_locale".
         dialogActivity.setResult(-1, intent);
         dialogActivity.closeDialog();
         break;
      case 3:
         Object query = this.target;
         ((SearchResultAdapter)this.payload).searchView.setQuery((CharSequence)query, true);
         break;
      case 4:
         int position = ((RowViewHolder)this.target).getPosition();
         ((ResultCallback3)this.payload).onResultSelected(position);
         break;
      case 5:
         LanguagePreference preference = (LanguagePreference)this.target;
         preference.onItemClicked();
         View itemView = ((PreferenceHolder)this.payload).itemView;
         // Without both text views, only a warning is logged and the live region below is not set.
         if (preference.firstText == null || preference.secondText == null) {
            ((LogApi)((LogApi)LanguagePreference.logger.warn()).withLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/LanguagePreference", "updateLanguageButton", 177, "LanguagePreference.java")).log("language button is null");
            break;
         }

         boolean wasCurrent = preference.isCurrent;
         // isCurrent is recomputed from whether language 1 matches the current code. The slide
         // runs only when the value changed.
         preference.isCurrent = preference.getLanguageSettings().getLanguage(1).code.equals(preference.getLanguageSettings().currentCode);
         if (wasCurrent != preference.isCurrent) {
            // On a change, labels are refreshed only when the settings are enabled. Without a
            // change, they are always refreshed.
            if (preference.getLanguageSettings().isEnabled()) {
               preference.updateLabels(itemView);
            }

            TextView firstText = preference.firstText;
            if (firstText != null) {
               TextView secondText = preference.secondText;
               if (secondText != null) {
                  // When current, the second text slides down and out while the first enters from
                  // above. Otherwise, the first slides up and out while the second enters from
                  // below. A 40 px view moves to +40 or -40.
                  boolean current = preference.isCurrent;
                  TextView outgoing;
                  if (!current) {
                     outgoing = firstText;
                  } else {
                     outgoing = secondText;
                  }

                  TextView incoming = firstText;
                  if (!current) {
                     incoming = secondText;
                  }

                  int outgoingHeight = outgoing.getMeasuredHeight();
                  int endY;
                  if (current) {
                     endY = outgoingHeight;
                  } else {
                     endY = -outgoingHeight;
                  }

                  AnticipateOvershootInterpolator interpolator = new AnticipateOvershootInterpolator(2.0F, 1.7F);
                  ObjectAnimator outAnimator = ObjectAnimator.ofFloat(outgoing, View.TRANSLATION_Y, new float[]{0.0F, (float)endY});
                  outAnimator.setInterpolator(interpolator);
                  outAnimator.addListener(new HideOnEndAnimatorListener(outgoing));
                  int startY;
                  if (preference.isCurrent) {
                     startY = -incoming.getMeasuredHeight();
                  } else {
                     startY = incoming.getMeasuredHeight();
                  }

                  ObjectAnimator inAnimator = ObjectAnimator.ofFloat(incoming, View.TRANSLATION_Y, new float[]{(float)startY, 0.0F});
                  inAnimator.setInterpolator(interpolator);
                  inAnimator.addListener(new VisibleAnimatorListener(incoming));
                  // Ending the previous set snaps any running slide to its end before the new one
                  // starts.
                  preference.animatorSet.end();
                  preference.animatorSet = new AnimatorSet();
                  preference.animatorSet.playTogether(outAnimator, inAnimator);
                  preference.animatorSet.setDuration(LanguagePreference.delay.toMillis());
                  preference.animatorSet.start();
               }
            }
         } else {
            preference.updateLabels(itemView);
         }

         // 1 is View.ACCESSIBILITY_LIVE_REGION_POLITE.
         itemView.setAccessibilityLiveRegion(1);
         break;
      case 6:
         Iterator iterator = ((SoundEventAdapter)this.payload).recyclerView.listeners.iterator();

         // Every registered listener receives the same sound event.
         while(iterator.hasNext()) {
            Object soundEvent = this.target;
            ((SoundEventController)((ActivityHolder)iterator.next()).container).showSoundInfo((SoundEvent)soundEvent);
         }
         break;
      case 7:
         SoundEventLabel label = ((SoundEvent)this.payload).label;
         SoundEventController soundController = (SoundEventController)this.target;
         soundController.removeFooterSoundLabel(label, true);
         SheetDialogBase infoFragment = soundController.getSoundInfoFragment();
         // The info sheet is dismissed only when one exists.
         if (infoFragment != null) {
            infoFragment.dismiss();
            return;
         }
         break;
      default:
         SignboardController signboard = (SignboardController)this.target;
         // Read before the toggle changes it. Ready beforehand means this click started dual
         // display, which is logged as 39, while anything else is logged as 40.
         boolean wasReady = signboard.inputSource.isReadyToStart();
         // Nothing is logged when the tutorial is shown instead.
         if (!TutorialHelper.toggleDualDisplay((CompatActivity)this.payload, signboard.inputSource)) {
            break;
         }

         if (wasReady) {
            AsrEventLogger metrics = signboard.metrics;
            metrics.logSessionPause(39);
            metrics.logFeatureUsage(3);
            return;
         }

         signboard.metrics.logSessionPause(40);
      }

   }

   /**
    * Same fields as the first constructor, but payload comes first.
    */
   public ClickHandler(final Object payload, final Object target, final int kind, final byte[] unused) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }
}
