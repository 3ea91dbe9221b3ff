/*
 * Relays locale events in two modes. With mode 0, each callback is reposted to the main thread
 * through MainThreadPoster.d. With any other mode, target is used as both AccessibilityMetrics and
 * AsyncEventQueue, and locale events are logged as EventLogEntry messages and also enqueued as
 * tasks. onStatesUpdated does nothing outside mode 0.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

public final class LocaleChangeListener implements LocaleStateListener {
    private final int mode;
    public final Object target;

    public LocaleChangeListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onLocaleAvailable(Locale locale) {
        if (this.mode != 0) {
            MessageBuilder m = EventLogEntry.a.m();
            String languageTag = locale.toLanguageTag();
            // Each field write is preceded by this B()/p() check on the builder's current message,
            // and the message is re-read from m.b afterwards.
            if (!m.b.B()) {
                m.p();
            }
            Object obj = this.target;
            EventLogEntry entry = (EventLogEntry) m.b;
            // getClass() throws NullPointerException for a null tag before anything is stored.
            languageTag.getClass();
            entry.b = 15;
            entry.c = languageTag;
            ((AccessibilityMetrics) obj).F(m);
            UiEvent uiAccessibilityLog = new UiEvent(locale, 7);
            ((AsyncEventQueue) obj).enqueue(uiAccessibilityLog);
            return;
        }
        MainThreadPoster.d(new DispatchRunnable(this, locale, 20, null));
    }

    @Override
    public final void onStatesUpdated(Map map) {
        if (this.mode != 0) {
            return;
        }
        MainThreadPoster.d(new DispatchRunnable(this, map, 19, null));
    }

    @Override
    public final void onStateChanged(Locale locale, int i) {
        if (this.mode != 0) {
            // State 25 is not logged in the nonzero mode.
            if (i == 25) {
                return;
            }
            Object obj = this.target;
            MessageBuilder m = SearchEventLog.a.m();
            String languageTag = locale.toLanguageTag();
            ggt base;
            if (!m.b.B()) {
                m.p();
            }
            base = m.b;
            SearchEventLog event = (SearchEventLog) base;
            languageTag.getClass();
            event.b |= 1;
            event.c = languageTag;
            // Stored offset by 2, e.g. state 5 becomes 3.
            int i2 = i - 2;
            if (!base.B()) {
                m.p();
            }
            SearchEventLog event1 = (SearchEventLog) m.b;
            event1.d = i2;
            event1.b |= 2;
            AccessibilityMetrics accessibilityMetrics = (AccessibilityMetrics) obj;
            // n is 3 when IntentFactory.t holds for the metrics' e field and 4 otherwise, so e is
            // stored as 2 or 3.
            int n = true != IntentFactory.t(accessibilityMetrics.e) ? 4 : 3;
            if (!m.b.B()) {
                m.p();
            }
            SearchEventLog event2 = (SearchEventLog) m.b;
            event2.e = n - 1;
            event2.b |= 4;
            SearchEventLog event3 = (SearchEventLog) m.m();
            MessageBuilder m2 = EventLogEntry.a.m();
            if (!m2.b.B()) {
                m2.p();
            }
            EventLogEntry event4 = (EventLogEntry) m2.b;
            event3.getClass();
            event4.c = event3;
            // The search event is wrapped as field c of an EventLogEntry tagged 18, alongside tag
            // 15 used in onLocaleAvailable.
            event4.b = 18;
            accessibilityMetrics.F(m2);
            LocaleEventTask event5 = new LocaleEventTask(locale, i, 1);
            ((AsyncEventQueue) obj).enqueue(event5);
            return;
        }
        MainThreadPoster.d(new uu(this, i, 7));
    }
}
