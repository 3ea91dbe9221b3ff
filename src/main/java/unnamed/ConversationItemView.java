/*
 * Builds a list row that carries a voice-input action. The constructor inflates the action layout,
 * wires accessibility and two click listeners, and shows the microphone icon. It also collapses
 * the embedded TimestampConversationListRow to zero height, so only the action area takes space.
 * setLoading switches between the idle and loading looks and keeps the private loading flag that
 * getLabelText reads; updateIcon swaps the icon, size and padding to match. copyStyles brings the
 * row's displayed message in line with the bound item's text, restyling it in place when the
 * strings match. position starts at -1 and item starts null, so copyStyles does nothing until an
 * item is assigned.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.audio.hearing.visualization.accessibility.textflow.TimestampConversationListRow;

public final class ConversationItemView extends FrameLayout {

    // UI listener.
    public SelectionListener2 listener;

    // ConversationItem.

    public final TimestampConversationListRow row;
    /**
     * Action container that gets the voice-input description, the button accessibility delegate
     * and the first click listener.
     */
    private final View actionView;   // root action container
    public final View secondaryView;

    // ActionRowLayout.

    public final TextView labelView;
    private final CircularProgressIndicator progressView;
    private final ImageView iconView;

    // Data bindings.

    public int position;
    public TranscriptItem item;

    // View state.
    private boolean loading;

    /**
     * actionView, secondaryView, labelView, progressView and iconView may be absent from the
     * inflated layout, so every use of them is null-checked. row is used without a check.
     */
    @SuppressWarnings("initialization")
    public ConversationItemView(Context context) {
        super(context, null);
        position = -1;
        loading = false;

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root with attach set to true adds the inflated views as children of this
        // FrameLayout, so the findViewById calls below search them.
        inflater.inflate(R.layout.conversationline_action, this, true);

        // Action container.
        row = findViewById(R.id.row);
        actionView = findViewById(R.id.action_container);
        labelView = findViewById(2131427826);
        progressView = findViewById(2131427829);
        iconView = findViewById(2131427827);

        // Secondary action.
        secondaryView = findViewById(R.id.secondary);

        // Set accessible labels.
        if (actionView != null) {
            actionView.setContentDescription(getContext().getString(R.string.transcript_voice_input_label));
            // The delegate reports the container as a clickable Button and takes its spoken label
            // from getLabelText, so the announced action follows the loading state.
            actionView.setAccessibilityDelegate(new ButtonAccessibilityDelegate(this));
            // Both containers use ActionClickListener4 and are told apart only by the int passed
            // with this view.
            actionView.setOnClickListener(new ActionClickListener4(this, 15));
        }

        if (secondaryView != null) {
            secondaryView.setOnClickListener(new ActionClickListener4(this, 16));
        }

        // Set initial loading state.
        updateIcon(false);

        // Set row background.
        final View holder = row.findViewById(R.id.holder);
        if (holder != null) {
            holder.setBackgroundResource(R.drawable.line_transcript_item);
        }

        // Row view should read as non-actionable.
        row.setActionable(false);

        // Remove height to collapse row.
        if (row.getChildCount() > 0) {
            // The first child gets zero height and zero margins so it takes no space.
            // setLayoutParams is called again with the same object so the change is applied to
            // layout.
            final View item = row.getChildAt(0);
            final ViewGroup.LayoutParams params = item.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
                layoutParams.height = 0;
                layoutParams.topMargin = 0;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.bottomMargin = 0;
                item.setLayoutParams(layoutParams);
            }
        }

        // Set row to collapsed.
        row.collapseToHeight(0);
        // Applied after the height collapse, so the row ends both zero-height and with clicks
        // disabled.
        row.disableClick();
    }

    /**
     * Resets the background and tint on every call, then picks one look. Loading gives the stop
     * icon at transcript_stop_icon_size with equal padding on all four sides. Idle gives the mic
     * icon at transcript_mic_icon_size with zero padding. If the icon has no layout params yet,
     * only the image, tint and padding change.
     */
    private void updateIcon(boolean loading) {
        if (iconView == null) return;

        // Clear style.
        iconView.setBackground(null);
        iconView.setColorFilter(getContext().getColor(R.color.transcript_icon_primary));

        if (loading) {
            // Set stop icon.
            iconView.setImageResource(R.drawable.ic_stop_24);

            // Reserve space.
            final int size = getResources().getDimensionPixelSize(R.dimen.transcript_stop_icon_size);
            final int padding = getResources().getDimensionPixelSize(R.dimen.transcript_stop_icon_padding);
            final ViewGroup.LayoutParams params = iconView.getLayoutParams();

            // Update dimensions.
            if (params != null) {
                params.width = size;
                params.height = size;
                iconView.setLayoutParams(params);
            }
            iconView.setPadding(padding, padding, padding, padding);
        } else {
            // Set microphone icon.
            iconView.setImageResource(R.drawable.ic_mic_24);

            // Reserve space.
            final int size = getResources().getDimensionPixelSize(R.dimen.transcript_mic_icon_size);
            final ViewGroup.LayoutParams params = iconView.getLayoutParams();

            // Update dimensions.
            if (params != null) {
                params.width = size;
                params.height = size;
                iconView.setLayoutParams(params);
            }
            iconView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Returns the label's own text when it has any. With no label view, or an empty label, it
     * falls back to a hint string chosen by the loading flag, so accessibility still has a
     * description to read.
     */
    public CharSequence getLabelText() {
        // Show action hints if no label is set.
        if (labelView == null || TextUtils.isEmpty(labelView.getText())) {
            return getContext()
                    .getString(
                            !loading
                                    ? R.string.conversation_record
                                    : R.string.conversation_record_recording_desc);
        }

        return labelView.getText();
    }

    /**
     * Style changes run only when isLoading differs from the stored flag, so repeated calls in the
     * same state only move the progress bar. While loading, progress is clamped to 1..100: 0 shows
     * as 1, 250 as 100, and 40 as 40. When the action container is missing nothing happens at all,
     * and the loading flag is not updated either.
     */
    public void setLoading(boolean isLoading, int progress) {
        if (actionView == null) return;

        // Update styles.
        if (loading != isLoading) {
            loading = isLoading;
            final TextView label = labelView;

            // Update label text.
            if (loading) {
                // Change label text.
                if (label != null && !TextUtils.isEmpty(label.getText())) {
                    // Only a non-empty label is rewritten, so an empty label keeps falling back to
                    // getLabelText's hint strings.
                    label.setText(R.string.conversation_cancel);
                }
                // Show progress bar.
                if (progressView != null) {
                    final CircularProgressIndicator bar = progressView;
                    bar.setVisibility(VISIBLE);
                }
                // Set loading icons.
                updateIcon(true);
            } else {
                // Change label text.
                if (label != null && !TextUtils.isEmpty(label.getText())) {
                    label.setText(R.string.transcript_voice_input_label);
                }
                // Hide progress bar.
                if (progressView != null) {
                    final CircularProgressIndicator bar = progressView;
                    bar.setProgress(0);
                    bar.setVisibility(INVISIBLE);
                }
                // Set default icons.
                updateIcon(false);
            }

            // Update accessibility description.
            actionView.setContentDescription(getLabelText());
        }

        // Update progress bar.
        if (loading && progressView != null) {
            progressView.setProgress(Math.max(1, Math.min(progress, 100)));
        }
    }

    // Copies the model's styles onto the displayed text.
    public void copyStyles() {
        // Do nothing for deleted item.
        if (item == null) return;
        final CharSequence tv = row.messageView.getText();
        final CharSequence md = item.text;

        // Any mismatch in the text, a null on either side, or displayed text that cannot take
        // spans causes the whole model text to be set again through setMessageText.
        if (tv == null || md == null || !TextUtils.equals(tv, md) || !(tv instanceof Spannable)) {
            row.setMessageText(md);
            return;
        }

        // Restyle the displayed text in place.
        final Spannable spanTv = (Spannable) tv;
        // Equal text guarantees equal length, so the model's span ranges are valid on the
        // displayed text. Only foreground colour, underline and background colour spans are
        // removed and recreated; other span types on the displayed text stay. For example, a model
        // background span over 0..5 becomes a new BackgroundColorSpan of the same colour over
        // 0..5, with the same flags.
        if (md instanceof Spanned) {
            final Spanned spanMd = (Spanned) md;

            // Clear styles in textview.
            for (ForegroundColorSpan span :
                    spanTv.getSpans(0, spanTv.length(), ForegroundColorSpan.class)) {
                spanTv.removeSpan(span);
            }
            for (UnderlineSpan span : spanTv.getSpans(0, spanTv.length(), UnderlineSpan.class)) {
                spanTv.removeSpan(span);
            }
            for (BackgroundColorSpan span :
                    spanTv.getSpans(0, spanTv.length(), BackgroundColorSpan.class)) {
                spanTv.removeSpan(span);
            }

            // Copy each model span onto the displayed text.
            for (Object span : spanMd.getSpans(0, spanMd.length(), Object.class)) {
                // New span instances are built for the displayed text instead of reusing the
                // model's objects. Model spans of any other type are not copied.
                if (span instanceof ForegroundColorSpan) {
                    // Model styles.
                    final ForegroundColorSpan colorSpan = (ForegroundColorSpan) span;
                    spanTv.setSpan(
                            new ForegroundColorSpan(colorSpan.getForegroundColor()),
                            spanMd.getSpanStart(span),
                            spanMd.getSpanEnd(span),
                            spanMd.getSpanFlags(span));
                } else if (span instanceof UnderlineSpan) {
                    // Glossary styles.
                    spanTv.setSpan(
                            new UnderlineSpan(),
                            spanMd.getSpanStart(span),
                            spanMd.getSpanEnd(span),
                            spanMd.getSpanFlags(span));
                } else if (span instanceof BackgroundColorSpan) {
                    // Selection styles.
                    final BackgroundColorSpan colorSpan = (BackgroundColorSpan) span;
                    spanTv.setSpan(
                            new BackgroundColorSpan(colorSpan.getBackgroundColor()),
                            spanMd.getSpanStart(span),
                            spanMd.getSpanEnd(span),
                            spanMd.getSpanFlags(span));
                }
            }
            // Returning here skips the full text replacement below.
            return;
        }

        // Unstyled model text replaces the displayed text.
        row.setMessageText(md);
    }
}
