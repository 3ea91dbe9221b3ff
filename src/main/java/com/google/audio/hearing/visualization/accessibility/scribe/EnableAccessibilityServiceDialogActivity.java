/*
 * Shows a dialog-styled screen that tells the user to enable the accessibility service, drawing a
 * tinted gear icon where the settings label appears in the message. The night mode is applied
 * before the activity is created, the message is built from two string resources, and the OK
 * button's click handling is passed to ClickHandler.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.Button;
import android.widget.TextView;

import unnamed.ScribeInitializer;
import unnamed.ThemeUtils;
import unnamed.IntentFactory;
import unnamed.ClickHandler;
import androidx.appcompat.app.AppCompatActivity;

public final class EnableAccessibilityServiceDialogActivity extends AppCompatActivity {
    private TextView messageView;

    static {
        ScribeInitializer.INSTANCE.onClassLoaded();
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        getDelegate().setLocalNightMode(ThemeUtils.getNightMode(this));
        super.onCreate(bundle);
        setContentView(R.layout.enable_tile_service_dialog);
        // Touches outside the dialog do not close it.
        setFinishOnTouchOutside(false);
        TextView textView = findViewById(R.id.message);
        messageView = textView;

        String settingsContentDescription = getString(R.string.accessibility_settings_content_description);
        String spaceSettings = getString(R.string.enable_accessibility_service_dialog_msg, new Object[]{settingsContentDescription});
        // The formatted message must contain the label; otherwise indexOf returns -1 and setSpan
        // rejects the range.
        int settingsIdx = spaceSettings.indexOf(settingsContentDescription);
        int settingsAfterIdx = settingsIdx + settingsContentDescription.length();

        // Replace the settings label in the message with a gear icon sized to one text line.
        int iconSize = messageView.getLineHeight();
        Drawable iconDrawable = getDrawable(R.drawable.ic_settings_gear_24);
        iconDrawable.setTint(IntentFactory.resolveColor(this, android.R.attr.textColorPrimary));
        // Giving the drawable bounds is required, because ImageSpan draws it at those bounds.
        iconDrawable.setBounds(0, 0, iconSize, iconSize);

        SpannableString spannableMessage = SpannableString.valueOf(spaceSettings);
        ImageSpan iconSpan = new ImageSpan(iconDrawable);
        // The flag value 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when
        // text is inserted at its edges.
        spannableMessage.setSpan(iconSpan, settingsIdx, settingsAfterIdx, 33);

        textView.setText(spannableMessage);

        Button okButton = findViewById(R.id.ok);
        okButton.setOnClickListener(new ClickHandler(this, 1));
    }
}
