/*
 * Asks for a name for the custom sound with a single text field. Creating the view registers a
 * SoundChipViewModel lifecycle observer, hooks the field's text watcher and EditorActionHandler
 * mode 0, sets the header and buttons, and subscribes to the host activity's recordingService live
 * data. Each non-null service value reaching onChanged is kept under both viewModel and recording.
 * Once the view exists, the field takes focus and the soft keyboard is requested, either at once
 * or after the window gains focus.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.CustomSoundRecordingActivity;
import androidx.lifecycle.Observer;

/**
 * Asks users to type a custom sound name.
 */
public final class CustomSoundNameFragment extends GlifMixinActivity implements Observer {

  public EditText inputField;
  public SoundChipViewModel lifecycleObserver;
  public ServiceBinder viewModel;
  public TextView hintView;
  /** inputField, viewModel and hintView under the names ClickActionListener kind 6 reads. */
  public EditText nameInput;
  public ServiceBinder recording;
  public TextView errorView;

  @Override
  public int getLayoutResource() {
    return R.layout.simple_sound_name_view;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getActivity().setTitle(R.string.sound_name_title);
    // Added to this fragment's lifecycle, so it receives this fragment's lifecycle events and not
    // the activity's.
    lifecycleObserver = new SoundChipViewModel(getActivity());
    getLifecycle().addObserver(lifecycleObserver);
    View view = super.onCreateView(inflater, container, savedInstanceState);
    inputField = view.findViewById(R.id.name_field);
    nameInput = inputField;
    inputField.addTextChangedListener(new DelegatingCallback(this, 2));
    inputField.setOnEditorActionListener(
        new EditorActionHandler(this, 0));
    hintView = view.findViewById(R.id.hint);
    errorView = hintView;
    int onSurfaceColor = container.getContext().getColor(R.color.dolphin_on_primary);
    super.setHeaderAndDescription(
        R.string.sound_name_title,
        ColorStateList.valueOf(onSurfaceColor),
        R.string.sound_name_subtitle_text,
        onSurfaceColor);
    super.setPrimaryButton(
        R.string.recording_start_error_recovery_button, new FragmentClickListener(this, 18));
    super.getPrimaryButton().b(false);
    super.setSecondaryButton(R.string.sound_name_cancel_button, new FragmentClickListener(this, 19));
    ((CustomSoundRecordingActivity) getActivity())
        .recordingService.observe(
            this, this);

    // Match the status bar icons to the theme mode.
    View decorView = requireActivity().getWindow().getDecorView();
    int currentMode = SoundEventRegistry.getThemeMode(container.getContext());
    if (currentMode == 2) {
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else if (currentMode == 1) {
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    return view;
  }

  @Override
  public void onChanged(Object viewModel) {
    // A null value is ignored, so any binder already stored is kept.
    if (viewModel == null) {
      return;
    }
    this.viewModel = (ServiceBinder) viewModel;
    this.recording = this.viewModel;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    inputField.requestFocus();
    // The keyboard is requested right away only if the field holds focus inside a focused window;
    // otherwise the request waits for WindowFocusListener kind 2 to fire on a window focus change.
    if (inputField.hasWindowFocus() && inputField.hasFocus()) {
      showKeyboard();
    } else {
      inputField.getViewTreeObserver().addOnWindowFocusChangeListener(new WindowFocusListener(this, 2));
    }
  }

  public void showKeyboard() {
    InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system may
    // decline it or hide the keyboard more readily.
    mgr.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
  }
}
