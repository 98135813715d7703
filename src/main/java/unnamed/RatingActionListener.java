/*
 * Runs the rating dialog's continue action chosen by RatingChangeListener. Kinds 0 and 1, set for
 * 1 to 3 stars and for 4, call markFirstFiveStarsShown, dismiss and report a position to the view
 * model. Kind 2, set for 5 stars, dismisses and opens the app's store page.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class RatingActionListener implements View.OnClickListener {

  public final int kind;
  public final Object owner;

  public RatingActionListener(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        ((RatingChangeListener) owner).fragment.getPrefManager().markFirstFiveStarsShown();
        ((RatingChangeListener) owner).fragment.dismiss();
        SecondaryFeaturesViewModel viewModel = ((RatingChangeListener) owner).fragment.viewModel;
        if (viewModel != null) {
          // Kinds 0 and 1 run identical steps, and emitPosition receives 2 and -1 in both.
          viewModel.emitPosition(2, -1);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
      case 1:
        ((RatingChangeListener) owner).fragment.getPrefManager().markFirstFiveStarsShown();
        ((RatingChangeListener) owner).fragment.dismiss();
        SecondaryFeaturesViewModel viewModel2 = ((RatingChangeListener) owner).fragment.viewModel;
        if (viewModel2 != null) {
          viewModel2.emitPosition(2, -1);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
      case 2:
        ((RatingChangeListener) owner).fragment.dismiss();
        // The store app's scheme is tried first; if no activity handles it, the web page for the
        // same package id opens instead.
        try {
          ((RatingChangeListener) owner).fragment.startActivity(new Intent("android.intent.action.VIEW",
                  Uri.parse("market://details?id=" + ((RatingChangeListener) owner).packageName)));
          return;
        } catch (ActivityNotFoundException unused) {
          ((RatingChangeListener) owner).fragment.startActivity(new Intent("android.intent.action.VIEW",
                  Uri.parse("https://play.google.com/store/apps/details?id=" + ((RatingChangeListener) owner).packageName)));
          return;
        }
      default:
        // Any other kind throws.
        throw null;
    }
  }
}
