/*
 * Recycler adapter that lists map providers. Each row shows a provider's name and a rounded
 * preview image, both chosen by the provider's enum ordinal. Holders are inflated from
 * recycler_view_map_type and all share the same listener. A click on a row passes the row's
 * adapter position to that listener, not the MapProvider itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telsanix.global_sev.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MapTypeAdapter extends RecyclerView.Adapter {
    /**
     * Receives the clicked row's adapter position.
     */
    public final Function1<Integer, Unit> listener;
    /**
     * Row count and order come straight from this list. The constructor stores the caller's list
     * without copying, so later edits show only after the adapter is notified.
     */
    public final List<MapProvider> mapTypes;

    public MapTypeAdapter(List<? extends MapProvider> mapTypes2, Function1<? super Integer, Unit> listener2) {
        Intrinsics.checkNotNullParameter(mapTypes2, "mapTypes");
        Intrinsics.checkNotNullParameter(listener2, "listener");
        this.listener = (Function1<Integer, Unit>) listener2;
        this.mapTypes = (List<MapProvider>) mapTypes2;
    }

    @Override
    public int getItemCount() {
        return this.mapTypes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MapTypeViewHolder viewHolder2 = (MapTypeViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder2, "viewHolder");
        Context context = ResourcesManager.getItemContext(viewHolder2);
        // Ordinals 0 to 3 select Google, 2GIS, OSM and Google hybrid. Any other ordinal sets
        // nothing, so a recycled holder keeps its previous name and image.
        int ordinal = this.mapTypes.get(position).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        viewHolder2.nameView.setText(context.getString(R.string.google_hybrid));
                        // Each preview is loaded through Glide into the holder's image view, with
                        // corners rounded by a 4 pixel radius.
                        Glide.with(context).load(R.drawable.google_hybrid_screen).apply(RequestOptions.bitmapTransform(new RoundedCorners(4))).into(viewHolder2.imageView);
                    }
                } else {
                    viewHolder2.nameView.setText(context.getString(R.string.osm));
                    Glide.with(context).load(R.drawable.osm_screen).apply(RequestOptions.bitmapTransform(new RoundedCorners(4))).into(viewHolder2.imageView);
                }
            } else {
                viewHolder2.nameView.setText(context.getString(R.string.two_gis));
                Glide.with(context).load(R.drawable.two_gis_screen).apply(RequestOptions.bitmapTransform(new RoundedCorners(4))).into(viewHolder2.imageView);
            }
        } else {
            viewHolder2.nameView.setText(context.getString(R.string.google_map));
            Glide.with(context).load(R.drawable.google_screen).apply(RequestOptions.bitmapTransform(new RoundedCorners(4))).into(viewHolder2.imageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_map_type, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new MapTypeViewHolder(view, this.listener);
    }

    /**
     * Looks up the image and name views once at creation; a missing id makes the null check throw.
     */
    public final class MapTypeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;

        public MapTypeViewHolder(View itemView, Function1<? super Integer, Unit> listener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(listener, "listener");
            ImageView imageView = (ImageView) itemView.findViewById(R.id.map_image);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.map_image");
            this.imageView = imageView;
            TextView textView = (TextView) itemView.findViewById(R.id.map_name);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.map_name");
            this.nameView = textView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // getAdapterPosition is read at click time, so the listener gets the row's
                    // current position. That value is NO_POSITION (-1) while the adapter is
                    // mid-update.
                    listener.invoke(MapTypeViewHolder.this.getAdapterPosition());
                }
            });
        }
    }
}
