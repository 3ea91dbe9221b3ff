package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

/**
 * Listens to the bias-words picker button of the recognition bar: its checked state is stored, and
 * ResponseStoreHolder.getDefaultTint reads it back when the bar sets the button up again.
 */
public final class BiasWordsToggleListener implements MaterialButton.OnCheckedChangeListener {
    public final RecognitionBarController controller;
    public final AppCompatActivity activity;
    public final SnackbarManager2 snackbarManager;

    public BiasWordsToggleListener(RecognitionBarController controller, AppCompatActivity activity, SnackbarManager2 snackbarManager) {
        this.controller = controller;
        this.activity = activity;
        this.snackbarManager = snackbarManager;
    }

    @Override
    public void onCheckedChanged(MaterialButton button, boolean isChecked) {
        ResponseStoreHolder.setDefaultTint(activity, isChecked);
    }
}
