/*
 * Shows a bottom sheet with details about one sound, filled from resource ids passed in the
 * fragment's arguments. onCreateDialog registers the fragment as the dialog's show listener, so
 * onShow opens the sheet fully expanded. onCreateView inflates the layout, keeps references to its
 * views and fills them. clickListener has to be set before onCreateView runs, because the
 * learn-more view is given the field's value at that moment.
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

/**
 * Fragment for sound information dialog window
 */
public final class SoundInfoDialog extends BottomSheetDialogFragment implements DialogInterface.OnShowListener {

  public static final String TAG = "emq";

  private LinearLayout container;
  private ImageView iconView;
  private TextView titleView;
  private TextView descriptionView;
  private LinearLayout similarSoundsContainer;
  private TextView similarSoundsLabel;
  private TextView similarSoundsView;
  private TextView durationView;
  private LinearLayout learnMoreButton;

  /**
   * It is read once in onCreateView; assigning it later leaves the already created learn-more view
   * unchanged.
   */
  public View.OnClickListener clickListener;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    // Without this registration onShow never runs and the sheet keeps its default state.
    dialog.setOnShowListener(this);

    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.sound_info_layout, container, false);

    this.container = view.findViewById(R.id.sound_info_container);

    this.iconView = view.findViewById(R.id.sound_info_icon);
    this.titleView = view.findViewById(R.id.sound_info_title);
    this.descriptionView = view.findViewById(R.id.sound_info_description);

    this.similarSoundsContainer = view.findViewById(R.id.sound_info_similar_sounds_layout);
    this.similarSoundsLabel = view.findViewById(R.id.sound_info_similar_sounds_label);
    this.similarSoundsView = view.findViewById(R.id.sound_info_similar_sounds);

    this.durationView = view.findViewById(R.id.sound_info_duration);

    this.learnMoreButton = view.findViewById(R.id.learn_more_link);
    learnMoreButton.setOnClickListener(clickListener);

    Bundle args = getArguments();

    // Bundle.getInt returns 0 for a missing key, so a missing bundle or title leaves the inflated
    // layout unfilled.
    if (args == null || args.getInt("sound_title") == 0) {
      return view;
    }

    int titleStringResource = args.getInt("sound_title");
    int descriptionStringResource = args.getInt("sound_description");
    int drawableResource = args.getInt("sound_icon");
    int similarSoundsLabelResource = args.getInt("similar_sounds");
    int colorResource = args.getInt("sound_color");

    // The sound_color argument is passed straight to setTint as the tint color.
    Drawable iconDrawable = getContext().getDrawable(drawableResource);
    iconDrawable.setTint(colorResource);

    iconView.setImageDrawable(iconDrawable);

    titleView.setText(LanguageNames.getString(getContext(), titleStringResource));
    // toMinutes truncates, so a duration of 90 seconds shows as 1 minute.
    durationView.setText(LanguageNames.getString(getContext(), R.string.manage_sounds_footer_text,
        SoundEventController.dontShowDuration.toMinutes()));

    // Optional parts show only for a positive resource id; a missing key reads as 0 and hides
    // them.
    if (descriptionStringResource > 0) {
      descriptionView.setVisibility(View.VISIBLE);
      descriptionView.setText(LanguageNames.getString(getContext(), descriptionStringResource));
    } else {
      descriptionView.setVisibility(View.GONE);
    }

    if (similarSoundsLabelResource > 0) {
      similarSoundsContainer.setVisibility(View.VISIBLE);
      similarSoundsLabel.setText(LanguageNames.getString(getContext(), R.string.similar_sounds_footer));
      similarSoundsView.setText(LanguageNames.getString(getContext(), similarSoundsLabelResource));
    } else {
      similarSoundsContainer.setVisibility(View.GONE);
    }

    // Layout direction follows whether LanguageNames reports the current context as right-to-left.
    container.setLayoutDirection(
        LanguageNames.isRightToLeft(getContext()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

    return view;
  }

  @Override
  public void onShow(DialogInterface dialogInterface) {
    BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
    // design_bottom_sheet is the container the Material bottom sheet dialog creates; expanding it
    // shows the whole content instead of the peek height.
    FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);

    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
  }
}
