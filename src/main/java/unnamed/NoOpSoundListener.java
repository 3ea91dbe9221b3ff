/*
 * Implements each SoundListener callback without changing any state, for callers that need a
 * listener but want nothing to happen.
 */
package unnamed;

import java.time.Duration;

import java.util.List;

// A convenience implementation of SoundListener that does nothing.
public final class NoOpSoundListener implements SoundListener {
    /**
     * The calls on arguments have no effect but still dereference them, so a null passed to
     * onLevel, onDuration, onState, onTimedName, onKind or onItems throws NullPointerException.
     */
    @Override public void onLevel(MenuSource source) {
        source.name();
    }
    @Override public void onDuration(Duration v) {
        v.toSeconds();
    }
    @Override public void onState(MenuSource items) {
        items.name();
    }
    @Override public void onItems(String rawList, String a, List items2) {
        // The raw list is cast unchecked; an element that is not a SoundOption throws
        // ClassCastException when the loop reads it.
        for (SoundOption item : (List<SoundOption>) items2) {
            item.name();
        }
    }
    @Override public void onTimedName(String s1, Duration m) {
        m.toMinutes();
    }
    @Override public void onText(String message) {
    }
    @Override public void onLabel(String message) {
    }
    @Override public void onKind(SoundKind kinds) {
        kinds.name();
    }
    @Override public void onIndex(int index) {
    }
    @Override public void onValue(String value) {
    }
    @Override public void onFlags(boolean removed, boolean added) {
    }
    @Override public void onCount(int count) {
    }
    @Override public void onNamedFlag(String s1, boolean paramState) {
    }
    @Override public void onRange(int start, int end) {
    }
    @Override public void onSize(int count) {
    }
    @Override public void onNamedToggle(String s1, boolean paramState) {
    }
}
