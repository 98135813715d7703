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

/**
 * Bottom sheet that lists nearby services under a filter field. View lookups go through a
 * per-instance cache, which loadData empties.
 */
public final class NearestServicesFragment extends BaseBottomSheetFragment {
	public static final int DEFAULT_STATE;
	public HashMap viewCache;
	public mg.b factory;
	public NearestServicesViewModel vm;
	public ResourcesManager resourcesManager;

	static {
		DEFAULT_STATE = 0;
	}

	/**
	 * Returns the view with this id under the root held in K and caches it. While K is null it
	 * returns null and caches nothing. A cached null is looked up again on the next call.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null)
			this.viewCache = new HashMap();

		var view = this.viewCache.get(id);
		if (view == null) {
			var root = this.K;
			if (root == null)
				return null;

			view = root.findViewById(id);
			this.viewCache.put(id, view);
		}

		return (View) view;
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void y0(View view, Bundle bundle) {
		j92.e(view, "view");
		BaseComponent component = (BaseComponent) ResourcesManager.Companion.getComponentHolder(ResourcesManager.Companion.getAppContext()).component;
		this.factory = (mg.b) component.viewModelFactory.get();
		this.resourcesManager = (ResourcesManager) component.resourcesManager.get();
		FrameLayout container = (FrameLayout) view.findViewById(R.id.yandex_like_bottomsheet_container);
		// -1 is the value of MATCH_PARENT, so the container fills its parent both ways.
		if (container != null)
			ResourcesManager.Companion.applyLayoutParams(container, -1, -1);
		super.y0(view, bundle);
		ConstraintLayout root = (ConstraintLayout) findCachedView(R.id.nearest_services_root);
		j92.d(root, "nearest_services_root");
		ResourcesManager.Companion.setMarginTop(root, ResourcesManager.Companion.dpToPxInt(4));
		ViewGroup background = (ConstraintLayout) findCachedView(R.id.nearest_services_root);
		j92.d(background, "nearest_services_root");
		Integer backgroundColor = R.color.colorLightBackground;
		Resources resources = ResourcesManager.Companion.getAppContext().getResources();
		j92.d(resources, "resources");
		// inlined reified number conversion of the corner radius in pixels
		Float firstRadiusPx = resources.getDisplayMetrics().density * 6.0F;
		ha2 firstRadiusType = s92.a(Float.class);
		Class<Integer> intType = int.class;
		Number firstRadiusNumber;
		if (j92.a(firstRadiusType, s92.a(intType))) {
			firstRadiusNumber = (Float) (Object) Integer.valueOf(firstRadiusPx.intValue());
		} else if (j92.a(firstRadiusType, s92.a(double.class))) {
			firstRadiusNumber = (Float) (Object) Double.valueOf(firstRadiusPx.doubleValue());
		} else if (j92.a(firstRadiusType, s92.a(float.class))) {
			firstRadiusNumber = firstRadiusPx.floatValue();
		} else if (j92.a(firstRadiusType, s92.a(long.class))) {
			firstRadiusNumber = (Float) (Object) Long.valueOf(firstRadiusPx.longValue());
		} else if (j92.a(firstRadiusType, s92.a(short.class))) {
			firstRadiusNumber = (Float) (Object) Short.valueOf(firstRadiusPx.shortValue());
		} else {
			if (!j92.a(firstRadiusType, s92.a(byte.class))) {
				StringBuilder builder = StringBuilders.newStringBuilderWithFloat("Can not perform specific number convert. Value: ", firstRadiusPx, ". Class: ");
				String message = StringBuilders.appendClassName((d92) s92.a(Float.class), builder);
				throw new TypeCastException(message);
			}
			firstRadiusNumber = (Float) (Object) Byte.valueOf(firstRadiusPx.byteValue());
		}

		// The top radius is 6 dp in pixels. At density 2.0 this is 6 × 2.0 = 12.0 px.
		float firstRadius = firstRadiusNumber.floatValue();
		Resources resources1 = ResourcesManager.Companion.getAppContext().getResources();
		j92.d(resources1, "resources");
		// The second radius is worked out the same way and has the same value as the first.
		Float secondRadiusPx = resources1.getDisplayMetrics().density * 6.0F;
		ha2 secondRadiusType = s92.a(Float.class);
		Number secondRadiusNumber;
		if (j92.a(secondRadiusType, s92.a(intType))) {
			secondRadiusNumber = (Float) (Object) Integer.valueOf(secondRadiusPx.intValue());
		} else if (j92.a(secondRadiusType, s92.a(double.class))) {
			secondRadiusNumber = (Float) (Object) Double.valueOf(secondRadiusPx.doubleValue());
		} else if (j92.a(secondRadiusType, s92.a(float.class))) {
			secondRadiusNumber = secondRadiusPx.floatValue();
		} else if (j92.a(secondRadiusType, s92.a(long.class))) {
			secondRadiusNumber = (Float) (Object) Long.valueOf(secondRadiusPx.longValue());
		} else if (j92.a(secondRadiusType, s92.a(short.class))) {
			secondRadiusNumber = (Float) (Object) Short.valueOf(secondRadiusPx.shortValue());
		} else {
			if (!j92.a(secondRadiusType, s92.a(byte.class))) {
				StringBuilder builder = StringBuilders.newStringBuilderWithFloat("Can not perform specific number convert. Value: ", secondRadiusPx, ". Class: ");
				String message = StringBuilders.appendClassName((d92) s92.a(Float.class), builder);
				throw new TypeCastException(message);
			}
			secondRadiusNumber = (Float) (Object) Byte.valueOf(secondRadiusPx.byteValue());
		}

		float secondRadius = secondRadiusNumber.floatValue();
		// Only the first two radii are rounded; the other two corners stay square.
		DrawableBuilders.CornerRadiusBuilder builder = new DrawableBuilders.CornerRadiusBuilder(firstRadius, secondRadius, 0.0F, 0.0F, 12);
		background.setBackground(new DrawableBuilders.BackgroundBuilder(backgroundColor, null, builder, null, null, 26).build());
		mg.b factory = this.factory;
		// An unset factory ends setup here with an exception, before any view model is created.
		if (factory == null) {
			j92.k("factory");
			throw null;
		}
		ng store = t();
		// The store key is a fixed prefix plus the canonical class name. So this fragment's store
		// returns the same model each time the view is rebuilt. Local and anonymous classes have
		// no canonical name and are rejected.
		String canonicalName = NearestServicesViewModel.class.getCanonicalName();
		if (canonicalName == null)
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		Class<NearestServicesViewModel> modelClass = NearestServicesViewModel.class;
		String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
		lg viewModel = store.a.get(key);
		// A stored model of the right class is reused. Otherwise a new one is made and stored
		// under the key, and h() is called on any model it replaces.
		if (modelClass.isInstance(viewModel)) {
			if (factory instanceof mg.e)
				((mg.e) factory).b(viewModel);
		} else {
			viewModel = factory instanceof mg.c ? ((mg.c) factory).c(key, NearestServicesViewModel.class) : factory.a(NearestServicesViewModel.class);
			lg previous = store.a.put(key, viewModel);
			if (previous != null)
				previous.h();
		}

		j92.d(viewModel, "ViewModelProvider(this, \u2026cesViewModel::class.java]");
		this.vm = (NearestServicesViewModel) viewModel;
		((ImageView) findCachedView(R.id.nearest_services_close_cross))
				.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				BaseBottomSheetFragment.dismissBottomSheet$default(NearestServicesFragment.this, false, 1, null);
			}
		});
		((RecyclerView) findCachedView(R.id.nearest_services_list))
				.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public final boolean onTouch(View view, MotionEvent event) {
				// Touching the list hides the keyboard. Returning false leaves the touch
				// unconsumed, so the list still scrolls and handles clicks.
				rd activity = NearestServicesFragment.this.y();
				if (activity != null) {
					ResourcesManager.Companion.hideKeyboard(activity);
				}

				return false;
			}
		});
		rd activity = E0();
		j92.d(activity, "requireActivity()");
		// The close icon is 32 dp square. Pixels are truncated to int, so at density 2.0 this
		// gives 64, and at 1.33 it gives 42.56, which becomes 42.
		float iconSizeDp = 32;
		Float widthPx = StringBuilders.getFragmentDisplayMetrics(activity, "resources").density * iconSizeDp;
		ha2 widthType = s92.a(Integer.class);
		Number widthNumber;
		if (j92.a(widthType, s92.a(intType))) {
			widthNumber = widthPx.intValue();
		} else if (j92.a(widthType, s92.a(double.class))) {
			widthNumber = (Integer) (Object) Double.valueOf(widthPx.doubleValue());
		} else if (j92.a(widthType, s92.a(float.class))) {
			widthNumber = (Integer) (Object) Float.valueOf(widthPx.floatValue());
		} else if (j92.a(widthType, s92.a(long.class))) {
			widthNumber = (Integer) (Object) Long.valueOf(widthPx.longValue());
		} else if (j92.a(widthType, s92.a(short.class))) {
			widthNumber = (Integer) (Object) Short.valueOf(widthPx.shortValue());
		} else {
			if (!j92.a(widthType, s92.a(byte.class))) {
				StringBuilder messageBuilder = StringBuilders.newStringBuilderWithFloat("Can not perform specific number convert. Value: ", widthPx, ". Class: ");
				String message = StringBuilders.appendClassName((d92) s92.a(Integer.class), messageBuilder);
				throw new TypeCastException(message);
			}
			widthNumber = (Integer) (Object) Byte.valueOf(widthPx.byteValue());
		}

		int width = widthNumber.intValue();
		Context context = E0();
		j92.d(context, "requireActivity()");
		Resources activityResources = context.getResources();
		j92.d(activityResources, "resources");
		// The height uses the same 32 dp and the activity's density, so it always equals the
		// width.
		Float heightPx = iconSizeDp * activityResources.getDisplayMetrics().density;
		ha2 heightType = s92.a(Integer.class);
		Number heightNumber;
		if (j92.a(heightType, s92.a(intType))) {
			heightNumber = heightPx.intValue();
		} else if (j92.a(heightType, s92.a(double.class))) {
			heightNumber = (Integer) (Object) Double.valueOf(heightPx.doubleValue());
		} else if (j92.a(heightType, s92.a(float.class))) {
			heightNumber = (Integer) (Object) Float.valueOf(heightPx.floatValue());
		} else if (j92.a(heightType, s92.a(long.class))) {
			heightNumber = (Integer) (Object) Long.valueOf(heightPx.longValue());
		} else if (j92.a(heightType, s92.a(short.class))) {
			heightNumber = (Integer) (Object) Short.valueOf(heightPx.shortValue());
		} else {
			if (!j92.a(heightType, s92.a(byte.class))) {
				StringBuilder messageBuilder = StringBuilders.newStringBuilderWithFloat("Can not perform specific number convert. Value: ", heightPx, ". Class: ");
				String message = StringBuilders.appendClassName((d92) s92.a(Integer.class), messageBuilder);
				throw new TypeCastException(message);
			}
			heightNumber = (Integer) (Object) Byte.valueOf(heightPx.byteValue());
		}

		int height = heightNumber.intValue();
		DrawableBuilders.SizeDp size = new DrawableBuilders.SizeDp(width, height);
		ImageView closeCross = (ImageView) findCachedView(R.id.nearest_services_close_cross);
		Integer crossColor = R.color.colorBlack;
		closeCross.setImageDrawable(new DrawableBuilders.IconBuilder(R.drawable.ic_cross, crossColor, size, 0, 8).build());
		setDraggable(false);
		TextView filter = (EditText) findCachedView(R.id.nearest_services_filter);
		j92.d(filter, "nearest_services_filter");
		NearestServicesViewModel filterVm = this.vm;
		if (filterVm == null) {
			j92.k("vm");
			throw null;
		}
		// Every edit passes the whole current text of the filter to the view model.
		filter.addTextChangedListener(new NearestServicesTextWatcher(filterVm));
		NearestServicesViewModel progressVm = this.vm;
		if (progressVm == null) {
			j92.k("vm");
			throw null;
		}
		LiveData progress = progressVm.progress;
		wf progressOwner = R();
		// While loading, the loader is shown and the choose-service group hidden, and the reverse
		// after loading. A null value would fail when unboxed.
		final class ProgressObserver extends i92 implements n82 {
			@Override
			public Object E(Object o) {
				boolean inProgress = (Boolean) o;
				NearestServicesFragment fragment = (NearestServicesFragment) h;
				ResourcesManager.Companion.setVisible((CardViewProgress) fragment.findCachedView(R.id.nearest_services_loader), inProgress);
				ResourcesManager.Companion.setVisible((Group) fragment.findCachedView(R.id.nearest_services_choose_service_group), !inProgress);
				return t62.a;
			}

			public ProgressObserver(NearestServicesFragment fragment) {
				super(1, fragment, NearestServicesFragment.class, "observeProgress", "observeProgress(Z)V", 0);
			}
		}
		ProgressObserver progressObserver = new ProgressObserver(this);
		// Observers are bound to the view's lifecycle owner, so they stop when the view is
		// destroyed.
		progress.f(progressOwner, new FunctionObserver(progressObserver));
		NearestServicesViewModel errorVm = this.vm;
		if (errorVm == null) {
			j92.k("vm");
			throw null;
		}
		LiveData error = errorVm.error;
		wf errorOwner = R();
		// The error view is shown whenever the error is non-null. Its text is set only for a
		// ResourceError or GPS_PERMISSION; any other error shows the view with whatever text it
		// held before.
		final class ErrorObserver extends i92 implements n82 {
			@Override
			public Object E(Object o) {
				IError error = (IError) o;
				NearestServicesFragment fragment = (NearestServicesFragment) h;
				ResourcesManager.Companion.setVisible((TextView) fragment.findCachedView(R.id.nearest_services_error), error != null);
				if (error instanceof ResourceError) {
					// This is set at the start of y0, so it is only null if that setup did not
					// run.
					ResourcesManager resourcesManager = fragment.resourcesManager;
					if (resourcesManager == null) {
						j92.k("resourcesManager");
						throw null;
					}
					String message = resourcesManager.getErrorText((ResourceError) error);
					TextView errorView = (TextView) fragment.findCachedView(R.id.nearest_services_error);
					j92.d(errorView, "nearest_services_error");
					errorView.setText(message);
				} else if (error == CommonErrors.Type.GPS_PERMISSION) {
					TextView errorView = (TextView) fragment.findCachedView(R.id.nearest_services_error);
					j92.d(errorView, "nearest_services_error");
					errorView.setText(fragment.P(R.string.gps_permission_absent));
				}
				return t62.a;
			}

			public ErrorObserver(NearestServicesFragment fragment) {
				super(1, fragment, NearestServicesFragment.class, "observeError", "observeError(Luptaxi/all/business_logic/app_scope/IError;)V",
						0);
			}
		}
		ErrorObserver errorObserver = new ErrorObserver(this);
		error.f(errorOwner, new FunctionObserver(errorObserver));
		NearestServicesViewModel servicesVm = this.vm;
		if (servicesVm == null) {
			j92.k("vm");
			throw null;
		}
		LiveData services = servicesVm.services;
		wf servicesOwner = R();
		// An empty list shows the empty-list text and hides the choose-service group. The progress
		// observer also toggles this group, so whichever observer fires last decides its
		// visibility.
		final class ListObserver extends i92 implements n82 {
			@Override
			public Object E(Object o) {
				List list = (List) o;
				j92.e(list, "p1");
				NearestServicesFragment fragment = (NearestServicesFragment) h;
				ResourcesManager.Companion.setVisible((TextView) fragment.findCachedView(R.id.nearest_services_empty_list), list.isEmpty());
				ResourcesManager.Companion.setVisible((Group) fragment.findCachedView(R.id.nearest_services_choose_service_group), !list.isEmpty());
				RecyclerView servicesList = (RecyclerView) fragment.findCachedView(R.id.nearest_services_list);
				j92.d(servicesList, "nearest_services_list");
				// The layout manager, divider and adapter are created only on the first list.
				// Later lists refill that same adapter.
				if (servicesList.getAdapter() == null) {
					RecyclerView listView = (RecyclerView) fragment.findCachedView(R.id.nearest_services_list);
					listView.setLayoutManager(new LinearLayoutManager(fragment.y()));
					listView.i(new vh(fragment.y(), 1));
					ItemAdapter adapter = new ItemAdapter();
					Iterator iterator = list.iterator();
					while (iterator.hasNext()) {
						adapter.add((AdapterItem) iterator.next());
					}
					listView.setAdapter(adapter);
				} else {
					RecyclerView listView = (RecyclerView) fragment.findCachedView(R.id.nearest_services_list);
					j92.d(listView, "nearest_services_list");
					RecyclerView.e current = listView.getAdapter();
					// If the current adapter is not an ItemAdapter, the new list is dropped
					// without any update.
					ItemAdapter adapter = (ItemAdapter) (!(current instanceof ItemAdapter) ? null : current);
					if (adapter != null) {
						// All three item collections and the count are reset together before
						// re-adding. Leaving any of them stale would mix old and new rows.
						adapter.items.clear();
						adapter.itemTypes.clear();
						adapter.itemPositions.clear();
						adapter.itemCount = 0;
						Iterator iterator = list.iterator();
						while (iterator.hasNext()) {
							adapter.add((AdapterItem) iterator.next());
						}
						adapter.a.b();
					}
				}
				return t62.a;
			}

			public ListObserver(NearestServicesFragment fragment) {
				super(1, fragment, NearestServicesFragment.class, "observeBase", "observeBase(Ljava/util/List;)V", 0);
			}
		}
		ListObserver listObserver = new ListObserver(this);
		services.f(servicesOwner, new FunctionObserver(listObserver));
		NearestServicesViewModel eventsVm = this.vm;
		if (eventsVm == null) {
			j92.k("vm");
			throw null;
		}
		SingleLiveEvent events = eventsVm.events;
		wf eventsOwner = R();
		j92.d(eventsOwner, "viewLifecycleOwner");
		// Only a Close action dismisses the sheet; other actions are ignored.
		events.f(eventsOwner, new dg() {
			@Override
			public void f(Object o) {
				if ((NearestServicesViewModel.Action) o instanceof NearestServicesViewModel.Action.Close) {
					BaseBottomSheetFragment.dismissBottomSheet$default(NearestServicesFragment.this, false, 1, null);
				}
			}
		});
	}

	@Override
	public void loadData() {
		// Emptying the cache makes the next findCachedView look views up again under the current
		// root, so views from an old root are not reused.
		HashMap viewCache = this.viewCache;
		if (viewCache != null)
			viewCache.clear();

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_nearest_services_new;
	}

	@Override
	public void j0() {
		// The cache is cleared only after the parent handling has run.
		super.j0();
		this.loadData();
	}

}
