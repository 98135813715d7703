package unnamed;

import android.view.View;

/**
 * Handles clicks by kind: 0 is custom address select, 1 is entrance, 2 toggles the nearest section
 * and 3 toggles favorites. Any other kind throws NullPointerException. target must be the
 * TypeAddressAdapter.
 */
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
            throw null;
          }
          TypeAddressAdapter typeAddressAdapter = (TypeAddressAdapter) this.target;
          // The toggle does nothing while the header is absent. No tracked position lies below the
          // favorites block, so nothing is shifted.
          if (typeAddressAdapter.favoritesHeaderPosition >= 0) {
            int size = typeAddressAdapter.favoriteAddresses.size();
            if (typeAddressAdapter.favoritesExpanded) {
              // Removes the row right below the header once per favorite, so the list size must
              // equal the number of rows shown.
              for (; i < size; i++) {
                typeAddressAdapter.items.remove(typeAddressAdapter.favoritesHeaderPosition + 1);
                int start = typeAddressAdapter.favoritesHeaderPosition + 1;
                typeAddressAdapter.a.f(start, 1);
              }
            } else {
              int start = typeAddressAdapter.favoritesHeaderPosition + 1;
              da2 range = new fa2(start, typeAddressAdapter.favoritesHeaderPosition + size);
              c72 iterator = new c72<>(range.iterator());
              while (iterator.hasNext()) {
                b72 indexedValue = (b72) iterator.next();
                typeAddressAdapter.items.add(((Number) indexedValue.b).intValue(), typeAddressAdapter.favoriteAddresses.get(indexedValue.a));
                int position = ((Number) indexedValue.b).intValue();
                typeAddressAdapter.a.e(position, 1);
              }
            }
            typeAddressAdapter.favoritesExpanded = !typeAddressAdapter.favoritesExpanded;
            typeAddressAdapter.d(typeAddressAdapter.favoritesHeaderPosition);
          }
          return;
        }
        TypeAddressAdapter typeAddressAdapter = (TypeAddressAdapter) this.target;
        if (typeAddressAdapter.nearestHeaderPosition >= 0) {
          int size = typeAddressAdapter.nearestAddresses.size();
          if (typeAddressAdapter.nearestExpanded) {
            for (; i < size; i++) {
              typeAddressAdapter.items.remove(typeAddressAdapter.nearestHeaderPosition + 1);
              int start2 = typeAddressAdapter.nearestHeaderPosition + 1;
              typeAddressAdapter.a.f(start2, 1);
            }
            // Rows below the nearest section move up by the removed count. -1 means there is no
            // favorites header; a real one lies below the nearest header, so it is at least 1.
            int favoritesPosition = typeAddressAdapter.favoritesHeaderPosition;
            if (favoritesPosition > 0) {
              typeAddressAdapter.favoritesHeaderPosition = favoritesPosition - size;
            }
          } else {
            int start2 = typeAddressAdapter.nearestHeaderPosition + 1;
            da2 range = new fa2(start2, typeAddressAdapter.nearestHeaderPosition + size);
            int insertedCount = w62.n(range).size();
            c72 iterator = new c72<>(range.iterator());
            while (iterator.hasNext()) {
              b72 indexedValue = (b72) iterator.next();
              typeAddressAdapter.items.add(((Number) indexedValue.b).intValue(), typeAddressAdapter.nearestAddresses.get(indexedValue.a));
              int position = ((Number) indexedValue.b).intValue();
              typeAddressAdapter.a.e(position, 1);
            }
            // The favorites header moves down by the number of rows inserted.
            int favoritesPosition = typeAddressAdapter.favoritesHeaderPosition;
            if (favoritesPosition > 0) {
              typeAddressAdapter.favoritesHeaderPosition = favoritesPosition + insertedCount;
            }
          }
          typeAddressAdapter.nearestExpanded = !typeAddressAdapter.nearestExpanded;
          typeAddressAdapter.d(typeAddressAdapter.nearestHeaderPosition);
        }
        return;
      }
      TypeAddressAdapter.access$getMainView$p((TypeAddressAdapter) this.target).getEntranceClickListener().invoke();
      return;
    }
    TypeAddressAdapter.access$getMainView$p((TypeAddressAdapter) this.target).getCustomClientAddressSelectListener().invoke();
  }
}
