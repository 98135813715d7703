/*
 * Feeds DiffUtil a comparison between two PagedStorage lists. It translates list positions into
 * storage indices and passes item and content checks to an ItemCallback. Both list sizes are fixed
 * at construction and are not read from the storages.
 */
package unnamed;

public final class ListDiffCallback extends DiffUtil.Callback {
    public final PagedStorage oldList;
    public final int oldOffset;
    public final PagedStorage newList;
    public final DiffUtil.ItemCallback callback;
    public final int newSize;
    public final int oldSize;

    public ListDiffCallback(PagedStorage oldList, int oldOffset, PagedStorage newList, DiffUtil.ItemCallback callback, int newSize, int oldSize) {
        super();
        this.oldList = oldList;
        this.oldOffset = oldOffset;
        this.newList = newList;
        this.callback = callback;
        this.newSize = newSize;
        this.oldSize = oldSize;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Old positions are shifted by oldOffset and new ones by the new list's leading null
        // count. For example, oldOffset 3 with old position 0 reads storage index 3.
        Object item1 = this.oldList.get(oldItemPosition + this.oldOffset);
        Object item2 = this.newList.get(newItemPosition + this.newList.leadingNullCount);
        // The same reference, including two nulls, counts as equal. A null on only one side counts
        // as different, so the callback sees only non-null pairs.
        if (item1 == item2) {
            return true;
        }
        if (item1 != null && item2 != null) {
            return this.callback.areItemsTheSame(item1, item2);
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object item1 = this.oldList.get(oldItemPosition + this.oldOffset);
        Object item2 = this.newList.get(newItemPosition + this.newList.leadingNullCount);
        if (item1 == item2) {
            return true;
        }
        if (item1 != null && item2 != null) {
            return this.callback.areContentsTheSame(item1, item2);
        }
        return false;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // No payload is produced: null is returned whether or not both items exist.
        Object item1 = this.oldList.get(oldItemPosition + this.oldOffset);
        Object item2 = this.newList.get(newItemPosition + this.newList.leadingNullCount);
        if (item1 == null || item2 == null) {
            return null;
        }
        this.callback.getClass();
        return null;
    }

    @Override
    public int getOldListSize() {
        return this.oldSize;
    }

    @Override
    public int getNewListSize() {
        return this.newSize;
    }
}
