package unnamed;

import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.ScribeBanner;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.TextSizeLinearLayout;

/**
 * Click listeners picked by kind; the owner's type follows the kind.
 *
 * <ul>
 *   <li>14, 15: TextSizeLinearLayout's smaller and larger buttons move the text size one step.
 *   <li>20: RecognitionBarController's microphone button starts or stops recognition.
 * </ul>
 * Kinds 1 (AlertController's buttons), 12 and 13 (ScribeBanner's buttons) and 19 (the audio toggle
 * and primary button of CustomSoundRecordingFragment, 20 there too) have bodies that are not in
 * the tree.
 */
public final class ViewClickListener implements View.OnClickListener {
    private final int kind;
    public final Object owner;
    public final Object extra;

    public ViewClickListener(Object owner, int kind) {
        this(owner, null, kind);
    }

    public ViewClickListener(Object owner, int kind, Object unused) {
        this(owner, null, kind);
    }

    public ViewClickListener(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    public ViewClickListener(Object owner, Object extra, int kind, Object unused) {
        this(owner, extra, kind);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 14: {
                TextSizeLinearLayout layout = (TextSizeLinearLayout) owner;
                layout.stepTextSize(false);
                return;
            }
            case 15: {
                TextSizeLinearLayout layout = (TextSizeLinearLayout) owner;
                layout.stepTextSize(true);
                return;
            }
            case 12:
            case 13: {
                // ScribeBanner's primary (12) and secondary (13) buttons run the banner's action.
                ScribeBanner banner = (ScribeBanner) owner;
                Runnable action = kind == 12 ? banner.onPrimaryClick : banner.onSecondaryClick;
                if (action != null) {
                    action.run();
                }
                return;
            }
            case 20:
                if (owner instanceof RecognitionBarController) {
                    ((RecognitionBarController) owner).toggleRecognition();
                }
                return;
            default:
                return;
        }
    }
}
