/*
 * Lists RecentSearch entries with one query text per row, and hands a tapped row's query to a
 * ClickHandler built with this adapter. The callback field is an observer bound to this adapter.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchResultAdapter extends RecyclerView.Adapter {
   public final SearchView searchView;
   public final List results;
   public final Observer callback;

   public SearchResultAdapter(SearchView searchView) {
      // Wrapped so that each single call such as size or get runs under the list's lock; iterating
      // needs the caller to hold that lock.
      this.results = Collections.synchronizedList(new ArrayList<>());
      this.searchView = searchView;
      this.callback = new ObserverDispatch(this, 16);
   }

   @Override
   public final int getItemCount() {
      return this.results.size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(2131624121, parent, false);
      // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough when binding
      // only looks views up by id.
      return new RecyclerView.ViewHolder(view) {};
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      String searchText = ((RecentSearch)this.results.get(position)).queryText;
      View view = holder.itemView;
      ((TextView)view.findViewById(2131427536)).setText(searchText);
      view.findViewById(2131427536).setOnClickListener(new ClickHandler(this, searchText, 3, null));
   }

}
