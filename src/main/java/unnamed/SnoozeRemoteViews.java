/*
 * Builds the custom snooze layout for a sound notification from the intent that triggered it. The
 * intent's action decides whether the layout is expanded and which of four snooze durations is
 * selected. The selection is written back into the extras. Every click target then gets a
 * PendingIntent carrying those same extras, so each intent sent from this layout again holds the
 * current choice.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.Arrays;
import java.util.List;

public final class SnoozeRemoteViews extends RemoteViews {
    /**
     * Index-aligned with snoozeOptionActions and optionLabels: position i in all three describes
     * the same option.
     */
    private final int[] optionViewIds = {2131428112, 2131428115, 2131428113, 2131428114};
    private final String[] optionLabels;
    private final List snoozeOptionActions;
    private final Context context;

    public SnoozeRemoteViews(Context context, Intent intent) {
        super(context.getPackageName(), 2131624001);
        this.snoozeOptionActions = Arrays.asList("com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_option_15_minutes", "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_option_30_minutes", "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_option_1_hour", "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_option_2_hours");
        this.context = context;
        this.optionLabels = context.getResources().getStringArray(2130903067);
        String action = intent.getAction();
        boolean equals = "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_entry_click".equals(action);
        Bundle extras = intent.getExtras();
        int tryShow;
        // tryShow is 1 only for the entry and expand clicks; any other action, such as choosing an
        // option, builds the collapsed form.
        if (!equals && !"com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_expand_click".equals(action)) {
            tryShow = 0;
        } else {
            tryShow = 1;
        }
        // Example: the 30-minute action gives index 1. Any action outside the list falls back to
        // the stored index, or to 2 (the 1-hour option) when none is stored. The intent must carry
        // extras, since they are read and written here.
        int indexOf = this.snoozeOptionActions.indexOf(action);
        if (indexOf < 0) {
            indexOf = extras.getInt("snooze_selected_option_index", 2);
        }
        extras.putInt("snooze_selected_option_index", indexOf);
        String str = this.optionLabels[indexOf];
        int i = this.optionViewIds[indexOf];
        int visibility;
        // 8 is View.GONE and 0 is View.VISIBLE, so both views appear only in the expanded form.
        if (1 != tryShow) {
            visibility = 8;
        } else {
            visibility = 0;
        }
        setViewVisibility(2131428117, visibility);
        setViewVisibility(2131427596, visibility);

        Object drawableResId;
        if (1 != tryShow) {
            drawableResId = Integer.valueOf(2131232354);
        } else {
            drawableResId = Integer.valueOf(2131232353);
        }
        setImageViewResource(2131428111, ((Integer)drawableResId).intValue());
        
        setTextViewText(2131428116, str);
        // The selected option's own view is hidden, leaving only the other durations clickable.
        setViewVisibility(i, 8);
        setOnClickPendingIntent(2131428108, AppUtils.createNotificationPendingIntent(this.context, "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_undo", extras));
        setOnClickPendingIntent(2131428110, AppUtils.createNotificationPendingIntent(this.context, "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_confirm", extras));
        for (int i2 = 0; i2 < this.optionViewIds.length; i2++) {
            setOnClickPendingIntent(this.optionViewIds[i2], AppUtils.createNotificationPendingIntent(this.context, (String) this.snoozeOptionActions.get(i2), extras));
        }
        // The toggle target sends the collapse action when expanded and the expand-click action
        // when collapsed; an intent with the expand-click action yields tryShow 1 in this
        // constructor.
        setOnClickPendingIntent(2131428109, (tryShow != 0) ? AppUtils.createNotificationPendingIntent(this.context, "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_collapse", extras) : AppUtils.createNotificationPendingIntent(this.context, "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_expand_click", extras));
    }
}
