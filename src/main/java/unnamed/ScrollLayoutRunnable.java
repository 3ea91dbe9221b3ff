/*
 * Runs one action on a float value, chosen by the kind given at construction. Kind 0 treats target
 * as a ScrollTextFlowLayout: it stores the value as the adapter's default text size, gives fixed
 * items the config's text scale, registers a layout callback and rebinds every row. Any other kind
 * treats target as a RecordingFragment and adds the value as a visualizer sample.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

// Applies a float value to one of two targets, chosen by kind.
public final class ScrollLayoutRunnable implements Runnable {
    // Value applied to the target.
    public final float offset;

    // ScrollTextFlowLayout for kind 0, RecordingFragment otherwise.
    public final Object target;

    public ScrollLayoutRunnable(Object target, float offset, int kind) {
        this.kind = kind;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                final TextFlowController controller = ((ScrollTextFlowLayout) target).controller;
                final ConversationListAdapter adapter = controller.adapter;
                adapter.textSize = offset;
                final TextFlowRecyclerView listView = controller.view;

                // Fixed rows keep their own text size.
                final float fixedTextSize = listView.config.textScale;
                // A text scale of zero or less leaves fixed items alone. Otherwise each fixed
                // item's confidence, which onBindViewHolder prefers over adapter.textSize, is set
                // to it. For example, a scale of 18 makes fixed rows use 18 while other rows use
                // offset.
                if (fixedTextSize > 0.0F) {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        final TranscriptItem item = adapter.getItem(i);
                        if (item != null && item.fixed) {
                            item.confidence = fixedTextSize;
                        }
                    }
                }
                // The listener is registered before notifyDataSetChanged, so it is in place for
                // the layout pass that the rebind causes.
                listView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(controller, 12));
                adapter.notifyDataSetChanged();
                break;
            // A target of the wrong class for its kind fails the cast with ClassCastException.
            default:
                ((RecordingFragment) target).visualizer.addSample(offset);
                break;
        }
    }

    private final int kind;
}
