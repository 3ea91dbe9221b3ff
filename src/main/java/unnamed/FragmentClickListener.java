package unnamed;

import android.view.View;

/**
 * Button listeners of the custom-sound recording pages (kinds 10 to 20). They are the same
 * lambdas, under the same kinds, as ClickListener's kinds 10 to 20, so each click is handed to a
 * ClickListener built with this owner and kind.
 */
public final class FragmentClickListener implements View.OnClickListener {
    private final int kind;
    public final Object owner;

    public FragmentClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        new ClickListener(owner, kind).onClick(view);
    }
}
