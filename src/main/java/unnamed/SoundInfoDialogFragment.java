/*
 * Shows details of one sound in a bottom sheet. The details are a tinted icon, a localized title,
 * an optional description and an optional "similar sounds" row. It also states how many minutes
 * SoundEventController.DISMISS_TIMEOUT lasts. All content arrives as int resource ids and a color
 * in the arguments bundle and is applied once in onCreateView. rowClickListener must be set before
 * the view is created. onShow, registered in onCreateDialog, fully expands the sheet.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SoundInfoDialogFragment extends BottomSheetDialogFragment implements DialogInterface.OnShowListener {
    public static final String TAG = "ggm";
    /**
     * Read only in onCreateView; assigning it later does not reach the learn-more row.
     */
    public View.OnClickListener rowClickListener;
    private LinearLayout container;
    private ImageView icon;
    private TextView titleView;
    private TextView descriptionView;
    private LinearLayout similarContainer;
    private TextView similarLabel;
    private TextView similarCount;
    private LinearLayout learnMoreRow;
    private TextView durationView;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        ((BottomSheetDialog) dialog).setOnShowListener(this);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131624189, viewGroup, false);
        this.container = (LinearLayout) inflate.findViewById(2131428122);
        this.icon = (ImageView) inflate.findViewById(2131427571);
        this.titleView = (TextView) inflate.findViewById(2131427573);
        this.descriptionView = (TextView) inflate.findViewById(2131427572);
        this.similarContainer = (LinearLayout) inflate.findViewById(2131428091);
        this.similarLabel = (TextView) inflate.findViewById(2131428094);
        this.similarCount = (TextView) inflate.findViewById(2131428093);
        this.durationView = (TextView) inflate.findViewById(2131427404);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131427402);
        this.learnMoreRow = linearLayout;
        // A null listener leaves the row without click handling.
        linearLayout.setOnClickListener(this.rowClickListener);
        // With no arguments or a sound_title of 0, every view keeps its inflated content.
        // Bundle.getInt returns 0 for a missing key.
        if (getArguments() != null && getArguments().getInt("sound_title") != 0) {
            int i = getArguments().getInt("sound_title");
            int i2 = getArguments().getInt("sound_description");
            int i3 = getArguments().getInt("sound_icon");
            // Missing keys here also read as 0, which hides the matching optional section below.
            int i4 = getArguments().getInt("similar_sounds");
            int i5 = getArguments().getInt("sound_color");
            Drawable drawable = getContext().getDrawable(i3);
            // The icon is tinted with the same color passed as sound_color.
            drawable.setTint(i5);
            this.icon.setImageDrawable(drawable);
            this.titleView.setText(LanguageLocaleUtils.getLocalizedString(getContext(), i));
            // toMinutes truncates, so a timeout of 90 seconds shows as 1 minute.
            this.durationView.setText(LanguageLocaleUtils.getLocalizedString(getContext(), 2131953140, Long.valueOf(SoundEventController.DISMISS_TIMEOUT.toMinutes())));
            // A description id of zero or less hides the description (View.GONE).
            if (i2 > 0) {
                this.descriptionView.setVisibility(0);
                this.descriptionView.setText(LanguageLocaleUtils.getLocalizedString(getContext(), i2));
            } else {
                this.descriptionView.setVisibility(8);
            }
            // similar_sounds is a string resource id whose text fills the count view, next to a
            // fixed label.
            if (i4 > 0) {
                this.similarContainer.setVisibility(0);
                this.similarLabel.setText(LanguageLocaleUtils.getLocalizedString(getContext(), 2131953090));
                this.similarCount.setText(LanguageLocaleUtils.getLocalizedString(getContext(), i4));
            } else {
                this.similarContainer.setVisibility(8);
            }
            // 1 and 0 are View.LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR, chosen from the
            // context's locale.
            this.container.setLayoutDirection(LanguageLocaleUtils.isRightToLeft(getContext()) ? 1 : 0);
        }
        return inflate;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height rather
        // than at its peek height.
        BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(2131427574)).setState(3);
    }
}
