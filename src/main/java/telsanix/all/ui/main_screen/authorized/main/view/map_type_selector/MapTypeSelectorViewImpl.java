/*
 * Shows a card with a two-column grid of map providers and reports the one the user taps. A caller
 * fills it with setMapTypes, registers a callback with setOnSelectListener, and toggles it with
 * show and hide; the view starts hidden. Each setMapTypes call builds a new MapTypeAdapter over
 * the stored list together with a MapTypeClickHandler. That handler maps a tapped position back
 * into the same mapTypes list, so the list and the adapter stay in step.
 */
package telsanix.all.ui.main_screen.authorized.main.view.map_type_selector;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.MapProvider;
import unnamed.MapTypeAdapter;
import unnamed.MapTypeSelectorView;
import unnamed.ResourcesManager;

import telsanix.global_sev.R;

public final class MapTypeSelectorViewImpl extends CardView implements MapTypeSelectorView {
    /**
     * Starts as an empty list and is replaced on each setMapTypes call; the click handler indexes
     * into it, so it must hold the list the current adapter was built from.
     */
    public List<? extends MapProvider> mapTypes;
    public final RecyclerView mapTypesList;
    /**
     * Null until a caller sets it; while it is null, taps on map types are ignored.
     */
    public Function1<? super MapProvider, Unit> onSelectListener;

    @Override
    public void hide() {
        ResourcesManager.setVisible(this, false);
    }

    public Function1<MapProvider, Unit> getOnSelectListener() {
        // Unchecked cast that narrows the stored wildcard type so invoke can be called with a
        // MapProvider.
        return (Function1<MapProvider, Unit>) this.onSelectListener;
    }

    @Override
    public void setOnSelectListener(Function1<? super MapProvider, Unit> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void setMapTypes(List<? extends MapProvider> type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.mapTypes = type;
        // The grid layout manager is created only on the first call; later calls keep it and only
        // swap the adapter.
        if (this.mapTypesList.getLayoutManager() == null) {
            this.mapTypesList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        // A fresh adapter is built on every call, so even a repeat call with the same list rebinds
        // all items.
        this.mapTypesList.setAdapter(new MapTypeAdapter(this.mapTypes, new MapTypeClickHandler()));
    }

    @Override
    public void show() {
        // Raises the card by 12 dp, converted to pixels, before it appears, then runs the animator
        // from resources with this view as its target.
        ViewCompat.setElevation(this, ResourcesManager.dpToPx(12.0f));
        ResourcesManager.setVisibleOrGone(this, true);
        Animator animator = AnimatorInflater.loadAnimator(getContext(), R.animator.map_types_animator);
        animator.setTarget(this);
        animator.start();
    }

    @Override
    public boolean isVisible() {
        Intrinsics.checkNotNullParameter(this, "$this$isVisible");
        // 0 is View.VISIBLE, so both INVISIBLE and GONE count as not visible here.
        return getVisibility() == 0;
    }

    /* Forwards the clicked position's map type to the select listener. */
    public final class MapTypeClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
        public MapTypeClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Integer num) {
            Function1<MapProvider, Unit> onSelectListener = MapTypeSelectorViewImpl.this.getOnSelectListener();
            if (onSelectListener != null) {
                // The adapter's position is used directly as the index into mapTypes, and the
                // listener's result is not used.
                Unit unit = onSelectListener.invoke(MapTypeSelectorViewImpl.this.mapTypes.get(num.intValue()));
            }
            return Unit.INSTANCE;
        }
    }

    public MapTypeSelectorViewImpl(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mapTypes = EmptyList.INSTANCE;
        // Inflates the layout with this card as parent; the returned view is then searched for the
        // RecyclerView.
        View inflate = FrameLayout.inflate(getContext(), R.layout.layout_map_change_view, this);
        if (inflate != null) {
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.map_types_list);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "view.map_types_list");
            this.mapTypesList = recyclerView;
            // The card starts hidden until show is called.
            ResourcesManager.setVisible(this, false);
            return;
        }
        throw new RuntimeException("Inflate error");
    }
}
