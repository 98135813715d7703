package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Layer {

    public final DrawableSpec drawable;

    public final int gravity;

    public final EdgeInsetsSpec edgeInsets;

    public Layer(DrawableSpec drawableSpec, int gravity, EdgeInsetsSpec edgeInsets, int mask) {
        // Mask value 4 marks the third argument as defaulted to null.
        if ((mask & 4) != 0) {
            edgeInsets = null;
        }
        Intrinsics.checkNotNullParameter(drawableSpec, "drawable");
        this.drawable = drawableSpec;
        this.gravity = gravity;
        // The edge insets argument is stored as given, or null when defaulted.
        this.edgeInsets = edgeInsets;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Layer) {
                Layer layer = (Layer) obj;
                if (!Intrinsics.areEqual(this.drawable, layer.drawable) || this.gravity != layer.gravity || !Intrinsics.areEqual(this.edgeInsets, layer.edgeInsets)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * edgeInsets is left out of the hash; equal layers still hash alike, as they share drawable and gravity.
     * For example, a drawable hashing to 2 with gravity 5 gives (62 + 5) * 31 = 2077.
     */
    public int hashCode() {
        DrawableSpec drawableSpec = this.drawable;
        int result = (drawableSpec != null ? drawableSpec.hashCode() : 0) * 31;
        return (result + this.gravity) * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Layer(drawable=");
        sb.append(this.drawable);
        sb.append(", gravity=");
        sb.append(this.gravity);
        sb.append(", edgeInsets=");
        sb.append(this.edgeInsets);
        sb.append(")");
        return sb.toString();
    }

}
