/*
 * Stacks three views vertically: an invisible spacer chip, a horizontally scrolling chip row, and
 * a separately styled fixed chip that is lifted by translation to sit over the row area. The row
 * reports scroll changes through a ChipScrollListener built from this view, and animateChipRow
 * slides the fixed chip by one or two chip heights over 250 ms, but only when scrollX switches
 * between zero and nonzero. Setting the adapter or fixed text, or a font-size change from
 * TextSizeChanger, schedules a one-shot layout pass. That pass indents the row content past the
 * fixed chip and resets the chip to its unscrolled position. TextSizeChanger must already be
 * initialized, or the constructor throws.
 */
package telsanix.all.ui.extra_views.chip_row;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ChipAdapterWrapper;
import unnamed.ChipScrollListener;
import unnamed.ChipScrollView;
import unnamed.FontSize;
import unnamed.PointWeightListener;
import unnamed.ResourcesManager;
import unnamed.TextSizeChanger;

import telsanix.global_sev.R;

public final class FirstPositionFixedChipRow extends LinearLayout implements PointWeightListener {

    public Chip firstChip;
    public ChipScrollView chipRow;
    public ChipRowAdapter adapter;
    /**
     * The last started slide animation, cancelled before a new one starts.
     */
    public Animator chipAnimator;
    /**
     * Holds the last scrolled state, where true means scrollX was nonzero. It starts true so that
     * the first call with scrollX 0 does animate.
     */
    public boolean collapsed = true;

    public FirstPositionFixedChipRow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
        final LinearLayout.LayoutParams firstChipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ResourcesManager.dpToPxInt(56));

        firstChip = new Chip(getContext());
        firstChip.setLayoutParams(firstChipParams);
        // Keeps the fixed chip 8 dp in from the left edge.
        firstChip.setTranslationX(ResourcesManager.dpToPx(8f));
        firstChip.setShapeAppearanceModel(firstChip.getShapeAppearanceModel().withCornerSize(ResourcesManager.dpToPx(8f)));
        firstChip.setTypeface(ResourcesManager.requireFont(getContext(), R.font.ios_text), Typeface.BOLD);
        // Checked here and again before registering, throwing IllegalStateException if setup has
        // not happened.
        final TextSizeChanger instance = TextSizeChanger.Holder.instance;
        if (instance == null) {
            throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
        }
        final Float mediumSize = (Float) instance.getFontSizes().get(FontSize.M);
        firstChip.setTextSize(ResourcesManager.floatOrZero(mediumSize));
        firstChip.setId(View.generateViewId());
        firstChip.setChipIconSize(ResourcesManager.dpToPx(32f));
        // Elevation exists only from API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            firstChip.setElevation(ResourcesManager.dpToPx(3f));
        }

        chipRow = new ChipScrollView(getContext());
        chipRow.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        chipRow.setId(View.generateViewId());

        // Invisible, disabled chip that only reserves a chip's height above the row.
        final Chip chipForHeight = new Chip(getContext());
        chipForHeight.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                ResourcesManager.dpToPxInt(56)
        ));
        chipForHeight.setAlpha(0f);
        chipForHeight.setEnabled(false);
        chipForHeight.setId(View.generateViewId());

        // The fixed chip is added last, so it is drawn after, and over, the row when translated
        // upward onto it.
        addView(chipForHeight);
        addView(chipRow);
        addView(firstChip);

        chipRow.setScrollXListener(new ChipScrollListener(this));
        final TextSizeChanger instance_1 = TextSizeChanger.Holder.instance;
        if (instance_1 == null) {
            throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
        }
        // Registers for font-size changes, which arrive in onWeightsChanged.
        instance_1.addListener(this);
    }

    public static final void animateChipRow(final FirstPositionFixedChipRow rowAdapter, final int scrollX) {
        final boolean scrolled = scrollX != 0;
        if (scrolled != rowAdapter.collapsed) {
            // With a 168 px chip, the unscrolled target is -168 and the scrolled target is -336,
            // reaching up into the band the spacer reserves.
            final int shift = scrollX == 0 ? -rowAdapter.firstChip.getHeight()
                    : -rowAdapter.firstChip.getHeight() * 2;
            // Cancelling avoids two animators fighting. The new one starts from the current
            // translationY, so reversing mid-slide stays continuous.
            if (rowAdapter.chipAnimator != null) rowAdapter.chipAnimator.cancel();
            final CheckBox fixedChip = rowAdapter.firstChip;
            final ObjectAnimator animator = ObjectAnimator.ofFloat(fixedChip, View.TRANSLATION_Y, fixedChip.getTranslationY(), shift);
            animator.setDuration(250L);
            animator.start();
            rowAdapter.chipAnimator = animator;
        }
        // Recorded on every call, whether or not an animation ran.
        rowAdapter.collapsed = scrolled;
    }

    // Once laid out, shifts the row content past the fixed chip and resets its position.
    private void setupChipRowOffsets(final boolean observerForChipRow) {
        (observerForChipRow ? chipRow : firstChip).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Indent equals the fixed chip width plus 16 dp. For example, 300 px at density 3
                // gives 300 + 24 + 24 = 348 px, so the first row chip is not hidden under the
                // fixed chip.
                chipRow.setContentOffsetLeft(firstChip.getWidth() + ResourcesManager.dpToPxInt(8) + ResourcesManager.dpToPxInt(8));
                // Forces the unscrolled position; this animates only if the stored state was
                // scrolled.
                FirstPositionFixedChipRow.animateChipRow(FirstPositionFixedChipRow.this, 0);
                (observerForChipRow ? chipRow : firstChip).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onWeightsChanged(final Map<FontSize, Float> sizes) {
        firstChip.setTextSize(ResourcesManager.floatOrZero(sizes.get(FontSize.M)));
        // Text size changes the chip width, so the indent is recomputed after the fixed chip's
        // next layout.
        this.setupChipRowOffsets(false);
    }

    public final ChipRowAdapter getAdapter() {
        return adapter;
    }

    public final Drawable getFixedChipIcon() {
        return firstChip.getChipIcon();
    }

    public final CharSequence getFixedChipText() {
        return firstChip.getText();
    }

    public final void setAdapter(final ChipRowAdapter value) {
        this.adapter = value;
        // A null adapter clears the row; otherwise it is wrapped for ChipScrollView.
        this.chipRow.setAdapter(this.getAdapter() != null ? new ChipAdapterWrapper(this.getAdapter()) : null);
        // Waits for the row's layout, since new items lay it out again.
        this.setupChipRowOffsets(true);
    }

    public final void setFixedChipClickListener(final Function0<Unit> listener) {
        firstChip.setOnClickListener(new FixedChipClickListener(listener));
    }

    public final void setFixedChipColor(final int value) {
        final Context context = getContext();
        firstChip.setChipBackgroundColor(ResourcesManager.getColorStateListCompat(context, value));
    }

    public final void setFixedChipIcon(final Drawable value) {
        firstChip.setChipIcon(value);
    }

    public final void setFixedChipText(final CharSequence value) {
        firstChip.setText(value);
        // New text changes the chip width, which the indent depends on.
        this.setupChipRowOffsets(false);
    }

    /**
     * Supplies the item count plus Integer-keyed functions giving each row chip's icon, width,
     * text and click action.
     */
    public static abstract class ChipRowAdapter {
        public abstract int getItemCount();

        public abstract Function1<Integer, Drawable> getIconProvider();

        public abstract Function1<Integer, Integer> getWidthProvider();

        public abstract Function1<Integer, CharSequence> getTextProvider();

        public abstract Function1<Integer, Unit> getClickAction();
    }
}
