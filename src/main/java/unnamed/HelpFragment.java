/*
 * Shows a help list in a fragment. onCreateView takes HelpViewModel from the host activity's
 * ViewModelProvider and inflates fragment_help_list. onViewCreated wires the toolbar and observes
 * the view model's items and title. Views are looked up through _$_findCachedViewById, an id-keyed
 * cache that onDestroyView clears. The toolbar's navigation button triggers the activity's back
 * press, an accepted items list replaces the RecyclerView adapter with an OrderProblemsAdapter,
 * and each title sets the toolbar title.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class HelpFragment extends Fragment {
    /**
     * Maps a view id to the View found under the current root; it is created on the first lookup
     * and emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;
    public HelpViewModel helpViewModel;

    /**
     * Returns a cached view, or finds it under getView() and caches it, and returns null while no
     * root view exists. A null lookup result is stored too, but a null entry is looked up again on
     * the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The view model is scoped to the activity, so fragments of the same activity share
            // one HelpViewModel. With no activity the field stays null and onViewCreated later
            // throws.
            ViewModel viewModel = new ViewModelProvider(activity).get(HelpViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(it)[HelpViewModel::class.java]");
            this.helpViewModel = (HelpViewModel) viewModel;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_help_list, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            // Dropping cached views here keeps a recreated view from being served references into
            // the destroyed one.
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A listener that does nothing still makes the root clickable, so taps on its empty areas
        // stop here and don't reach views underneath.
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        ((Toolbar) _$_findCachedViewById(R.id.help_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = HelpFragment.this.getActivity();
                if (activity != null) {
                    // With no activity attached, the navigation tap does nothing.
                    activity.onBackPressed();
                }
            }
        });
        HelpViewModel helpViewModel2 = this.helpViewModel;
        if (helpViewModel2 != null) {
            // Observing with the view lifecycle owner stops delivery once the view is destroyed,
            // and a recreated view registers fresh observers.
            helpViewModel2.items.observe(getViewLifecycleOwner(), new Observer<Object>() {
                @Override
                public void onChanged(Object t) {
                    List list = (List) t;
                    if (list != null && list.size() != 1) {
                        RecyclerView recyclerView = (RecyclerView) HelpFragment.this._$_findCachedViewById(R.id.help_list);
                        if (recyclerView != null) {
                            // The layout manager and the adapter are both rebuilt on each accepted
                            // emission, and a null list leaves the current adapter in place.
                            recyclerView.setLayoutManager(new LinearLayoutManager(HelpFragment.this.getActivity()));
                        }
                        RecyclerView recyclerView2 = (RecyclerView) HelpFragment.this._$_findCachedViewById(R.id.help_list);
                        if (recyclerView2 != null) {
                            recyclerView2.setAdapter(new OrderProblemsAdapter(list, new ProblemClickListener(HelpFragment.this)));
                        }
                    }
                }
            });
            HelpViewModel helpViewModel3 = this.helpViewModel;
            if (helpViewModel3 != null) {
                helpViewModel3.title.observe(getViewLifecycleOwner(), new Observer<Object>() {
                    @Override
                    public void onChanged(Object t) {
                        String str = (String) t;
                        Toolbar toolbar = (Toolbar) HelpFragment.this._$_findCachedViewById(R.id.help_toolbar);
                        // The title is applied only when the toolbar lookup succeeds; a null
                        // lookup throws here.
                        Intrinsics.checkNotNullExpressionValue(toolbar, "help_toolbar");
                        toolbar.setTitle(str);
                    }
                });
                return;
            }
            // Reached only when helpViewModel is null, which means onCreateView ran without an
            // activity; a Kotlin uninitialized-property exception is thrown.
            Intrinsics.throwUninitializedPropertyAccessException("helpViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("helpViewModel");
        throw null;
    }
}
