package unnamed;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

/**
 * Posted highlight of a search result with its background and text colours (kind 3,
 * SearchBannerController.showResult).
 */
public final class MultiArgRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object result;
    public final Object color;
    public final Object textColor;

    public MultiArgRunnable(Object owner, Object result, Object color, Object textColor, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
        this.color = color;
        this.textColor = textColor;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                // Marks the hit in its row of the text flow: the row is the result's group index
                // and the hit starts at the transcript's offset in that row plus its own offset
                // (the maps ObserverDispatch 19 fills). A result whose row is gone is skipped.
                SearchBannerController controller = (SearchBannerController) owner;
                SubtitleItem item = (SubtitleItem) result;
                Integer row = (Integer) controller.resultsById.get(item.id);
                Integer base = (Integer) controller.resultPositions.get(item.id);
                ScrollTextFlowLayout layout = controller.scrollLayout;
                if (row == null || base == null || row >= layout.controller.adapter.items.size()) {
                    return;
                }
                int start = base + item.offset;
                int end = base + item.rangeEnd;
                if (end > layout.controller.adapter.items.get(row).text.length()) {
                    return;
                }
                layout.controller.adapter.addHighlight(row, start, end, (Integer) color, ActionMode2.HIGHLIGHT);
                layout.controller.applySpan(row, start, end, (Integer) textColor, ActionMode2.HIGHLIGHT);
                return;
            }
            default:
                return;
        }
    }
}
