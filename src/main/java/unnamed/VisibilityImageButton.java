/*
 * ImageButton that keeps a recorded visibility separate from its actual one. setVisibility always
 * records, but setVisibilityAndRecord with false changes only the actual visibility, so
 * getUserSetVisibility still returns the earlier value. Both constructors seed the record from the
 * initial visibility.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

@SuppressLint({"AppCompatCustomView"})
public class VisibilityImageButton extends ImageButton {
    public int userVisibility;

    public final void setVisibilityAndRecord(int i, boolean z) {
        super.setVisibility(i);
        if (z) {
            this.userVisibility = i;
        }
    }

    public final int getUserSetVisibility() {
        return this.userVisibility;
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        this.userVisibility = i;
    }

    public VisibilityImageButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.userVisibility = getVisibility();
    }

    public VisibilityImageButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.userVisibility = getVisibility();
    }
}
