/*
 * Row with an icon, a title, a subtitle and a secondary icon. Optional XML attributes set both
 * icons and both texts. An empty title or subtitle hides its text view, so passing "" removes that
 * line from the row. setClickListener applies the theme's selectable background before attaching
 * the listener, so taps show feedback. The one-argument constructor only inflates, and the texts
 * keep their layout defaults.
 */
package telsanix.all.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AttributeIds3;
import unnamed.ResourcesManager;

import telsanix.global_sev.R;

/**
 * Custom view represents favorites item with icon and 2 text lines
 *
 * @see R.layout.view_favorite_address_item
 */
public final class FavoriteAddressView extends LinearLayout {
    // region properties
    public ImageView icon;

    public ImageView secondaryIcon;

    public TextView subtitle;

    public TextView title;
    // endregion

    // region constructors
    public FavoriteAddressView(Context context) {
        // Inflates only and applies no attributes.
        super(context);
        Intrinsics.checkNotNullParameter(context, "c");
        bindViews();
    }

    public FavoriteAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        bindViews();
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.FavoriteAddressView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026able.FavoriteAddressView)");
        // Index 0 holds the main icon and index 1 the secondary icon. Each is -1 when absent.
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
        // An unset (-1) main or secondary icon keeps the layout's own drawable.
        ImageView imageView = this.icon;
        if (imageView != null && resourceId != -1) {
            imageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), resourceId));
        }
        if (resourceId2 != -1) {
            ImageView imageView2 = this.secondaryIcon;
            if (imageView2 != null) {
                imageView2.setImageDrawable(AppCompatResources.getDrawable(getContext(), resourceId2));
            }
        }
        // A missing title becomes "", so setTitle hides the view instead of failing the null
        // check. The title is read from index 3 and the subtitle from index 2.
        String string = obtainStyledAttributes.getString(3);
        if (string == null) {
            string = "";
        }
        setTitle(string);
        String string2 = obtainStyledAttributes.getString(2);
        setSubtitle(string2 != null ? string2 : "");
        // Recycle after the last attribute read.
        obtainStyledAttributes.recycle();
    }
    // endregion

    public final void bindViews() {
        // Passing this as the root attaches the layout to this view, so the lookups below search
        // the inflated children. Each constructor calls this once.
        View inflate = inflate(getContext(), R.layout.view_favorite_address_item, this);
        if (inflate != null) {
            this.icon = (ImageView) inflate.findViewById(R.id.favorite_address_item_icon);
            this.title = (TextView) inflate.findViewById(R.id.favorite_address_item_title);
            this.subtitle = (TextView) inflate.findViewById(R.id.favorite_address_item_subtitle);
            this.secondaryIcon = (ImageView) inflate.findViewById(R.id.favorite_address_secondary_icon);
        }
    }

    // region getters and setters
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

    public final void setClickListener(View.OnClickListener view) {
        Intrinsics.checkNotNullParameter(view, "listener");
        TypedValue typedValue = new TypedValue();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // resolveRefs true makes resourceId point at the drawable itself rather than at a theme
        // reference. This replaces any existing background.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        setBackgroundResource(typedValue.resourceId);
        setOnClickListener(view);
    }

    public final void setIcon(ImageView imageView) {
        // Setters that take a view swap only the stored reference; the layout is not changed.
        this.icon = imageView;
    }

    public final void setIcon(Drawable drawable) {
        ImageView imageView = this.icon;
        // Does nothing when there is no icon view.
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    public final void setSecondaryIcon(ImageView imageView) {
        this.secondaryIcon = imageView;
    }

    public final void setSubtitle(TextView textView) {
        this.subtitle = textView;
    }

    public final void setTitle(TextView textView) {
        this.title = textView;
    }

    public final void setIcon(int i) {
        // AppCompatResources also loads vector drawables on older platforms.
        setIcon(AppCompatResources.getDrawable(getContext(), i));
    }

    public final void setSubtitle(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // Visibility follows the text length: "" hides the subtitle and "Home" shows it. The text
        // is set in both cases.
        ResourcesManager.setVisibleOrGone(this.subtitle, charSequence.length() > 0);
        TextView textView = this.subtitle;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }

    public final void setTitle(int i) {
        // Looks up the string resource and then applies the same hide-when-empty rule.
        String string = getContext().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
        setTitle(string);
    }

    public final void setTitle(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // An empty title hides the view, so the row then shows only the subtitle line.
        ResourcesManager.setVisibleOrGone(this.title, charSequence.length() > 0);
        TextView textView = this.title;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
    // endregion
}
