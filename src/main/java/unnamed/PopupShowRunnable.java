/*
 * Runnable that shows the action mode popup window and then reveals its view, either with an alpha
 * fade from 0 to 1 or at once.
 */
package unnamed;

import android.view.View;

public class PopupShowRunnable implements Runnable {

    public final AppCompatDelegateImpl popup;

    public PopupShowRunnable(AppCompatDelegateImpl popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        this.popup.mActionModePopup.showAtLocation(this.popup.mActionModeView, 55, 0, 0);
        this.popup.endOnGoingFadeAnimation();
        if (this.popup.shouldAnimateActionModeView()) {
            this.popup.mActionModeView.setAlpha(0.0F);
            ViewPropertyAnimatorCompat fadeIn = ViewCompat.animate(this.popup.mActionModeView);
            fadeIn.alpha(1.0F);
            this.popup.mFadeAnim = fadeIn;
            ViewPropertyAnimatorCompat animation = this.popup.mFadeAnim;
            // When the fade ends the view is left fully opaque and mFadeAnim is cleared with its
            // listener, so a finished fade is not kept.
            ViewPropertyAnimatorListenerAdapter listener = new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                    PopupShowRunnable.this.popup.mActionModeView.setAlpha(1.0F);
                    PopupShowRunnable.this.popup.mFadeAnim.setListener(null);
                    PopupShowRunnable.this.popup.mFadeAnim = null;
                }

                @Override
                public void onAnimationStart(View view) {
                    PopupShowRunnable.this.popup.mActionModeView.setVisibility(0);
                }
            };

            // The listener is attached only if the animator's view is still present.
            View view = animation.mView.get();
            if (view != null)
                animation.setListenerInternal(view, listener);
        } else {
            // Without animation the same end state is set directly.
            this.popup.mActionModeView.setAlpha(1.0F);
            this.popup.mActionModeView.setVisibility(0);
        }

    }
}
