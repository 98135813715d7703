/*
 * Sends a tap on an address row to the matching selection listener of the adapter's main view,
 * along with the row's index. The kind picks the section: 0 is nearest, 1 is general and 2 is
 * favorite. The target must be a TypeAddressAdapter and the item must be that section's row item,
 * or the casts fail.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  public final Object item;
  public final Object target;
  public final int kind;

  public ItemClickListener(int i, Object obj, Object obj2) {

    this.kind = i;
    this.target = obj;
    this.item = obj2;
  }

  @Override
  public final void onClick(View view) {
    int i = this.kind;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          // Any kind other than 0, 1 or 2 ends in an exception.
          throw null;
        }

        TypeAddressAdapter.access$getMainView$p((TypeAddressAdapter) this.target).getFavoriteAddressSelectListener().select(((TypeAddressAdapter.AdapterItem.FavoriteAddressItem) this.item).index);
      } else {

        TypeAddressAdapter.access$getMainView$p((TypeAddressAdapter) this.target).getGeneralAddressSelectListener().select(((TypeAddressAdapter.AdapterItem.GeneralAddressItem) this.item).index);
      }
    } else {

      TypeAddressAdapter.access$getMainView$p((TypeAddressAdapter) this.target).getNearestAddressSelectListener().select(((TypeAddressAdapter.AdapterItem.NearestAddressItem) this.item).index);
    }
  }
}
