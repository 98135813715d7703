/*
 * Handles clicks that act on the list rather than on one address: kinds 0 and 1 call the main
 * view's custom-address and entrance callbacks. Kinds 2 and 3 expand or collapse the nearest or
 * favorite section. A toggle edits the adapter's items in place and notifies one row per insertion
 * or removal. It then flips the expanded flag and rebinds the header so its arrow and divider
 * update. Positions come from the header fields set by rebuildItems, so items must still match
 * them.
 */
package unnamed;

import android.view.View;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class TypeAddressClickListener implements View.OnClickListener {
  public final Object target;
  public final int kind;

  public TypeAddressClickListener(int i, Object obj) {

    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
    int i2 = this.kind;
    if (i2 != 0) {
      if (i2 != 1) {
        int i = 0;
        if (i2 != 2) {
          if (i2 != 3) {
            // Any other kind ends in an exception.
            throw null;
          }
          TypeAddressAdapter typeAddressAdapter = (TypeAddressAdapter) this.target;
          // A position of -1 means the section is absent, so the click does nothing.
          if (typeAddressAdapter.favoritesHeaderPosition >= 0) {
            int size = typeAddressAdapter.favoriteAddresses.size();
            if (typeAddressAdapter.favoritesExpanded) {
              // Collapsing removes the row just below the header once per favorite, and each
              // removal moves the next row into that same slot. The nearest header sits above this
              // section, so no stored position changes.
              for (; i < size; i++) {
                typeAddressAdapter.items.remove(typeAddressAdapter.favoritesHeaderPosition + 1);
                int start = typeAddressAdapter.favoritesHeaderPosition + 1;
                typeAddressAdapter.notifyItemRangeRemoved(start, 1);
              }
            } else {
              int start = typeAddressAdapter.favoritesHeaderPosition + 1;
              // Expanding inserts favoriteAddresses[k] at header + 1 + k. For example, a header at
              // 5 with 2 favorites inserts rows at 6 and 7.
              IntProgression range = new IntRange(start, typeAddressAdapter.favoritesHeaderPosition + size);
              IndexingIterator iterator = new IndexingIterator<>(range.iterator());
              while (iterator.hasNext()) {
                IndexedValue indexedValue = (IndexedValue) iterator.next();
                typeAddressAdapter.items.add(((Number) indexedValue.getValue()).intValue(), typeAddressAdapter.favoriteAddresses.get(indexedValue.getIndex()));
                int position = ((Number) indexedValue.getValue()).intValue();
                typeAddressAdapter.notifyItemRangeInserted(position, 1);
              }
            }
            // The flag flips only after the edit. notifyItemChanged then rebinds the header so its
            // arrow and divider match the new state.
            typeAddressAdapter.favoritesExpanded = !typeAddressAdapter.favoritesExpanded;
            typeAddressAdapter.notifyItemChanged(typeAddressAdapter.favoritesHeaderPosition);
          }
          return;
        }
        TypeAddressAdapter typeAddressAdapter = (TypeAddressAdapter) this.target;
        if (typeAddressAdapter.nearestHeaderPosition >= 0) {
          int size = typeAddressAdapter.nearestAddresses.size();
          if (typeAddressAdapter.nearestExpanded) {
            // Removes the nearest rows the same way, one slot below the header at a time.
            for (; i < size; i++) {
              typeAddressAdapter.items.remove(typeAddressAdapter.nearestHeaderPosition + 1);
              int start2 = typeAddressAdapter.nearestHeaderPosition + 1;
              typeAddressAdapter.notifyItemRangeRemoved(start2, 1);
            }
            int favoritesPosition = typeAddressAdapter.favoritesHeaderPosition;
            // The favorites header below moves up by the number of rows removed; a position of 0
            // or -1 is left alone.
            if (favoritesPosition > 0) {
              typeAddressAdapter.favoritesHeaderPosition = favoritesPosition - size;
            }
          } else {
            int start2 = typeAddressAdapter.nearestHeaderPosition + 1;
            IntProgression range = new IntRange(start2, typeAddressAdapter.nearestHeaderPosition + size);
            // Counts the inserted rows before iterating; the count equals nearestAddresses.size().
            // For example, a header at 1 with 3 addresses gives the range 2..4, and a favorites
            // header at 2 moves to 5.
            int insertedCount = CollectionsKt.toList(range).size();
            IndexingIterator iterator = new IndexingIterator<>(range.iterator());
            while (iterator.hasNext()) {
              IndexedValue indexedValue = (IndexedValue) iterator.next();
              typeAddressAdapter.items.add(((Number) indexedValue.getValue()).intValue(), typeAddressAdapter.nearestAddresses.get(indexedValue.getIndex()));
              int position = ((Number) indexedValue.getValue()).intValue();
              typeAddressAdapter.notifyItemRangeInserted(position, 1);
            }
            int favoritesPosition = typeAddressAdapter.favoritesHeaderPosition;
            if (favoritesPosition > 0) {
              typeAddressAdapter.favoritesHeaderPosition = favoritesPosition + insertedCount;
            }
          }
          typeAddressAdapter.nearestExpanded = !typeAddressAdapter.nearestExpanded;
          typeAddressAdapter.notifyItemChanged(typeAddressAdapter.nearestHeaderPosition);
        }
        return;
      }
      // Kind 1 calls the main view's entrance callback.
      TypeAddressAdapter.access$getMainView$p((TypeAddressAdapter) this.target).getEntranceClickListener().invoke();
      return;
    }
    // Kind 0 calls the main view's custom client address callback.
    TypeAddressAdapter.access$getMainView$p((TypeAddressAdapter) this.target).getCustomClientAddressSelectListener().invoke();
  }
}
