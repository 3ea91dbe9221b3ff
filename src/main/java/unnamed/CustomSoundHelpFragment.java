/*
 * Builds the help page for custom sounds on the shared layout-driven base page. It inflates the
 * help layout, fills the header and description in the on-primary color, and wires the two buttons
 * to FragmentClickListener kinds 16 and 17. It then adjusts the status bar icons to the stored
 * theme mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Help screen for custom sounds.
 */
public final class CustomSoundHelpFragment extends GlifMixinActivity {

  @Override
  public int getLayoutResource() {
    return R.layout.glif_custom_sound_help_layout;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // One color serves both the header tint, wrapped in a ColorStateList, and the description text
    // color.
    int onSurfaceColor = container.getContext().getColor(R.color.dolphin_on_primary);
    super.setHeaderAndDescription(
        R.string.use_custom_sounds_dialog_title,
        ColorStateList.valueOf(onSurfaceColor),
        R.string.use_custom_sounds_description,
        onSurfaceColor);

    super.setPrimaryButton(
          R.string.getting_started_dialog_positive_button,
          new FragmentClickListener(this, 16));
    super.setSecondaryButton(
          R.string.toast_learn_more,
          new FragmentClickListener(this, 17));

    // Match the status bar icons to the theme mode.
    View decorView = requireActivity().getWindow().getDecorView();
    int currentMode = SoundEventRegistry.getThemeMode(container.getContext());
    // Mode 2 clears the light-status-bar bit and mode 1 sets it; any other mode leaves the
    // window's flags as they are. Only that one bit changes, so all other system UI flags are
    // kept.
    if (currentMode == 2) {
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else if (currentMode == 1) {
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    return view;
  }
}
