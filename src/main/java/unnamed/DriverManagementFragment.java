/*
 * Shows one driver list, picked by the "poskey" argument, and keeps it in step with a
 * DriverListController built by the injected factory. onCreateView injects dependencies and
 * inflates the layout. onViewCreated then gets the controller, selects the list, sets the toolbar
 * title, wires the back arrow and both buttons through DriverManagementClickHandler, and observes
 * the controller's lists, errors, loading, updates and screens streams. Views are found through
 * findCachedView, whose map is emptied in onDestroyView. Injection must come before onViewCreated,
 * and every observer is bound to the view lifecycle, not the fragment's.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.HashMap;

import kotlin.TypeCastException;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DriverManagementFragment extends Fragment {

   /**
    * Maps a view id to the View found for it. It is created on first lookup and emptied when the
    * view hierarchy is destroyed.
    */
   public HashMap viewCache;
   public DriverListController viewModel;
   /**
    * Filled by the injection in onCreateView. onViewCreated throws if it is still null.
    */
   public ViewModelProvider.Factory viewModelFactory;

   // Throws if the view model has not been set yet
   public static final DriverListController getViewModel(DriverManagementFragment fragment) {
      DriverListController viewModel = fragment.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      return viewModel;
   }

   /**
    * Looks the id up in the cache first and calls findViewById on the root view only on a miss. A
    * null result is cached too, but get still returns null, so such an id is searched again on
    * every call.
    */
   public View findCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(viewId);
      View view = cached;
      if (cached == null) {
         // getView is null before onCreateView returns and after the view is destroyed. Lookups
         // then return null without touching the cache.
         cached = this.getView();
         if (cached == null) {
            return null;
         }

         view = cached.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Must run here, before onViewCreated reads viewModelFactory.
      ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getComponent().inject(this);
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_driver_manager_child, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Without this, a recreated view hierarchy would be served views cached from the destroyed
      // one.
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // If there are no arguments or no activity, the method returns without wiring anything, so
      // the screen stays inert.
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         Intrinsics.checkNotNullExpressionValue(arguments, "arguments ?: return");
         final FragmentActivity activity = getActivity();
         if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            ViewModelProvider.Factory factory = this.viewModelFactory;
            if (factory == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
               throw null;
            }

            // The store belongs to this fragment, so the controller lives as long as the fragment
            // and is shared by everything inside it, including the dialogs opened below.
            ViewModelStore store = getViewModelStore();
            String canonicalName = DriverListController.class.getCanonicalName();
            if (canonicalName != null) {
               Class modelClass = DriverListController.class;
               // This is the same key ViewModelProvider builds for get(Class), so other code
               // asking this fragment's store for DriverListController gets this instance.
               String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
               ViewModel model = new ViewModelProvider(store, factory).get(key, DriverListController.class);
               Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this, \u2026entViewModel::class.java]");
               this.viewModel = (DriverListController)model;
               // The page index: 0 gives the favorites title, 1 the black list title, and any
               // other value an empty title. It also filters the lists and updates observed below.
               final int position = arguments.getInt("poskey");
               // Created fresh on each onViewCreated and shared only with the touch listener made
               // from it.
               final DriverManagementFragment.ListState listState = new DriverManagementFragment.ListState();
               // 72dp converted to pixels
               Float scaled = 72 * activity.getResources().getDisplayMetrics().density;
               KClass targetClass = Reflection.getOrCreateKotlinClass(Integer.class);
               Number converted;
               // Both sides name Kotlin's Int class, so this first branch is the one taken and the
               // float is truncated. For example, density 2.625 gives 189.0, which becomes 189,
               // and density 1.5 gives 108.
               if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                  converted = scaled.intValue();
               } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                  converted = (Integer) (Object) Double.valueOf(scaled.doubleValue());
               } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                  converted = (Integer) (Object) Float.valueOf(scaled.floatValue());
               } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                  converted = (Integer) (Object) Long.valueOf(scaled.longValue());
               } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(Short.TYPE))) {
                  converted = (Integer) (Object) Short.valueOf(scaled.shortValue());
               } else {
                  if (!Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(Byte.TYPE))) {
                     StringBuilder message = new StringBuilder().append("Can not perform specific number convert. Value: ").append(scaled).append(". Class: ");
                     String text = message.append(((ClassReference) Reflection.getOrCreateKotlinClass(Integer.class)).getSimpleName()).toString();
                     throw new TypeCastException(text);
                  }
                  converted = (Integer) (Object) Byte.valueOf(scaled.byteValue());
               }

               // The 72dp distance in whole pixels, handed to ListTouchListener.
               int swipeThreshold = converted.intValue();
               DriverListController controller = this.viewModel;
               if (controller != null) {
                  // Tells the controller which list this page shows before any of its streams are
                  // observed.
                  controller.onAction(new DriverListController.DialogAction.SelectList(position));
                  Toolbar toolbar;
                  if (position != 0) {
                     if (position != 1) {
                        toolbar = (Toolbar)this.findCachedView(R.id.driver_manager_toolbar);
                        Intrinsics.checkNotNullExpressionValue(toolbar, "driver_manager_toolbar");
                        toolbar.setTitle((CharSequence)"");
                     } else {
                        toolbar = (Toolbar)this.findCachedView(R.id.driver_manager_toolbar);
                        Intrinsics.checkNotNullExpressionValue(toolbar, "driver_manager_toolbar");
                        toolbar.setTitle((CharSequence)getString(R.string.driver_manager_black_list_item));
                     }
                  } else {
                     toolbar = (Toolbar)this.findCachedView(R.id.driver_manager_toolbar);
                     Intrinsics.checkNotNullExpressionValue(toolbar, "driver_manager_toolbar");
                     toolbar.setTitle((CharSequence)getString(R.string.driver_manager_favorite_list_item));
                  }

                  ((Toolbar)this.findCachedView(R.id.driver_manager_toolbar)).setNavigationOnClickListener(new DriverManagementClickHandler(0, this));
                  ((FloatingActionButton)this.findCachedView(R.id.add_to_list_button)).setOnClickListener(new DriverManagementClickHandler(1, this));
                  ((FloatingActionButton)this.findCachedView(R.id.clear_list_button)).setOnClickListener(new DriverManagementClickHandler(2, this));
                  // Built once and then attached to or removed from the RecyclerView on every
                  // lists emission, based on the size of the list.
                  final View.OnTouchListener touchListener = new ListTouchListener(this, listState, swipeThreshold);
                  controller = this.viewModel;
                  if (controller != null) {
                     // Observing with the view lifecycle owner detaches the observer in
                     // onDestroyView. Without it, a recreated view would add a second observer
                     // writing to stale views.
                     controller.lists.observe(getViewLifecycleOwner(), new Observer() {
                        @Override
                        public void onChanged(Object value) {
                           DriverList[] lists = (DriverList[]) value;
                           Intrinsics.checkNotNullExpressionValue(lists, "array");

                           // Every list is scanned, and only the one whose position equals this
                           // page's index is used. Each emission replaces the layout manager and
                           // the adapter outright rather than diffing.
                           for (DriverList list : lists) {
                              if (list.position == position) {
                                 // Swipe handling is enabled only from three drivers up. For
                                 // example, a list of 2 drivers removes the listener, and 3
                                 // attaches it.
                                 if (list.drivers.size() >= 3) {
                                    ((RecyclerView)DriverManagementFragment.this.findCachedView(R.id.driver_management_pager_fragment_list)).setOnTouchListener(touchListener);
                                 } else {
                                    ((RecyclerView)DriverManagementFragment.this.findCachedView(R.id.driver_management_pager_fragment_list)).setOnTouchListener(null);
                                 }

                                 // The "empty" label is visible exactly when the selected list has
                                 // no drivers, and gone otherwise.
                                 ResourcesManager.setVisibleOrGone((TextView)DriverManagementFragment.this.findCachedView(R.id.driver_management_pager_fragment_emptylist), list.drivers.isEmpty());
                                 RecyclerView recycler = (RecyclerView)DriverManagementFragment.this.findCachedView(R.id.driver_management_pager_fragment_list);
                                 Intrinsics.checkNotNullExpressionValue(recycler, "driver_management_pager_fragment_list");
                                 recycler.setLayoutManager(new LinearLayoutManager(DriverManagementFragment.this.getActivity()));
                                 recycler = (RecyclerView)DriverManagementFragment.this.findCachedView(R.id.driver_management_pager_fragment_list);
                                 Intrinsics.checkNotNullExpressionValue(recycler, "driver_management_pager_fragment_list");
                                 recycler.setAdapter(new DriverListAdapter(list.drivers, new DriverClickListener(DriverManagementFragment.this)));
                              }
                           }

                        }
                     });
                     controller = this.viewModel;
                     if (controller != null) {
                        // Errors are reported against the activity, so the dialogs they open live
                        // in the activity's fragment manager.
                        controller.errors.observe(getViewLifecycleOwner(), new ErrorObserver<>(activity));
                        controller = this.viewModel;
                        if (controller != null) {
                           controller.loading.observe(getViewLifecycleOwner(), new Observer() {
                              @Override
                              public void onChanged(Object value) {
                                 Boolean loading = (Boolean) value;
                                 if (loading != null) {
                                    boolean isLoading = loading;
                                    FloatingActionsMenu menu = (FloatingActionsMenu)DriverManagementFragment.this.findCachedView(R.id.driver_manager_floating_menu);
                                    Intrinsics.checkNotNullExpressionValue(menu, "driver_manager_floating_menu");
                                    // "isLoading ^ true" is plain negation. While loading, the
                                    // floating menu and both buttons are disabled and the progress
                                    // overlay is shown.
                                    menu.setEnabled(isLoading ^ true);
                                    ImageButton button = (FloatingActionButton)DriverManagementFragment.this.findCachedView(R.id.add_to_list_button);
                                    Intrinsics.checkNotNullExpressionValue(button, "add_to_list_button");
                                    button.setEnabled(isLoading ^ true);
                                    button = (FloatingActionButton)DriverManagementFragment.this.findCachedView(R.id.clear_list_button);
                                    Intrinsics.checkNotNullExpressionValue(button, "clear_list_button");
                                    button.setEnabled(isLoading ^ true);
                                    ResourcesManager.setVisibleOrGone((FrameLayout)DriverManagementFragment.this.findCachedView(R.id.driver_management_pager_fragment_progress), isLoading);
                                 }

                              }
                           });
                           controller = this.viewModel;
                           if (controller != null) {
                              controller.updates.observe(getViewLifecycleOwner(), new Observer() {
                                 @Override
                                 public void onChanged(Object value) {
                                    DriverListUpdate update = (DriverListUpdate) value;
                                    if (update != null) {
                                       DriverListRepository.ActionResult result = update.result;
                                       RecyclerView recycler;
                                       RecyclerView.Adapter adapter;
                                       // Accepted results touch only page 0 and Rejected results
                                       // only page 1. An update for the other page is ignored
                                       // here, since that page has its own observer.
                                       if (result instanceof DriverListRepository.ActionResult.Accepted) {
                                          recycler = (RecyclerView)DriverManagementFragment.this.findCachedView(R.id.driver_management_pager_fragment_list);
                                          Intrinsics.checkNotNullExpressionValue(recycler, "driver_management_pager_fragment_list");
                                          adapter = recycler.getAdapter();
                                          if (adapter != null && position == 0) {
                                             // The precomputed diff is replayed into the existing
                                             // adapter as insert, remove, move and change
                                             // notifications instead of rebuilding it. This is
                                             // skipped when no adapter has been set yet.
                                             update.diff.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                                             ResourcesManager.setVisibleOrGone((TextView)DriverManagementFragment.this.findCachedView(R.id.driver_management_pager_fragment_emptylist), update.empty);
                                          }
                                       } else if (result instanceof DriverListRepository.ActionResult.Rejected) {
                                          recycler = (RecyclerView)DriverManagementFragment.this.findCachedView(R.id.driver_management_pager_fragment_list);
                                          Intrinsics.checkNotNullExpressionValue(recycler, "driver_management_pager_fragment_list");
                                          adapter = recycler.getAdapter();
                                          if (adapter != null && position == 1) {
                                             update.diff.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                                             ResourcesManager.setVisibleOrGone((TextView)DriverManagementFragment.this.findCachedView(R.id.driver_management_pager_fragment_emptylist), update.empty);
                                          }
                                       }
                                    }

                                 }
                              });
                              controller = this.viewModel;
                              if (controller != null) {
                                 // A SingleEvent stream: each emitted DialogMode opens at most one
                                 // dialog here. Any other mode value is ignored.
                                 SingleEvent screenEvents = controller.screens;
                                 LifecycleOwner owner = getViewLifecycleOwner();
                                 Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
                                 screenEvents.observe(owner, new Observer() {
                                    @Override
                                    public void onChanged(Object value) {
                                       DriverListController.DialogMode mode = (DriverListController.DialogMode) value;
                                       DriverListController screenViewModel;
                                       if (mode instanceof DriverListController.DialogMode.BlacklistMode) {
                                          screenViewModel = DriverManagementFragment.getViewModel(DriverManagementFragment.this);
                                          DriverListController.DialogMode.BlacklistMode typeOfScreen = DriverListController.DialogMode.BlacklistMode.INSTANCE;
                                          Intrinsics.checkNotNullParameter(typeOfScreen, "typeOfScreen");
                                          // The dialog is given this fragment's controller and the
                                          // requested mode directly, so its actions go to the same
                                          // controller whose streams this screen observes.
                                          LambdaDialog dialog = new LambdaDialog();
                                          dialog.viewModel = screenViewModel;
                                          dialog.typeOfScreen = typeOfScreen;
                                          FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                          Intrinsics.checkNotNullExpressionValue(fragmentManager, "act.supportFragmentManager");
                                          // The dialog opens through the activity's support
                                          // fragment manager, not the child manager, under a fixed
                                          // tag shared by both modes.
                                          ResourcesManager.openFragmentInContainer(dialog, fragmentManager, "DriverManagementAdToListDialog");
                                       } else if (mode instanceof DriverListController.DialogMode.FavoriteMode) {
                                          screenViewModel = DriverManagementFragment.getViewModel(DriverManagementFragment.this);
                                          DriverListController.DialogMode.FavoriteMode typeOfScreen = DriverListController.DialogMode.FavoriteMode.INSTANCE;
                                          Intrinsics.checkNotNullParameter(typeOfScreen, "typeOfScreen");
                                          LambdaDialog dialog = new LambdaDialog();
                                          dialog.viewModel = screenViewModel;
                                          dialog.typeOfScreen = typeOfScreen;
                                          FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                          Intrinsics.checkNotNullExpressionValue(fragmentManager, "act.supportFragmentManager");
                                          ResourcesManager.openFragmentInContainer(dialog, fragmentManager, "DriverManagementAdToListDialog");
                                       }

                                    }
                                 });
                                 return;
                              }

                              Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                              throw null;
                           } else {
                              Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                              throw null;
                           }
                        } else {
                           Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                           throw null;
                        }
                     } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                     }
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                     throw null;
                  }
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }
            } else {
               // getCanonicalName returns null for local and anonymous classes, so no key can be
               // built for them.
               throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
         }
      }

   }

   public static final class ListState {

      /**
       * Starts at -1 each time onViewCreated builds a new ListState.
       */
      public int selectedPosition = -1;

   }
}
