package unnamed;

import android.view.View;

/**
 * The type-back sheet as the recognition bar and the signboard drive it (TypeBackController): its
 * toggle state and its container's visibility.
 */
public interface SpeechSheet {
    void setToggled(boolean toggled);

    void toggleContainer(boolean shouldShow, View navigationBarDivider, boolean expanded, boolean compact);
}
