package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.textflow.TimestampConversationListRow;

// Row shown while a message is loading, with an animated icon.
public final class LoadingConversationListRow extends TimestampConversationListRow {

    // View style.
    private final ImageView iconView;

    // Label shown while there is no text.
    private final TextView label;

    // Animation state.
    private Animatable animation;

    /**
     * Row shown with a loading animation. Clicks are disabled, and the label stands in for the
     * message while the text is empty.
     */
    public LoadingConversationListRow(Context context) {
        super(context, null, 2131624051);

        disableClick();

        // Assign view references.
        label = findViewById(R.id.input);
        iconView = findViewById(R.id.loading_icon);

        // Load animation state.
        if (iconView != null && (iconView.getDrawable() instanceof Animatable)) {
            // The animation is taken from the icon's drawable at construction only; a drawable set
            // later is not animated.
            animation = (Animatable) iconView.getDrawable();
        }
    }

    // Show either the message text or the label.
    @Override
    public void setMessageText(CharSequence text) {
        // Set text property.
        super.setMessageText(text);

        // Hide label when text is set.
        if (label != null) {
            // The message and the label are shown one at a time; empty or null text shows the
            // label. Without a label view, visibility is left unchanged.
            if (TextUtils.isEmpty(text)) {
                messageView.setVisibility(GONE);
                label.setVisibility(VISIBLE);
            } else {
                messageView.setVisibility(VISIBLE);
                label.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setTextColor(int textColor) {
        super.setTextColor(textColor);

        // Update label color.
        if (label != null) {
            label.setTextColor(textColor);
        }
        if (iconView != null) {
            // The icon tint follows the text color.
            iconView.setImageTintList(ColorStateList.valueOf(textColor));
        }
    }

    /**
     * Ignored, so neither the adapter text size nor an item's override changes this row.
     */
    @Override
    public void setTextSize(float scale) {
        // no-op.
    }

    @Override
    protected void onAttachedToWindow() {
        // The animation starts on attach and stops on detach, so it runs only while the row is in
        // a window.
        super.onAttachedToWindow();

        // Start animation.
        if (animation != null) animation.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stop animation.
        if (animation != null) animation.stop();
    }
}
