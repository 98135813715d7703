/*
 * Collects drawables, each with an inset, and turns them into one LayerDrawable. Call addLayer
 * before setInset, because setInset changes only the newest entry; build then applies each inset
 * to all four sides.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacks drawables, the first at the bottom; setInset insets the layer added last.
 */
public final class LayerBuilder {
    private final List<Drawable> layers = new ArrayList<>();
    /**
     * Stays the same length as layers: addLayer adds a 0 inset for each drawable, so index i
     * belongs to layer i.
     */
    private final List<Integer> insets = new ArrayList<>();

    public void addLayer(Drawable drawable) {
        layers.add(drawable);
        insets.add(0);
    }

    public void setInset(int inset) {
        // With no layer added yet, the index is -1 and the list throws.
        insets.set(insets.size() - 1, inset);
    }

    public Drawable build() {
        LayerDrawable drawable = new LayerDrawable(layers.toArray(new Drawable[0]));
        for (int i = 0; i < layers.size(); i++) {
            int inset = insets.get(i);
            drawable.setLayerInset(i, inset, inset, inset, inset);
        }
        return drawable;
    }
}
