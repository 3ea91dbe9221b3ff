/*
 * Bottom-sheet dialog for the tutorial. onCreateDialog builds a BottomSheetDialog and registers
 * this fragment as its show listener, so onShow can adjust the sheet once it is on screen: center
 * it, set its peek height and open it fully. onCreateView inflates the content and wires two
 * buttons and an optional animation view to listeners. dismissCallback is set by TutorialHelper,
 * which also passes listener to the controller.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.lifecycle.Observer;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class TutorialDialogFragment extends BottomSheetDialogFragment implements DialogInterface.OnShowListener {
   public Runnable dismissCallback;
   /**
    * Kept as a field so the same Observer instance is handed out by TutorialHelper.showTutorial
    * and can be matched later.
    */
   public final Observer listener = new ObserverDispatch(this, 15);
   public final AsrEventLogger logger = AsrEventLogger.getInstance();

   @Override
   public final Dialog onCreateDialog(final Bundle savedState) {
      Dialog dialog = new BottomSheetDialog(this.getContext(), this.getTheme());
      dialog.setOnShowListener(this);
      return dialog;
   }

   @Override
   public final View onCreateView(final LayoutInflater inflater, final ViewGroup group, final Bundle savedState) {
      final View view = inflater.inflate(2131624008, group, false);
      ((Button)view.findViewById(2131427544)).setOnClickListener(new ActionClickListener2(this, 9));
      ((Button)view.findViewById(2131427595)).setOnClickListener(new ActionClickListener2(this, 10));
      LottieAnimationView animationView = (LottieAnimationView)view.findViewById(2131427427);
      // The animation view may be absent from the layout; then it gets no description and no click
      // handler.
      if (animationView != null) {
         animationView.setContentDescription(this.getString(2131952190));
         animationView.setOnClickListener(new ClickHandler(this, animationView, 1));
      }

      return view;
   }

   @Override
   public final void onShow(final DialogInterface dialogInterface) {
      // Skips the adjustment when the fragment no longer holds a dialog, for example after it was
      // dismissed before showing.
      if (this.getDialog() == null) {
         return;
      }

      BottomSheetDialog sheetDialog = (BottomSheetDialog)dialogInterface;
      FrameLayout layout = (FrameLayout)sheetDialog.findViewById(2131427574);
      androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams layoutParams = (androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams)layout.getLayoutParams();
      // 1 is Gravity.CENTER_HORIZONTAL, centering the sheet where it is narrower than the screen.
      layoutParams.gravity = 1;
      layout.setLayoutParams(layoutParams);
      BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
      behavior.setPeekHeight(this.getContext().getResources().getDimensionPixelSize(2131165455));
      // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather than stopping at
      // the peek height.
      behavior.setState(3);
   }
}
