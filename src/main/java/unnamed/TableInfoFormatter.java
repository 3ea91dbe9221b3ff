package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** String, hash and lifecycle helpers. */
public final class TableInfoFormatter {

    private TableInfoFormatter() {
    }

    /** first + separator + second; for example ("mic", "asr", "_") gives "mic_asr". */
    public static String concat(String first, String second, String separator) {
        return first + separator + second;
    }

    /** Room's schema mismatch message: the header, the expected table, then the one found. */
    public static String describeMismatch(Object found, Object expected, String header) {
        return header + expected + "\n Found:\n" + found;
    }

    public static String formatMismatch(Object found, Object expected, String header) {
        return describeMismatch(found, expected, header);
    }

    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    /** prefix + value + suffix. */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + text + suffix. */
    public static String wrap(String text, String prefix, String suffix) {
        return prefix + text + suffix;
    }

    /** Stores value only while the reference is still null; true when this call stored it. */
    public static <V> boolean setIfNull(AtomicReference<V> reference, V value) {
        while (!reference.compareAndSet(null, value)) {
            if (reference.get() != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Closes the executor: shuts it down and waits until its tasks are done. An interrupt while
     * waiting cancels the tasks, and the interrupt is restored once they have ended.
     */
    public static void shutdown(ExecutorService executor) {
        boolean terminated = executor.isTerminated();
        if (terminated) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Puts a fragment view in an operation's final state: 1 removed from its parent, 2 visible
     * (added back to the container if it has no parent), 3 gone, 4 invisible.
     */
    public static void applyState(int state, View view, ViewGroup container) {
        switch (state) {
            case 1: {
                ViewGroup parent = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
                if (parent != null) {
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + parent);
                    }
                    parent.removeView(view);
                }
                return;
            }
            case 2: {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                if (view.getParent() == null) {
                    container.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                return;
            }
            case 3:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                view.setVisibility(View.GONE);
                return;
            case 4:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                }
                view.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * The number of a proto enum value stored as its index (one lower than the number); 0 when the
     * stored value is not one (negative).
     */
    public static int toNumber(int stored) {
        return stored < 0 ? 0 : stored + 1;
    }

    /** The number of a streaming response's speech event status, as toNumber. */
    public static int responseStatus(int stored) {
        return toNumber(stored);
    }
}
