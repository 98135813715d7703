// Stand-in for the horizontal over-scroll bounce effect of the over-scroll bounce library
// (overscroll-decor, not served), under the name the code gives it: made on a ScrollSource, it
// takes the view's touches; a drag past the start or end moves the view a third of the way with
// the finger, and on release the view slides back.
package unnamed;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

public final class ScrollBinder implements View.OnTouchListener {
    private static final float RESISTANCE = 3f;
    private static final long BOUNCE_BACK_MS = 200;

    public final ScrollSource source;
    private float lastX;
    private boolean dragging;

    public ScrollBinder(ScrollSource source) {
        this.source = source;
        source.getView().setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View view = source.getView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE: {
                // Raw (screen) coordinates, since the view itself moves.
                float dx = event.getRawX() - lastX;
                lastX = event.getRawX();
                float translation = view.getTranslationX();
                boolean pastStart = translation > 0 || (translation == 0 && dx > 0 && source.isInAbsoluteStart());
                boolean pastEnd = translation < 0 || (translation == 0 && dx < 0 && source.isInAbsoluteEnd());
                if (!pastStart && !pastEnd) {
                    return false;
                }
                float next = translation + dx / RESISTANCE;
                // The view never crosses its resting place in one step: back at 0 it scrolls again.
                if ((pastStart && next < 0) || (pastEnd && next > 0)) {
                    next = 0;
                }
                view.setTranslationX(next);
                dragging = true;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (view.getTranslationX() != 0) {
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getTranslationX(), 0f)
                            .setDuration(BOUNCE_BACK_MS)
                            .start();
                }
                boolean consumed = dragging;
                dragging = false;
                return consumed;
            default:
                return false;
        }
    }
}
