/*
 * Keeps the driver card's views together as final fields, set once in the constructor and never
 * reassigned.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of the driver's card sheet (fragment_current_driver). */
public final class FragmentCurrentDriverBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView avatar;
    public final TextView carInfo;
    public final ImageView close;
    public final Button exitButton;
    public final TextView name;
    public final LinearLayout layout;

    /**
     * avatar and close are both ImageView, and root and layout are both LinearLayout, so a swap
     * between them compiles but binds the wrong view.
     */
    public FragmentCurrentDriverBinding(LinearLayout root, ImageView avatar, TextView carInfo, ImageView close,
            Button exitButton, TextView name, LinearLayout layout) {
        this.root = root;
        this.avatar = avatar;
        this.carInfo = carInfo;
        this.close = close;
        this.exitButton = exitButton;
        this.name = name;
        this.layout = layout;
    }

    @Override
    public View getRoot() {
        // Declared as View, so code that needs LinearLayout methods uses the root field.
        return root;
    }
}
