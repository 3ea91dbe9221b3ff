package unnamed;

import android.widget.CompoundButton;

/**
 * BiasWordListItem's check box listener (kind 5). Its body is not in the tree.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    private final int kind;
    public final Object owner;

    public CheckedChangeDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            default:
                // Kind 5: set on list rows, built only by the kept-out ui.bias.BiasWordListAdapter.
                return;
        }
    }
}
