/*
 * Holds two Object fields and an int whose meaning depends on the constructor. The four forms are
 * a timestamp deque with a Duration, a 20-slot ring of timestamps and float values, a
 * shader/tint/color triple, or a SparseArray of SoundBucket with an identity set. Each method
 * casts the fields to one form's types, so calling it on another form throws ClassCastException.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Shader;
import android.util.SparseArray;

import java.time.Duration;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;

public final class SoundWindow {
    public final Object timestamps;
    public final Object values;
    /**
     * Count over the deque size in the deque form, last written slot in the ring form, current
     * color in the tint form.
     */
    public int index;

    public SoundWindow(Duration duration) {
        this.timestamps = new ArrayDeque();
        this.values = duration;
        reset();
    }

    public SoundWindow() {
        long[] jArr = new long[20];
        this.timestamps = jArr;
        this.values = new float[20];
        this.index = 0;
        // Unwritten ring slots hold Long.MIN_VALUE rather than 0.
        Arrays.fill(jArr, Long.MIN_VALUE);
    }

    public static final float signedSqrt(float x) {
        // Returns sign(x)·sqrt(2|x|); for example x = -8 gives -sqrt(16) = -4.
        return (float) (Math.signum(x) * Math.sqrt(Math.abs(x) + Math.abs(x)));
    }

    public static final long blend(long last, long current) {
        if (last == 0L) {
            return current;
        } else {
            // Each term is divided before it is multiplied, so remainders drop: last 10, current
            // 20 gives 6 + 5 = 11, not 12.5. A zero last value seeds the blend with current.
            return last / 4 * 3 + current / 4;
        }
    }

    public SoundWindow(Shader shader, ColorStateList tint, int color) {
        values = shader;
        timestamps = tint;
        index = color;
    }

    public final float getRate() {
        if (((Deque) timestamps).isEmpty()) {
            // An empty deque returns 0 instead of dividing by zero.
            return 0.0f;
        }
        // Example: index 3 over 6 entries gives 0.5.
        return (float) index / ((Deque) timestamps).size();
    }

    public final void reset() {
        index = 0;
        ((Deque) timestamps).clear();
    }

    public final void addSample(long timestampMicros, float value) {
        // Advances before writing, so the first sample lands in slot 1 and slot 19 wraps to 0.
        int intensity = (index + 1) % 20;
        index = intensity;
        ((long[]) timestamps)[intensity] = timestampMicros;
        ((float[]) values)[intensity] = value;
    }

    public final boolean hasShader() {
        return values != null;
    }

    public final boolean hasStatefulTint() {
        // The tint only matters when no shader is set.
        return values == null && timestamps != null && ((ColorStateList) timestamps).isStateful();
    }

    public final boolean updateTint(int[] states) {
        if (hasStatefulTint()) {
            ColorStateList tint = (ColorStateList) timestamps;
            int newColor = tint.getColorForState(states, tint.getDefaultColor());
            // Reports true only when the resolved color differs from the stored one, and stores
            // the new color.
            if (newColor != index) {
                index = newColor;
                return true;
            }
        }
        return false;
    }

    public final boolean isActive() {
        // A stored color of 0 with no shader counts as inactive.
        return hasShader() || index != 0;
    }

    public final SoundBucket getOrCreate(int key) {
        SoundBucket bucket = (SoundBucket) ((SparseArray) timestamps).get(key);
        // Created on first lookup and stored, so later calls with the same key return the same
        // bucket.
        if (bucket == null) {
            bucket = new SoundBucket();
            ((SparseArray) timestamps).put(key, bucket);
        }
        return bucket;
    }

    public SoundWindow(byte[] snapshot) {
        timestamps = new SparseArray();
        index = 0;
        // The set compares members by reference, not equals.
        values = Collections.newSetFromMap(new IdentityHashMap());
    }
}
