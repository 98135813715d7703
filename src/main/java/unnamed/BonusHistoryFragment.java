/*
 * Shows a screen of bonus history. After the view is created it injects its dependencies and
 * obtains a BonusHistoryViewModel from the injected factory. It then wires the toolbar's back
 * arrow and observes the model's loading flag and UI state through the view lifecycle. Each UI
 * state sets the toolbar title from the bonus count and rebuilds the list as one section per date.
 * Loading starts by launching LoadBonusHistoryCoroutine in the model's scope once both observers
 * are registered. Views are looked up by ID once and cached until the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.threeten.bp.LocalDate;

public final class BonusHistoryFragment extends Fragment {
    /**
     * Maps a view ID to the view found for it; the map is created lazily and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;
    public ViewModelProvider.Factory viewModelFactory;
    public BonusHistoryViewModel bonusHistoryViewModel;

    public BonusHistoryFragment() {
        super(telsanix.global_sev.R.layout.fragment_bonus_history);
    }

    /**
     * Returns the view for an ID and searches the root view only on a cache miss. When the
     * fragment has no view yet it returns null and caches nothing.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops references to the destroyed hierarchy, so a recreated view is looked up
        // afresh instead of returning old instances.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Giving the root a click listener makes it clickable, so taps on empty areas are consumed
        // there and do not reach views behind the fragment.
        view.setOnClickListener(BonusHistoryClickListener.INSTANCE);
        // Injection fills viewModelFactory, so it must run before the factory is read below.
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).component().inject(this);
        ViewModelProvider.Factory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        // The provider is scoped to this fragment, so the same model instance is returned for as
        // long as the fragment's ViewModel store lives.
        ViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(BonusHistoryViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026oryViewModel::class.java]");
        this.bonusHistoryViewModel = (BonusHistoryViewModel) viewModel;
        ((Toolbar) this.getCachedView(telsanix.global_sev.R.id.bonus_history_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // getActivity is null once the fragment is detached, and the tap then does
                // nothing.
                ComponentActivity activity = BonusHistoryFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        BonusHistoryViewModel loadingViewModel = this.bonusHistoryViewModel;
        if (loadingViewModel != null) {
            // Observers are tied to the view lifecycle owner, so they are removed when the view is
            // destroyed and registered again on the next onViewCreated.
            loadingViewModel.loading.observe(this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    StringHelpers.showProgress((Boolean) o, "it", (ProgressBar) BonusHistoryFragment.this.getCachedView(telsanix.global_sev.R.id.bonus_history_progress));
                }
            });
            BonusHistoryViewModel uiStateViewModel = this.bonusHistoryViewModel;
            if (uiStateViewModel != null) {
                uiStateViewModel.uiState.observe(this.getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        BonusHistoryUiState uiState = (BonusHistoryUiState) o;
                        Toolbar toolbar = (Toolbar) BonusHistoryFragment.this.getCachedView(telsanix.global_sev.R.id.bonus_history_toolbar);
                        Intrinsics.checkNotNullExpressionValue(toolbar, "bonus_history_toolbar");
                        // The title format receives uiState.bonuses as its single argument.
                        toolbar.setTitle(BonusHistoryFragment.this.getString(telsanix.global_sev.R.string.current_bonuses, uiState.bonuses));
                        RecyclerView recyclerView = (RecyclerView) BonusHistoryFragment.this.getCachedView(telsanix.global_sev.R.id.bonus_history_list);
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "this");
                        // The result is discarded; requireContext throws IllegalStateException if
                        // the fragment is not attached to a context.
                        BonusHistoryFragment.this.requireContext();
                        // Orientation 1 is vertical, and the items are not reversed.
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(BonusHistoryFragment.this.requireContext(), 1, false);
                        recyclerView.setLayoutManager(layoutManager);
                        // A fresh adapter is built for every state, so earlier sections are
                        // replaced, not merged. Each pair supplies a date and that date's list,
                        // and sections follow the order of uiState.history; an empty history gives
                        // an empty list.
                        SectionedRecyclerViewAdapter itemsAdapter = new SectionedRecyclerViewAdapter();
                        for (Pair pair : uiState.history) {
                            itemsAdapter.addSection(new BonusHistoryAdapter(((LocalDate) pair.getFirst()), ((List) pair.getSecond())));
                        }
                        recyclerView.setAdapter(itemsAdapter);
                        recyclerView.setHasFixedSize(true);
                    }
                });
                BonusHistoryViewModel launchViewModel = this.bonusHistoryViewModel;
                if (launchViewModel != null) {
                    // The coroutine runs in viewModelScope, so it is cancelled when the model is
                    // cleared rather than when the view is destroyed.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(launchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBonusHistoryCoroutine(launchViewModel, null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bonusHistoryViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bonusHistoryViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bonusHistoryViewModel");
        throw null;
    }
}
