/*
 * Holds a card view and a CardViewProgress inside a frame layout, so callers reach them through
 * public final fields; the root field is private and is read only through getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import telsanix.all.ui.extra_views.CardViewProgress;
import androidx.viewbinding.ViewBinding;

public final class CardViewBinding implements ViewBinding {
   public final View eCard;
   public final CardViewProgress iProgress;
   private final FrameLayout root;


   public CardViewBinding(FrameLayout root, View card, FrameLayout container, CardViewProgress progress) {
      this.eCard = card;
      this.iProgress = progress;
      this.root = root;
   }

   @Override
   public FrameLayout getRoot() {
      return root;
   }
}
