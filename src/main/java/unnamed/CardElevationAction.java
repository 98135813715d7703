/*
 * Callback that lifts a card to elevation 10 for a CarClassesAdapter. When the adapter's animating
 * flag is set, it clears the flag and animates cardElevation from 0 to 10 over 200 ms, keeping the
 * animator on the adapter; otherwise it sets 10 at once.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import androidx.cardview.widget.CardView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CardElevationAction extends Lambda implements Function0 {
  public final CarClassesAdapter owner;
  public final CardView cardView;
  
  @Override
  public Object invoke() {
    final CarClassesAdapter owner = this.owner;
    // The flag is consumed here, so only the first call after the flag is set animates.
    if (owner.animating) {
      owner.animating = false;
      owner.animator = ObjectAnimator.ofFloat(this.cardView, "cardElevation", new float[] { 0.0f, 10.0f });
      final Animator animator = this.owner.animator;
      if (animator != null) {
        animator.setDuration(200L);
      }
      final Animator animator2 = this.owner.animator;
      if (animator2 != null) {
        animator2.start();
      }
    }
    else {
      this.cardView.setCardElevation(10.0f);
    }
    return Unit.INSTANCE;
  }
  
  public CardElevationAction(final CarClassesAdapter owner, final CardView cardView) {
    super(0);
    this.owner = owner;
    this.cardView = cardView;
  }
}
