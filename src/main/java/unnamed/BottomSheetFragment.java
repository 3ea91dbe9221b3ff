/*
 * Builds a bottom-sheet dialog and, once it is displayed, expands its sheet fully. onCreateDialog
 * registers the fragment itself as the show listener, so onShow runs each time the dialog appears.
 * There it finds the sheet container and takes it out of accessibility traversal. When a boolean
 * resource is set it also shifts the sheet horizontally, and then it forces the expanded state.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Dialog fragment whose bottom sheet is expanded when the dialog is shown.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment
        implements DialogInterface.OnShowListener {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // getTheme supplies the fragment's dialog theme, so styling set on the fragment carries
        // into the dialog.
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), getTheme());
        dialog.setOnShowListener(this);
        dialog.setTitle(getString(2131952984));
        return dialog;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        // The fragment may no longer hold a dialog when the show event arrives; in that case
        // nothing is touched.
        if (getDialog() == null) {
            return;
        }
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        // The horizontal shift applies only when the boolean resource is true, so it can differ
        // between resource configurations.
        if (getActivity().getResources().getBoolean(2131034139)) {
            bottomSheet.setX(getActivity().getResources().getDimension(2131165269));
        }
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // Without this the sheet would open in the behavior's initial state rather than fully
        // expanded.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
