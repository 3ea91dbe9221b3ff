package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * CustomSoundNameFragment's name watcher (kind 2): the save button is enabled only while the
 * trimmed name is not empty (it starts disabled).
 */
public final class DelegatingCallback implements TextWatcher {
    private final int kind;
    public final Object owner;

    public DelegatingCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Kind 2 checks the name once the edit is done, in afterTextChanged.
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Kind 2 checks the name once the edit is done, in afterTextChanged.
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 2:
                ((CustomSoundNameFragment) owner).getPrimaryButton().b(!s.toString().trim().isEmpty());
                return;
            default:
                return;
        }
    }
}
