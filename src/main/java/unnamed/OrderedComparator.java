package unnamed;

import android.util.Size;

import com.google.android.gms.common.api.Scope;

import java.util.Objects;

import androidx.room.util.TableInfo;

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
            case 18:
                ClientManager clientManager = (ClientManager) v;
                ClientManager clientManager2 = (ClientManager) v2;
                Object client = clientManager.client;
                throw null;
            case 17:
                Scope scope = (Scope) v;
                Scope scope2 = (Scope) v2;
                // Scopes order by their b field.
                return scope.getScopeUri().compareTo(scope2.getScopeUri());
            case 16:
                // Ascending by cost.
                return ((AlignmentCost) v).tokenCost - ((AlignmentCost) v2).tokenCost;
            case 15:
                return BannerHeightAnimator.comparePreferences(v, v2);
            case 14:
                return BannerHeightAnimator.comparePreferences(v, v2);
            case 13:
                return BannerHeightAnimator.comparePreferences(v, v2);
            // Kinds 12 and 11 order Room's table indices and columns by name.
            case 12:
                return ComparisonsKt.compareValues(((TableInfo.Index) v).name, ((TableInfo.Index) v2).name);
            case 11:
                return ComparisonsKt.compareValues(((TableInfo.Column) v).name, ((TableInfo.Column) v2).name);
            case 10:
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) v).getKey(), (Integer) ((Map.Entry) v2).getKey());
            case 9:
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) v).getKey(), (Integer) ((Map.Entry) v2).getKey());
            /* Kinds 8 and 6 to 2 compare classes that are in the tree under no name (Ranked, Provider,
               LevelHolder and LevelUtils, ParityBitMode and ComparableEntry, Group2, Item, SortOrders
               and Ordinal), and nothing constructs these kinds, so they stay out of the build.
            case 8:
                return ComparisonsKt.compareValues(((Ranked) v).rank, ((Ranked) v2).rank);
            */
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
            /* As kind 8: Provider, LevelHolder, LevelUtils, ParityBitMode, ComparableEntry, Group2,
               Item, SortOrders and Ordinal are in the tree under no name.
            case 6:
                return ComparisonsKt.compareValues(((Provider) v).value.get(), ((Provider) v2).value.get());
            case 5:
                LevelHolder levelHolder = (LevelHolder) v;
                LevelHolder levelHolder2 = (LevelHolder) v2;
                // Ascending by the rank LevelUtils gives each level.
                return LevelUtils.rankOf(levelHolder.level) - LevelUtils.rankOf(levelHolder2.level);
            case 4:
                ParityBitMode mode = ParityBitMode.DEFAULT;
                return ((ComparableEntry) v).key.compareTo(((ComparableEntry) v2).key);
            case 3:
                // Each group is ranked by the highest position of any item code in codeOrder;
                // codes at positions 2 and 5 give rank 5. An empty group throws
                // NoSuchElementException. Codes missing from the list get -1 from List.indexOf and
                // rank below listed ones.
                final Iterator iterator = ((Group2) v).items.iterator();
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                final Item item = (Item) iterator.next();
                final int code = item.code;
                final List codeOrder = SortOrders.codeOrder;
                Comparable comparable = codeOrder.indexOf(new Ordinal(code));
                while (iterator.hasNext()) {
                    final int code2 = ((Item) iterator.next()).code;
                    final Comparable comparable2 = codeOrder.indexOf(new Ordinal(code2));
                    if (comparable.compareTo(comparable2) < 0) {
                        comparable = comparable2;
                    }
                }
                final Iterator iterator2 = ((Group2) v2).items.iterator();
                if (!iterator2.hasNext()) {
                    throw new NoSuchElementException();
                }
                final int code3 = ((Item) iterator2.next()).code;
                Comparable comparable3 = codeOrder.indexOf(new Ordinal(code3));
                while (iterator2.hasNext()) {
                    final int code4 = ((Item) iterator2.next()).code;
                    final Comparable comparable4 = codeOrder.indexOf(new Ordinal(code4));
                    if (comparable3.compareTo(comparable4) < 0) {
                        comparable3 = comparable4;
                    }
                }
                return ComparisonsKt.compareValues(comparable, comparable3);
            case 2:
                // Same as kind 3, but uses each item's category and categoryOrder. An empty group
                // throws NoSuchElementException.
                final Iterator iterator3 = ((Group2) v).items.iterator();
                if (!iterator3.hasNext()) {
                    throw new NoSuchElementException();
                }
                final List categoryOrder = SortOrders.categoryOrder;
                Comparable comparable5 = CollectionUtil.indexOf(categoryOrder, ((Item) iterator3.next()).category);
                while (iterator3.hasNext()) {
                    final Comparable comparable6 = CollectionUtil.indexOf(categoryOrder, ((Item) iterator3.next()).category);
                    if (comparable5.compareTo(comparable6) < 0) {
                        comparable5 = comparable6;
                    }
                }
                final Iterator iterator4 = ((Group2) v2).items.iterator();
                if (!iterator4.hasNext()) {
                    throw new NoSuchElementException();
                }
                Comparable comparable7 = CollectionUtil.indexOf(categoryOrder, ((Item) iterator4.next()).category);
                while (iterator4.hasNext()) {
                    final Comparable comparable8 = CollectionUtil.indexOf(categoryOrder, ((Item) iterator4.next()).category);
                    if (comparable7.compareTo(comparable8) < 0) {
                        comparable7 = comparable8;
                    }
                }
                return ComparisonsKt.compareValues(comparable5, comparable7);
            */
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
