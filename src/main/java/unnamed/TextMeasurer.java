/*
 * Measures text width with its own TextPaint and caches the result until it is marked dirty.
 * setFont applies a fallback typeface right away, starts an async load, and tells the weakly held
 * Callback to invalidate. When a font later arrives asynchronously or fails to load, fontCallback
 * marks the width dirty and invalidates again. The next measureText call then recomputes the
 * width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class TextMeasurer {

    /**
     * Receiver of invalidations and drawable state. It is reached only through a WeakReference, so
     * the measurer does not keep it alive.
     */
    public interface Callback {

        boolean onStateChange(int[] state);

        int[] getState();

        void onInvalidate();
    }


    public TextStyle font;

    /**
     * True when textWidth is stale. It starts true so the first measureText computes a value.
     */
    public boolean dirty = true;

    public float textWidth;

    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public final FontLoadCallback fontCallback = new FontLoadCallback() {

        @Override
        public void onFontRetrievalFailed(int reason) {
            dirty = true;
            // A failed load also invalidates, so the fallback typeface's width is measured again.
            TextMeasurer.Callback delegate = listener.get();
            if (delegate != null) {
                delegate.onInvalidate();
            }
        }

        @Override
        public void onFontRetrieved(Typeface tf, boolean resolvedSynchronously) {
            // A typeface resolved synchronously is ignored here; only one delivered later marks
            // the width dirty.
            if (resolvedSynchronously) {
                return;
            }

            dirty = true;
            final TextMeasurer.Callback delegate = listener.get();
            if (delegate != null) {
                delegate.onInvalidate();
            }
        }
    };

    /**
     * Replaced by the constructor. The initializer only guarantees a non-null reference.
     */
    public WeakReference<Callback> listener = new WeakReference(null);

    public TextMeasurer(Callback delegate) {
        this.listener = new WeakReference<>(delegate);
    }

    public float measureText(String text) {
        // While clean, the cached width is returned, so a new measurement needs dirty set first.
        if (!dirty) {
            return textWidth;
        }

        // Null text measures as 0 and is cached like any other result.
        final float width = text == null ? 0f
                : paint.measureText((CharSequence) text, 0, text.length());

        textWidth = width;
        dirty = false;

        return width;
    }

    public void setFont(TextStyle font, Context context) {
        // The comparison is by reference, so passing the same TextStyle again does nothing.
        if (this.font != font) {
            this.font = font;
            if (font != null) {
                font.createFallbackFont();
                font.applyTypeface(paint, font.fallbackFont);
                font.loadFontAsync(context, new TextStyleFontCallback(font, paint, fontCallback));
                final TextMeasurer.Callback delegate = listener.get();
                if (delegate != null) {
                    // The paint takes the delegate's drawable state before updateDrawState is
                    // called.
                    paint.drawableState = delegate.getState();
                }
                font.updateDrawState(context, paint, fontCallback);

                dirty = true;
            }

            // This also runs when font is null, so clearing the font still notifies the delegate.
            final Callback delegate = listener.get();
            if (delegate != null) {
                delegate.onInvalidate();
                delegate.onStateChange(delegate.getState());
            }
        }
    }


}
