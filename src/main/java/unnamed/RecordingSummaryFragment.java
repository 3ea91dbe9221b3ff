/*
 * Shows the summary screen after a recording, with a header in the primary button colour. Its
 * continue button opens a fresh RecordingFragment through ClickActionListener kind 4, and its
 * discard button goes back through kind 5. It also sets or clears the light status bar flag to
 * follow the theme mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class RecordingSummaryFragment extends BaseRecordingFragment {
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_custom_sound_recording_summary;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        int color = container.getContext().getColor(R.color.btn_primary);
        this.setHeader(R.string.custom_sound_auto_record_title,
                ColorStateList.valueOf(color), R.string.replay_success,
                color);
        this.setPrimaryButton(R.string.continue_btn, new ClickActionListener(this, 4));
        this.setSecondaryButton(R.string.discard,
                new ClickActionListener(this, 5));
        View decorView = this.requireActivity().getWindow().getDecorView();
        // 0x2000 is the light status bar flag; match it to the current theme mode.
        int mode = ThemeUtils.getThemeMode(container.getContext());
        // Theme modes other than 1 or 2 leave the flag untouched.
        if (mode == 2) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
        } else if (mode == 1) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
        }
        return root;
    }
}
