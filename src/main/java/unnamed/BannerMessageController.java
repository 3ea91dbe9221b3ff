/*
 * Queues and shows banner messages on one ScribeBanner, keeping at most one on screen in
 * currentMessage and the rest in pendingMessages, sorted by priority. showBanner draws a message
 * directly when nothing is current and otherwise queues it, hiding the current banner when the
 * newcomer has a lower priority number. The ScribeBannerTask wired to the banner's hidden callback
 * clears currentMessage and promotes the next queued message, so hideBanner alone leaves
 * currentMessage set. Click callbacks look up per-message runnables in showActions and
 * dismissActions, which the show methods register before displaying.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.ScribeBanner;

import java.time.Duration;

import java.util.Iterator;
import java.util.Map;
import java.util.NavigableSet;
import java.util.TreeMap;
import java.util.TreeSet;
import com.google.common.flogger.GoogleLogger;

public final class BannerMessageController {

    /**
     * Shared preset messages built once in the static block; this class and ScribeBannerTask
     * compare against them by reference, so code that branches on a message must use these
     * instances.
     */
    public static final BannerMessage INFO_A;
    public static final BannerMessage INFO_B;
    public static final BannerMessage INFO_C;
    public static final BannerMessage INFO_D;
    public static final BannerMessage MIC_H;
    public static final BannerMessage MIC_I;
    public static final BannerMessage NETWORK_L;
    public static final BannerMessage PERMISSION_J;
    public static final BannerMessage PERMISSION_K;
    public static final BannerMessage SETTINGS_M;
    public static final BannerMessage SETTINGS_N;
    public static final BannerMessage WIRELESS_F;
    public static final BannerMessage WIRELESS_G;
    public static final BannerMessage ERROR_P;
    public static final BannerMessage TIMED_E;
    public static final BannerMessage TIMED_O;

    /**
     * Sorted by BannerMessage.compareTo, so first() is the pending message with the lowest
     * priority number, and adding a message whose priority equals one already pending leaves the
     * set unchanged.
     */
    public final NavigableSet pendingMessages;
    public final Context context;
    private final ScribeBanner banner;
    public ActivityHolder hostActivity;
    private static final GoogleLogger LOG;
    /**
     * Message on screen, or null; set only when showBanner draws a message and cleared by the
     * hidden-callback task.
     */
    public BannerMessage currentMessage;
    /**
     * TreeMaps also order by priority, so registering a runnable for one message replaces the
     * entry of any other message with the same priority. showActions runs on primary click,
     * dismissActions on secondary click.
     */
    public final Map showActions;
    public final Map dismissActions;

    static {
        // A duration of -1 second never schedules an auto-hide in showBanner, so those banners
        // stay until hidden; a secondaryTextRes or tertiaryTextRes of 0 makes showBanner hide that
        // line.
        BannerMessageBuilder builder1 = new BannerMessageBuilder();
        builder1.iconRes = 2131232227;
        builder1.tintAttrRes = 2130968854;
        builder1.textRes = 2131952453;
        builder1.secondaryTextRes = 0;
        builder1.duration = Duration.ofSeconds(-1);
        builder1.priority = 1;
        INFO_A = new BannerMessage(builder1);

        BannerMessageBuilder builder2 = new BannerMessageBuilder();
        builder2.iconRes = 2131232007;
        builder2.tintAttrRes = 2130968854;
        builder2.textRes = 2131953170;
        builder2.secondaryTextRes = 0;
        builder2.duration = Duration.ofSeconds(-1);
        builder2.priority = 1;
        INFO_B = new BannerMessage(builder2);

        BannerMessageBuilder builder3 = new BannerMessageBuilder();
        builder3.iconRes = 2131232019;
        builder3.tintAttrRes = 2130968854;
        builder3.textRes = 2131953171;
        builder3.secondaryTextRes = 0;
        builder3.duration = Duration.ofSeconds(-1);
        builder3.priority = 1;
        INFO_C = new BannerMessage(builder3);

        BannerMessageBuilder builder4 = new BannerMessageBuilder();
        builder4.iconRes = 2131232010;
        builder4.tintAttrRes = 2130968854;
        builder4.textRes = 2131952454;
        builder4.secondaryTextRes = 2131953209;
        builder4.duration = Duration.ofSeconds(-1);
        builder4.priority = 1;
        INFO_D = new BannerMessage(builder4);

        BannerMessageBuilder builder5 = new BannerMessageBuilder();
        builder5.iconRes = 2131232208;
        builder5.tintAttrRes = 2130968845;
        builder5.textRes = 2131952910;
        builder5.duration = Duration.ofSeconds(5);
        builder5.priority = 3;
        TIMED_E = new BannerMessage(builder5);

        BannerMessageBuilder builder6 = new BannerMessageBuilder();
        builder6.iconRes = 2131232213;
        builder6.tintAttrRes = 2130968845;
        builder6.textRes = 2131952539;
        builder6.secondaryTextRes = 2131952914;
        builder6.duration = Duration.ofSeconds(-1);
        builder6.priority = 3;
        WIRELESS_F = new BannerMessage(builder6);

        BannerMessageBuilder builder7 = new BannerMessageBuilder();
        builder7.iconRes = 2131232213;
        builder7.tintAttrRes = 2130968845;
        builder7.textRes = 2131952538;
        builder7.secondaryTextRes = 2131952914;
        builder7.duration = Duration.ofSeconds(-1);
        builder7.priority = 3;
        WIRELESS_G = new BannerMessage(builder7);

        BannerMessageBuilder builder8 = new BannerMessageBuilder();
        builder8.iconRes = 2131232216;
        builder8.tintAttrRes = 2130968845;
        builder8.textRes = 2131952911;
        builder8.secondaryTextRes = 2131952917;
        builder8.tertiaryTextRes = 2131951887;
        builder8.duration = Duration.ofSeconds(-1);
        builder8.priority = 3;
        MIC_H = new BannerMessage(builder8);

        BannerMessageBuilder builder9 = new BannerMessageBuilder();
        builder9.iconRes = 2131232216;
        builder9.tintAttrRes = 2130968845;
        builder9.textRes = 2131952916;
        builder9.secondaryTextRes = 2131952912;
        builder9.tertiaryTextRes = 2131951887;
        builder9.duration = Duration.ofSeconds(-1);
        builder9.priority = 3;
        MIC_I = new BannerMessage(builder9);

        BannerMessageBuilder builder10 = new BannerMessageBuilder();
        builder10.iconRes = 2131232208;
        builder10.tintAttrRes = 2130968845;
        builder10.textRes = 2131952913;
        builder10.secondaryTextRes = 2131951887;
        builder10.duration = Duration.ofSeconds(-1);
        // Priority 2 outranks the priority-3 presets above: shown while one of them is current, it
        // re-queues that one and hides the banner.
        builder10.priority = 2;
        PERMISSION_J = new BannerMessage(builder10);

        BannerMessageBuilder builder11 = new BannerMessageBuilder();
        builder11.iconRes = 2131232208;
        builder11.tintAttrRes = 2130968845;
        builder11.textRes = 2131952915;
        builder11.secondaryTextRes = 2131953196;
        builder11.tertiaryTextRes = 2131951887;
        builder11.duration = Duration.ofSeconds(-1);
        builder11.priority = 2;
        PERMISSION_K = new BannerMessage(builder11);

        BannerMessageBuilder builder12 = new BannerMessageBuilder();
        builder12.iconRes = 2131232213;
        builder12.tintAttrRes = 2130968845;
        builder12.textRes = 2131951720;
        builder12.secondaryTextRes = 0;
        builder12.duration = Duration.ofSeconds(-1);
        builder12.priority = 3;
        NETWORK_L = new BannerMessage(builder12);

        BannerMessageBuilder builder13 = new BannerMessageBuilder();
        builder13.iconRes = 2131232069;
        // Sets a colour resource instead of a theme attribute; showBanner applies tintColorRes in
        // preference to tintAttrRes.
        builder13.tintColorRes = 2131102429;
        builder13.textRes = 2131953176;
        builder13.duration = Duration.ofSeconds(5);
        builder13.priority = 4;
        SETTINGS_M = new BannerMessage(builder13);

        BannerMessageBuilder builder14 = new BannerMessageBuilder();
        builder14.iconRes = 2131232068;
        builder14.tintAttrRes = 2130968854;
        builder14.textRes = 2131953174;
        builder14.secondaryTextRes = 2131953196;
        builder14.tertiaryTextRes = 2131952391;
        builder14.duration = Duration.ofSeconds(5);
        builder14.priority = 4;
        SETTINGS_N = new BannerMessage(builder14);

        BannerMessageBuilder builder15 = new BannerMessageBuilder();
        builder15.iconRes = 2131232226;
        builder15.tintAttrRes = 2130968845;
        builder15.textRes = 2131952987;
        builder15.secondaryTextRes = 2131951721;
        builder15.duration = Duration.ofSeconds(5);
        builder15.priority = 5;
        TIMED_O = new BannerMessage(builder15);

        BannerMessageBuilder builder16 = new BannerMessageBuilder();
        builder16.iconRes = 2131232263;
        builder16.tintAttrRes = 2130968845;
        builder16.textRes = 2131951697;
        builder16.secondaryTextRes = 2131951696;
        builder16.duration = Duration.ofSeconds(-1);
        // Highest number here, so ERROR_P never preempts a current message and is the last to be
        // taken from the queue.
        builder16.priority = 6;
        ERROR_P = new BannerMessage(builder16);

        LOG = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/banner/ScribeBannerMessageController");
    }

    /**
     * Wires the banner's four callbacks to ScribeBannerTask ids on this controller: 0 for hidden
     * (clear current, show next queued), 2 for shown (update preferences), 3 for primary click and
     * 4 for secondary click.
     */
    public BannerMessageController(Context context, ScribeBanner banner) {
        this.context = context;
        this.banner = banner;
        this.pendingMessages = new TreeSet();
        this.showActions = new TreeMap();
        this.dismissActions = new TreeMap();

        banner.onHiddenAction = new ScribeBannerTask(this, 0);
        banner.onShownAction = new ScribeBannerTask(this, 2);
        banner.onPrimaryClick = new ScribeBannerTask(this, 3);
        banner.onSecondaryClick = new ScribeBannerTask(this, 4);
    }

    /**
     * Only asks the banner to hide; currentMessage and the registered actions stay until the
     * hidden-callback task clears them.
     */
    public final void hideBanner() {
        ScribeBanner banner = this.banner;
        banner.hide();
    }

    /**
     * TreeSet.remove matches by compareTo, so this drops any pending message with the same
     * priority, not only this instance; the banner is hidden when the message is the one on
     * screen.
     */
    public final void removeMessage(BannerMessage message) {
        this.pendingMessages.remove(message);
        if (message.equals(this.currentMessage)) {
            hideBanner();
        }
    }

    /**
     * Example: with TIMED_E (priority 3) current, PERMISSION_J (priority 2) is queued and, since 1
     * < 2, TIMED_E is re-queued and the banner hidden; NETWORK_L (also 3) is only queued and
     * waits. Showing the message that is already current does nothing.
     */
    public final void showBanner(BannerMessage message) {
        GoogleLogger.Api logRecord = (GoogleLogger.Api) ((GoogleLogger.Api) LOG.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/banner/ScribeBannerMessageController", "showBanner", 413, "ScribeBannerMessageController.java");

        int priority = message.priority;
        String priorityName = ScribeUtils2.sizeName(priority);
        if (priority == 0) {
            throw null;
        }
        BannerMessage currentMsg = this.currentMessage;
        Object currentPriorityName;
        if (currentMsg == null) {
            // Logged in place of a priority name when no message is current.
            currentPriorityName = -1;
        } else {
            int currentPriority = currentMsg.priority;
            if (currentPriority == 0) {
                throw null;
            }
            currentPriorityName = ScribeUtils2.sizeName(currentPriority);
        }
        logRecord.log("showBanner message: %s, currentMessage: %s", priorityName, currentPriorityName);

        BannerMessage currentMsgRef = this.currentMessage;
        if (currentMsgRef != null) {
            if (!message.equals(currentMsgRef)) {
                // Queued even when it preempts; it is drawn only when the hidden-callback task
                // later takes it as first().
                this.pendingMessages.add(message);
                int messagePriority = message.priority;
                if (messagePriority == 0 || currentMsgRef.priority == 0) {
                    throw null;
                }
                // A message with a higher priority replaces the one on screen, which goes back to the queue.
                if (messagePriority - 1 < currentMsgRef.priority - 1) {
                    // Re-queuing lets the current message return after the higher-priority one; if
                    // a message of its priority is already queued, this add leaves the set
                    // unchanged.
                    this.pendingMessages.add(currentMsgRef);
                    hideBanner();
                }
            }
        }
        else {
            // Display path, taken only when no message is current; recording it first makes later
            // calls queue behind it.
            this.currentMessage = message;
            // With an argument, the text resource is used as a format string; showWithText stores
            // that argument before showing.
            if (TextUtils.isEmpty(message.argument)) {
                this.banner.messageView.setText(message.textRes);
            }
            else {
                this.banner.messageView.setText(this.context.getString(message.textRes, message.argument));
            }

            ScribeBanner bannerView = this.banner;
            BannerMessage msg = message;

            int iconResId = msg.iconRes;
            int colorResId = msg.tintColorRes;
            int attrResId = msg.tintAttrRes;

            Drawable icon = bannerView.getContext().getDrawable(iconResId);
            // A colour resource wins over a theme attribute; with both 0 the drawable keeps its
            // own colours.
            if (colorResId != 0) {
                icon.setTint(bannerView.getContext().getColor(colorResId));
            } else if (attrResId != 0) {
                int resolvedColor = IntentFactory.resolveAttrColor(bannerView.getContext(), attrResId);
                icon.setTint(resolvedColor);
            }
            bannerView.iconView.setImageDrawable(icon);

            int secondaryRes = msg.secondaryTextRes;
            // Visibility 8 (View.GONE) removes the line from layout and 0 shows it, so a resource
            // id of 0 means the message has no such line.
            if (secondaryRes == 0) {
                this.banner.secondaryTextView.setVisibility(8);
            }
            else {
                this.banner.secondaryTextView.setVisibility(0);
                this.banner.secondaryTextView.setText(secondaryRes);
            }

            int tertiaryRes = msg.tertiaryTextRes;
            if (tertiaryRes == 0) {
                this.banner.tertiaryTextView.setVisibility(8);
            }
            else {
                this.banner.tertiaryTextView.setVisibility(0);
                this.banner.tertiaryTextView.setText(tertiaryRes);
            }

            ScribeBanner bannerView2 = this.banner;
            BannerMessage msg2 = message;

            Duration duration = msg2.duration;

            // Cancels everything still posted on the banner's handler, such as a previous
            // message's auto-hide, so an old timer cannot hide this message early.
            bannerView2.handler.removeCallbacksAndMessages(null);
            // Duration.ofSeconds(-1) gives -1000 ms, so those messages post no hide and stay until
            // something hides the banner; 5-second messages post task 1, which calls hide() after
            // the timeout returned by getAccessibilityTimeout.
            if (duration.toMillis() > 0) {

                Runnable hideRunnable = new ScribeBannerTask(bannerView2, 1);

                Duration timeout = ScribeUtils2.getAccessibilityTimeout(bannerView2.getContext(), duration);

                bannerView2.handler.postDelayed(hideRunnable, timeout.toMillis());
            }
            bannerView2.setVisibility(0);

            // Maps each preset to a metric value by reference; INFO_B, INFO_C, INFO_D and any
            // message not listed log 1.
            AccessibilityMetrics metrics = AccessibilityMetrics.getInstance();
            int metricValue = 1;
            if (message == BannerMessageController.INFO_A) {
                metricValue = 2;
            } else if (message == BannerMessageController.TIMED_E) {
                metricValue = 3;
            } else if (message == BannerMessageController.WIRELESS_F) {
                metricValue = 4;
            } else if (message == BannerMessageController.WIRELESS_G) {
                metricValue = 5;
            } else if (message == BannerMessageController.MIC_H) {
                metricValue = 6;
            } else if (message == BannerMessageController.MIC_I) {
                metricValue = 7;
            } else if (message == BannerMessageController.PERMISSION_K) {
                metricValue = 9;
            } else if (message == BannerMessageController.PERMISSION_J) {
                metricValue = 8;
            } else if (message == BannerMessageController.NETWORK_L) {
                metricValue = 10;
            } else if (message == BannerMessageController.SETTINGS_M) {
                metricValue = 11;
            } else if (message == BannerMessageController.SETTINGS_N) {
                metricValue = 12;
            } else if (message == BannerMessageController.TIMED_O) {
                metricValue = 13;
            } else if (message == BannerMessageController.ERROR_P) {
                metricValue = 14;
            }
            metrics.logEnumEvent(metricValue);
        }
    }

    /**
     * removeMessage runs first, so any queued message of the same priority is dropped and, if this
     * message is on screen, the banner is hidden; the action is then registered and the message
     * shown or queued. A message that is still current when showBanner runs is not queued again.
     */
    public final void showWithAction(BannerMessage message, Runnable action) {
        removeMessage(message);
        this.showActions.put(message, action);
        showBanner(message);
    }

    /**
     * The argument is stored on the passed instance, usually a shared preset, so it stays for
     * later showings until overwritten.
     */
    public final void showWithText(BannerMessage message, Runnable action, String text) {
        message.argument = text;
        showWithAction(message, action);
    }

    /**
     * Registers both click actions before showing, so they are in place if the message is drawn at
     * once.
     */
    public final void showWithCallbacks(BannerMessage message, Runnable showAction, Runnable dismissAction) {
        this.showActions.put(message, showAction);
        this.dismissActions.put(message, dismissAction);
        showPrioritized(message);
    }

    /**
     * Replaces any message of the same priority with this one: a different current message of that
     * priority is hidden, queued ones of that priority are removed, then showBanner runs. Example:
     * with MIC_H current, showing MIC_I (both 3) hides MIC_H, and because MIC_H is still current
     * when showBanner runs, MIC_I is queued and then drawn by the hidden-callback task.
     */
    public final void showPrioritized(BannerMessage message) {
        BannerMessage existing = this.currentMessage;
        if (existing != null && existing.priority == message.priority && existing != message) {
            removeMessage(existing);
        }

        Iterator iterator = this.pendingMessages.iterator();
        while (iterator.hasNext()) {
            BannerMessage pending = (BannerMessage)iterator.next();
            if (pending.priority == message.priority) {
                // Removing through the iterator keeps the fail-fast TreeSet iterator valid; the
                // following removeMessage then only matters for hiding when this entry is also the
                // current message.
                iterator.remove();
                removeMessage(pending);
            }
        }
        showBanner(message);
    }

}
