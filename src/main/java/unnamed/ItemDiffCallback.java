package unnamed;

import java.util.List;
import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.Callback {
    public final List<MessageSchema> oldItems;
    public final List<MessageSchema> newItems;

    public ItemDiffCallback(List<MessageSchema> oldList, List<MessageSchema> newList) {
        super();
        this.oldItems = oldList;
        this.newItems = newList;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPos, int newPos) {
        boolean same;
        // Items count as the same when their ids match, and only then.
        if (((MessageSchema) this.oldItems.get(oldPos)).getId() != ((MessageSchema) this.newItems.get(newPos)).getId()) {
            same = false;
        } else {
            same = true;
        }

        return same;
    }

    @Override
    public boolean areContentsTheSame(int oldPos, int newPos) {
        // Contents always count as unchanged, so a matching id never triggers a content-change
        // update.
        return true;
    }
}
