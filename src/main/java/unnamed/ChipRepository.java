package unnamed;

import android.content.Context;
import androidx.lifecycle.LiveData;
import com.google.common.collect.ImmutableListMultimap;

/**
 * The sound chips' source of custom-sound infos: a LiveData of a Multimap whose values are the
 * {@link EventInfo}s of the user's custom sounds. SoundChipViewModel observes it while started and
 * copies the values into visibleChips, where a custom-sound recording looks up its name.
 *
 * <p>Nothing in the tree says which store fills it, so it holds an empty map: recordings then keep
 * the name they were saved with.
 */
public final class ChipRepository extends LiveData {
  public final Context context;

  public ChipRepository(Context context) {
    super(ImmutableListMultimap.of());
    this.context = context.getApplicationContext();
  }
}
