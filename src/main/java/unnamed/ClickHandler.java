/*
 * Dispatches a click to one of many actions chosen at construction. There are three paths:
 * listeners built with a target and payload run onTargetClick, and those built with an owner and
 * kind run onOwnerClick. The voice constructor leaves form at zero, so its listener runs onClick's
 * own switch, which plays or stops a voice preview. In each path a kind number picks both the
 * action and the casts applied to the stored objects, so the objects passed in must match the kind
 * or the click throws ClassCastException. No click writes back to these fields, so a listener does
 * the same thing on every tap.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.speech.tts.Voice;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.LanguageItemPreference;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.DownloadLanguagesDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.LanguagePreference;
import java.util.Iterator;
import android.view.View;
import android.widget.LinearLayout;

import com.android.settingslib.widget.SelectorWithWidgetPreference;

import java.util.Objects;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.common.flogger.GoogleLogger;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Every constructor fills this, but only a listener built by the voice constructor reaches the
     * switch that reads it.
     */
    private final int switching_field;
    /**
     * The Voice given to setVoice and playPreview; it is null in the other forms.
     */
    public final Object first;
    /**
     * The tapped preference, compared with the fragment's previewPreference to choose between stop
     * and play.
     */
    public final Object second;
    /**
     * The owning VoiceSettingsFragment, which holds the preview state and the voice manager.
     */
    public final Object third;
    // The (target, payload) form of the other ClickHandler and the (owner, kind) form; form says
    // which constructor built this listener, so onClick reads its fields only.
    private int kind;
    /**
     * The object acted on (fragment, controller, preference, holder, owner or locale string),
     * depending on form and kind.
     */
    public Object target;
    /**
     * The second object for target/payload kinds; the owner constructor never sets it, so it stays
     * null there.
     */
    public Object payload;
    /**
     * Left at zero by the voice constructor; any value other than the two constants below sends
     * onClick to the voice switch.
     */
    private int form;
    private static final int TARGET_PAYLOAD = 1;
    private static final int OWNER = 2;

    @Override
    public final void onClick(View view) {
        // Form is tested before switching_field because every constructor fills switching_field,
        // so that field alone can't tell the paths apart.
        if (form == TARGET_PAYLOAD) {
            onTargetClick(view);
            return;
        }
        if (form == OWNER) {
            onOwnerClick(view);
            return;
        }
        switch (this.switching_field) {
            // Kinds 0 to 3 were HaTS surveys library internals (survey dialog dismiss and close
            // clicks); no caller builds them.
            // Tapping the preference that is already previewing only stops the preview. Otherwise
            // the current preview is stopped and the voice is set. A nonzero result shows a
            // snackbar and no preview, while zero starts the preview on this preference.
            default:
                VoiceSettingsFragment voiceSettingsFragment = (VoiceSettingsFragment) this.third;
                if (Objects.equals(voiceSettingsFragment.previewPreference, this.second)) {
                    voiceSettingsFragment.stopPreview();
                    return;
                }
                Voice voice = (Voice) this.first;
                voiceSettingsFragment.stopPreview();
                if (voiceSettingsFragment.voiceManager.setVoice(voice) != 0) {
                    voiceSettingsFragment.showSnackbar();
                    return;
                } else {
                    voiceSettingsFragment.playPreview((SelectorWithWidgetPreference) this.second, voice);
                    return;
                }
        }
    }

    /**
     * Voice form: the arguments land in the fields in reverse order (fragment to third, voice to
     * first), and form keeps its default of zero.
     */
    public ClickHandler(VoiceSettingsFragment voiceSettingsFragment, SelectorWithWidgetPreference selectorWithWidgetPreference, Voice voice, int i) {
        this.switching_field = i;
        this.third = voiceSettingsFragment;
        this.second = selectorWithWidgetPreference;
        this.first = voice;
    }

    /**
     * Target/payload form; the three voice fields are final, so they must still be assigned and
     * are set to null.
     */
    public ClickHandler(final Object target, final Object payload, final int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.switching_field = kind;
        this.first = this.second = this.third = null;
        this.form = TARGET_PAYLOAD;
    }

    /**
     * Same result as the three-argument form with the first two parameters swapped; the byte array
     * is never read.
     */
    public ClickHandler(final Object payload, final Object target, final int kind, final byte[] unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.switching_field = kind;
        this.first = this.second = this.third = null;
        this.form = TARGET_PAYLOAD;
    }

    /** The (owner, kind) form. */
    public ClickHandler(Object owner, int kind) {
        this.kind = kind;
        this.target = owner;
        this.switching_field = kind;
        this.first = this.second = this.third = null;
        this.form = OWNER;
    }

    /**
     * Owner form: target holds the owner, and the kind decides which type it is cast to.
     */
    private void onOwnerClick(View view) {
        Object owner = this.target;
        switch (this.kind) {
            case 1:
                // EnableAccessibilityServiceDialogActivity: the OK button closes the dialog.
                ((Activity) owner).finish();
                return;
            case 3:
                // ScribeBottomBarController: a tap on the bubble menu closes it. That controller is
                // an older build's, kept out of the build: nothing constructs it.
                /*
                ((ScribeBottomBarController) owner).hideMenu();
                */
                return;
            case 4:
                // SettingsFragment (the offline settings page): the OK button closes the page.
                ((Fragment) owner).getActivity().finish();
                return;
            case 14:
                // DualDisplayView's fab: it hides, then ShownListener shows the text size control,
                // which hides again after AUTO_HIDE_DELAY untouched.
                ((DualDisplayView) owner).fab.hide(new ShownListener((DualDisplayView) owner));
                ((DualDisplayView) owner).scheduleAutoHide();
                return;
            case 15:
                // DualDisplayView's fab tooltip (TypeBackLongClickListener kind 1): a tap closes it.
                ((DualDisplayView) owner).cancelPendingTask();
                return;
            case 16: {
                // SettingsSheetFragment's change-setup button, as the tutorial sheet's confirm
                // (ActionClickListener2 kind 9): logged, the deferred dual-display toggle runs, and
                // the sheet closes.
                SettingsSheetFragment sheet = (SettingsSheetFragment) owner;
                sheet.settings.recordInteraction(69);
                // A sheet with no deferred action simply closes.
                if (sheet.dismissAction != null) {
                    sheet.dismissAction.run();
                }
                sheet.dismiss();
                return;
            }
            case 17:
                // SettingsSheetFragment: the dismiss button closes the sheet.
                ((SettingsSheetFragment) owner).settings.recordInteraction(70);
                ((SettingsSheetFragment) owner).dismiss();
                return;
            default:
                // The callers of the other kinds do not show what their click does: it does nothing.
                return;
        }
    }

    // The kind selects how target and payload are interpreted.
    private void onTargetClick(final View view) {
        switch(this.kind) {
        // Starts the download of the tapped language item through the settings fragment.
        case 0:
            Object item = this.payload;
            ((LanguageSettingsFragment)this.target).startDownload((LanguageItemPreference)item);
            break;
        // A play/pause toggle for a Lottie animation.
        case 1:
            LottieAnimationView animationView = (LottieAnimationView)this.payload;
            if (animationView.isAnimating()) {
                animationView.pauseAnimation();
            } else {
                animationView.resumeAnimation();
            }

            Object fragment = this.target;
            int descriptionId;
            // The description is picked after the toggle, so it matches the new state: an
            // animation that was playing is now paused and gets the first string.
            if (!animationView.isAnimating()) {
                descriptionId = 2131952189;
            } else {
                descriptionId = 2131952190;
            }

            animationView.setContentDescription(((Fragment)fragment).getString(descriptionId));
            break;
        // Hands the locale held in target back as an OK result (-1 is Activity.RESULT_OK) under
        // request_download_locale, then closes the dialog.
        case 2:
            Intent intent = new Intent();
            intent.putExtra("request_download_locale", (String)this.target);
            DownloadLanguagesDialogActivity dialogActivity = (DownloadLanguagesDialogActivity)this.payload;
            dialogActivity.setResult(-1, intent);
            dialogActivity.closeDialog();
            break;
        // Puts the suggestion text into the search view and submits it, since the second argument
        // is true.
        case 3:
            Object query = this.target;
            ((SearchResultAdapter)this.payload).searchView.setQuery((CharSequence)query, true);
            break;
        // Passes the holder's position to the callback.
        case 4:
            int position = ((RecyclerView.ViewHolder)this.target).getPosition();
            ((ResultCallback3)this.payload).onResultSelected(position);
            break;
        // Language row tap: the click is handled first, then the two label views are swapped with
        // an animation if the row's current state changed.
        case 5:
            LanguagePreference preference = (LanguagePreference)this.target;
            preference.onItemClicked();
            View itemView = ((androidx.preference.PreferenceViewHolder)this.payload).itemView;
            // Both labels must be bound; otherwise a warning is logged and the live-region update
            // at the end is skipped as well.
            if (preference.firstText == null || preference.secondText == null) {
                ((GoogleLogger.Api)((GoogleLogger.Api)LanguagePreference.logger.atWarning()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/LanguagePreference", "updateLanguageButton", 177, "LanguagePreference.java")).log("language button is null");
                break;
            }

            boolean wasCurrent = preference.isCurrent;
            // A row is current when the selected language's label equals the settings' locale tag.
            preference.isCurrent = preference.getLanguageSettings().getSelectedLanguage(1).label.equals(preference.getLanguageSettings().localeTag);
            if (wasCurrent != preference.isCurrent) {
                // When the state changes, the labels are rebuilt only if several languages exist;
                // when it doesn't change, the else branch always rebuilds them.
                if (preference.getLanguageSettings().hasMultipleLanguages()) {
                    preference.updateLabels(itemView);
                }

                TextView firstText = preference.firstText;
                if (firstText != null) {
                    TextView secondText = preference.secondText;
                    if (secondText != null) {
                        boolean current = preference.isCurrent;
                        TextView outgoing;
                        // On becoming current, secondText slides down and out while firstText
                        // comes in from above; on losing it, firstText slides up and out while
                        // secondText comes in from below. For example, with 48-pixel labels
                        // becoming current, secondText moves from 0 to 48 and firstText from -48
                        // to 0.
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

                        // With tension 2.0 and extra tension 1.7, both labels pull back before
                        // they move and overshoot before they settle.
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
                        // Ending the previous set first snaps its animators to their end values,
                        // so a quick second tap doesn't leave two sets driving translationY at
                        // once.
                        preference.animatorSet.end();
                        preference.animatorSet = new AnimatorSet();
                        preference.animatorSet.playTogether(outAnimator, inAnimator);
                        // Both animators take their duration from the class-wide delay.
                        preference.animatorSet.setDuration(LanguagePreference.delay.toMillis());
                        preference.animatorSet.start();
                    }
                }
            } else {
                preference.updateLabels(itemView);
            }

            // Polite live region (1), so accessibility services announce the row's changed text.
            itemView.setAccessibilityLiveRegion(1);
            break;
        // Each listener on the adapter's recycler view is asked to show the tapped sound event;
        // with an empty list nothing happens.
        case 6:
            Iterator iterator = ((SoundEventAdapter)this.payload).recyclerView.listeners.iterator();

            while(iterator.hasNext()) {
                Object soundEvent = this.target;
                ((SoundEventController)((ActivityHolder)iterator.next()).container).showSoundInfo((SoundEvent)soundEvent);
            }
            break;
        // Removes the event's label from the footer, then closes the sound info sheet if one is
        // open; return and break end the click the same way.
        case 7:
            SoundEventLabel label = ((SoundEvent)this.payload).label;
            SoundEventController soundController = (SoundEventController)this.target;
            soundController.removeFooterSoundLabel(label, true);
            BottomSheetDialogFragment infoFragment = soundController.getSoundInfoFragment();
            if (infoFragment != null) {
                infoFragment.dismiss();
                return;
            }
            break;
        // Any other kind toggles dual display. Readiness is read before the toggle, since the
        // toggle may change it, and a false result from the toggle skips all logging.
        default:
            SignboardController signboard = (SignboardController)this.target;
            boolean wasReady = signboard.inputSource.isReadyToStart();
            if (!TutorialHelper.toggleDualDisplay((AppCompatActivity)this.payload, signboard.inputSource)) {
                break;
            }

            // Readiness before the toggle picks the log codes: when ready, pause 39 and feature
            // usage 3 are logged, otherwise pause 40.
            if (wasReady) {
                AsrEventLogger metrics = signboard.metrics;
                metrics.logSessionPause(39);
                metrics.logFeatureUsage(3);
                return;
            }

            signboard.metrics.logSessionPause(40);
        }

    }
}
