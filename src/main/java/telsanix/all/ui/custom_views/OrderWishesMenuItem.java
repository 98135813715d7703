/*
 * Menu row that inflates a title, a subtitle, an action button, an icon and a secondary icon, then
 * applies styled attributes to them. It registers with the shared TextSizeChanger, so the title
 * follows the L font size and the subtitle the S size. The constructor throws if the changer has
 * not been initialized.
 */
package telsanix.all.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AttributeIds3;
import unnamed.DrawableSpec;
import unnamed.FontSize;
import unnamed.PointWeightListener;
import unnamed.ResourcesManager;
import unnamed.TextSizeChanger;

import telsanix.global_sev.R;

/**
 * Custom view represents an item of the order wishes menu
 */
public final class OrderWishesMenuItem extends LinearLayout implements PointWeightListener {
    // region properties
    public FloatingActionButton fab;

    public ImageView icon;

    public ImageView secondaryIcon;

    public TextView subtitle;

    public TextView title;
    // endregion

    // region override
    @Override
    public void onWeightsChanged(Map<FontSize, Float> sizes) {
        Intrinsics.checkNotNullParameter(sizes, "sizes");
        TextView textView = this.title;
        if (textView != null) {
            // The title takes the L entry and the subtitle takes the S entry.
            textView.setTextSize(ResourcesManager.floatOrZero(sizes.get(FontSize.L)));
        }
        TextView textView2 = this.subtitle;
        if (textView2 != null) {
            textView2.setTextSize(ResourcesManager.floatOrZero(sizes.get(FontSize.S)));
        }
    }
    // endregion

    // region constructors
    public OrderWishesMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.inflate(getContext(), R.layout.view_order_wishes_menu_item, this);
        this.title = (TextView) findViewById(R.id.order_wishes_menu_item_title);
        this.subtitle = (TextView) findViewById(R.id.order_wishes_menu_item_subtitle);
        this.fab = (FloatingActionButton) findViewById(R.id.order_wishes_menu_action);
        this.icon = (ImageView) findViewById(R.id.order_wishes_menu_icon);
        this.secondaryIcon = (ImageView) findViewById(R.id.order_wishes_menu_secondary_icon);
        int companionId = TextSizeChanger.companionId;
        TextSizeChanger sizeChanger = TextSizeChanger.Holder.instance;
        // Registration happens before the attributes are applied. If the changer is missing, the
        // constructor throws and no attributes are read.
        if (sizeChanger != null) {
            sizeChanger.addListener(this);
            setAttrs(attrs);
            return;
        }
        throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
    }
    // endregion

    // region private
    private void setAttrs(AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.OrderWishesMenuItem);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026able.OrderWishesMenuItem)");
        // Attribute indices used here: 1 main icon, 0 button drawable, 4 secondary icon, 6 title,
        // 5 subtitle, 3 and 2 icon dimensions.
        int resourceId = obtainStyledAttributes.getResourceId(1, -1);
        int resourceId2 = obtainStyledAttributes.getResourceId(0, -1);
        int resourceId3 = obtainStyledAttributes.getResourceId(4, -1);
        String string = obtainStyledAttributes.getString(6);
        String string2 = obtainStyledAttributes.getString(5);
        // The default -2 equals LayoutParams.WRAP_CONTENT.
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(3, -2);
        int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(2, -2);
        ImageView imageView = this.icon;
        if (imageView != null) {
            ResourcesManager.applyLayoutParams(imageView, dimensionPixelSize, dimensionPixelSize2);
        }
        TextView textView = this.title;
        if (textView != null) {
            // A missing string sets empty text. Unlike FavoriteAddressView, the view is not
            // hidden.
            textView.setText(string);
        }
        TextView textView2 = this.subtitle;
        if (textView2 != null) {
            textView2.setText(string2);
        }
        // An unset button drawable or secondary icon keeps the layout's own drawable.
        if (resourceId2 != -1) {
            FloatingActionButton floatingActionButton = this.fab;
            if (floatingActionButton != null) {
                floatingActionButton.setImageDrawable(AppCompatResources.getDrawable(getContext(), resourceId2));
            }
        }
        if (resourceId3 != -1) {
            ImageView imageView2 = this.secondaryIcon;
            if (imageView2 != null) {
                imageView2.setImageDrawable(AppCompatResources.getDrawable(getContext(), resourceId3));
            }
        }
        ImageView imageView3 = this.icon;
        if (imageView3 != null) {
            DrawableSpec.Insets insets = DrawableSpec.Insets.size32x32dp;
            // size32x32dp must be initialized before this runs; otherwise an
            // UninitializedPropertyAccessException is thrown.
            if (insets == null) {
                Intrinsics.throwUninitializedPropertyAccessException("size32x32dp");
                throw null;
            }
            // The main icon is always replaced here, built from its resource together with the
            // shared 32x32dp insets.
            imageView3.setImageDrawable(new DrawableSpec.ResourceSpec(resourceId, (Integer) null, insets, 0, 10).toDrawable());
        }
        // Recycle after the last attribute read.
        obtainStyledAttributes.recycle();
    }
    // endregion

    // region getters and setters
    public final FloatingActionButton getFab() {
        // The getters return the views found at construction. Any of them is null if the inflated
        // layout lacks its id.
        return this.fab;
    }

    public final ImageView getIcon() {
        return this.icon;
    }

    public final ImageView getSecondaryIcon() {
        return this.secondaryIcon;
    }

    public final TextView getSubtitle() {
        return this.subtitle;
    }

    public final TextView getTitle() {
        return this.title;
    }
    // endregion
}
