/*
 * Holds an int counter and two untyped slots whose types depend on the constructor. The forms are
 * a 20-slot ring of timestamps and scores, a shader with a color list, a sparse array of
 * ScoreBucket with an identity set, or a deque of timed samples with a Duration window. Most
 * methods cast to one form and throw ClassCastException on another. SoundEventDetector3 uses the
 * deque form, where index counts flagged samples.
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

public final class RollingScoreWindow {
    public int index;
    public final Object window;
    public final Object buffer;

    public RollingScoreWindow() {
        this.buffer = new long[20];
        this.window = new float[20];
        this.index = 0;
        long[] jArr = (long[]) this.buffer;
        // Each timestamp slot holds Long.MIN_VALUE until addSample overwrites it.
        Arrays.fill((long[]) this.buffer, Long.MIN_VALUE);
    }

    public static final float signedSqrt(float f) {
        // Computes sign(f)·sqrt(2|f|); for example -8 gives -sqrt(16) = -4.
        return ((float) Math.signum(f)) * ((float) Math.sqrt(Math.abs(f) + Math.abs(f)));
    }

    public static final long weightedAverage(long j, long j2) {
        // A zero previous value takes the new one as is; otherwise it is three quarters old plus
        // one quarter new, each divided in integer math first, e.g. (100, 20) gives 75 + 5 = 80.
        return j == 0 ? j2 : ((j / 4) * 3) + (j2 / 4);
    }

    public final float getAverage() {
        Deque arrayDeque = (Deque) this.buffer;
        if (arrayDeque.isEmpty()) {
            return 0.0f;
        }
        // index counts the flagged samples still in the deque, so 3 flagged out of 4 gives 0.75;
        // an empty window gives 0.
        return (float) this.index / arrayDeque.size();
    }

    public final void reset() {
        this.index = 0;
        ((Deque) this.buffer).clear();
    }

    public final void addSample(long j, float f) {
        int i = this.index + 1;
        // Writing starts at slot 1, because index is advanced before the write, and wraps from
        // slot 19 back to 0.
        int i2 = i % 20;
        this.index = i2;
        ((long[]) this.buffer)[i2] = j;
        ((float[]) this.window)[i2] = f;
    }

    public final boolean hasShader() {
        return this.window != null;
    }

    public final boolean isStateful2() {
        // Only the color form without a shader reacts to drawable state.
        return this.window == null && ((ColorStateList) this.buffer) != null && ((ColorStateList) this.buffer).isStateful();
    }

    public final boolean updateState(int[] iArr) {
        if (!isStateful2()) {
            return false;
        }
        ColorStateList colorStateList = (ColorStateList) this.buffer;
        int colorForState = colorStateList.getColorForState(iArr, colorStateList.getDefaultColor());
        // In this form index holds the current color; an unchanged color reports no update.
        if (colorForState == this.index) {
            return false;
        }
        this.index = colorForState;
        return true;
    }

    public final boolean hasState() {
        return hasShader() || this.index != 0;
    }

    public final ScoreBucket getOrCreate(int i) {
        SparseArray sparseArray = (SparseArray) this.buffer;
        ScoreBucket scoreBucket = (ScoreBucket) sparseArray.get(i);
        if (scoreBucket != null) {
            return scoreBucket;
        }
        ScoreBucket scoreBucket2 = new ScoreBucket();
        // The first request for a key creates and stores an empty bucket; later requests return
        // that same one.
        sparseArray.put(i, scoreBucket2);
        return scoreBucket2;
    }

    public RollingScoreWindow(Shader shader, ColorStateList colorStateList, int i) {
        this.window = shader;
        this.buffer = colorStateList;
        this.index = i;
    }

    public RollingScoreWindow(byte[] bArr) {
        this.buffer = new SparseArray();
        this.index = 0;
        this.window = Collections.newSetFromMap(new IdentityHashMap());
    }

    public RollingScoreWindow(Duration duration) {
        this.buffer = new ArrayDeque();
        this.window = duration;
        // Starts with an empty deque and a zero flagged count.
        reset();
    }
}
