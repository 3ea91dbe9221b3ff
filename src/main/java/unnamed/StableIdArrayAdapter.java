package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Item ids equal positions, so the items must keep their order while the adapter is in use.
 */
final class StableIdArrayAdapter extends ArrayAdapter {

    /**
     * Constructor to initialize the StableIdArrayAdapter.
     *
     * @param context The current context.
     * @param resource The resource ID for a layout file containing a TextView to use when instantiating views.
     * @param objects The objects to represent in the ListView.
     */
    public StableIdArrayAdapter(Context context, int resource, CharSequence[] objects) {
        // Every row layout must contain a TextView with the id android.R.id.text1.
        super(context, resource, android.R.id.text1, objects);
    }

    @Override
    public boolean hasStableIds() {
        // Enable stable IDs for the adapter.
        return true;
    }

    @Override
    public long getItemId(int position) {
        // Use the position as the stable ID for the item.
        // This assumes that positions do not change for a given set of items.
        return position;
    }

}
