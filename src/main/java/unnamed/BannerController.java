/*
 * Queues and displays status banners on a ScribeBanner view, one at a time. Each banner kind is a
 * SortKey constant built once in the static block. showBanner puts a key on screen when
 * currentMessage is empty. Otherwise it adds the key to the sorted pendingMessages set, and when
 * the new key's rank is lower than the shown one it pushes the shown key back and hides the view.
 * hideBanner and replaceBanner take keys out of the queue and off the screen, and the callback
 * variants also record runnables per key in dismissActions and secondaryActions. The constructor
 * routes the banner view's hide, show and click hooks back into this controller through
 * ActionRunnable objects.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.ScribeBanner;

import java.time.Duration;

import java.util.Iterator;
import java.util.Map;
import java.util.NavigableSet;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListSet;
import com.google.common.flogger.GoogleLogger;

public final class BannerController {
    /**
     * Banner kinds. showBanner compares keys against these by identity to pick the code it logs,
     * so a different object that happens to equal one of them is logged as 1.
     */
    public static final SortKey BANNER_SHORT_INFO;
    public static final SortKey BANNER_LONG_INFO;
    public static final SortKey BANNER_CONFIRM;
    public static final SortKey BANNER_TIP;
    public static final SortKey BANNER_ERROR;
    public static final SortKey BANNER_WARNING;
    public static final SortKey BANNER_ALERT;
    public static final SortKey BANNER_NOTICE;
    public static final SortKey BANNER_PROGRESS;
    public static final SortKey BANNER_SUCCESS;
    public static final SortKey BANNER_LIMIT;
    public static final SortKey BANNER_RETRY;
    public static final SortKey BANNER_HELP;
    private static final GoogleLogger LOGGER;
    /**
     * Runnables per banner key, stored by the two-argument hideBanner and by
     * showBannerWithCallbacks. As a TreeMap it orders keys by SortKey's natural ordering, and a
     * later put for the same key replaces the earlier runnable.
     */
    public final Map dismissActions;
    private final ScribeBanner banner;
    public final Context context;
    public ActivityCallback listener;
    /**
     * Banners waiting for the screen, kept in a concurrent sorted set. Adding a key that is
     * already present does nothing, and removal during iteration, as replaceBanner does, is
     * allowed.
     */
    public final NavigableSet pendingMessages;
    public final Map secondaryActions;
    /**
     * The key showBanner last put on screen; while it is non-null, showBanner queues new keys
     * instead of displaying them.
     */
    public SortKey currentMessage;

    static {
        // Of the thirteen keys, only BANNER_TIP and BANNER_HELP are built with a positive timeout
        // (5 s); the rest use Duration.ofSeconds(-1).
        TtsOptions option = new TtsOptions();
        option.retryLimit = 2131232359;
        option.startDelay = 2130968881;
        option.maxWords = 2131952610;
        option.queueSize = 0;
        option.timeout = Duration.ofSeconds(-1L);
        option.iconResId = 1;
        BANNER_SHORT_INFO = new SortKey(option);

        option = new TtsOptions();
        option.retryLimit = 2131232134;
        option.startDelay = 2130968881;
        option.maxWords = 2131953458;
        option.queueSize = 0;
        option.timeout = Duration.ofSeconds(-1L);
        option.iconResId = 1;
        BANNER_LONG_INFO = new SortKey(option);

        option = new TtsOptions();
        option.retryLimit = 2131232117;
        option.startDelay = 2130968881;
        option.maxWords = 2131952611;
        option.queueSize = 2131953507;
        option.timeout = Duration.ofSeconds(-1L);
        option.iconResId = 1;
        BANNER_CONFIRM = new SortKey(option);

        option = new TtsOptions();
        option.retryLimit = 2131232342;
        option.startDelay = 2130968872;
        option.maxWords = 2131953171;
        option.timeout = Duration.ofSeconds(5L);
        option.iconResId = 3;
        BANNER_TIP = new SortKey(option);

        option = new TtsOptions();
        option.retryLimit = 2131232347;
        option.startDelay = 2130968872;
        option.maxWords = 2131952704;
        option.queueSize = 2131953175;
        option.timeout = Duration.ofSeconds(-1L);
        option.iconResId = 3;
        BANNER_ERROR = new SortKey(option);

        option = new TtsOptions();
        option.retryLimit = 2131232347;
        option.startDelay = 2130968872;
        option.maxWords = 2131952703;
        option.queueSize = 2131953175;
        option.timeout = Duration.ofSeconds(-1L);
        option.iconResId = 3;
        BANNER_WARNING = new SortKey(option);

        option = new TtsOptions();
        option.retryLimit = 2131232349;
        option.startDelay = 2130968872;
        option.maxWords = 2131953172;
        option.queueSize = 2131953178;
        option.setDefaultTitle();
        option.timeout = Duration.ofSeconds(-1L);
        option.iconResId = 3;
        BANNER_ALERT = new SortKey(option);

        option = new TtsOptions();
        option.retryLimit = 2131232349;
        option.startDelay = 2130968872;
        option.maxWords = 2131953177;
        option.queueSize = 2131953173;
        option.setDefaultTitle();
        option.timeout = Duration.ofSeconds(-1L);
        option.iconResId = 3;
        BANNER_NOTICE = new SortKey(option);

        // BANNER_PROGRESS and BANNER_LIMIT are built from identical option values but stay
        // separate objects, and showBanner's identity checks log them as 8 and 16.
        option = new TtsOptions();
        option.retryLimit = 2131232342;
        option.startDelay = 2130968872;
        option.maxWords = 2131953174;
        option.queueSize = 2131951938;
        option.timeout = Duration.ofSeconds(-1L);
        option.iconResId = 2;
        BANNER_PROGRESS = new SortKey(option);

        option = new TtsOptions();
        option.retryLimit = 2131232342;
        option.startDelay = 2130968872;
        option.maxWords = 2131953176;
        option.queueSize = 2131953494;
        option.setDefaultTitle();
        option.timeout = Duration.ofSeconds(-1L);
        option.iconResId = 2;
        BANNER_SUCCESS = new SortKey(option);

        option = new TtsOptions();
        option.retryLimit = 2131232342;
        option.startDelay = 2130968872;
        option.maxWords = 2131953174;
        option.queueSize = 2131951938;
        option.timeout = Duration.ofSeconds(-1L);
        option.iconResId = 2;
        BANNER_LIMIT = new SortKey(option);

        option = new TtsOptions();
        option.retryLimit = 2131232347;
        option.startDelay = 2130968872;
        option.maxWords = 2131951734;
        option.queueSize = 0;
        option.timeout = Duration.ofSeconds(-1L);
        option.iconResId = 3;
        BANNER_RETRY = new SortKey(option);

        option = new TtsOptions();
        option.retryLimit = 2131232358;
        option.startDelay = 2130968872;
        option.maxWords = 2131953274;
        option.queueSize = 2131951738;
        option.timeout = Duration.ofSeconds(5L);
        option.iconResId = 5;
        BANNER_HELP = new SortKey(option);

        LOGGER = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/banner/ScribeBannerMessageController");
    }

    /*
     * The banners MainActivity shows, by what they say. The two no-network banners (with and
     * without sound events) share the network icon and the settings action, which opens the
     * wireless settings; the download prompts are the two that count how often they were shown;
     * the offline-mode prompt gives way to the offline-mode notice when dismissed; limited
     * connectivity has the network icon without an action; on-device transcription is the
     * short-lived tip among the offline messages.
     */
    public static final SortKey ON_DEVICE_ACTIVE = BANNER_TIP;
    public static final SortKey NO_NETWORK_SOUND_EVENTS = BANNER_ERROR;
    public static final SortKey NO_NETWORK = BANNER_WARNING;
    public static final SortKey OFFLINE_DOWNLOAD_PROMPT = BANNER_ALERT;
    public static final SortKey OFFLINE_DOWNLOAD_PROMPT_METERED = BANNER_NOTICE;
    public static final SortKey OFFLINE_MODE_NOTICE = BANNER_PROGRESS;
    /**
     * OFFLINE_MODE_PROMPT and OFFLINE_READY further down are the same object, BANNER_SUCCESS, so
     * identity checks treat them alike.
     */
    public static final SortKey OFFLINE_MODE_PROMPT = BANNER_SUCCESS;
    public static final SortKey LIMITED_CONNECTIVITY = BANNER_RETRY;

    /**
     * pendingMessages and the two action maps start empty, and currentMessage starts null. Each of
     * the four banner hooks (hidden, shown, primary click, secondary click) gets its own
     * ActionRunnable bound to this controller, and the integer argument tells them apart.
     */
    public BannerController(Context context, ScribeBanner scribeBanner) {
        this.context = context;
        this.banner = scribeBanner;
        this.pendingMessages = new ConcurrentSkipListSet();
        this.dismissActions = new TreeMap();
        this.secondaryActions = new TreeMap();
        ScribeBanner scribeBannerView = this.banner;
        scribeBannerView.onHiddenAction = new ActionRunnable(this, 6);
        scribeBannerView = this.banner;
        scribeBannerView.onShownAction = new ActionRunnable(this, 7);
        scribeBannerView = this.banner;
        scribeBannerView.onPrimaryClick = new ActionRunnable(this, 8);
        scribeBannerView = this.banner;
        scribeBannerView.onSecondaryClick = new ActionRunnable(this, 9);
    }

    /**
     * Only hides the view; pendingMessages and currentMessage are left as they are.
     */
    public final void hide() {
        this.banner.hide();
    }

    /**
     * Removes the key from the queue whether or not it is shown. The view is hidden only when the
     * key equals currentMessage, so hiding a queued key leaves the screen untouched.
     */
    public final void hideBanner(SortKey tiddlerItem) {
        this.pendingMessages.remove(tiddlerItem);
        if (tiddlerItem.equals(this.currentMessage)) {
            GoogleLogger.Api logRecordBuilder = (GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/banner/ScribeBannerMessageController", "hideBanner", 483, "ScribeBannerMessageController.java");
            int i = tiddlerItem.rank;
            String message = ResponseStoreHolder.levelToString(i);
            if (i == 0) {
                throw null;
            }
            logRecordBuilder.log("REAL hideBanner message: %s", message);
            hide();
        }
    }

    /**
     * Chooses between display and queueing by currentMessage alone. Example: with rank 3 on
     * screen, a rank-2 key is queued; its priority 1 is below 2, so the shown key also goes back
     * into the queue and the view is hidden. A rank-3 or rank-4 key is only queued. In that branch
     * showBanner does not itself display the new key.
     */
    public final void showBanner(SortKey event) {
        GoogleLogger.Api logRecordBuilder = (GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/banner/ScribeBannerMessageController", "showBanner", 383, "ScribeBannerMessageController.java");
        int i = event.rank;
        String str = "showBanner message: %s, currentMessage: %s";
        String message = ResponseStoreHolder.levelToString(i);
        if (i == 0) {
            throw null;
        }
        Object current;
        if (this.currentMessage == null) {
            // With nothing on screen, the log shows -1 as the current message.
            current = -1;
        } else {
            int currentRank = this.currentMessage.rank;
            if (currentRank == 0) {
                throw null;
            }
            current = ResponseStoreHolder.levelToString(currentRank);
        }
        logRecordBuilder.log(str, message, current);
        if (this.currentMessage != null) {
            // An event equal to the current one counts as already shown and is not queued again.
            if (event.equals(this.currentMessage)) {
                ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atSevere()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/banner/ScribeBannerMessageController", "showBanner", 388, "ScribeBannerMessageController.java"))
                        .log("Not show banner because it is shown.");
                return;
            } else {
                this.pendingMessages.add(event);
                int eventPriority = i - 1;
                int currentRank = this.currentMessage.rank;
                int currentPriority = currentRank - 1;
                if (currentRank == 0) {
                    throw null;
                }
                // A message with a lower rank displaces the one on screen, which goes back into the queue.
                if (eventPriority < currentPriority) {
                    this.pendingMessages.add(this.currentMessage);
                    hide();
                }
                return;
            }
        } else {
            // currentMessage is set first; then the title, icon, detail text, action text and
            // timeout are applied to the view.
            this.currentMessage = event;
            boolean isEmpty = TextUtils.isEmpty(event.label);
            ScribeBanner titleBanner = this.banner;
            // With no label, the title is the string resource alone; otherwise the label fills the
            // resource's format argument through Context.getString(int, Object...).
            if (isEmpty) {
                titleBanner.titleText.setText(event.minLength);
            } else {
                str = this.context.getString(event.minLength, event.label);
                titleBanner.titleText.setText(str);
            }
            ScribeBanner sb = this.banner;
            i = event.id;
            int i2 = event.baseline;
            int i3 = event.maxLength;

            Drawable drawable = sb.getContext().getDrawable(i);
            // A maxLength of 0 leaves the drawable untinted; any other value goes through
            // SoundEventRegistry.resolveColor before setTint.
            if (i3 != 0) {
                drawable.setTint(SoundEventRegistry.resolveColor(sb.getContext(), i3));
            }
            sb.icon.setImageDrawable(drawable);
            i = event.retries;
            // A zero retries or delayMillis value hides the detail or action text with GONE, so it
            // takes no layout space. A nonzero value is used as the text's resource id.
            if (i == 0) {
                sb.detailText.setVisibility(View.GONE);
            } else {
                sb.detailText.setVisibility(View.VISIBLE);
                sb.detailText.setText(i);
            }
            i = event.delayMillis;
            if (i == 0) {
                sb.actionText.setVisibility(View.GONE);
            } else {
                sb.actionText.setVisibility(View.VISIBLE);
                sb.actionText.setText(i);
            }
            Duration duration = event.timeout;
            // Cancels any hide posted for a previous banner, which would otherwise take this one
            // down early.
            sb.handler.removeCallbacksAndMessages(null);
            // Only a positive timeout schedules an automatic hide. -1 s is -1000 ms and posts
            // nothing, so the banner stays until hidden. 5 s posts an ActionRunnable bound to the
            // banner view after the duration getRecommendedTimeout returns for it.
            if (duration.toMillis() > 0L) {
                Runnable runnable = new ActionRunnable(sb, 5);
                Duration d = ResponseStoreHolder.getRecommendedTimeout(sb.getContext(), duration);
                sb.handler.postDelayed(runnable, d.toMillis());
            }
            sb.setVisibility(View.VISIBLE);
            AsrEventLogger eventLogger = AsrEventLogger.getInstance();
            // Keys are matched by identity to pick the code logged with IntAction(code, 13).
            // BANNER_LONG_INFO and any key not listed fall to 1.
            if (event == BANNER_SHORT_INFO) {
                i = 2;
            } else if (event == BANNER_TIP) {
                i = 3;
            } else if (event == BANNER_ERROR) {
                i = 4;
            } else if (event == BANNER_WARNING) {
                i = 5;
            } else if (event == BANNER_ALERT) {
                i = 6;
            } else if (event == BANNER_NOTICE) {
                i = 7;
            } else if (event == BANNER_SUCCESS) {
                i = 9;
            } else if (event == BANNER_PROGRESS) {
                i = 8;
            } else if (event == BANNER_LIMIT) {
                i = 16;
            } else if (event == BANNER_RETRY) {
                i = 10;
            } else if (event == BANNER_HELP) {
                i = 13;
            } else if (event == BANNER_CONFIRM) {
                i = 17;
            } else {
                i = 1;
            }
            eventLogger.logEvent(new IntAction(i, 13));
        }
    }

    /**
     * Cycles the key. hideBanner takes it out of the queue, and off the screen if it is shown;
     * showBanner then displays or queues it. The runnable is then recorded for it in
     * dismissActions, replacing any earlier one.
     */
    public final void hideBanner(SortKey eventItem, Runnable runnable) {
        hideBanner(eventItem);
        showBanner(eventItem);
        this.dismissActions.put(eventItem, runnable);
    }

    /**
     * replaceBanner runs first; then the first runnable goes into dismissActions and the second
     * into secondaryActions under the same key.
     */
    public final void showBannerWithCallbacks(SortKey tiddler, Runnable runnable, Runnable runnable2) {
        replaceBanner(tiddler);
        this.dismissActions.put(tiddler, runnable);
        this.secondaryActions.put(tiddler, runnable2);
    }

    /**
     * Clears out every other banner of the same rank before calling showBanner. Example: with
     * rank-2 key A on screen and rank-2 key B queued, passing rank-2 key C hides A, removes B from
     * the queue, then calls showBanner(C). The current key is skipped when it is the same object
     * as the argument, and showBanner then logs it as already shown.
     */
    public final void replaceBanner(SortKey tiddler) {
        SortKey current = this.currentMessage;
        if (current != null) {
            int i = tiddler.rank;
            if (current.rank == i && current != tiddler) {
                hideBanner(current);
            }
        }
        // The skip-list set's iterator tolerates the removals made here and inside hideBanner. The
        // argument itself is also dropped from the queue when it is pending, since it always
        // matches its own rank.
        Iterator messageIterator = this.pendingMessages.iterator();
        while (messageIterator.hasNext()) {
            SortKey message = (SortKey) messageIterator.next();
            if (message.rank == tiddler.rank) {
                messageIterator.remove();
                hideBanner(message);
            }
        }
        showBanner(tiddler);
    }

    /** Shows the banner again with the runnable of its dismiss button (hideBanner(key, runnable)). */
    public final void showBannerWithDismiss(SortKey banner, Runnable dismissAction) {
        hideBanner(banner, dismissAction);
    }

    /** Shows the banner in place of any other banner of its rank. */
    public final void show(SortKey banner) {
        replaceBanner(banner);
    }

    /** Takes the banner off the screen and out of the queue. */
    public final void hide(SortKey banner) {
        hideBanner(banner);
    }

    /** Shows the banner with the runnables of its action and of its dismiss button. */
    public final void showWithActions(SortKey banner, Runnable action, Runnable dismissAction) {
        showBannerWithCallbacks(banner, action, dismissAction);
    }

    /** The banner that says the language is ready offline. */
    public static final SortKey OFFLINE_READY = BANNER_SUCCESS;
}
