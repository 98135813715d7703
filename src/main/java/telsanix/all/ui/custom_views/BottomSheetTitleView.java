/*
 * Inflates a one-line title layout into this LinearLayout and fills the text view from the first
 * styled attribute. It then gives that text view a rounded background and keeps it in the binding
 * holder. getText and setText read and write the label through that holder.
 */
package telsanix.all.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AttributeIds3;
import unnamed.DrawableSpec;
import unnamed.ResourcesManager;
import unnamed.TextViewHolder;

import telsanix.global_sev.R;

/**
 * Custom view represents title of a bottom sheet
 */
public final class BottomSheetTitleView extends LinearLayout {
    
    /**
     * Created once in the constructor; getText and setText reach the title text view only through
     * this holder.
     */
    public final TextViewHolder binding;
    
    public BottomSheetTitleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final Context context2 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        final LayoutInflater layoutInflater = ResourcesManager.getLayoutInflater(context2);
        layoutInflater.inflate(R.layout.view_bottomsheet_title, this);
        final AppCompatTextView appCompatTextView;
        // A layout without the title id fails here at construction, with the missing resource
        // named, instead of failing later on first use.
        if ((appCompatTextView = (AppCompatTextView) this.findViewById(R.id.bottomsheet_title_text)) == null) {
            final String resourceName = this.getResources().getResourceName(R.id.bottomsheet_title_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final TextViewHolder binding;
        Intrinsics.checkNotNullExpressionValue(binding = new TextViewHolder(this, appCompatTextView), "ViewBottomsheetTitleBind\u2026ext.layoutInflater, this)");
        this.binding = binding;
        final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.BottomSheetTitleView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026ble.BottomSheetTitleView)");
        final TextView bottomsheetTitleText = this.binding.textView;
        Intrinsics.checkNotNullExpressionValue(bottomsheetTitleText, "binding.bottomsheetTitleText");
        // getString returns null when the attribute is unset, so the title starts out empty.
        bottomsheetTitleText.setText(obtainStyledAttributes.getString(0));
        final TextView bottomsheetTitleText2 = this.binding.textView;
        Intrinsics.checkNotNullExpressionValue(bottomsheetTitleText2, "binding.bottomsheetTitleText");
        // The first two corner radii are 14dp and the other two are zero, so only one side of the
        // background is rounded.
        bottomsheetTitleText2.setBackground(new DrawableSpec.RoundedShapeSpec(R.color.colorVeryVeryWhiteGrey, null, new DrawableSpec.CornerRadii(ResourcesManager.dpToPx(14.0f), ResourcesManager.dpToPx(14.0f), 0.0f, 0.0f, 12), null, null, 26).toDrawable());
        // Recycle only after the last read from the attribute array; reading from it after this
        // point is not allowed.
        obtainStyledAttributes.recycle();
    }

    public final String getText() {
        final TextView bottomsheetTitleText = this.binding.textView;
        Intrinsics.checkNotNullExpressionValue(bottomsheetTitleText, "binding.bottomsheetTitleText");
        // Returns the text shown at the moment, which is empty when no title was given.
        final String string = bottomsheetTitleText.getText().toString();
        return string;
    }

    public final void setText(final String s) {
        // Null is rejected with an exception; pass an empty string to clear the title.
        Intrinsics.checkNotNullParameter(s, "value");
        final TextView bottomsheetTitleText = this.binding.textView;
        Intrinsics.checkNotNullExpressionValue(bottomsheetTitleText, "binding.bottomsheetTitleText");
        bottomsheetTitleText.setText(s);
    }
}
