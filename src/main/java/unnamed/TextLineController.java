/*
 * Maintains an adapter's caption lines and the list's visible range: a hidden first line, plus one
 * empty current line that receives text. When the current line has text, removeLine swaps in a new
 * empty line and widens the range up to it. commitLine then collapses the range onto the current
 * line's index.
 */
package unnamed;

public final class TextLineController implements PendingAction {
    public int lastIndex;
    public final SnapRecyclerView recycler;
    public final CaptionLine firstLine;
    public CaptionLine currentLine;
    /**
     * Starting at -1 makes firstIndex + 1 equal 0 in removeLine.
     */
    public int firstIndex = -1;
    public final TextFlowAdapter adapter;

    public TextLineController(TextFlowAdapter textFlowAdapter, SnapRecyclerView snapRecyclerView) {
        this.adapter = textFlowAdapter;
        this.recycler = snapRecyclerView;
        CaptionLine captionLine = new CaptionLine();
        this.firstLine = captionLine;
        textFlowAdapter.insertLine(0, captionLine);
        this.firstLine.visible = false;
        captionLine = new CaptionLine("", "");
        this.currentLine = captionLine;
        textFlowAdapter.insertLine(0, captionLine);
        snapRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new CaptionLayoutListener(snapRecyclerView, textFlowAdapter));
        textFlowAdapter.notifyDataSetChanged();
    }

    /** Run when a draft line has been archived: commits the current line. */
    @Override
    public final void execute() {
        commitLine();
    }

    public final int currentIndex() {
        return this.adapter.lines.indexOf(this.currentLine);
    }

    public final void commitLine() {
        this.removeLine();
        int n = this.currentIndex();
        this.lastIndex = n;
        SnapRecyclerView snapRecyclerView = this.recycler;
        int n2 = this.lastIndex;
        snapRecyclerView.setVisibleRange(n2, n2);
    }

    public final void removeLine() {
        int n = this.currentLine.text.length();
        // An empty current line is kept, so repeated calls add no blank lines.
        if (n == 0) {
            return;
        }
        CaptionLine captionLine = new CaptionLine("", "");
        this.currentLine = captionLine;
        TextFlowAdapter textFlowAdapter = this.adapter;
        n = textFlowAdapter.getItemCount() + -1;
        // Inserted just before the adapter's final item.
        textFlowAdapter.insertLine(n, captionLine);
        n = this.currentIndex();
        SnapRecyclerView snapRecyclerView = this.recycler;
        int n2 = this.lastIndex;
        int n3 = this.firstIndex + 1;
        // Range start: lastIndex 3 and firstIndex -1 give max(3, 0) = 3.
        n2 = Math.max(n2, n3);
        snapRecyclerView.setVisibleRange(n2, n);
        this.adapter.notifyDataSetChanged();
    }
}
