/*
 * Filters search suggestions by delegating to its owner, which must be both a b6 and a cd.
 * performFiltering asks b6.g for a cursor for the query, and publishResults hands a new non-null
 * cursor to b6.b unless it is already the current cd.i.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.widget.Filter;

public class SuggestionsFilter extends Filter {
    public FilterOwner owner;

    public interface FilterOwner {
    }

    public SuggestionsFilter(FilterOwner filterOwner) {
        this.owner = filterOwner;
    }

    @Override
    public CharSequence convertResultToString(Object obj) {
        FilterOwner filterOwner = this.owner;
        Cursor cursor = (Cursor) obj;
        return ((b6) filterOwner).c(cursor);
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        b6 adapter = (b6) this.owner;
        adapter.getClass();
        // A null query becomes an empty one instead of failing at toString.
        if (charSequence == null) {
            charSequence = "";
        }
        Cursor cursor = null;
        String query = charSequence.toString();
        // Only query while the search view is actually shown
        if (adapter.r.getVisibility() == 0 && adapter.r.getWindowVisibility() == 0) {
            try {
                cursor = adapter.g(adapter.s, query, 50);
                if (cursor != null) {
                    // Calling getCount inside the try means an exception while counting is caught
                    // and logged along with query failures.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        // A hidden view, a null cursor or a failed query all give count 0 and null values.
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        FilterOwner filterOwner = this.owner;
        Cursor current = ((cd) filterOwner).i;
        Object obj = filterResults.values;
        // Skipping the current cursor keeps the same cursor from being handed back to b6.b.
        if (obj != null && obj != current) {
            ((b6) filterOwner).b((Cursor) obj);
        }
    }
}
