/*
 * Vertical LinearLayout that inflates a floating action button with a text label under it. It
 * configures both from styled attributes: background tint at index 0, icon at 1 and label at 3. A
 * missing label hides the text. The view registers with the shared TextSizeChanger, so the label
 * follows the S font size whenever the weights change. Click listeners set on this view go to the
 * button.
 */
package telsanix.all.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AttributeIds3;
import unnamed.FontSize;
import unnamed.PointWeightListener;
import unnamed.ResourcesManager;
import unnamed.TextSizeChanger;

import telsanix.global_sev.R;

/**
 * Custom view represents [FloatingActionButton] with text under it
 */
public final class FabWithText extends LinearLayout implements PointWeightListener {
    
    /**
     * Filled lazily by findCachedViewById, mapping each view id to its view.
     */
    public HashMap viewCache;

    // region properties
    public FloatingActionButton fab;

    public TextView text;
    // endregion

    // region override
    @Override
    public void onWeightsChanged(final Map<FontSize, Float> sizes) {
        Intrinsics.checkNotNullParameter(sizes, "sizes");
        final TextView text = this.text;
        if (text != null) {
            // Only the S entry is used; the button itself is not resized.
            text.setTextSize(ResourcesManager.floatOrZero(sizes.get(FontSize.S)));
        }
    }
    // endregion

    // region constructors
    public FabWithText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // 1 is LinearLayout.VERTICAL, which places the label below the button.
        this.setOrientation(1);
        final View inflate = inflate(this.getContext(), R.layout.view_fab_with_text, this);
        this.fab = (FloatingActionButton)inflate.findViewById(R.id.fab_with_text_fab);
        this.text = (TextView)inflate.findViewById(R.id.fab_with_text_text);
        final int companionId = TextSizeChanger.companionId;
        final TextSizeChanger sizeChanger = TextSizeChanger.Holder.instance;
        // Building this view before TextSizeChanger is initialized throws, so initialization must
        // happen before any layout that contains this view is inflated.
        if (sizeChanger == null) {
            throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
        }
        sizeChanger.addListener(this);
        final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.FabWithText);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026 R.styleable.FabWithText)");
        final FloatingActionButton fab;
        if ((fab = this.fab) != null) {
            // getColorStateList returns null when the tint attribute is absent.
            fab.setBackgroundTintList(obtainStyledAttributes.getColorStateList(0));
        }
        // Gives -1 when no icon attribute is set, and that value is still passed on.
        final int resourceId = obtainStyledAttributes.getResourceId(1, -1);
        final FloatingActionButton fab2;
        if ((fab2 = this.fab) != null) {
            final Context context2 = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            fab2.setImageDrawable(ResourcesManager.getDrawableCompat(context2, resourceId));
        }
        // setImageTintList exists from API 21. Clearing it lets the icon keep its own colors
        // instead of taking the button's tint.
        if (Build.VERSION.SDK_INT >= 21) {
            final ImageButton imageButton;
            if ((imageButton = this.fab) != null) {
                imageButton.setImageTintList(null);
            }
        }
        final String string;
        // Without a label attribute the text view is hidden rather than left empty.
        if ((string = obtainStyledAttributes.getString(3)) == null) {
            ResourcesManager.setVisibleOrGone(this.text, false);
        }
        else {
            final TextView text;
            if ((text = this.text) != null) {
                text.setText(string);
            }
        }
        // Recycle only after the last attribute read.
        obtainStyledAttributes.recycle();
    }
    // endregion

    // region getters and setters
    public final FloatingActionButton getFab() {
        return this.fab;
    }

    public final TextView getText() {
        return this.text;
    }

    public final void setFab(final FloatingActionButton fab) {
        // Swaps only the stored reference; the view shown in the layout and the click routing do
        // not change.
        this.fab = fab;
    }

    @Override
    public void setOnClickListener(final View.OnClickListener onClickListener) {
        final ImageButton fab;
        // Only taps on the button reach the listener; the label and padding do not. If the button
        // is null, the listener is dropped.
        if ((fab = this.fab) != null) {
            fab.setOnClickListener(onClickListener);
        }
    }

    public final void setText(final TextView text) {
        this.text = text;
    }
    // endregion

    // Looks up a view by id and caches the result
    public View findCachedViewById(final int n) {
        // The cache is created on first use, so it stays null until a lookup happens.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View viewById;
        // A null lookup result is stored, but get also returns null for it, so that id is searched
        // again on every call.
        if ((viewById = (View)this.viewCache.get(n)) == null) {
            viewById = this.findViewById(n);
            this.viewCache.put(n, viewById);
        }
        return viewById;
    }
}
