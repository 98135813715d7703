package unnamed;

import android.view.View;

/**
 * A row of SelectingTextAdapter was tapped: its click listener gets the row's position.
 */
public final class SelectingTextClickListener implements View.OnClickListener {
    public final SelectingTextAdapter.SelectingTextViewHolder holder;

    public SelectingTextClickListener(SelectingTextAdapter.SelectingTextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.clickListener.invoke(holder.getAdapterPosition());
    }
}
