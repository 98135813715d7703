/*
 * Reads thumb and tick-mark styling from a seek bar's attributes and draws evenly spaced tick
 * marks across the bar. a() sets the thumb, swaps in the new tick drawable and records any tick
 * tint list and tint mode. applyTickTint() applies the recorded tint, and drawTickMarks() paints
 * one tick per step on the canvas it is given. The tickMark field is shared state: applyTickTint()
 * can replace it with the wrapped copy that drawTickMarks() then draws.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.concurrent.atomic.AtomicInteger;

public class AppCompatSeekBarHelper extends b5 {
    public Drawable tickMark;
    public ColorStateList tickTintList = null;
    public PorterDuff.Mode tickTintMode = null;
    public boolean hasTickTint = false;
    public boolean hasTickTintMode = false;
    public final SeekBar seekBar;

    public AppCompatSeekBarHelper(SeekBar view) {
        super(view);
        seekBar = view;
    }

    @Override
    public void a(AttributeSet set, int defStyleAttr) {
        super.a(set, defStyleAttr);
        final Context context = this.seekBar.getContext();
        final int[] mSeekBarStyleArray = i2.g;
        final h6 attrs = h6.q(context, set, mSeekBarStyleArray, defStyleAttr, 0);
        final SeekBar seekBar = this.seekBar;
        hc.x(seekBar, seekBar.getContext(), mSeekBarStyleArray, set, attrs.b, defStyleAttr, 0);
        final Drawable thumb = attrs.h(0);
        if (thumb != null) {
            this.seekBar.setThumb(thumb);
        }
        final Drawable newTickMark = attrs.g(1);
        final Drawable tickMark = this.tickMark;
        // The old tick drawable is detached from the seek bar's callback before it is replaced, so
        // it can no longer ask the view to redraw.
        if (tickMark != null) {
            tickMark.setCallback((Drawable.Callback)null);
        }
        if ((this.tickMark = newTickMark) != null) {
            newTickMark.setCallback((Drawable.Callback)this.seekBar);
            final SeekBar seekBar2 = this.seekBar;
            final AtomicInteger nextViewId = hc.a;
            m9.b0(newTickMark, seekBar2.getLayoutDirection());
            if (newTickMark.isStateful()) {
                // A stateful tick takes the seek bar's current drawable state at once, so it does
                // not start out in a default state.
                newTickMark.setState(this.seekBar.getDrawableState());
            }
            this.applyTickTint();
        }
        this.seekBar.invalidate();
        // The tint attributes are read after the first applyTickTint() call, so only the final
        // applyTickTint() at the end of a() applies them to the new tick.
        if (attrs.o(3)) {
            this.tickTintMode = o5.d(attrs.j(3, -1), this.tickTintMode);
            this.hasTickTintMode = true;
        }
        if (attrs.o(2)) {
            this.tickTintList = attrs.c(2);
            this.hasTickTint = true;
        }
        // The attribute array is recycled here, so attrs must not be read after this line.
        attrs.b.recycle();
        this.applyTickTint();
    }

    public final void applyTickTint() {
        final Drawable tickMark = this.tickMark;
        // This does nothing unless a tick exists and at least one tint attribute was found.
        // mutate() keeps the tint from changing other users of the same drawable.
        if (tickMark != null && (this.hasTickTint || this.hasTickTintMode)) {
            final Drawable wrapped = m9.n0((Drawable)tickMark.mutate());
            this.tickMark = wrapped;
            if (this.hasTickTint) {
                m9.h0(wrapped, this.tickTintList);
            }
            if (this.hasTickTintMode) {
                m9.i0(this.tickMark, this.tickTintMode);
            }
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public void drawTickMarks(final Canvas canvas) {
        if (this.tickMark != null) {
            final int max = this.seekBar.getMax();
            // With max at 0 or 1 no ticks are drawn at all.
            if (max > 1) {
                final int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                final int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                int n;
                // A negative intrinsic size means the drawable has no fixed size, and the
                // half-size then falls back to 1 px. For example, a 10x6 tick gets the bounds (-5,
                // -3, 5, 3), centred on the origin.
                if (intrinsicWidth >= 0) {
                    n = intrinsicWidth / 2;
                } else {
                    n = 1;
                }
                int halfHeight;
                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                } else {
                    halfHeight = 1;
                }
                this.tickMark.setBounds(-n, -halfHeight, n, halfHeight);
                // This is the spacing between ticks. For example, a width of 300 with 10 px of
                // padding on each side and max 4 gives 280 / 4 = 70. The loop then draws max + 1 =
                // 5 ticks at x = 0, 70, 140, 210 and 280 from the left padding.
                final float n2 = (this.seekBar.getWidth() - this.seekBar.getPaddingLeft() - this.seekBar.getPaddingRight()) / (float)max;
                final int save = canvas.save();
                // The origin moves to the left padding at half the view height, so each centred
                // tick lands on that horizontal middle line.
                canvas.translate((float)this.seekBar.getPaddingLeft(), (float)(this.seekBar.getHeight() / 2));
                for (int i = 0; i <= max; ++i) {
                    this.tickMark.draw(canvas);
                    canvas.translate(n2, 0.0f);
                }
                // The canvas goes back to its state before the translations, so later drawing is
                // not offset.
                canvas.restoreToCount(save);
            }
        }
    }
}
