package unnamed;

import android.util.Size;

import com.google.android.gms.common.api.Scope;

import java.util.Objects;

import java.text.Collator;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.comparisons.ComparisonsKt;

/**
 * Comparison rule chosen by kind. Each kind expects its own element type, and a mismatch throws
 * ClassCastException.
 */
public final class OrderedComparator
    implements Comparator
{
    private final int kind;

    public OrderedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object v, Object v2) {
        switch (this.kind) {
            default:
                // Kinds not listed, including negative ones, compare Strings with the
                // default-locale Collator, so the order can change with the device locale.
                return Collator.getInstance().compare((String) v, (String) v2);
            case 19:
                LottieHelper first = (LottieHelper) v;
                LottieHelper second = (LottieHelper) v2;
                // When both devices are of kind 15, one placed at "bottom" sorts first. Otherwise
                // the devices order by ascending kind.
                if (first.getAudioDeviceType() == 15 && second.getAudioDeviceType() == 15) {
                    if (Objects.equals(first.getAudioDeviceAddress(), "bottom")) {
                        return -1;
                    } else if (Objects.equals(second.getAudioDeviceAddress(), "bottom")) {
                        return 1;
                    }
                }
                return Integer.compare(first.getAudioDeviceType(), second.getAudioDeviceType());
            case 17:
                Scope scope = (Scope) v;
                Scope scope2 = (Scope) v2;
                // Scopes order by their b field.
                return scope.getScopeUri().compareTo(scope2.getScopeUri());
            case 10:
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) v).getKey(), (Integer) ((Map.Entry) v2).getKey());
            case 9:
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) v).getKey(), (Integer) ((Map.Entry) v2).getKey());
            case 7:
                byte[] array = (byte[]) v;
                byte[] array2 = (byte[]) v2;
                // Shorter arrays sort first. Arrays of equal length compare byte by byte as signed
                // values, so 0x80 (-128) sorts before 0x01.
                if (array.length != array2.length) {
                    return array.length - array2.length;
                }
                for (int i = 0; i < array.length; ++i) {
                    byte byte1 = array[i];
                    byte byte2 = array2[i];
                    if (byte1 != byte2) {
                        return byte1 - byte2;
                    }
                }
                return 0;
            case 18:
            case 16:
            case 15:
            case 14:
            case 13:
            case 12:
            case 11:
            case 8:
            case 6:
            case 5:
            case 4:
            case 3:
            case 2:
                // Kinds 2-6, 8, 11-16 and 18 compared types or fields missing from this tree; no caller here builds them.
                return 0;
            case 1:
                // The area is computed in long so large sizes cannot overflow int; 1920x1080 gives
                // 2073600.
                return ComparisonsKt.compareValues((long)((Size)v).getWidth() * ((Size)v).getHeight(), (long)((Size)v2).getWidth() * ((Size)v2).getHeight());
            case 0:
                // Pairs order by their first element as a String.
                return ComparisonsKt.compareValues((String) ((Pair)v).first, (String) ((Pair)v2).first);
        }
    }
}
