/*
 * Backs a paged list of past rides. The constructor builds a LivePagedList over the repository's
 * data source and registers two permanent observers on the driver-management source; onCleared
 * removes them. The alert observer writes the returned flag into a copy of the selected ride and
 * re-emits the flag with its action result. Each list-action callback resolves a position against
 * repository.pagedList, records the ride in selectedRide and emits a NavigationEvent whose code (0
 * to 4) tells which action fired. dismissLastRide and cancelLastRide send Accepted or Rejected
 * requests for the selected ride.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.jdk8.Jdk8Methods;

public final class RideViewModel extends ViewModel implements LastRidesAdapter.OnLastRideActionListener {
    public final LastRidesPagingRepository repository;
    public final StatusSource driverManagement;
    /**
     * Loading, error and message state are the repository's own LiveData objects, exposed as they
     * are.
     */
    public final LiveData<Boolean> isLoading;
    public final LiveData<Boolean> isError;
    public final LiveData<String> errorMessage;

    public final MutableLiveData<Order2> selectedRideMutable;
    /**
     * Same object as selectedRideMutable, typed read-only. Only onItemClick and rideObserver write
     * it.
     */
    public final LiveData<Order2> selectedRideData;

    public final LiveData<PagedList<Order2>> pagedRides;

    public final SingleEvent<NavigationEvent> navigationMutable;
    /**
     * Read-only view of navigationMutable. Each handler below emits one event through it.
     */
    public final LiveData<NavigationEvent> navigationEvents;

    public final SingleEvent<Pair<Boolean, StatusSource.ActionResult>> lastRideResultMutable;

    /**
     * Kept in a field so onCleared can pass the same instance to removeObserver.
     */
    public final Observer<Boolean> booleanObserver;
    public final Observer<Pair<Boolean, StatusSource.ActionResult>> rideObserver;

    /**
     * Set by every list-action handler to the last ride acted on, whereas selectedRideMutable
     * changes only on item click or alert.
     */
    public Order2 selectedRide;

    public RideViewModel(LastRidesPagingRepository repository, ViewModelBridge viewModelBridge, StatusSource driverManagementInteractor) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(viewModelBridge, "viewModelBridge");
        Intrinsics.checkNotNullParameter(driverManagementInteractor, "driverManagementInteractor");

        this.repository = repository;
        this.driverManagement = driverManagementInteractor;

        this.isLoading = repository.isLoading;
        this.isError = repository.isError;
        this.errorMessage = repository.errorMessage;

        MutableLiveData<Order2> selectedRideMutable = new MutableLiveData<>();
        this.selectedRideMutable = selectedRideMutable;
        Intrinsics.checkNotNullParameter(selectedRideMutable, "$this$asLiveData");
        this.selectedRideData = selectedRideMutable;

        SingleEvent<NavigationEvent> navigation = new SingleEvent<>();
        this.navigationMutable = navigation;
        Intrinsics.checkNotNullParameter(navigation, "$this$asLiveData");
        this.navigationEvents = navigation;

        this.lastRideResultMutable = new SingleEvent<>();
        this.rideObserver = new Observer() {
            @Override
            public void onChanged(Object value) {
                boolean bool;

                // The value is a pair of flag and action result. ActionResult kinds other than
                // Rejected and Accepted fall through both branches and change nothing.
                Pair<Boolean, StatusSource.ActionResult> result = (Pair<Boolean, StatusSource.ActionResult>) value;
                Order2 lastRide = RideViewModel.this.selectedRideData.getValue();
                // An alert that arrives while no ride is selected is dropped, as is a null pair.
                if (lastRide == null) {
                    return;
                }
                Intrinsics.checkNotNullExpressionValue(lastRide, "selectedLastRideLiveData.value ?: return@Observer");
                if (result == null) {
                    return;
                }
                StatusSource.ActionResult action = (StatusSource.ActionResult) result.getSecond();
                if (action instanceof StatusSource.ActionResult.Rejected) {
                    LastRidesPagingRepository repo = RideViewModel.this.repository;
                    bool = (Boolean) result.getFirst();
                    repo.getClass();
                    Intrinsics.checkNotNullParameter(lastRide, "lastRide");
                    // Launched in GlobalScope, so the repository update is not tied to this
                    // ViewModel and keeps running after onCleared.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateBlackDriverStatusCoroutine(repo, lastRide, bool, null));
                    // setValue must run on the main thread; LiveData calls onChanged there, so the
                    // copy is written straight back.
                    Order2 updated = RideViewModel.this.selectedRideData.getValue();
                    if (updated != null) {
                        // 130559 is 131071 − 512, and the Accepted branch uses 131071 − 1024. The
                        // two masks differ only in the cleared bit, matching which of the two
                        // Boolean positions carries result.getFirst() while the other gets false.
                        RideViewModel.this.selectedRideMutable.setValue(Order2.copy(updated, 0, null, null, null, null, null, null, null, null, (Boolean) result.getFirst(), false, null, null, null, null, null, null, 130559));
                        SingleEvent<Pair<Boolean, StatusSource.ActionResult>> result2 = RideViewModel.this.lastRideResultMutable;
                        Boolean first = result.getFirst();
                        // INSTANCE is a static field, so Java resolves it by the cast type and the
                        // null expression never throws.
                        StatusSource.ActionResult.Rejected rejected = ((StatusSource.ActionResult.Rejected) null).INSTANCE;
                        // Emits the flag paired with the Rejected singleton on the single-event
                        // stream. This happens only when a selection still exists.
                        result2.setValue(new Pair<>(first, rejected));
                    }
                } else if (action instanceof StatusSource.ActionResult.Accepted) {
                    LastRidesPagingRepository repo = RideViewModel.this.repository;
                    bool = (Boolean) result.getFirst();
                    repo.getClass();
                    Intrinsics.checkNotNullParameter(lastRide, "lastRide");
                    // Same steps as the Rejected branch, but a different coroutine class is
                    // launched and the flag goes into the other Boolean position.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateFavoriteDriverStatusCoroutine(repo, lastRide, bool, null));
                    Order2 updated = RideViewModel.this.selectedRideData.getValue();
                    if (updated != null) {
                        RideViewModel.this.selectedRideMutable.setValue(Order2.copy(updated, 0, null, null, null, null, null, null, null, null, false, (Boolean) result.getFirst(), null, null, null, null, null, null, 130047));
                        SingleEvent<Pair<Boolean, StatusSource.ActionResult>> result2 = RideViewModel.this.lastRideResultMutable;
                        Boolean first = result.getFirst();
                        StatusSource.ActionResult.Accepted accepted = ((StatusSource.ActionResult.Accepted) null).INSTANCE;
                        result2.setValue(new Pair<>(first, accepted));
                    }
                }
            }
        };

        // Registering this observer gives observeEnabled() an active observer for the ViewModel's
        // lifetime. dismissLastRide and cancelLastRide read its current value.
        this.booleanObserver = (Observer) NoOpBooleanObserver.INSTANCE;
        driverManagementInteractor.observeEnabled().observeForever(booleanObserver);
        // observeForever holds these observers until they are removed, so onCleared must remove
        // both or the interactor keeps this ViewModel reachable.
        driverManagementInteractor.observeAlerts().observeForever(rideObserver);

        LiveData pagedListLiveData;
        // Loads 10 items initially and per page, and prefetches when within 2 items of an edge.
        // Placeholders are enabled, so unloaded positions read back as null.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(2).setEnablePlaceholders(true).setInitialLoadSizeHint(10).setMaxSize(Integer.MAX_VALUE).build();
        Intrinsics.checkNotNullExpressionValue(config, "PagedList.Config.Builder…efetchDistance(2).build()");
        DataSource.Factory<Integer, Order2> factory = repository.dataSourceFactory.getValue();
        // The repository must already hold a factory when this ViewModel is constructed; otherwise
        // construction fails with IllegalArgumentException.
        if (factory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }

        // Attached below, so the repository is notified when the list reaches an edge of the
        // loaded data.
        LastRidesBoundaryCallback boundaryCallback = new LastRidesBoundaryCallback(repository);
        Executor mainExecutor = ArchTaskExecutor.getMainThreadExecutor();
        Executor backgroundExecutor = ArchTaskExecutor.getIOThreadExecutor();
        // Paged LiveData over the repository's data source, with the boundary callback attached
        LiveData<PagedList<Order2>> lastRidesLiveData = new LivePagedListBuilder<>(factory, config).setBoundaryCallback(boundaryCallback).setFetchExecutor(backgroundExecutor).build();
        Intrinsics.checkNotNullExpressionValue(lastRidesLiveData, "pagedListBuilder.setBoun\u2026     }\n        }).build()");

        // Stored on the repository and observed by its pagedListObserver. The handlers below read
        // repository.pagedList, not pagedRides.
        repository.pagedLiveData = lastRidesLiveData;
        lastRidesLiveData.observeForever(repository.pagedListObserver);

        pagedListLiveData = repository.pagedLiveData;
        if (pagedListLiveData != null) {
            this.pagedRides = pagedListLiveData;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pagedLiveData");
            throw null;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The size check rejects positions past the end. With placeholders enabled, get can still
        // return null for a slot not loaded yet, hence the null check.
        PagedList pagedList = this.repository.pagedList;
        if (pagedList != null && pagedList.size() > position) {
            Object item = pagedList.get(position);
            Order2 ride = (Order2) item;
            if (ride != null) {
                this.selectedRide = ride;
                // Code 1 carries a plain Object; the ride itself reaches observers through
                // selectedRideMutable, set just after.
                this.navigationMutable.setValue(new NavigationEvent(1, new Object()));
                this.selectedRideMutable.setValue(ride);
            }
        }
    }

    @Override
    public void onCallDriver(int position) {
        PagedList pagedList = this.repository.pagedList;
        if (pagedList != null && pagedList.size() > position) {
            Object item = pagedList.get(position);
            Order2 ride = (Order2) item;
            if (ride != null) {
                this.selectedRide = ride;
                SingleEvent<NavigationEvent> navigation = this.navigationMutable;
                String phone = ride.phone;
                if (phone == null) {
                    phone = "";
                }
                // Code 0 carries the ride's phone, or an empty string when it has none, so the
                // event payload is never null.
                navigation.setValue(new NavigationEvent(0, phone));
            }
        }
    }

    @Override
    public void onRateRide(int position) {
        PagedList pagedList = this.repository.pagedList;
        if (pagedList != null && pagedList.size() > position) {
            Object item = pagedList.get(position);
            Order2 ride = (Order2) item;
            if (ride != null) {
                this.selectedRide = ride;
                SingleEvent<NavigationEvent> navigation = this.navigationMutable;
                int orderId = ride.id;
                String startTime = ride.date;
                if (startTime == null) {
                    startTime = "";
                }
                Intrinsics.checkNotNullParameter(startTime, "from");
                Intrinsics.checkNotNullParameter("d.M.yy HH:mm", "withPattern");
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("d.M.yy HH:mm");
                Intrinsics.checkNotNullExpressionValue(formatter, "DateTimeFormatter.ofPattern(withPattern)");
                LocalDateTime parsed = null;
                try {
                    LocalDateTime min = LocalDateTime.MIN;
                    Jdk8Methods.requireNonNull(formatter, "formatter");
                    // Any parse failure, including the empty string used for a missing date, is
                    // swallowed and leaves parsed null, so the Order gets a null time.
                    parsed = formatter.parse(startTime, LocalDateTime.FROM);
                } catch (Exception e) {
                }
                String contact = ride.phone;
                String description = ride.description;
                String note = ride.note;
                String noteOrEmpty = note != null ? note : "";
                String fromAddress = ride.fromAddress;
                String toAddress = ride.toAddress;
                String extra = ride.extra;
                // blackDriver and favoriteDriver are passed as the Order's isFirstOrder and
                // isReturnTrip arguments.
                boolean isFirstOrder = ride.blackDriver;
                boolean isReturnTrip = ride.favoriteDriver;
                double price = ResourcesManager.doubleOrZero(ride.price);
                Intrinsics.checkNotNullParameter(ride, "$this$isPaidByCard");
                // True only for these four paymentType values. Intrinsics.areEqual compares null
                // safely, so a null paymentType yields false.
                boolean isPaidByCard = Intrinsics.areEqual(ride.paymentType, "ckassa") || Intrinsics.areEqual(ride.paymentType, "liqpay") || Intrinsics.areEqual(ride.paymentType, "beeline.kg") || Intrinsics.areEqual(ride.paymentType, "tinkoff");
                String n = ride.distance;
                // A null distance becomes an empty string before conversion.
                double distance = ResourcesManager.toDoubleOrZero(n != null ? n : "");
                List<AddressPoint> points = ride.points;
                PriceCalcData.RouteType routeType = PriceCalcData.RouteType.Kilometer;

                // Built with status SEARCH_CAR and route type Kilometer, whatever the ride's own
                // state, then sent as the payload of code 4.
                Order order = new Order(orderId, isPaidByCard, parsed, OrderStatus.SEARCH_CAR, price, routeType, points, null, null, null, null,
                        distance, 0.0, false, null, noteOrEmpty, contact, fromAddress, toAddress, extra, null, null, description,
                        0, null, null, isFirstOrder, isReturnTrip, null, null);
                navigation.setValue(new NavigationEvent(4, order));
            }
        }
    }

    @Override
    public void onRepeatRide(int position) {
        PagedList pagedList = this.repository.pagedList;
        if (pagedList != null && pagedList.size() > position) {
            Object item = pagedList.get(position);
            Order2 ride = (Order2) item;
            if (ride != null) {
                this.selectedRide = ride;
                // Uses the static ViewModelBridge.instance, not the constructor's viewModelBridge
                // argument, which is only null-checked. Code 1014 and the ride's points go to
                // CurrentOrderViewModel before event 3 is emitted.
                ViewModelBridge.instance.navigate(CurrentOrderViewModel.class, 1014, ride.points);
                this.navigationMutable.setValue(new NavigationEvent(3, ""));
            }
        }
    }

    @Override
    public void onHelpClick(int position) {
        PagedList pagedList = this.repository.pagedList;
        if (pagedList != null && pagedList.size() > position) {
            Object item = pagedList.get(position);
            Order2 ride = (Order2) item;
            if (ride != null) {
                this.selectedRide = ride;
                // Code 2 carries the ride's id.
                this.navigationMutable.setValue(new NavigationEvent(2, ride.id));
            }
        }
    }

    @Override
    public void onCleared() {
        this.driverManagement.observeAlerts().removeObserver(this.rideObserver);
        this.driverManagement.observeEnabled().removeObserver(this.booleanObserver);
        // pagedRides is the same LiveData the constructor passed to observeForever with this
        // observer.
        this.pagedRides.removeObserver(this.repository.pagedListObserver);
    }

    public final void dismissLastRide() {
        // Does nothing while the enabled value counts as true, and also when no ride is selected.
        if (ResourcesManager.isTrue((Boolean) this.driverManagement.observeEnabled().getValue())) {
            return;
        }

        Order2 ride = (Order2) this.selectedRideData.getValue();
        if (ride != null) {
            // A ride already marked favoriteDriver gets dismissDialog with Accepted. Otherwise
            // showDialog is called with Accepted and an empty comment.
            if (ride.favoriteDriver) {
                this.driverManagement.dismissDialog(ride.id, ((StatusSource.ActionResult.Accepted) null).INSTANCE);
            } else {
                driverManagement.showDialog(ride.id, ((StatusSource.ActionResult.Accepted) null).INSTANCE, "");
            }
        }
    }

    /**
     * Mirrors dismissLastRide, but checks blackDriver, uses Rejected and forwards the caller's
     * comment to showDialog.
     */
    public final void cancelLastRide(String comment) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        if (ResourcesManager.isTrue((Boolean) this.driverManagement.observeEnabled().getValue())) {
            return;
        }

        Order2 ride = this.selectedRideData.getValue();
        if (ride != null) {
            if (ride.blackDriver) {
                this.driverManagement.dismissDialog(ride.id, ((StatusSource.ActionResult.Rejected) null).INSTANCE);
            } else {
                this.driverManagement.showDialog(ride.id, ((StatusSource.ActionResult.Rejected) null).INSTANCE, comment);
            }
        }
    }
}
