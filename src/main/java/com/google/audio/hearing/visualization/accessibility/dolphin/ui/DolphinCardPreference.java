/*
 * Preference drawn as a card whose switch is inflated again on every bind. The checked state
 * carries over from a pending request or from the previous switch. A click on the card row toggles
 * the switch. Every check change runs changeCallback, and changes made while the switch is pressed
 * are also logged.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.preference.Preference;

import java.util.Optional;

import unnamed.EventLogger;
import androidx.preference.PreferenceViewHolder;

public class DolphinCardPreference extends Preference implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ViewGroup container;
    /**
     * Holds a value from setSwitchChecked made before any switch existed; the next bind uses it
     * once.
     */
    private Optional pendingChecked;
    public Switch switchWidget;
    public Runnable changeCallback;

    public DolphinCardPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pendingChecked = Optional.empty();
        setLayoutResource(R.layout.dolphin_preference_card);
    }

    /**
     * Order of precedence: pending value, then the old switch's state, then false. It must be read
     * before switchWidget is replaced below.
     */
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        boolean fallbackChecked;
        boolean checkedStatus;
        if (this.pendingChecked.isPresent()) {
            checkedStatus = ((Boolean) this.pendingChecked.get()).booleanValue();
            this.pendingChecked = Optional.empty();
        } else {
            if (this.switchWidget != null) {
                fallbackChecked = this.switchWidget.isChecked();
            } else {
                fallbackChecked = false;
            }
            checkedStatus = fallbackChecked;
        }

        this.container = (LinearLayout) holder.findViewById(R.id.preference_card_container);
        // Clears the previous card so that rebinding does not add a second switch.
        this.container.removeAllViews();
        
        View cardLayout = LayoutInflater.from(getContext()).inflate(R.layout.dolphin_preference_card_switch, null, false);
        this.switchWidget = (Switch) cardLayout.findViewById(R.id.preference_card_switch_button);
        // Checked before the listener is attached, so restoring state does not log or run
        // changeCallback.
        this.switchWidget.setChecked(checkedStatus);
        this.switchWidget.setOnCheckedChangeListener(this);
        
        // Width 0 with weight 1 and height MATCH_PARENT (-1), so the card fills the container's
        // remaining width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1);
        params.weight = 1.0f;
        this.container.addView(cardLayout, params);
        
        ((LinearLayout) cardLayout.findViewById(R.id.preference_card_switch)).setOnClickListener(this);
    }

    public final void onCheckedChanged(CompoundButton switchButton, boolean isChecked) {
        // Logs 7 when checked and 8 when unchecked, only if the switch reports being pressed; the
        // callback runs for every change.
        if (switchButton.isPressed()) {
            int i = true != isChecked ? 8 : 7;
            EventLogger.getInstance().logAction(i);
        }
        Runnable runnable = this.changeCallback;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Uses the switch from the last bind; toggling triggers onCheckedChanged.
     */
    public final void onClick(View view) {
        this.switchWidget.toggle();
    }

    /**
     * Before the first bind there is no switch, so the value waits in pendingChecked.
     */
    public final void setSwitchChecked(boolean z) {
        if (this.switchWidget != null) {
            this.switchWidget.setChecked(z);
        } else {
            this.pendingChecked = Optional.of(Boolean.valueOf(z));
        }
    }

    /**
     * container is set only in onBindViewHolder, so this reads the summary of the last bound card.
     */
    public final CharSequence t() {
        return ((TextView) this.container.findViewById(R.id.preference_card_summary)).getText();
    }
}
