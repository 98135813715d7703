/*
 * Shows the news list screen. On view creation it gets the activity-scoped
 * SecondaryFeaturesViewModel, asks the news interactor to refresh, and observes news items,
 * progress and errors with the view's lifecycle. Each list emission rebuilds the adapter, toggles
 * an empty-state message and scrolls back to a saved position. An item click stores that position
 * and the item's id in the view model, then sets the screen to Screen.News. Views are looked up
 * through an id cache that is emptied when the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import telsanix.global_sev.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the adapter's click callback so the adapter can report tapped positions back to this
 * fragment.
 */
public final class NewsFragment extends Fragment implements NewsAdapter.NewsItemListener {
    /**
     * Set in onViewCreated; code that reads it before then throws an uninitialized-property
     * exception.
     */
    public SecondaryFeaturesViewModel viewModel;
    /**
     * Maps view ids to found views; emptied in onDestroyView so views from a destroyed layout are
     * not returned after the view is rebuilt.
     */
    public HashMap viewCache;

    public NewsFragment() {
        // Passing the layout to the Fragment constructor lets Fragment inflate it, so no
        // onCreateView override is needed.
        super(R.layout.fragment_news);
    }

    // Looks views up by id once and keeps them until the view is destroyed.
    public View findViewCached(int resourceId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        // A stored null counts as a miss, so the lookup is retried.
        View view = (View) this.viewCache.get(Integer.valueOf(resourceId));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                // Before the view exists or after it is gone, nothing is cached and null is
                // returned.
                return null;
            }

            view = view2.findViewById(resourceId);
            // An id absent from the layout stores null, which the next call treats as a miss
            // again.
            this.viewCache.put(Integer.valueOf(resourceId), view);
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashmap1 = this.viewCache;
        if (hashmap1 != null) {
            // Clearing keeps the map for the next view instead of allocating a new one.
            hashmap1.clear();
        }

    }


    @Override
    public void onItemClick(int index) {
        SecondaryFeaturesViewModel viewmodel = this.viewModel;
        if (viewmodel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryFeaturesViewModel");
            throw null;
        }
        // Saved so the list observer can scroll back to this item when the view is built again.
        viewmodel.newsPosition = index;
        ValueHolder selectedNewsId = viewmodel.selectedNewsId;
        Object items = viewmodel.newsItems.getValue();
        // The index is read against the view model's current list value.
        selectedNewsId.set(((NewsItem) ((List) items).get(index)).getId());
        // Set last so position and id are already stored when observers of screen react.
        viewmodel.screen.setValue(Screen.News.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ViewModel secondaryfeaturesviewmodel1;
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity mainActivity = this.getActivity();
        // Without an activity nothing is wired up, since the view model and error toasts both need
        // it.
        if (mainActivity == null) {
            return;
        }
        // A listener that does nothing makes the root view clickable, so taps are consumed here
        // instead of reaching views underneath.
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        ((Toolbar) this.findViewCached(R.id.news_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ComponentActivity activity = NewsFragment.this.getActivity();
                if (activity != null) {
                    // The toolbar's navigation icon acts like the back button.
                    activity.onBackPressed();
                }
            }
        });
        // Activity scope keeps this instance, and its saved position and id, alive when this
        // fragment's view is destroyed and rebuilt.
        secondaryfeaturesviewmodel1 = new ViewModelProvider(this.requireActivity()).get(SecondaryFeaturesViewModel.class);
        this.viewModel = (SecondaryFeaturesViewModel) secondaryfeaturesviewmodel1;
        // The list is loaded afresh each time the screen opens.
        this.viewModel.newsInteractor.refresh();
        // Observing with the view lifecycle stops delivery with the view and avoids duplicate
        // observers after the view is recreated.
        this.viewModel.newsItems.observe(NewsFragment.this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                List newsItems = (List) value;
                if (newsItems != null) {
                    // The empty message is visible only for an empty list; a null emission is
                    // ignored completely.
                    ResourcesManager.setVisibleOrGone((TextView) NewsFragment.this.findViewCached(R.id.news_is_empty), newsItems.isEmpty());
                    if (newsItems.isEmpty()) {
                        TextView textview2 = (TextView) NewsFragment.this.findViewCached(R.id.news_is_empty);
                        Intrinsics.checkNotNullExpressionValue(textview2, "news_is_empty");
                        String string = NewsFragment.this.getString(R.string.news_is_empty_description);
                        textview2.setText(string);
                    }

                    RecyclerView recyclerview1 = (RecyclerView) NewsFragment.this.findViewCached(R.id.news_list);
                    // A new layout manager and adapter on each emission reset the scroll, which
                    // the saved position below restores.
                    LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(NewsFragment.this.getActivity());
                    recyclerview1.setLayoutManager(linearlayoutmanager);
                    RecyclerView recyclerView = (RecyclerView) NewsFragment.this.findViewCached(R.id.news_list);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "news_list");
                    NewsAdapter.NewsItemListener listener = NewsFragment.this;
                    NewsAdapter newsadapter = new NewsAdapter(newsItems, listener);
                    recyclerView.setAdapter(newsadapter);
                    SecondaryFeaturesViewModel viewmodel = NewsFragment.this.viewModel;
                    if (viewmodel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("secondaryFeaturesViewModel");
                        throw null;
                    }
                    Integer index = viewmodel.newsPosition;
                    if (index != null) {
                        int intexIdx = index;
                        // The bound check skips a stale position: saved position 7 with a
                        // refreshed list of 5 items does not scroll.
                        if (intexIdx < newsItems.size()) {
                            RecyclerView recyclerview2 = (RecyclerView) NewsFragment.this.findViewCached(R.id.news_list);
                            Intrinsics.checkNotNullExpressionValue(recyclerview2, "news_list");
                            RecyclerView.LayoutManager recyclerViewLayout = recyclerview2.getLayoutManager();
                            if (recyclerViewLayout != null) {
                                recyclerViewLayout.scrollToPosition(intexIdx);
                            }

                        }
                    }
                }
            }
        });
        SecondaryFeaturesViewModel progressViewModel = this.viewModel;
        if (progressViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryFeaturesViewModel");
            throw null;
        }
        progressViewModel.progress.observe(NewsFragment.this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object it) {
                // The Boolean progress value drives the load indicator.
                StringHelpers.showProgress((Boolean) it, "it", (ProgressBar) NewsFragment.this.findViewCached(R.id.news_load_indicator));
            }
        });
        SecondaryFeaturesViewModel errorsViewModel = this.viewModel;
        if (errorsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryFeaturesViewModel");
            throw null;
        }
        // Error toasts use the activity captured at the start of this method as their context.
        errorsViewModel.errors.observe(NewsFragment.this.getViewLifecycleOwner(), new ErrorToastObserver<ErrorKind>(mainActivity));
    }
}
