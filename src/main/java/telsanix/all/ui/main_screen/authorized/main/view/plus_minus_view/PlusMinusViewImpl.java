/*
 * Card holding two zoom image buttons, one to add and one to subtract. The constructor inflates
 * the layout into this card, looks up both buttons, and wraps them in a ViewPlusMinusMapBinding.
 * It then attaches a PointsClickListener to each button, built with codes 0 and 1 and a reference
 * to this view. The plus and minus callbacks are plain nullable fields with getters and setters,
 * and they stay null until a caller sets them.
 */
package telsanix.all.ui.main_screen.authorized.main.view.plus_minus_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.PointsClickListener;
import unnamed.ResourcesManager;
import unnamed.ViewPlusMinusMapBinding;

import telsanix.global_sev.R;

public final class PlusMinusViewImpl extends CardView {
    public final ViewPlusMinusMapBinding binding;
    public Function0<Unit> minusClickListener;
    public Function0<Unit> plusClickListener;
    public final ImageView zoomAddButton;
    public final ImageView zoomSubtractButton;

    public Function0<Unit> getOnMinusClickListener() {
        return this.minusClickListener;
    }

    public Function0<Unit> getOnPlusClickListener() {
        return this.plusClickListener;
    }

    public void setOnMinusClickListener(Function0<Unit> minusClickListener) {
        this.minusClickListener = minusClickListener;
    }

    public void setOnPlusClickListener(Function0<Unit> plusClickListener) {
        this.plusClickListener = plusClickListener;
    }

    public PlusMinusViewImpl(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // Inflates directly into this card, so the buttons become its children and findViewById on
        // this card can find them.
        ResourcesManager.getLayoutInflater(context2).inflate(R.layout.view_plus_minus_map, this);
        // The id of the view being looked up, reported if it is missing
        int i = R.id.zoom_buttons_add;
        ImageView addButton = (ImageView) findViewById(R.id.zoom_buttons_add);
        if (addButton != null) {
            i = R.id.zoom_buttons_substract;
            ImageView subtractButton = (ImageView) findViewById(R.id.zoom_buttons_substract);
            if (subtractButton != null) {
                // Built only when both lookups succeeded; otherwise control falls through to the
                // exception below.
                ViewPlusMinusMapBinding bind = new ViewPlusMinusMapBinding(this, addButton, subtractButton);
                Intrinsics.checkNotNullExpressionValue(bind, "ViewPlusMinusMapBinding.…ext.layoutInflater, this)");
                this.binding = bind;
                ImageView imageView = this.binding.zoomButtonsAdd;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.zoomButtonsAdd");
                this.zoomAddButton = imageView;
                ImageView imageView2 = this.binding.zoomButtonsSubstract;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.zoomButtonsSubstract");
                this.zoomSubtractButton = imageView2;
                // Both buttons use the same PointsClickListener class and are told apart only by
                // its first argument.
                this.zoomAddButton.setOnClickListener(new PointsClickListener(0, this));
                this.zoomSubtractButton.setOnClickListener(new PointsClickListener(1, this));
                return;
            }
        }
        // getResources().getResourceName turns the numeric id into its package:type/entry form, so
        // the message names the view by its resource name.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
