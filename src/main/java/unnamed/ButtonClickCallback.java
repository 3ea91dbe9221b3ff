package unnamed;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;

/**
 * Button callback of CustomSoundsFragment (kind 9): the "create sound" button opens the custom
 * sound recording screen.
 */
public final class ButtonClickCallback implements View.OnClickListener {
    private final int kind;
    public final Object owner;

    public ButtonClickCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = (Fragment) owner;
        fragment.startActivity(new Intent().setClassName(fragment.getContext().getPackageName(),
            "com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.CustomSoundRecordingActivity"));
    }
}
