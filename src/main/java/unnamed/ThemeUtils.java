/*
 * Reads colors from the current theme for AppCompat-style widgets. getThemeAttrColor and
 * getThemeAttrColorStateList each resolve one attribute through a shared single-element array, and
 * getDisabledThemeColor builds on both. It takes the disabled-state color of a stateful color list
 * when one exists; otherwise it fades the plain color by the theme's disabledAlpha.
 * checkAppCompatTheme only logs an error when an expected attribute is missing; it does not throw.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public class ThemeUtils {
    /**
     * Holds one reusable TypedValue per thread, so disabled-color lookups don't allocate on every
     * call.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();
    public static final int[] STATE_DISABLED;
    public static final int[] STATE_FOCUSED;
    public static final int[] STATE_PRESSED;
    public static final int[] STATE_CHECKED;
    public static final int[] STATE_EMPTY;
    /**
     * Scratch array shared by both attribute lookups. Each call overwrites its single slot with
     * the requested attribute.
     */
    public static final int[] SINGLE_ATTR_ARRAY;

    static {
        // State sets for ColorStateList.getColorForState. Of these, only STATE_DISABLED is used in
        // this class.
        STATE_DISABLED = new int[]{-16842910};
        STATE_FOCUSED = new int[]{16842908};
        STATE_PRESSED = new int[]{16842919};
        STATE_CHECKED = new int[]{16842912};
        STATE_EMPTY = new int[0];
        SINGLE_ATTR_ARRAY = new int[1];
    }

    public static void checkAppCompatTheme(View v, Context context) {
        // If the AppCompat styleable has no value at index 115, the method logs an error instead
        // of throwing. The TypedArray is recycled in finally either way.
        TypedArray array = context.obtainStyledAttributes(AppCompatStyleable.appCompatTheme);

        try {
            if (!array.hasValue(115)) {
                Log.e("ThemeUtils", "View " + v.getClass() + " is an AppCompat widget that " + "can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            array.recycle();
        }
    }

    public static int getDisabledThemeColor(Context context, int attr) {
        ColorStateList csl = getThemeAttrColorStateList(context, attr);
        // A non-stateful list has one color for every state and can't supply a disabled variant,
        // so the alpha fallback is used instead.
        boolean hasDisabledColor = csl != null && csl.isStateful();
        if (hasDisabledColor) {
            return csl.getColorForState(STATE_DISABLED, csl.getDefaultColor());
        } else {
            ThreadLocal<TypedValue> tv = TYPED_VALUE_CACHE;
            TypedValue value = tv.get();
            if (value == null) {
                value = new TypedValue();
                tv.set(value);
            }
            // Worked example: a base color of 0xFF3366CC with disabledAlpha 0.5 gives alpha
            // round(255 × 0.5) = 128, which is 0x803366CC.
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
            float disabledAlpha = value.getFloat();
            int baseColor = getThemeAttrColor(context, attr);
            return ColorUtilsCompat.setAlphaComponent(baseColor, Math.round((float) Color.alpha(baseColor) * disabledAlpha));
        }
    }

    public static int getThemeAttrColor(Context context, int attr) {
        int[] tmp = SINGLE_ATTR_ARRAY;
        tmp[0] = attr;
        TypedArray array = context.obtainStyledAttributes(null, tmp);

        try {
            // Falls back to 0, transparent black, when the attribute is missing or is not a color.
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    public static ColorStateList getThemeAttrColorStateList(Context context, int attr) {
        int[] tmp = SINGLE_ATTR_ARRAY;
        tmp[0] = attr;
        TypedArray array = context.obtainStyledAttributes(null, tmp);

        try {
            // Prefers a resource reference so that color-state-list resources load through
            // DrawableUtils. If there is no reference, or it yields null, the TypedArray's own
            // list is returned, and that may be null.
            if (array.hasValue(0)) {
                int id = array.getResourceId(0, 0);
                if (id != 0) {
                    ColorStateList value = DrawableUtils.getColorStateList(context, id);
                    if (value != null) {
                        return value;
                    }
                }
            }

            return array.getColorStateList(0);
        } finally {
            array.recycle();
        }
    }
}
