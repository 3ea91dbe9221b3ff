package unnamed;

import java.util.function.Consumer;

/**
 * MainContextFragment's highlight step (kind 4): the first highlightable sound becomes the
 * adapter's highlighted id.
 */
public final class AdapterHolder implements Consumer {
    private final int kind;
    public final Object adapter;

    public AdapterHolder(Object adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 4:
                ((EventListAdapter) adapter).highlightedId = ((SoundEventItem) value).getSoundId();
                return;
            default:
                return;
        }
    }
}
