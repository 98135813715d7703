/*
 * Shows a bottom sheet of card actions. Once the view exists, the fragment injects its
 * dependencies and sets a background with rounded corners on the root. It then wires a delete
 * button, which deletes the card identified in the arguments and dismisses the sheet, and a close
 * button, which only dismisses. View lookups go through a per-fragment map that is filled lazily
 * and cleared in onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.lornevex.textviewrichdrawable.TextViewRichDrawable;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CardActionsFragment extends BaseBottomSheetFragment {
  
  public HashMap viewsById;
  
  @Override
  public int getLayoutResId() {
    return telsanix.global_sev.R.layout.fragment_card_actions;
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    
    super.onViewCreated(view, savedInstanceState);
    // Injection has to happen before any click can arrive, because the delete handler reads
    // interactor and this class never assigns that field itself.
    ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getAppComponent().inject(this);
    final Bundle args = getArguments();
    // When there are no arguments, nothing below runs, so neither the background nor either click
    // listener is set.
    if (args != null) {
      Intrinsics.checkNotNullExpressionValue(args, "arguments ?: return");
      LinearLayout layout = (LinearLayout) findCachedView(telsanix.global_sev.R.id.card_actions_root);
      Intrinsics.checkNotNullExpressionValue(layout, "card_actions_root");
      // The first two corner radii are 6 dp converted to pixels and the other two are 0, so only
      // two corners are rounded.
      layout.setBackground(
        new DrawableSpec.RoundedShapeSpec(Integer.valueOf(telsanix.global_sev.R.color.colorLightBackground), null, new DrawableSpec.CornerRadii(ResourcesManager.dpToPx(6f),
          ResourcesManager.dpToPx(6f), 0f, 0f, 12), null, null, 26).toDrawable());
      TextView deleteView = (TextViewRichDrawable) findCachedView(telsanix.global_sev.R.id.card_actions_delete);
      if (deleteView != null) {
        deleteView.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            PaymentViewModel interactor = CardActionsFragment.this.interactor;
            // If interactor was never set, the click throws here and deletes nothing.
            if (interactor == null) {
              Intrinsics.throwUninitializedPropertyAccessException("interactor");
              throw null;
            }
            // The id is read from the captured arguments at click time under key "cpstn"; getInt
            // yields 0 when that key is missing.
            interactor.deleteCard(args.getInt("cpstn"));
            CardActionsFragment.this.dismissBottomSheet(true);
          }
        });
      }
      Button closeButton = (MaterialButton) findCachedView(telsanix.global_sev.R.id.card_actions_close);
      if (closeButton != null) {
        closeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            CardActionsFragment.this.dismissBottomSheet(true);
          }
        });
      }
    }
  }

  /**
   * Creates the map on first use, then returns the stored view for the id or looks it up in the
   * current view. A null lookup result is stored, but since get then returns null, the lookup is
   * simply repeated on the next call. When getView() is null, the method returns null and stores
   * nothing.
   */
  public View findCachedView(int id) {
    if (viewsById == null) {
      viewsById = new HashMap();
    }
    View view = (View) viewsById.get(id);
    if (view == null) {
      View view2 = getView();
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(id);
      viewsById.put(id, view);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Empties the view map so that views from the destroyed hierarchy are not returned if the view
    // is created again.
    loadData();
  }

  @Override
  public void loadData() {
    // Only empties the map; the map itself is kept for reuse.
    HashMap viewsById = this.viewsById;
    if (viewsById != null) {
      viewsById.clear();
    }
  }


  /**
   * Read by the delete handler; it is set from outside this class, through the injection done in
   * onViewCreated.
   */
  public PaymentViewModel interactor;
}
