package unnamed;

import android.graphics.drawable.Drawable;

public class MutableDrawableWrapper extends DrawableWrapperBase
{
    /**
     * Starts at -1 before any level is recorded.
     */
    public int cachedLevel = -1;

    public Drawable drawable;

    public MutableDrawableWrapper(Drawable drawable)
    {
        this.drawable = drawable;
    }

    @Override
    public Drawable mutate()
    {
        // Replaces the wrapped drawable with its mutated instance and returns the wrapper, so
        // callers keep holding the wrapper.
        drawable = drawable.mutate();
        return this;
    }
}
