/*
 * Runs one short UI step on a target object, with the step picked by an int kind fixed at
 * construction. The target is cast to the type each kind expects. That type may be a settings
 * fragment, a TTS download toast controller, a voice banner controller, a signboard controller, a
 * text flow controller or view, a scroll listener, or a row action-mode callback. A target of
 * another type throws ClassCastException when run is called. A kind above 19 falls to the default
 * branch, which ends row selection.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.TextSizeAndColorFragment;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypebackEditText;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;
import androidx.lifecycle.Lifecycle;

public final class SwitchRunnable implements Runnable {
    /**
     * Fixed at construction.
     */
    private final int kind;
    public final Object target;

    public SwitchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TextSizeAndColorFragment.$r8$lambda$wklXtj3MU6ubeeIeWMWMpQcoGIs((TextSizeAndColorFragment) this.target);
                return;
            case 1:
                TextSizeAndColorFragment.$r8$lambda$Ep5kzdMJGWgB5qTWQ0wFcXomcIY((TextSizeAndColorFragment) this.target);
                return;
            case 2:
                ((TtsDownloadingToastController) this.target).hideToast();
                return;
            case 3:
                TtsDownloadingToastController ttsDownloadingToastController = (TtsDownloadingToastController) this.target;
                // Does nothing unless the activity is at least RESUMED, so a run after pause
                // leaves the toast alone.
                if (!ttsDownloadingToastController.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                ttsDownloadingToastController.updateDownloadStateAndToast();
                return;
            case 4:
                TtsVoiceDmBannerController ttsVoiceDmBannerController = (TtsVoiceDmBannerController) this.target;
                // Locale and bannerMode are read when run executes, not when the runnable was
                // made.
                ttsVoiceDmBannerController.checkAndShowBanner(ttsVoiceDmBannerController.locale, ttsVoiceDmBannerController.bannerMode);
                return;
            case 5:
                ((VoiceSettingsFragment) ((jgg) this.target).a).populateVoices(false);
                return;
            case 6:
                SignboardController signboardController = (SignboardController) this.target;
                // Spacing follows the bottom app bar: a visible bar 56 pixels tall gives 56, a
                // hidden one gives 0.
                int height = signboardController.isBottomAppBarVisible() ? signboardController.bottomAppBar.getHeight() : 0;
                TextFlowUtils.setSpacing(signboardController.textFlowLayout, height);
                return;
            case 7:
                SignboardController signboardController2 = (SignboardController) this.target;
                // updateFocus runs before the keyboard request. Flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                signboardController2.updateFocus();
                TypebackEditText typebackEditText = signboardController2.editText;
                signboardController2.inputMethodManager.showSoftInput(typebackEditText, 1);
                return;
            case 8:
                ((SignboardController) this.target).cancelTooltip();
                return;
            case 9:
                ((ScrollTextFlowLayout) this.target).textFlow.scrollBy(0, 1);
                return;
            case 10:
                ((TextFlowController) this.target).commitAll();
                return;
            case 11:
                ((TextFlowController) this.target).view.swipeState.setPaused(true);
                return;
            case 12:
                ((TextFlowController) this.target).clearIndices();
                return;
            case 13:
                TextFlowController textFlowController = (TextFlowController) this.target;
                TextFlowRecyclerView textFlowRecyclerView = textFlowController.view;
                ScrollState scrollState = textFlowRecyclerView.swipeState;
                scrollState.setPaused(false);
                // Scrolling restarts only if a fling was in progress when unpaused.
                if (scrollState.fling) {
                    textFlowRecyclerView.scrollController.startScrolling();
                    return;
                }
                return;
            case 14:
                TextFlowController textFlowController2 = (TextFlowController) this.target;
                textFlowController2.commitTail();
                // Order matters here: the tail is committed, the next entry is marked as first,
                // and only then are the indices cleared.
                textFlowController2.firstEntryPending = true;
                textFlowController2.clearIndices();
                return;
            case 15:
                ((ScrollTextFlowLayout) this.target).controller.removeCurrent();
                return;
            case 16:
                ((TextFlowRecyclerView) this.target).autoScrolling = false;
                return;
            case 17:
                ((TextFlowRecyclerView) this.target).scrollToBottom();
                return;
            case 18:
                ((ScrollListener) this.target).recycler.requestFocus();
                return;
            case 19:
                ((RowActionModeCallback) this.target).row.listener.onSelectionModeChanged(false);
                return;
            default:
                ((RowActionModeCallback) this.target).row.listener.onSelectionEnded();
                return;
        }
    }
}
