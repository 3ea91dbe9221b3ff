package unnamed;

import androidx.lifecycle.Observer;

/**
 * BiasWordListAdapter's observer of the (triggered or non-triggered) bias word list (kind 7). Its
 * body is not in the tree.
 */
public final class ListChangeObserver implements Observer {
    private final int kind;
    public final Object owner;

    public ListChangeObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            default:
                // Kind 7: unreached; BiasWordListAdapter is built only by BiasWordListFragment, which nothing constructs.
                return;
        }
    }
}
