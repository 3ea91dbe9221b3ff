/*
 * Bottom sheet shown by DualDisplayHelper.showSettingsSheet, which sets dismissAction and hands
 * resultCallback to the controller. The dialog registers the fragment as its show listener. onShow
 * then centres the sheet horizontally, sets its peek height and opens it expanded.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.lifecycle.Observer;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Bottom sheet dialog fragment with two action buttons.
 */
public final class SettingsSheetFragment extends BottomSheetDialogFragment
		implements DialogInterface.OnShowListener {
	public final AccessibilityMetrics settings;
	public Runnable dismissAction;
	public final Observer resultCallback;

	public SettingsSheetFragment() {
		// Created once per fragment, so the same observer instance is the one passed to
		// attachDialog.
		this.resultCallback = new ValueChangeObserver(this, 10);
		this.settings = AccessibilityMetrics.getInstance();
	}

	@Override
	public final Dialog onCreateDialog(Bundle bundle) {
		BottomSheetDialog dialog = new BottomSheetDialog(getContext(), getTheme());

		// Setting the listener here means onShow runs each time the dialog window appears.
		dialog.setOnShowListener(this);
		return dialog;
	}

	@Override
	public final View onCreateView(LayoutInflater
			                               inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.sheet_setting, container, false);

		Button changeSetupButton = contentView.findViewById(R.id.change_setup_button);
		// Both buttons use ClickHandler and are told apart by modes 16 and 17.
		changeSetupButton.setOnClickListener(
				new ClickHandler(
						this,
						16));

		Button dismissSettingsButton = contentView.findViewById(R.id.dismiss_settings_button);
		dismissSettingsButton.setOnClickListener(
				new ClickHandler(
						this,
						17));

		return contentView;
	}

	@Override
	public final void onShow(DialogInterface dialogInterface) {
		if (getDialog() == null) {
			return;
		}

		BottomSheetDialog currentBottomSheetDialog =
				(BottomSheetDialog) dialogInterface;
		FrameLayout sheetContentWrapper = (FrameLayout)
				currentBottomSheetDialog.findViewById(
						R.id.design_bottom_sheet);

		CoordinatorLayout.LayoutParams bottomSheetLayoutParams =
				(CoordinatorLayout.LayoutParams) sheetContentWrapper.getLayoutParams();
		// 1 is Gravity.CENTER_HORIZONTAL, which keeps the sheet centred when the window is wider
		// than the sheet.
		bottomSheetLayoutParams.gravity = 1;
		sheetContentWrapper.setLayoutParams(bottomSheetLayoutParams);

		BottomSheetBehavior<FrameLayout> bottomSheetBehavior =
				BottomSheetBehavior.from(sheetContentWrapper);
		int defaultPeekHeight =
				getContext().getResources()
						.getDimensionPixelSize(
								R.dimen.ink_bottom_sheet_dropdown_list_max_height);

		bottomSheetBehavior.setPeekHeight(defaultPeekHeight);
		// 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather than at the
		// peek height set above.
		bottomSheetBehavior.setState(3);
	}
}
