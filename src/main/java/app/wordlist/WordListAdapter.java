/*
 * Shows Favorite rows from list_item_word and keeps two lists. items holds every row from
 * setItems; visibleItems holds the rows shown, reset by setItems to a copy of all rows and
 * replaced by ItemFilter with the matching rows. Check boxes appear only when editMode and
 * selectable are both set; then a tap flips the row's selected flag instead of calling the
 * listener. Selection lives on the Favorite objects, so it survives filtering.
 */
package app.wordlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatec.hellosayarwon.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.Favorite;

/**
 * Rows of favorites or history entries (title and url). Outside edit mode a tap goes to the
 * listener; in edit mode it toggles the row's selected flag, shown by the row's check box.
 */
public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.ViewHolder> {

    public final Context context;
    public final OnDetailListener listener;
    /** Every row held. */
    public List<Favorite> items;
    /** The rows shown: all of them, or those the last filter kept. */
    public List<Favorite> visibleItems;
    public boolean selectable;
    public boolean editMode;

    public WordListAdapter(Context context, List<Favorite> items, OnDetailListener listener) {
        this.context = context;
        this.listener = listener;
        setItems(items);
    }

    public void setItems(List<Favorite> items) {
        this.items = items;
        // A copy, so a filter can replace visibleItems without touching the caller's list; any
        // earlier filter result is dropped.
        this.visibleItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setSelectable(boolean selectable) {
        // No redraw here; the new value shows at the next bind, as after setEditMode.
        this.selectable = selectable;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            // Loops over items, not visibleItems, so rows hidden by a filter are cleared too.
            for (Favorite favorite : items) {
                favorite.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_word, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Favorite favorite = visibleItems.get(position);
        holder.title.setText(favorite.getEntity().title);
        holder.url.setText(favorite.getEntity().url);
        // Fixed at bind time and captured by the listener, so a mode change takes effect only
        // after rebinding, which setEditMode triggers.
        final boolean checkable = editMode && selectable;
        holder.check.setVisibility(checkable ? View.VISIBLE : View.GONE);
        // Set on every bind because holders are reused and would otherwise keep another row's
        // check state.
        holder.check.setChecked(favorite.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkable) {
                    favorite.setSelected(!favorite.isSelected());
                    holder.check.setChecked(favorite.isSelected());
                } else {
                    // position is the bind-time index into visibleItems, not into items, so after
                    // filtering it can differ from the row's place in the full list.
                    listener.onItemClicked(favorite, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView url;
        public final CheckBox check;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_word_title);
            url = itemView.findViewById(R.id.tv_word_url);
            check = itemView.findViewById(R.id.cb_word_selected);
        }
    }

    /** Keeps the rows whose title or url holds the query, ignoring case; an empty query keeps all. */
    public class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Locale.ROOT keeps matching independent of the device language; a null constraint
            // acts as an empty query and keeps every row. The query "wiki" keeps a row titled
            // "Wikipedia".
            String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
            List<Favorite> kept = new ArrayList<>();
            // performFiltering runs on the Filter's worker thread, so items is read off the main
            // thread here.
            for (Favorite favorite : items) {
                if (query.isEmpty() || holds(favorite.getEntity().title, query)
                        || holds(favorite.getEntity().url, query)) {
                    kept.add(favorite);
                }
            }
            FilterResults results = new FilterResults();
            results.values = kept;
            results.count = kept.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread; the kept list becomes visibleItems and stays so until the
            // next filter or setItems.
            visibleItems = (List<Favorite>) results.values;
            notifyDataSetChanged();
        }

        private boolean holds(String text, String query) {
            return text != null && text.toLowerCase(Locale.ROOT).contains(query);
        }
    }

    public interface OnDetailListener {
        void onItemClicked(Favorite favorite, int position);
    }
}
