/*
 * RecyclerView adapter that shows a list of (text, flag) pairs as rows. Each row is inflated from
 * one layout. Binding writes the pair's text into the row's text view and shows or hides its icon
 * by the flag. The click listener given to the adapter is handed to each view holder when the
 * holder is created, and binding attaches a per-row click handler built from that holder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telsanix.global_sev.R;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectingTextAdapter
  extends RecyclerView.Adapter
{
  @Override
  public int getItemCount()
  {
    // The count comes straight from the list passed in, which the adapter holds by reference, so
    // later changes to that list change what is shown.
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
  {
    SelectingTextAdapter.SelectingTextViewHolder selectingTextViewHolder = (SelectingTextAdapter.SelectingTextViewHolder)viewHolder;
    Intrinsics.checkNotNullParameter(selectingTextViewHolder, "holder");
    // first is the row text and second is the Boolean for icon visibility; for example, ("Cash",
    // true) shows "Cash" with the icon visible. A null item fails the check below.
    Pair pair = items.get(i);
    Intrinsics.checkNotNullParameter(pair, "data");
    TextView selectingText = (TextView)selectingTextViewHolder.itemView.findViewById(R.id.selecting_text_text);
    Intrinsics.checkNotNullExpressionValue(selectingText, "view.selecting_text_text");
    selectingText.setText((CharSequence)pair.getFirst());
    ResourcesManager.setVisibleOrGone((ImageView)selectingTextViewHolder.itemView.findViewById(R.id.selecting_text_icon), (Boolean)pair.getSecond());
    // A new listener is set on each bind, replacing the one left from the row's previous position,
    // because holders are reused.
    selectingTextViewHolder.itemView.setOnClickListener(new SelectingTextClickListener(selectingTextViewHolder));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
  {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    Context context = viewGroup.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "parent.context");
    // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
    // still passed so the row's layout params come from it.
    View view = ResourcesManager.getLayoutInflater(context).inflate(R.layout.view_selecting_text, viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(view, "parent.context.layoutInf\u2026ting_text, parent, false)");
    return new SelectingTextAdapter.SelectingTextViewHolder(view, clickListener);
  }

  public SelectingTextAdapter(List<Pair<String, Boolean>> list, Function1<? super Integer, Unit> listener)
  {
    Intrinsics.checkNotNullParameter(list, "items");
    Intrinsics.checkNotNullParameter(listener, "clickListener");
    items = list;
    clickListener = (Function1<Integer, Unit>)listener;
  }

  public final Function1<Integer, Unit> clickListener;
  public final List<Pair<String, Boolean>> items;

  public final class SelectingTextViewHolder
    extends RecyclerView.ViewHolder
  {
    public final Function1<Integer, Unit> clickListener;
    /**
     * Shadows the superclass's public itemView field, holding the same view object.
     */
    public final View itemView;

    public SelectingTextViewHolder(View view, Function1<? super Integer, Unit> listener)
    {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(listener, "clickListener");
      itemView = view;
      clickListener = (Function1<Integer, Unit>)listener;
    }
  }
}
