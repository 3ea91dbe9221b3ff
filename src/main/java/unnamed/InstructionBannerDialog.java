/*
 * Bottom sheet dialog fragment that registers itself as the dialog's show listener. When the sheet
 * shows, it hides the sheet container from accessibility services, may shift it horizontally using
 * resources, and expands it.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class InstructionBannerDialog extends BottomSheetDialogFragment implements
        DialogInterface.OnShowListener {
  @Override
  public final Dialog onCreateDialog(Bundle bundle) {
    final BottomSheetDialog bottomSheetDialog =
            new BottomSheetDialog(getContext(), getTheme());
    // Registering here makes onShow run each time this dialog appears.
    bottomSheetDialog.setOnShowListener(this);
    bottomSheetDialog.setTitle(getString(2131952773));
    return bottomSheetDialog;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    // Returns early when the fragment currently has no dialog.
    if (getDialog() == null) {
      return;
    }
    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
    FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog
            .findViewById(R.id.design_bottom_sheet);
    // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so services skip the sheet container itself.
    bottomSheet.setImportantForAccessibility(2);
    boolean showOnRight = getActivity().getResources().getBoolean(2131034140);
    if (showOnRight) {
      // Applied only when the boolean resource is true; the X offset comes from a dimension
      // resource.
      bottomSheet.setX(getActivity().getResources()
              .getDimension(2131165268));
    }
    // State 3 is BottomSheetBehavior.STATE_EXPANDED.
    BottomSheetBehavior.from(bottomSheet).setState(3);
  }
}
