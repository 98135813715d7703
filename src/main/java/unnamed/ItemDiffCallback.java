/*
 * Supplies DiffUtil with the old and new ChatMessage lists so it can work out list updates. Two
 * entries count as the same item when their ids match. Contents are always reported unchanged, so
 * matched items get no change notifications.
 */
package unnamed;

import java.util.List;
import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.Callback {
    public final List<ChatMessage> oldItems;
    public final List<ChatMessage> newItems;

    public ItemDiffCallback(List<ChatMessage> oldList, List<ChatMessage> newList) {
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
        // Item identity rests only on the id field: two messages with equal ids are treated as one
        // item moved or kept.
        if (((ChatMessage) this.oldItems.get(oldPos)).id != ((ChatMessage) this.newItems.get(newPos)).id) {
            same = false;
        } else {
            same = true;
        }

        return same;
    }

    @Override
    public boolean areContentsTheSame(int oldPos, int newPos) {
        // Reached only for pairs already matched by id, and it always answers true.
        return true;
    }
}
