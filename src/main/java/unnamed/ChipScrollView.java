/*
 * Shows a horizontally scrolling row of Material chips built from a ChipAdapter, with adjustable
 * blank space before and after the row. The constructor builds a fixed hierarchy: the scroll view
 * holds one LinearLayout whose children are, in order, a left spacer ImageView, the ChipGroup and
 * a right spacer ImageView. updateSpacerWidths relies on that order, reaching the spacers at child
 * indexes 0 and 2. setAdapter rebuilds every chip and hands each one to the adapter's bindChip,
 * and onWeightsChanged reapplies the shared text size when TextSizeChanger notifies it.
 * TextSizeChanger must be initialized before a view is constructed, or the constructor throws.
 */
package unnamed;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.Map;

import telsanix.global_sev.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChipScrollView extends HorizontalScrollView implements PointWeightListener {
    public final LinearLayout contentLayout;
    public final ChipGroup chipGroup;
    public final ImageView leftSpacer;
    public final ImageView rightSpacer;
    /**
     * Spacer widths in pixels. The setters clamp negative values to 0, so the row can be inset but
     * the setters never shift it left of its start.
     */
    public int contentOffsetLeft = 0;
    public int contentOffsetRight = 0;
    /**
     * Callback taking an Integer. It is only stored and returned by the accessors in this class.
     */
    public Function1<? super Integer, Unit> scrollXListener = null;
    public ChipAdapter adapter = null;

    public ChipScrollView(Context context) {
        super(context);

        // The row uses FrameLayout params because it is the direct child of this
        // HorizontalScrollView, which is a FrameLayout subclass. WRAP_CONTENT height lets the row
        // size itself to the chips.
        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        layout.setId(View.generateViewId());
        contentLayout = layout;

        ChipGroup group = new ChipGroup(getContext(), null);
        group.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        group.setId(View.generateViewId());
        chipGroup = group;

        ImageView leftView = new ImageView(getContext());
        leftView.setId(View.generateViewId());
        // Both offsets are still 0 here, so the spacers take no width until a setter changes them.
        leftView.setLayoutParams(new LinearLayout.LayoutParams(contentOffsetLeft, WRAP_CONTENT));
        leftSpacer = leftView;

        ImageView rightView = new ImageView(getContext());
        rightView.setId(View.generateViewId());
        rightView.setLayoutParams(new LinearLayout.LayoutParams(contentOffsetRight, WRAP_CONTENT));
        rightSpacer = rightView;

        // The order of these calls fixes the child indexes: left spacer 0, chip group 1, right
        // spacer 2. updateSpacerWidths depends on those indexes.
        addView(contentLayout);
        contentLayout.addView(leftSpacer);
        contentLayout.addView(chipGroup);
        contentLayout.addView(rightSpacer);
        // Hides the scroll bar and disables overscroll edge effects, so the row scrolls without a
        // visible bar or glow.
        this.setHorizontalScrollBarEnabled(false);
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);

        new ScrollBinder(new ScrollSource(this));

        // Hands this view to ScrollChangeForwarder, which is registered on the view tree and
        // called on scroll changes anywhere in the window.
        getViewTreeObserver().addOnScrollChangedListener(new ScrollChangeForwarder(this));
        // Subscribes this view to text size changes so that onWeightsChanged runs later. If the
        // holder has not been filled beforehand, construction fails with IllegalStateException.
        TextSizeChanger textSizeChanger = TextSizeChanger.Holder.instance;
        if (textSizeChanger == null) {
            throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
        }
        textSizeChanger.addListener(this);
    }
    /**
     * Assigns fresh layout params so the widths take effect through setLayoutParams, which
     * requests a new layout. For example, after setContentOffsetLeft(16), child 0 is 16 px wide
     * and the chips start 16 px further right.
     */
    public final void updateSpacerWidths() {
        View left = contentLayout.getChildAt(0);
        Intrinsics.checkNotNullExpressionValue(left, "linearLayoutInternal.getChildAt(0)");
        left.setLayoutParams(new LinearLayout.LayoutParams(contentOffsetLeft, WRAP_CONTENT));

        View right = contentLayout.getChildAt(2);
        Intrinsics.checkNotNullExpressionValue(right, "linearLayoutInternal.getChildAt(2)");
        right.setLayoutParams(new LinearLayout.LayoutParams(contentOffsetRight, WRAP_CONTENT));
    }

    @Override
    public void onWeightsChanged(Map<FontSize, Float> sizes) {
        Intrinsics.checkNotNullParameter(sizes, "sizes");
        int count = chipGroup.getChildCount();
        for(int i = 0; i < count; ++i) {
            View view = chipGroup.getChildAt(i);
            Chip chip = view instanceof Chip ? (Chip) view : null;
            if(chip != null) {
                TextSizeChanger textSizeChanger = TextSizeChanger.Holder.instance;
                if (textSizeChanger == null) {
                    throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
                }
                chip.setTextSize(ResourcesManager.floatOrZero((Float) textSizeChanger.getSizes().get(FontSize.M)));
            }
        }
    }

    public final ChipAdapter getAdapter() {
        return adapter;
    }

    public final int getContentOffsetLeft() {
        return contentOffsetLeft;
    }

    public final int getContentOffsetRight() {
        return contentOffsetRight;
    }

    public final Function1<Integer, Unit> getScrollXListener() {
        return (Function1<Integer, Unit>) scrollXListener;
    }

    /**
     * Rebuilds the row from scratch. All existing chips are removed, then getItemCount chips are
     * created and styled identically; each one is added to the group and only then passed to
     * bindChip with its position. A null adapter gives a count of 0 and leaves the group empty.
     * For example, an adapter with 3 items produces chips bound at positions 0, 1 and 2.
     */
    public final void setAdapter(ChipAdapter value) {
        adapter = value;
        int count = ResourcesManager.intOrZero(getAdapter() != null ? getAdapter().getItemCount() : null);
        chipGroup.removeAllViews();
        for(int i = 0; i < count; ++i) {
            Chip chip = new Chip(getContext(), null);

            // Each chip is 56 dp tall with 4 dp margins on each side, so neighbouring chips sit 8
            // dp apart.
            ChipGroup.MarginLayoutParams layoutParams = new ChipGroup.LayoutParams(WRAP_CONTENT, ResourcesManager.dpToPxInt(56));
            layoutParams.leftMargin = ResourcesManager.dpToPxInt(4);
            layoutParams.rightMargin = ResourcesManager.dpToPxInt(4);
            chip.setLayoutParams(layoutParams);

            chip.setId(View.generateViewId());
            chip.setPadding(ResourcesManager.dpToPxInt(4), ResourcesManager.dpToPxInt(4), ResourcesManager.dpToPxInt(4), ResourcesManager.dpToPxInt(4));
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Typeface typeface = ResourcesManager.requireFont(context, R.font.ios_text);
            chip.setTypeface(typeface, Typeface.BOLD);

            TextSizeChanger textSizeChanger = TextSizeChanger.Holder.instance;
            if (textSizeChanger == null) {
                throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
            }
            // Uses the same M size as onWeightsChanged, so newly built chips match updated ones. A
            // missing entry becomes 0.
            float textSize = ResourcesManager.floatOrZero((Float) textSizeChanger.getSizes().get(FontSize.M));
            chip.setTextSize(textSize);

            // setElevation exists only from API 21, which is why the version is checked first.
            if(Build.VERSION.SDK_INT >= 21) {
                chip.setElevation(ResourcesManager.dpToPx(3));
            }
            chip.setIconEndPadding(0);
            ShapeAppearanceModel shapeModel = chip.getShapeAppearanceModel();
            // Keeps the chip's existing shape model and only changes its corner size, to 8 dp.
            ShapeAppearanceModel roundedShape = shapeModel.withCornerSize(ResourcesManager.dpToPx(8));
            chip.setShapeAppearanceModel(roundedShape);
            chip.setIconStartPadding(0);
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            ColorStateList backgroundColor = ResourcesManager.getColorStateListCompat(context2, R.color.colorPrimary);
            chip.setChipBackgroundColor(backgroundColor);
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            Drawable icon = ResourcesManager.getDrawableCompat(context3, R.drawable.ic_plus);
            chip.setChipIcon(icon);
            // The chip is attached to the group before bindChip runs, so the adapter always
            // receives a chip that is already in the row.
            chipGroup.addView(chip);

            ChipAdapter chipAdapter = getAdapter();
            if(chipAdapter != null) {
                chipAdapter.bindChip(chip, i);
            }
        }
    }

    public final void setContentOffsetLeft(int value) {
        // Clamps negative values, so -10 stores 0. The spacer is resized immediately.
        contentOffsetLeft = Math.max(value, 0);
        updateSpacerWidths();
    }

    public final void setContentOffsetRight(int value) {
        contentOffsetRight = Math.max(value, 0);
        updateSpacerWidths();
    }

    public final void setScrollXListener(Function1<? super Integer, Unit> function1) {
        this.scrollXListener = function1;
    }

    /**
     * Supplies chips to setAdapter. getItemCount is read once per setAdapter call to size the row,
     * and bindChip fills in each pre-styled chip by its position.
     */
    public abstract static class ChipAdapter {
        public abstract void bindChip(Chip chip, int position);

        public abstract int getItemCount();
    }

}
