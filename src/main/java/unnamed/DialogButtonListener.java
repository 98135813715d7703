/*
 * Handles the rating dialog's ask-later and don't-ask-again buttons: kind 0 stores false under
 * "firstFiveStars" and dismisses, kind 1 only dismisses, and any other kind throws.
 */
package unnamed;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

  public final int kind;
  public final Object owner;

  public DialogButtonListener(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        ((GooglePlayRatingFragment) owner).getPrefManager();
        Persistence.prefs.edit().putBoolean("firstFiveStars", false).apply();
        ((GooglePlayRatingFragment) owner).dismiss();
        return;
      case 1:
        ((GooglePlayRatingFragment) owner).dismiss();
        return;
      default:
        throw null;
    }
  }
}
