package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A compound view that inflates its own layout into itself (TelsaNixEnterPhoneWidget).
 */
public abstract class BaseWidget extends FrameLayout {
    public BaseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
