/*
 * Bottom sheet whose onViewCreated takes a view-model factory and a resources manager from the app
 * component, styles the root and the close icon, then binds a NearestServicesViewModel. Filter
 * text flows into vm.query. The model's progress, error, services and events streams drive the
 * loader, the error label, the sectioned list and dismissal of the sheet. Every view lookup goes
 * through findCachedView, and onDestroyView empties that cache so a rebuilt view is looked up
 * afresh.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.TypeCastException;

import telsanix.all.ui.extra_views.CardViewProgress;
import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public final class NearestServicesFragment extends BaseBottomSheetFragment {
	public static final int DEFAULT_STATE;
	/**
	 * Id-to-view cache, created on the first lookup and emptied by loadData; stays null until
	 * findCachedView first runs.
	 */
	public HashMap viewCache;
	/**
	 * Assigned in onViewCreated from the component's passwordProvider and used only to build the
	 * ViewModelProvider.
	 */
	public ViewModelProvider.Factory factory;
	/**
	 * Set once in onViewCreated; each later use re-reads the field and throws Kotlin's
	 * uninitialized-property error if it is still null.
	 */
	public NearestServicesViewModel vm;
	public ResourcesManager resourcesManager;

	static {
		DEFAULT_STATE = 0;
	}

	/**
	 * Returns the cached view for id, or finds it in the current root and caches it. With no root
	 * yet it returns null without caching. A missing id is stored as null, which the next call
	 * treats as a miss and looks up again.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null)
			this.viewCache = new HashMap();

		var view = this.viewCache.get(id);
		if (view == null) {
			var root = this.getView();
			if (root == null)
				return null;

			view = root.findViewById(id);
			this.viewCache.put(id, view);
		}

		return (View) view;
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		// The component is cast to AuthorizedComponentImpl, so any other component type there
		// fails with ClassCastException.
		AuthorizedComponentImpl component = (AuthorizedComponentImpl) ResourcesManager.getComponentHolder(ResourcesManager.getAppContext()).component;
		this.factory = (ViewModelProvider.Factory) component.passwordProvider.get();
		this.resourcesManager = (ResourcesManager) component.resourcesManagerProvider.get();
		// -1 is MATCH_PARENT in Android layout params, so when present the container fills its
		// parent in both directions; this happens before super.onViewCreated.
		FrameLayout container = (FrameLayout) view.findViewById(R.id.yandex_like_bottomsheet_container);
		if (container != null)
			ResourcesManager.applyLayoutParams(container, -1, -1);
		super.onViewCreated(view, bundle);
		ConstraintLayout root = (ConstraintLayout) findCachedView(R.id.nearest_services_root);
		Intrinsics.checkNotNullExpressionValue(root, "nearest_services_root");
		// Top margin of 4 dp, converted to whole pixels by the helper.
		ResourcesManager.setMarginTop(root, ResourcesManager.dpToPxInt(4));
		ViewGroup background = (ConstraintLayout) findCachedView(R.id.nearest_services_root);
		Intrinsics.checkNotNullExpressionValue(background, "nearest_services_root");
		Integer backgroundColor = R.color.colorLightBackground;
		Resources resources = ResourcesManager.getAppContext().getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "resources");
		// inlined reified number conversion of the corner radius in pixels
		Float firstRadiusPx = resources.getDisplayMetrics().density * 6.0F;
		// The target class is Float, and Kotlin class references compare by their boxed Java type,
		// so the float branch matches and the value passes through unchanged; at density 2.0 the
		// radius is 12.0 px.
		KClass firstRadiusType = Reflection.getOrCreateKotlinClass(Float.class);
		Class<Integer> intType = int.class;
		Number firstRadiusNumber;
		if (Intrinsics.areEqual(firstRadiusType, Reflection.getOrCreateKotlinClass(intType))) {
			firstRadiusNumber = (Float) (Object) Integer.valueOf(firstRadiusPx.intValue());
		} else if (Intrinsics.areEqual(firstRadiusType, Reflection.getOrCreateKotlinClass(double.class))) {
			firstRadiusNumber = (Float) (Object) Double.valueOf(firstRadiusPx.doubleValue());
		} else if (Intrinsics.areEqual(firstRadiusType, Reflection.getOrCreateKotlinClass(float.class))) {
			firstRadiusNumber = firstRadiusPx.floatValue();
		} else if (Intrinsics.areEqual(firstRadiusType, Reflection.getOrCreateKotlinClass(long.class))) {
			firstRadiusNumber = (Float) (Object) Long.valueOf(firstRadiusPx.longValue());
		} else if (Intrinsics.areEqual(firstRadiusType, Reflection.getOrCreateKotlinClass(short.class))) {
			firstRadiusNumber = (Float) (Object) Short.valueOf(firstRadiusPx.shortValue());
		} else {
			if (!Intrinsics.areEqual(firstRadiusType, Reflection.getOrCreateKotlinClass(byte.class))) {
				StringBuilder builder = new StringBuilder("Can not perform specific number convert. Value: ").append(firstRadiusPx).append(". Class: ");
				String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Float.class)).getQualifiedName()).toString();
				throw new TypeCastException(message);
			}
			firstRadiusNumber = (Float) (Object) Byte.valueOf(firstRadiusPx.byteValue());
		}

		float firstRadius = firstRadiusNumber.floatValue();
		Resources resources1 = ResourcesManager.getAppContext().getResources();
		Intrinsics.checkNotNullExpressionValue(resources1, "resources");
		// Second radius repeats the same 6 dp computation from a fresh Resources lookup, so both
		// rounded corners get the same radius.
		Float secondRadiusPx = resources1.getDisplayMetrics().density * 6.0F;
		KClass secondRadiusType = Reflection.getOrCreateKotlinClass(Float.class);
		Number secondRadiusNumber;
		if (Intrinsics.areEqual(secondRadiusType, Reflection.getOrCreateKotlinClass(intType))) {
			secondRadiusNumber = (Float) (Object) Integer.valueOf(secondRadiusPx.intValue());
		} else if (Intrinsics.areEqual(secondRadiusType, Reflection.getOrCreateKotlinClass(double.class))) {
			secondRadiusNumber = (Float) (Object) Double.valueOf(secondRadiusPx.doubleValue());
		} else if (Intrinsics.areEqual(secondRadiusType, Reflection.getOrCreateKotlinClass(float.class))) {
			secondRadiusNumber = secondRadiusPx.floatValue();
		} else if (Intrinsics.areEqual(secondRadiusType, Reflection.getOrCreateKotlinClass(long.class))) {
			secondRadiusNumber = (Float) (Object) Long.valueOf(secondRadiusPx.longValue());
		} else if (Intrinsics.areEqual(secondRadiusType, Reflection.getOrCreateKotlinClass(short.class))) {
			secondRadiusNumber = (Float) (Object) Short.valueOf(secondRadiusPx.shortValue());
		} else {
			if (!Intrinsics.areEqual(secondRadiusType, Reflection.getOrCreateKotlinClass(byte.class))) {
				StringBuilder builder = new StringBuilder("Can not perform specific number convert. Value: ").append(secondRadiusPx).append(". Class: ");
				String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Float.class)).getQualifiedName()).toString();
				throw new TypeCastException(message);
			}
			secondRadiusNumber = (Float) (Object) Byte.valueOf(secondRadiusPx.byteValue());
		}

		float secondRadius = secondRadiusNumber.floatValue();
		// Only the first two radii are rounded; the last two are 0, leaving those corners square.
		DrawableSpec.CornerRadii builder = new DrawableSpec.CornerRadii(firstRadius, secondRadius, 0.0F, 0.0F, 12);
		// The root's background becomes a rounded shape filled with colorLightBackground.
		background.setBackground(new DrawableSpec.RoundedShapeSpec(backgroundColor, null, builder, null, null, 26).toDrawable());
		ViewModelProvider.Factory factory = this.factory;
		// The factory was assigned above from the provider, so this throws only if that provider
		// gave null.
		if (factory == null) {
			Intrinsics.throwUninitializedPropertyAccessException("factory");
			throw null;
		}
		// The store key is a fixed prefix plus the canonical class name. So this fragment's store
		// returns the same model each time the view is rebuilt. Local and anonymous classes have
		// no canonical name and are rejected.
		// A stored model of the right class is reused. Otherwise a new one is made and stored
		// under the key, and h() is called on any model it replaces.
		ViewModel viewModel = new ViewModelProvider(this, factory).get(NearestServicesViewModel.class);

		Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026cesViewModel::class.java]");
		// Stored in the field so the text watcher and the observers below can reach the same
		// model.
		this.vm = (NearestServicesViewModel) viewModel;
		((ImageView) findCachedView(R.id.nearest_services_close_cross))
				.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				NearestServicesFragment.this.dismissBottomSheet(true);
			}
		});
		((RecyclerView) findCachedView(R.id.nearest_services_list))
				.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public final boolean onTouch(View view, MotionEvent event) {
				FragmentActivity activity = NearestServicesFragment.this.getActivity();
				// getActivity() is null once the fragment is detached; the keyboard step is then
				// skipped.
				if (activity != null) {
					ResourcesManager.hideKeyboard(activity);
				}

				// Returning false leaves the touch unconsumed, so the list still scrolls and its
				// rows still get clicks.
				return false;
			}
		});
		FragmentActivity activity = requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
		// The close icon is 32 dp on each side, turned into whole pixels by truncation: density
		// 2.625 gives 84 px, density 1.33 gives 42.56 and so 42 px.
		float iconSizeDp = 32;
		Float widthPx = activity.getResources().getDisplayMetrics().density * iconSizeDp;
		// Target class Integer matches the int branch, so intValue() truncates rather than rounds.
		KClass widthType = Reflection.getOrCreateKotlinClass(Integer.class);
		Number widthNumber;
		if (Intrinsics.areEqual(widthType, Reflection.getOrCreateKotlinClass(intType))) {
			widthNumber = widthPx.intValue();
		} else if (Intrinsics.areEqual(widthType, Reflection.getOrCreateKotlinClass(double.class))) {
			widthNumber = (Integer) (Object) Double.valueOf(widthPx.doubleValue());
		} else if (Intrinsics.areEqual(widthType, Reflection.getOrCreateKotlinClass(float.class))) {
			widthNumber = (Integer) (Object) Float.valueOf(widthPx.floatValue());
		} else if (Intrinsics.areEqual(widthType, Reflection.getOrCreateKotlinClass(long.class))) {
			widthNumber = (Integer) (Object) Long.valueOf(widthPx.longValue());
		} else if (Intrinsics.areEqual(widthType, Reflection.getOrCreateKotlinClass(short.class))) {
			widthNumber = (Integer) (Object) Short.valueOf(widthPx.shortValue());
		} else {
			if (!Intrinsics.areEqual(widthType, Reflection.getOrCreateKotlinClass(byte.class))) {
				StringBuilder messageBuilder = new StringBuilder("Can not perform specific number convert. Value: ").append(widthPx).append(". Class: ");
				String message = messageBuilder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getQualifiedName()).toString();
				throw new TypeCastException(message);
			}
			widthNumber = (Integer) (Object) Byte.valueOf(widthPx.byteValue());
		}

		int width = widthNumber.intValue();
		Context context = requireActivity();
		Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
		Resources activityResources = context.getResources();
		Intrinsics.checkNotNullExpressionValue(activityResources, "resources");
		// Height uses the same 32 dp and the same activity's density, so it equals the width.
		Float heightPx = iconSizeDp * activityResources.getDisplayMetrics().density;
		KClass heightType = Reflection.getOrCreateKotlinClass(Integer.class);
		Number heightNumber;
		if (Intrinsics.areEqual(heightType, Reflection.getOrCreateKotlinClass(intType))) {
			heightNumber = heightPx.intValue();
		} else if (Intrinsics.areEqual(heightType, Reflection.getOrCreateKotlinClass(double.class))) {
			heightNumber = (Integer) (Object) Double.valueOf(heightPx.doubleValue());
		} else if (Intrinsics.areEqual(heightType, Reflection.getOrCreateKotlinClass(float.class))) {
			heightNumber = (Integer) (Object) Float.valueOf(heightPx.floatValue());
		} else if (Intrinsics.areEqual(heightType, Reflection.getOrCreateKotlinClass(long.class))) {
			heightNumber = (Integer) (Object) Long.valueOf(heightPx.longValue());
		} else if (Intrinsics.areEqual(heightType, Reflection.getOrCreateKotlinClass(short.class))) {
			heightNumber = (Integer) (Object) Short.valueOf(heightPx.shortValue());
		} else {
			if (!Intrinsics.areEqual(heightType, Reflection.getOrCreateKotlinClass(byte.class))) {
				StringBuilder messageBuilder = new StringBuilder("Can not perform specific number convert. Value: ").append(heightPx).append(". Class: ");
				String message = messageBuilder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getQualifiedName()).toString();
				throw new TypeCastException(message);
			}
			heightNumber = (Integer) (Object) Byte.valueOf(heightPx.byteValue());
		}

		int height = heightNumber.intValue();
		DrawableSpec.Insets size = new DrawableSpec.Insets(width, height);
		ImageView closeCross = (ImageView) findCachedView(R.id.nearest_services_close_cross);
		Integer crossColor = R.color.colorBlack;
		// Cross drawable is tinted black and sized by the width and height computed above.
		closeCross.setImageDrawable(new DrawableSpec.ResourceSpec(R.drawable.ic_cross, crossColor, size, 0, 8).toDrawable());
		setDraggable(false);
		TextView filter = (EditText) findCachedView(R.id.nearest_services_filter);
		Intrinsics.checkNotNullExpressionValue(filter, "nearest_services_filter");
		NearestServicesViewModel filterVm = this.vm;
		if (filterVm == null) {
			Intrinsics.throwUninitializedPropertyAccessException("vm");
			throw null;
		}
		// Each edit writes the filter's full text into vm.query through
		// NearestServicesTextWatcher.
		filter.addTextChangedListener(new NearestServicesTextWatcher(filterVm));
		NearestServicesViewModel progressVm = this.vm;
		if (progressVm == null) {
			Intrinsics.throwUninitializedPropertyAccessException("vm");
			throw null;
		}
		LiveData progress = progressVm.progress;
		// These observers use the view lifecycle owner, so LiveData stops delivering after
		// onDestroyView and a later onViewCreated does not stack observers on a dead view.
		LifecycleOwner progressOwner = getViewLifecycleOwner();
		// While progress is true, the loader shows and the service-choice group hides; when false,
		// the reverse. The list observer also sets that group's visibility, so whichever update
		// arrives last decides it.
		final class ProgressObserver extends FunctionReferenceImpl implements Function1 {
			@Override
			public Object invoke(Object o) {
				boolean inProgress = (Boolean) o;
				NearestServicesFragment fragment = (NearestServicesFragment) receiver;
				ResourcesManager.setVisible((CardViewProgress) fragment.findCachedView(R.id.nearest_services_loader), inProgress);
				ResourcesManager.setVisible((Group) fragment.findCachedView(R.id.nearest_services_choose_service_group), !inProgress);
				return Unit.INSTANCE;
			}

			public ProgressObserver(NearestServicesFragment fragment) {
				// Arity 1 with this fragment as the bound receiver; invoke reads the fragment back
				// from the receiver field.
				super(1, fragment, NearestServicesFragment.class, "observeProgress", "observeProgress(Z)V", 0);
			}
		}
		ProgressObserver progressObserver = new ProgressObserver(this);
		progress.observe(progressOwner, new FunctionObserver(progressObserver));
		NearestServicesViewModel errorVm = this.vm;
		if (errorVm == null) {
			Intrinsics.throwUninitializedPropertyAccessException("vm");
			throw null;
		}
		LiveData error = errorVm.error;
		LifecycleOwner errorOwner = getViewLifecycleOwner();
		// The error label is visible whenever the error is non-null. Text is set only for
		// ErrorKind values, through resourcesManager, and for the GPS permission error; any other
		// non-null error shows the label with whatever text it held before.
		final class ErrorObserver extends FunctionReferenceImpl implements Function1 {
			@Override
			public Object invoke(Object o) {
				IError error = (IError) o;
				NearestServicesFragment fragment = (NearestServicesFragment) receiver;
				ResourcesManager.setVisible((TextView) fragment.findCachedView(R.id.nearest_services_error), error != null);
				if (error instanceof ErrorKind) {
					ResourcesManager resourcesManager = fragment.resourcesManager;
					// resourcesManager is assigned in onViewCreated from the component, so it is
					// set before any error can arrive here.
					if (resourcesManager == null) {
						Intrinsics.throwUninitializedPropertyAccessException("resourcesManager");
						throw null;
					}
					String message = resourcesManager.getErrorText((ErrorKind) error);
					TextView errorView = (TextView) fragment.findCachedView(R.id.nearest_services_error);
					Intrinsics.checkNotNullExpressionValue(errorView, "nearest_services_error");
					errorView.setText(message);
				} else if (error == CommonErrors.Type.GPS_PERMISSION) {
					TextView errorView = (TextView) fragment.findCachedView(R.id.nearest_services_error);
					Intrinsics.checkNotNullExpressionValue(errorView, "nearest_services_error");
					errorView.setText(fragment.getString(R.string.gps_permission_absent));
				}
				return Unit.INSTANCE;
			}

			public ErrorObserver(NearestServicesFragment fragment) {
				super(1, fragment, NearestServicesFragment.class, "observeError", "observeError(Luptaxi/all/business_logic/app_scope/IError;)V",
						0);
			}
		}
		ErrorObserver errorObserver = new ErrorObserver(this);
		error.observe(errorOwner, new FunctionObserver(errorObserver));
		NearestServicesViewModel servicesVm = this.vm;
		if (servicesVm == null) {
			Intrinsics.throwUninitializedPropertyAccessException("vm");
			throw null;
		}
		LiveData services = servicesVm.services;
		LifecycleOwner servicesOwner = getViewLifecycleOwner();
		// The first emission sets up the list: vertical layout manager, divider (orientation 1 is
		// vertical) and a sectioned adapter with one section per element. Later emissions reuse
		// that adapter, replacing all its sections.
		final class ListObserver extends FunctionReferenceImpl implements Function1 {
			@Override
			public Object invoke(Object o) {
				List list = (List) o;
				// A null list fails this check before any view is touched.
				Intrinsics.checkNotNullParameter(list, "p1");
				NearestServicesFragment fragment = (NearestServicesFragment) receiver;
				// For an empty list the empty label shows and the choice group hides; an adapter
				// is still installed, holding no sections.
				ResourcesManager.setVisible((TextView) fragment.findCachedView(R.id.nearest_services_empty_list), list.isEmpty());
				ResourcesManager.setVisible((Group) fragment.findCachedView(R.id.nearest_services_choose_service_group), !list.isEmpty());
				RecyclerView servicesList = (RecyclerView) fragment.findCachedView(R.id.nearest_services_list);
				Intrinsics.checkNotNullExpressionValue(servicesList, "nearest_services_list");
				// The adapter is null only on the first emission for this view; a rebuilt view has
				// a new RecyclerView without one, so setup runs again.
				if (servicesList.getAdapter() == null) {
					RecyclerView listView = (RecyclerView) fragment.findCachedView(R.id.nearest_services_list);
					listView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
					listView.addItemDecoration(new DividerItemDecoration(fragment.getActivity(), 1));
					SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
					Iterator iterator = list.iterator();
					while (iterator.hasNext()) {
						adapter.addSection((Section) iterator.next());
					}
					listView.setAdapter(adapter);
				} else {
					RecyclerView listView = (RecyclerView) fragment.findCachedView(R.id.nearest_services_list);
					Intrinsics.checkNotNullExpressionValue(listView, "nearest_services_list");
					RecyclerView.Adapter current = listView.getAdapter();
					// If some other adapter type is on the list, the update is skipped without
					// error.
					SectionedRecyclerViewAdapter adapter = (SectionedRecyclerViewAdapter) (!(current instanceof SectionedRecyclerViewAdapter) ? null : current);
					if (adapter != null) {
						adapter.removeAllSections();
						Iterator iterator = list.iterator();
						while (iterator.hasNext()) {
							adapter.addSection((Section) iterator.next());
						}
						// All rows are redrawn because the sections were replaced wholesale, with
						// no per-item change events.
						adapter.notifyDataSetChanged();
					}
				}
				return Unit.INSTANCE;
			}

			public ListObserver(NearestServicesFragment fragment) {
				super(1, fragment, NearestServicesFragment.class, "observeBase", "observeBase(Ljava/util/List;)V", 0);
			}
		}
		ListObserver listObserver = new ListObserver(this);
		services.observe(servicesOwner, new FunctionObserver(listObserver));
		NearestServicesViewModel eventsVm = this.vm;
		if (eventsVm == null) {
			Intrinsics.throwUninitializedPropertyAccessException("vm");
			throw null;
		}
		SingleLiveEvent events = eventsVm.events;
		LifecycleOwner eventsOwner = getViewLifecycleOwner();
		Intrinsics.checkNotNullExpressionValue(eventsOwner, "viewLifecycleOwner");
		// Only the Close action is handled, and it dismisses the sheet; other actions are ignored.
		events.observe(eventsOwner, new Observer() {
			@Override
			public void onChanged(Object o) {
				if ((NearestServicesViewModel.Action) o instanceof NearestServicesViewModel.Action.Close) {
					NearestServicesFragment.this.dismissBottomSheet(true);
				}
			}
		});
	}

	@Override
	public void loadData() {
		HashMap viewCache = this.viewCache;
		if (viewCache != null)
			viewCache.clear();

	}

	@Override
	public int getLayoutResId() {
		// Layout inflated for this sheet, which holds every id looked up above.
		return R.layout.fragment_nearest_services_new;
	}

	@Override
	public void onDestroyView() {
		// super runs first, then the cache is emptied, so views of the destroyed hierarchy are not
		// handed out for the next view.
		super.onDestroyView();
		this.loadData();
	}

}
