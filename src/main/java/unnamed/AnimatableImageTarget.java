/*
 * Shows a loaded resource in an ImageView. When that resource is Animatable, it is kept in the
 * animatable field so it starts on display and stops or restarts through the k and n callbacks.
 * The error and placeholder callbacks clear the resource first, which drops the stored animatable
 * reference.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class AnimatableImageTarget<Z> extends ru_2<ImageView, Z> {
    public Animatable animatable;

    public abstract void display(Z resource);

    public AnimatableImageTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void b(Z resource, tu<? super Z> transition) {
        setResource(resource);
    }

    @Override
    public void c(Drawable errorDrawable) {
        setResource(null);
        ((ImageView) this.h).setImageDrawable(errorDrawable);
    }

    @Override
    public void e(Drawable placeholder) {
        setResource(null);
        ((ImageView) this.h).setImageDrawable(placeholder);
    }

    @Override
    public void g(Drawable placeholder) {
        // Unlike c and e, g calls this.i.a() and stops any running animation before it clears the
        // resource.
        this.i.a();
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.stop();
        }
        setResource(null);
        ((ImageView) this.h).setImageDrawable(placeholder);
    }

    /**
     * display runs before the check, so the subclass shows the resource first. A null or
     * non-Animatable resource resets the field to null.
     */
    public final void setResource(Z resource) {
        display(resource);
        if (resource instanceof Animatable) {
            Animatable animatable2 = (Animatable) resource;
            this.animatable = animatable2;
            animatable2.start();
            return;
        }
        this.animatable = null;
    }

    @Override
    public void k() {
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.stop();
        }
    }

    @Override
    public void n() {
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.start();
        }
    }
}
