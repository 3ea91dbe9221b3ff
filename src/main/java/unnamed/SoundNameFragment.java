/*
 * Lets the user name a finished recording, showing a text field with the keyboard raised, an error
 * line, and done and record-again buttons. The done button, ClickActionListener kind 6, starts
 * disabled. Its click reads nameInput, errorView, recording and lifecycleObserver from this
 * fragment to save the name or show an error. The binder in recording arrives through the
 * activity's serviceLiveData. The keyboard opens at once if the field's window has focus, or else
 * on the first window focus gain.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.CustomSoundRecordingActivity;
import androidx.lifecycle.Observer;

public final class SoundNameFragment extends BaseRecordingFragment implements Observer {
    /**
     * Read and trimmed by ClickActionListener kind 6 as the new sound name.
     */
    public EditText nameInput;
    /**
     * Made visible with the duplicate-label message when kind 6 cannot save the name.
     */
    public TextView errorView;
    /**
     * Null until serviceLiveData emits a non-null binder.
     */
    public DolphinServiceBinder recording;
    /**
     * Created in onCreateView and registered on this fragment's lifecycle. Kind 6 asks it to
     * update the sound chip when the recording is not new.
     */
    public SoundChipViewModel lifecycleObserver;

    /**
     * The "input_method" service is the InputMethodManager. SHOW_IMPLICIT asks for the keyboard
     * for nameInput, which onViewCreated focuses first.
     */
    public final void showKeyboard() {
        ((InputMethodManager) this.getContext().getSystemService("input_method"))
                .showSoftInput(this.nameInput, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_custom_sound_record_finished;
    }

    @Override
    public final void onChanged(Object value) {
        DolphinServiceBinder recording = (DolphinServiceBinder) value;
        // Null emissions keep the last binder.
        if (recording == null) {
            return;
        }
        this.recording = recording;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getActivity().setTitle(R.string.custom_sound_record_finished_sound_title);
        this.lifecycleObserver = new SoundChipViewModel(this.getActivity());
        this.getLifecycle().addObserver(this.lifecycleObserver);
        View root = super.onCreateView(inflater, container, savedInstanceState);
        EditText nameInput = root.findViewById(R.id.custom_sound_name_input);
        this.nameInput = nameInput;
        nameInput.addTextChangedListener(new InputTextWatcher(this, 2));
        this.nameInput.setOnEditorActionListener(new EditorActionHandler(this, 0));
        this.errorView = root.findViewById(R.id.custom_sound_name_error_input);
        int color = container.getContext().getColor(R.color.btn_primary);
        this.setHeader(R.string.custom_sound_record_finished_sound_title,
                ColorStateList.valueOf(color), R.string.custom_sound_detection_message,
                color);
        this.setPrimaryButton(R.string.done, new ClickActionListener(this, 6));
        this.getPrimaryAction().setEnabled(false);
        // Record again opens RecordingInProgressFragment when loudness_values is in the arguments,
        // and otherwise goes back.
        this.setSecondaryButton(R.string.custom_sound_record_again, new ClickActionListener(this, 7));
        ((CustomSoundRecordingActivity) this.getActivity()).serviceLiveData.observe(this, this);
        View decorView = this.requireActivity().getWindow().getDecorView();
        // 0x2000 is the light status bar flag; match it to the current theme mode.
        int mode = ThemeUtils.getThemeMode(container.getContext());
        // Theme modes other than 1 or 2 leave the flag as it was.
        if (mode == 2) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
        } else if (mode == 1) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
        }
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.nameInput.requestFocus();
        // If the window already has focus and the field took focus, the keyboard is shown now.
        // Otherwise, a kind 0 WindowFocusListener defers the work to the first window focus gain
        // and then removes itself.
        if (this.nameInput.hasWindowFocus() && this.nameInput.hasFocus()) {
            this.showKeyboard();
        } else {
            ViewTreeObserver observer = this.nameInput.getViewTreeObserver();
            observer.addOnWindowFocusChangeListener(new WindowFocusListener(this, 0));
        }
    }
}
