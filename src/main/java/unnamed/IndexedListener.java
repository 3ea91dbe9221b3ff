package unnamed;

import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.ScribeAccessibilityService;

/**
 * Click listeners picked by kind. Kind 7 is ScribeAccessibilityService's floating button, which
 * does what the system accessibility button does. Kinds 8 and 9 are the overflow popup and the fab
 * of ScribeBottomAppBarController; their bodies are not in the tree.
 */
public final class IndexedListener implements View.OnClickListener {
    private final int kind;
    public final Object owner;

    public IndexedListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7:
                ((ScribeAccessibilityService) owner).onAccessibilityButtonClicked();
                return;
            default:
                return;
        }
    }
}
