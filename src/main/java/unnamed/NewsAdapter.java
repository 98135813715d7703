/*
 * Binds the news list it was given to rows inflated from one layout. Each bind sets the title, its
 * weight and the date, and wires a click that reports the holder's position at the moment of the
 * tap.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telsanix.global_sev.R;

/**
 * The news list (NewsFragment): one row per news, its title (bold while unread) and date; a tap
 * hands the row's position to the listener.
 */
public final class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.Holder> {

    /** Hears which row of the news list was tapped. */
    public interface NewsItemListener {
        void onItemClick(int index);
    }

    public final List<NewsItem> items;
    public final NewsItemListener listener;

    public NewsAdapter(List<NewsItem> items, NewsItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_news_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        NewsItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // The typeface is set on every bind, so a recycled row that showed an unread item goes
        // back to normal for a read one.
        holder.title.setTypeface(null, item.isRead() ? Typeface.NORMAL : Typeface.BOLD);
        holder.date.setText(item.getDate());
        // A new listener replaces the old one on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition reads the position at tap time, so a row moved since binding
                // still reports its current index. It is NO_POSITION (-1) while a layout change is
                // pending.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView date;

        public Holder(View view) {
            super(view);
            // The views are looked up once per holder and reused on every bind.
            title = view.findViewById(R.id.news_item_title);
            date = view.findViewById(R.id.news_item_date);
        }
    }
}
