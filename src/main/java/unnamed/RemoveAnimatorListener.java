/*
 * Animator callbacks for one holder's item view. On cancel, each X or Y translation whose delta is
 * non-zero is set back to 0. On end, the listener detaches itself from the ViewPropertyAnimator,
 * calls g(holder) on the oh, removes the holder from its p, then calls q().
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class RemoveAnimatorListener extends AnimatorListenerAdapter {
	public final oh adapter;

	public final RecyclerView.b0 holder;

	public final int deltaX;

	public final View itemView;

	public final int deltaY;

	public final ViewPropertyAnimator viewPropertyAnimator;

	public RemoveAnimatorListener(oh adapter, RecyclerView.b0 holder, int deltaX, View itemView, int deltaY, ViewPropertyAnimator viewPropertyAnimator) {
	    this.adapter = adapter;
	    this.holder = holder;
	    this.deltaX = deltaX;
	    this.itemView = itemView;
	    this.deltaY = deltaY;
	    this.viewPropertyAnimator = viewPropertyAnimator;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	    // Only axes with a non-zero delta are reset; with deltaX 0 and deltaY 40, only Y goes back
	    // to 0.
	    if (this.deltaX != 0)
		this.itemView.setTranslationX(0.0F);

	    if (this.deltaY != 0)
		this.itemView.setTranslationY(0.0F);

	}

	@Override
	public void onAnimationEnd(Animator animator) {
	    // A View reuses its ViewPropertyAnimator for later animations, so clearing the listener
	    // first keeps this callback from firing for them.
	    this.viewPropertyAnimator.setListener(null);
	    this.adapter.g(this.holder);
	    this.adapter.p.remove(this.holder);
	    this.adapter.q();
	}

	@Override
	public void onAnimationStart(Animator animator) {
	    this.adapter.getClass();
	}

}
