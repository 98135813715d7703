/*
 * Screen for picking or typing an entrance for a first address point, built on the layout passed
 * to the base constructor. newInstance stores the point in the arguments and the result callback
 * in a field. onViewCreated injects dependencies, obtains the EntranceViewModel, fills the views
 * from the point, and wires listeners and LiveData observers. Typing runs through a TextWatcher
 * that filters the view model's raw entrances and publishes a DiffUtil result, which an observer
 * applies to the list adapter. A selected entrance is handed to the callback before the activity
 * goes back. Views are found through a cache that is cleared whenever the view hierarchy goes
 * away.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lornevex.textviewrichdrawable.TextViewRichDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.AddressPoint.AddressKind;

public final class EntranceFragment extends BaseTranslucentFragment {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Set only by newInstance and not saved in the arguments. A fragment made through the bare
     * constructor keeps it null, and the selection observer then only navigates back.
     */
    public Function1<? super Entrance, Unit> entranceConsumer;

    /**
     * Expected to be filled by the inject call at the start of onViewCreated, and checked right
     * after it.
     */
    public ViewModelProvider.Factory entranceViewModelFactory;

    /**
     * Read only by the error observer, to turn an ErrorKind into the subtitle text.
     */
    public ResourcesManager resourcesManager;

    /**
     * Assigned in onViewCreated. Every read goes through a null check that throws Kotlin's
     * uninitialized-property exception if the view was never created.
     */
    public EntranceViewModel viewModel;

    /**
     * Maps a view id to the view found for it in the current hierarchy. It must be emptied when
     * that hierarchy is destroyed, or later lookups would return views that are no longer shown.
     */
    public HashMap viewCache;

    public EntranceFragment() {
        super(telsanix.global_sev.R.layout.fragment_entrance_enter);
    }

    /**
     * Static accessor used by EntranceClickListener and the text watcher. It throws instead of
     * returning null when onViewCreated has not run yet.
     */
    public static final EntranceViewModel getViewModel(EntranceFragment fragment) {
        EntranceViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return viewModel;
    }

    public static final EntranceFragment newInstance(Function1<? super Entrance, Unit> entranceConsumer, AddressPoint firstPoint) {
        EntranceFragment fragment = new EntranceFragment();
        Bundle bundle = new Bundle();
        // Read back under the same key in onViewCreated, where a missing value becomes null.
        bundle.putParcelable("FirstPoint", firstPoint);
        fragment.setArguments(bundle);
        fragment.entranceConsumer = entranceConsumer;
        return fragment;
    }

    @Override
    public void onStatusBarHeightChanged(int height) {
        View root = getView();
        if (root != null) {
            // Pads the root by the status bar height so the toolbar sits below it. Before the view
            // exists, the call is ignored.
            ResourcesManager.setPaddingTop(root, height);
        }
    }

    /**
     * Returns null while there is no view. An id absent from the hierarchy stores null, so it is
     * searched again on every call instead of being served from the cache.
     */
    public View findViewCached(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Drives three things from one flag: the continue button's enabled state, the clear icon's
     * visibility, and the button tint, either the dark primary color or the disabled color. It
     * does nothing when the fragment is detached, because the color lookup needs the activity as
     * context.
     */
    public final void updateContinueButton(boolean show) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Button continueButton = (MaterialButton) findViewCached(telsanix.global_sev.R.id.edit_entrance_continue);
        continueButton.setEnabled(show);
        ResourcesManager.setVisible((ImageView) findViewCached(telsanix.global_sev.R.id.edit_entrance_enter_by_hands_clear), show);
        if (show) {
            MaterialButton continueButton2 = (MaterialButton) findViewCached(telsanix.global_sev.R.id.edit_entrance_continue);
            continueButton2.setBackgroundTintList(ContextCompat.getColorStateList(activity, telsanix.global_sev.R.color.colorPrimaryDark));
        } else {
            MaterialButton continueButton3 = (MaterialButton) findViewCached(telsanix.global_sev.R.id.edit_entrance_continue);
            continueButton3.setBackgroundTintList(ContextCompat.getColorStateList(activity, telsanix.global_sev.R.color.colorDisabled));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            // Drops cached views of the destroyed hierarchy so that a later onViewCreated finds
            // the new ones.
            cache.clear();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before the factory is read below, since injection is what fills
        // entranceViewModelFactory, resourcesManager and possibly the consumer fields.
        ResourcesManager.getAppComponent(ResourcesManager.getApplication()).getEntranceComponent().inject(this);
        ViewModelProvider.Factory viewModelFactory = this.entranceViewModelFactory;
        if (viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("entranceViewModelFactory");
            throw null;
        }
        // Same lookup as ViewModelProvider(this, factory).get(EntranceViewModel.class)
        ViewModelStore store = getViewModelStore();
        String canonicalName = EntranceViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            // Reached only for classes without a canonical name, which the key below depends on.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<EntranceViewModel> modelClass = EntranceViewModel.class;
        // For example, the key is the DefaultKey prefix followed by the view model's canonical
        // name. Any get(EntranceViewModel.class) on this same store therefore returns the same
        // instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = new ViewModelProvider(store, viewModelFactory).get(key, EntranceViewModel.class);
        // An instance kept from before, such as one that survived a configuration change, is
        // reused. A requery factory may refresh it.
            // The displaced model is dropped from the store, so it is cleared here.
        this.viewModel = (EntranceViewModel) model;
        // Consumes clicks on the root view
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        // May be null, and every use below guards for that.
        AddressPoint data = (AddressPoint) requireArguments().getParcelable("FirstPoint");
        TextView firstPointView = (TextViewRichDrawable) findViewCached(telsanix.global_sev.R.id.edit_entrance_first_point);
        firstPointView.setText(data != null ? data.getDisplayName() : null);
        TextViewRichDrawable firstPointDrawable = (TextViewRichDrawable) findViewCached(telsanix.global_sev.R.id.edit_entrance_first_point);
        AppCompatTextView firstPointText = (TextViewRichDrawable) findViewCached(telsanix.global_sev.R.id.edit_entrance_first_point);
        CharSequence text = firstPointText.getText();
        // Hides the first-point row when its text is empty. A null point sets null text, which
        // yields length 0, so the row is hidden.
        ResourcesManager.setVisible(firstPointDrawable, text.length() > 0);
        ((AppCompatEditText) findViewCached(telsanix.global_sev.R.id.edit_entrance_enter_by_hands))
                .setText(data != null ? data.entrance : null);
        // Sets the initial button state from the prefilled entrance, before any typing has
        // occurred.
        updateContinueButton(ResourcesManager.hasText(data != null ? data.entrance : null));
        TextView enterByHands = (AppCompatEditText) findViewCached(telsanix.global_sev.R.id.edit_entrance_enter_by_hands);
        // Runs on every edit: it recomputes the continue flag, filters the raw entrances by the
        // typed text, and publishes a diff from the current shown list to the filtered one.
        enterByHands.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    EntranceViewModel viewModel = EntranceFragment.getViewModel(EntranceFragment.this);
                    String query = editable.toString();
                    String trimmed = StringsKt.trim((CharSequence) query).toString();
                    boolean isEmpty = trimmed.length() == 0;
                    Character firstNonZero = null;
                    for (int index = 0; index < trimmed.length(); index++) {
                        char charAt = trimmed.charAt(index);
                        if (charAt != '0') {
                            firstNonZero = charAt;
                            break;
                        }
                    }
                    // Continuing needs a non-empty input that is not made of zeros only
                    viewModel.continueEnabledData.postValue(!isEmpty && firstNonZero != null);
                    Iterable rawEntrances = viewModel.rawEntrances;
                    ArrayList list = new ArrayList<>();
                    // Names are lowercased with the default locale and trimmed, and the query is
                    // lowercased but not trimmed, then a substring test is run. For example, the
                    // name " 2A " matches the query "2a". An entry with a null name gets a null
                    // flag, and only entries whose flag passes isTrue are kept.
                    for (Object element : rawEntrances) {
                        String name = ((Entrance) element).getName();
                        Boolean matches;
                        if (name != null) {
                            Locale locale = Locale.getDefault();
                            String lowerName = name.toLowerCase(locale);
                            String trimmedName = StringsKt.trim((CharSequence) lowerName).toString();
                            if (trimmedName != null) {
                                Locale queryLocale = Locale.getDefault();
                                String lowerQuery = query.toLowerCase(queryLocale);
                                matches = StringsKt.contains(trimmedName, lowerQuery, false);
                            } else {
                                matches = null;
                            }
                        } else {
                            matches = null;
                        }
                        if (ResourcesManager.isTrue(matches)) {
                            list.add(element);
                        }
                    }
                    List filteredList = CollectionsKt.toList(list);
                    // The diff must be taken against a copy of shownEntrances before it is
                    // replaced below, because it describes the change from the old list to the new
                    // one. Move detection is enabled.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                            new EntranceViewModel.EntranceDiffCallback(new ArrayList<>(viewModel.shownEntrances), filteredList), true);
                    // setValue delivers to the active diff observer at once. The continue flag,
                    // sent with postValue, arrives later on the main thread.
                    viewModel.diffResult.setValue(diffResult);
                    viewModel.filteredEntrances.clear();
                    viewModel.filteredEntrances.addAll(filteredList);
                    viewModel.shownEntrances.clear();
                    // After this step both lists hold the same filtered entries, and the next edit
                    // diffs against them.
                    viewModel.shownEntrances.addAll(viewModel.filteredEntrances);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Kept final so the entrancesState observer can capture it.
        final AddressKind addressKind = data != null ? data.getKind() : null;
        EditText enterByHandsHint = (AppCompatEditText) findViewCached(telsanix.global_sev.R.id.edit_entrance_enter_by_hands);
        String hint;
        // The hint is chosen by enum position: position 0 gives the what-entrance hint, position 1
        // the street-and-house hint, and any other kind or a null point the pick-driver-porch
        // hint.
        if (addressKind != null) {
            int ordinal = addressKind.ordinal();
            if (ordinal == 0) {
                hint = getString(telsanix.global_sev.R.string.edit_entrance_what_entrance);
            } else if (ordinal == 1) {
                hint = getString(telsanix.global_sev.R.string.edit_entrance_what_street_and_house);
            } else {
                hint = getString(telsanix.global_sev.R.string.pick_driver_porch);
            }
        } else {
            hint = getString(telsanix.global_sev.R.string.pick_driver_porch);
        }
        enterByHandsHint.setHint(hint);
        Button entranceConfirmButton = (MaterialButton) findViewCached(telsanix.global_sev.R.id.edit_entrance_continue);
        if (entranceConfirmButton != null) {
            // Kind codes match EntranceClickListener: 0 confirms the typed text, 1 clears it, and
            // 2 goes back.
            entranceConfirmButton.setOnClickListener(new EntranceClickListener(0, this));
        }
        ImageView entranceClearButton = (ImageView) findViewCached(telsanix.global_sev.R.id.edit_entrance_enter_by_hands_clear);
        if (entranceClearButton != null) {
            entranceClearButton.setOnClickListener(new EntranceClickListener(1, this));
        }
        ((Toolbar) findViewCached(telsanix.global_sev.R.id.edit_entrance_toolbar)).setNavigationOnClickListener(new EntranceClickListener(2, this));
        RecyclerView entrancesList = (RecyclerView) findViewCached(telsanix.global_sev.R.id.edit_entrance_entrances_list);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Vertical, non-reversed list with vertical dividers. It is skipped when there is no
            // activity to serve as context.
            entrancesList.setLayoutManager(new LinearLayoutManager(activity, 1, false));
            entrancesList.addItemDecoration(new DividerItemDecoration(activity, 1));
        }
        EntranceViewModel continueModel = this.viewModel;
        if (continueModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Relays the view model's continue flag to updateContinueButton.
        continueModel.continueEnabled.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean enabled = (Boolean) o;
                EntranceFragment fragment = EntranceFragment.this;
                boolean booleanValue = enabled;
                int defaultFlag = EntranceFragment.DEFAULT_FLAG;
                fragment.updateContinueButton(booleanValue);
            }
        });
        EntranceViewModel stateModel = this.viewModel;
        if (stateModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        stateModel.entrancesState.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                EntrancesState state = (EntrancesState) o;
                RecyclerView list = (RecyclerView) EntranceFragment.this.findViewCached(telsanix.global_sev.R.id.edit_entrance_entrances_list);
                // Every new state replaces the adapter. A Coordinates point gets an empty list, so
                // no entrances are offered for it.
                list.setAdapter(new EntrancesAdapter(addressKind == AddressKind.Coordinates ? CollectionsKt.emptyList() : state.entrances,
                        new EntranceSelectionListener(EntranceFragment.this)));
            }
        });
        ((RecyclerView) findViewCached(telsanix.global_sev.R.id.edit_entrance_entrances_list))
                .setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View touched, MotionEvent event) {
                FragmentActivity activity = EntranceFragment.this.getActivity();
                if (activity != null) {
                    ResourcesManager.showKeyboard(activity);
                }
                // Returning false leaves the touch to the list, so scrolling and item clicks still
                // work after the keyboard request.
                return false;
            }
        });
        EntranceViewModel selectionModel = this.viewModel;
        if (selectionModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        selectionModel.selectedEntrance.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Entrance entrance = (Entrance) o;
                Function1<? super Entrance, Unit> consumer = EntranceFragment.this.entranceConsumer;
                if (consumer != null) {
                    // Runs before the back action so the caller receives the entrance while this
                    // fragment is still attached.
                    consumer.invoke(entrance);
                }
                ComponentActivity activity = EntranceFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        EntranceViewModel errorModel = this.viewModel;
        if (errorModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        errorModel.error.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ErrorKind error = (ErrorKind) o;
                // The error container is shown exactly when an error is present. The handling
                // below runs only for a non-null error.
                ResourcesManager.setVisible((LinearLayout) EntranceFragment.this.findViewCached(telsanix.global_sev.R.id.edit_entrance_error_container), error != null);
                if (error != null && error instanceof ErrorKind) {
                    ResourcesManager.setVisible((LinearLayout) EntranceFragment.this.findViewCached(telsanix.global_sev.R.id.edit_entrance_base_container), false);
                    ResourcesManager.setVisible((MaterialButton) EntranceFragment.this.findViewCached(telsanix.global_sev.R.id.edit_entrance_continue), false);
                    TextView errorSubtitle = (TextView) EntranceFragment.this.findViewCached(telsanix.global_sev.R.id.edit_entrance_error_subtitle);
                    ResourcesManager resources = EntranceFragment.this.resourcesManager;
                    if (resources == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("resourcesManager");
                        throw null;
                    }
                    // describe maps the error kind to the text shown under the error title.
                    errorSubtitle.setText(resources.describe((ErrorKind) error));
                    ((MaterialButton) EntranceFragment.this.findViewCached(telsanix.global_sev.R.id.edit_entrance_error_action))
                            .setOnClickListener(new RetryClickListener(EntranceFragment.this));
                }
            }
        });
        EntranceViewModel diffModel = this.viewModel;
        if (diffModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        diffModel.diffResult.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) o;
                RecyclerView list = (RecyclerView) EntranceFragment.this.findViewCached(telsanix.global_sev.R.id.edit_entrance_entrances_list);
                RecyclerView.Adapter adapter = list.getAdapter();
                if (adapter != null) {
                    // Scrolls to the top only when the adapter holds items, so the updated matches
                    // start in view.
                    if (adapter.getItemCount() != 0) {
                        ((RecyclerView) EntranceFragment.this.findViewCached(telsanix.global_sev.R.id.edit_entrance_entrances_list)).scrollToPosition(0);
                    }
                    // With no adapter set yet, which is the case before the first entrancesState
                    // value arrives, the diff is dropped.
                    diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                }
            }
        });
    }

    @Override
    public void loadData() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            // Clears the view cache, the same step that onDestroyView takes.
            cache.clear();
        }
    }
}
