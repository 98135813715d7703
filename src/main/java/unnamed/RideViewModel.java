package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * ViewModel for the last-rides list. It exposes the paged rides, the selected ride and one-off
 * navigation events, and it relays driver accept/reject alerts for the selected ride back to the
 * repository.
 */
public final class RideViewModel extends lg implements LastRidesAdapter.OnLastRideActionListener {
    public final LastRidesPagingRepository repository;
    public final StatusSource driverManagement;
    public final LiveData<Boolean> isLoading;
    public final LiveData<Boolean> isError;
    public final LiveData<String> errorMessage;

    public final cg<Order2> selectedRideMutable;
    public final LiveData<Order2> selectedRideData;

    public final LiveData<yg<Order2>> pagedRides;

    public final SingleEvent<NavigationEvent> navigationMutable;
    public final LiveData<NavigationEvent> navigationEvents;

    public final SingleEvent<Pair2<Boolean, StatusSource.ActionResult>> lastRideResultMutable;

    public final dg<Boolean> booleanObserver;
    public final dg<Pair2<Boolean, StatusSource.ActionResult>> rideObserver;

    public Order2 selectedRide;

    public RideViewModel(LastRidesPagingRepository repository, ViewModelBridge viewModelBridge, StatusSource driverManagementInteractor) {
        super();
        j92.e(repository, "repository");
        j92.e(viewModelBridge, "viewModelBridge");
        j92.e(driverManagementInteractor, "driverManagementInteractor");

        this.repository = repository;
        this.driverManagement = driverManagementInteractor;

        this.isLoading = repository.isLoading;
        this.isError = repository.isError;
        this.errorMessage = repository.errorMessage;

        cg<Order2> selectedRideMutable = new cg<>();
        this.selectedRideMutable = selectedRideMutable;
        j92.e(selectedRideMutable, "$this$asLiveData");
        this.selectedRideData = selectedRideMutable;

        SingleEvent<NavigationEvent> navigation = new SingleEvent<>();
        this.navigationMutable = navigation;
        j92.e(navigation, "$this$asLiveData");
        this.navigationEvents = navigation;

        this.lastRideResultMutable = new SingleEvent<>();
        // Acts only when a ride is selected and the alert result is non-null. A Rejected result
        // updates the ride through UpdateBlackDriverStatusCoroutine and an Accepted result through
        // UpdateFavoriteDriverStatusCoroutine. Other result types are ignored.
        this.rideObserver = new dg() {
            @Override
            public void f(Object value) {
                boolean bool;

                Pair2<Boolean, StatusSource.ActionResult> result = (Pair2<Boolean, StatusSource.ActionResult>) value;
                // The selection is read when the alert arrives, so the result applies to whichever
                // ride is selected at that moment.
                Order2 lastRide = RideViewModel.this.selectedRideData.getValue();
                if (lastRide == null) {
                    return;
                }
                j92.d(lastRide, "selectedLastRideLiveData.value ?: return@Observer");
                if (result == null) {
                    return;
                }
                StatusSource.ActionResult action = (StatusSource.ActionResult) result.second;
                if (action instanceof StatusSource.ActionResult.Rejected) {
                    LastRidesPagingRepository repo = RideViewModel.this.repository;
                    bool = (Boolean) result.first;
                    repo.getClass();
                    j92.e(lastRide, "lastRide");
                    // The repository update is launched asynchronously. The local copy below is
                    // published without waiting for it.
                    a12.L(yc2.g, null, null, new UpdateBlackDriverStatusCoroutine(repo, lastRide, bool, null), 3, null);
                    Order2 updated = RideViewModel.this.selectedRideData.getValue();
                    if (updated != null) {
                        // Publishes a copy that carries result.first, so observers of
                        // selectedRideData see the new flag without a reload.
                        RideViewModel.this.selectedRideMutable.m(Order2.copy(updated, 0, null, null, null, null, null, null, null, null, (Boolean) result.first, false, null, null, null, null, null, null, 130559));
                        SingleEvent<Pair2<Boolean, StatusSource.ActionResult>> result2 = RideViewModel.this.lastRideResultMutable;
                        Boolean first = result.first;
                        // Reading a static field through a typed null is valid Java and does not
                        // dereference the null.
                        StatusSource.ActionResult.Rejected rejected = ((StatusSource.ActionResult.Rejected) null).INSTANCE;
                        // Single event, so the outcome is delivered once rather than replayed to
                        // later observers.
                        result2.m(new Pair2<>(first, rejected));
                    }
                } else if (action instanceof StatusSource.ActionResult.Accepted) {
                    LastRidesPagingRepository repo = RideViewModel.this.repository;
                    bool = (Boolean) result.first;
                    repo.getClass();
                    j92.e(lastRide, "lastRide");
                    a12.L(yc2.g, null, null, new UpdateFavoriteDriverStatusCoroutine(repo, lastRide, bool, null), 3, null);
                    Order2 updated = RideViewModel.this.selectedRideData.getValue();
                    if (updated != null) {
                        RideViewModel.this.selectedRideMutable.m(Order2.copy(updated, 0, null, null, null, null, null, null, null, null, false, (Boolean) result.first, null, null, null, null, null, null, 130047));
                        SingleEvent<Pair2<Boolean, StatusSource.ActionResult>> result2 = RideViewModel.this.lastRideResultMutable;
                        Boolean first = result.first;
                        StatusSource.ActionResult.Accepted accepted = ((StatusSource.ActionResult.Accepted) null).INSTANCE;
                        result2.m(new Pair2<>(first, accepted));
                    }
                }
            }
        };

        this.booleanObserver = (dg) NoOpBooleanObserver.INSTANCE;
        // Both observers are registered with observeForever, outside any lifecycle. h() must
        // remove them, or driverManagement keeps this instance reachable.
        driverManagementInteractor.observeEnabled().observeForever(booleanObserver);
        driverManagementInteractor.observeAlerts().observeForever(rideObserver);

        LiveData pagedListLiveData;
        yg.e config = new yg.e(10, 2, true, 10, Integer.MAX_VALUE);
        j92.d(config, "PagedList.Config.Builder…efetchDistance(2).build()");
        vg.a<Integer, Order2> factory = repository.dataSourceFactory.getValue();
        // The repository must already hold a data source factory, otherwise construction fails
        // here.
        if (factory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }

        LastRidesBoundaryCallback boundaryCallback = new LastRidesBoundaryCallback(repository);
        Executor mainExecutor = p6.d;
        Executor backgroundExecutor = p6.e;
        // Paged LiveData over the repository's data source, with the boundary callback attached
        LiveData<yg<Order2>> lastRidesLiveData = new wg(backgroundExecutor, null, factory, config, mainExecutor, backgroundExecutor, boundaryCallback).b;
        j92.d(lastRidesLiveData, "pagedListBuilder.setBoun\u2026     }\n        }).build()");

        // Assigned before observing, so the read of pagedLiveData below finds it set.
        repository.pagedLiveData = lastRidesLiveData;
        lastRidesLiveData.observeForever(repository.pagedListObserver);

        pagedListLiveData = repository.pagedLiveData;
        if (pagedListLiveData != null) {
            this.pagedRides = pagedListLiveData;
        } else {
            j92.k("pagedLiveData");
            throw null;
        }
    }

    /**
     * All item handlers share the same guard. A position at or beyond the list size is ignored,
     * and so is a null item at that position.
     */
    @Override
    public void onItemClick(int position) {
        yg pagedList = this.repository.pagedList;
        if (pagedList != null && pagedList.size() > position) {
            Object item = pagedList.k.get(position);
            if (item != null) {
                pagedList.m = item;
            }
            Order2 ride = (Order2) item;
            if (ride != null) {
                this.selectedRide = ride;
                // The navigation event is emitted before the selected ride is posted.
                this.navigationMutable.m(new NavigationEvent(1, new Object()));
                this.selectedRideMutable.m(ride);
            }
        }
    }

    @Override
    public void onCallDriver(int position) {
        yg pagedList = this.repository.pagedList;
        if (pagedList != null && pagedList.size() > position) {
            Object item = pagedList.k.get(position);
            if (item != null) {
                pagedList.m = item;
            }
            Order2 ride = (Order2) item;
            if (ride != null) {
                this.selectedRide = ride;
                SingleEvent<NavigationEvent> navigation = this.navigationMutable;
                String phone = ride.phone;
                // A missing phone is sent as an empty string, so the event always carries a
                // String.
                if (phone == null) {
                    phone = "";
                }
                navigation.m(new NavigationEvent(0, phone));
            }
        }
    }

    @Override
    public void onRateRide(int position) {
        yg pagedList = this.repository.pagedList;
        if (pagedList != null && pagedList.size() > position) {
            Object item = pagedList.k.get(position);
            if (item != null) {
                pagedList.m = item;
            }
            Order2 ride = (Order2) item;
            if (ride != null) {
                this.selectedRide = ride;
                SingleEvent<NavigationEvent> navigation = this.navigationMutable;
                int orderId = ride.id;
                String startTime = ride.date;
                if (startTime == null) {
                    startTime = "";
                }
                j92.e(startTime, "from");
                // Day and month without leading zeros, a two-digit year, then 24-hour time.
                j92.e("d.M.yy HH:mm", "withPattern");
                kn2 formatter = kn2.b("d.M.yy HH:mm");
                j92.d(formatter, "DateTimeFormatter.ofPattern(withPattern)");
                pm2 parsed = null;
                try {
                    pm2 min = pm2.i;
                    vf2.y(formatter, "formatter");
                    // An empty or unparsable date leaves parsed as null rather than failing the
                    // handler.
                    parsed = formatter.c(startTime, pm2.k);
                } catch (Exception e) {
                }
                String contact = ride.phone;
                String description = ride.description;
                String note = ride.note;
                String noteOrEmpty = note != null ? note : "";
                String fromAddress = ride.fromAddress;
                String toAddress = ride.toAddress;
                String extra = ride.extra;
                boolean isFirstOrder = ride.blackDriver;
                boolean isReturnTrip = ride.favoriteDriver;
                double price = AppExtensionsKt.doubleOrZero(ride.price);
                j92.e(ride, "$this$isPaidByCard");
                // Any paymentType outside this fixed list counts as not paid by card, and so does
                // a null one.
                boolean isPaidByCard = j92.a(ride.paymentType, "ckassa") || j92.a(ride.paymentType, "liqpay") || j92.a(ride.paymentType, "beeline.kg") || j92.a(ride.paymentType, "tinkoff");
                String n = ride.distance;
                // A null distance is passed on as an empty string.
                double distance = AppExtensionsKt.toDoubleOrZero(n != null ? n : "");
                List<AddressPoint> points = ride.points;
                PriceCalcData.RouteType routeType = PriceCalcData.RouteType.Kilometer;

                Order order = new Order(orderId, isPaidByCard, parsed, null, price, routeType, points, null, null, null, null,
                        distance, 0.0, false, null, noteOrEmpty, contact, fromAddress, toAddress, extra, null, null, description,
                        0, null, null, isFirstOrder, isReturnTrip, null, null, 867202952);
                navigation.m(new NavigationEvent(4, order));
            }
        }
    }

    @Override
    public void onRepeatRide(int position) {
        yg pagedList = this.repository.pagedList;
        if (pagedList != null && pagedList.size() > position) {
            Object item = pagedList.k.get(position);
            if (item != null) {
                pagedList.m = item;
            }
            Order2 ride = (Order2) item;
            if (ride != null) {
                this.selectedRide = ride;
                // The ride's points go to CurrentOrderViewModel first, then navigation is
                // signalled.
                ViewModelBridge.instance.navigate(CurrentOrderViewModel.class, 1014, ride.points);
                this.navigationMutable.m(new NavigationEvent(3, ""));
            }
        }
    }

    @Override
    public void onHelpClick(int position) {
        yg pagedList = this.repository.pagedList;
        if (pagedList != null && pagedList.size() > position) {
            Object item = pagedList.k.get(position);
            if (item != null) {
                pagedList.m = item;
            }
            Order2 ride = (Order2) item;
            if (ride != null) {
                this.selectedRide = ride;
                this.navigationMutable.m(new NavigationEvent(2, ride.id));
            }
        }
    }

    @Override
    public void h() {
        this.driverManagement.observeAlerts().removeObserver(this.rideObserver);
        this.driverManagement.observeEnabled().removeObserver(this.booleanObserver);
    }

    /**
     * Does nothing while observeEnabled holds true. A ride already marked favorite goes to
     * dismissDialog; otherwise showDialog is called with Accepted and an empty comment.
     */
    public final void dismissLastRide() {
        if (AppExtensionsKt.isTrue((Boolean) this.driverManagement.observeEnabled().getValue())) {
            return;
        }

        Order2 ride = (Order2) this.selectedRideData.getValue();
        if (ride != null) {
            if (ride.favoriteDriver) {
                this.driverManagement.dismissDialog(ride.id, ((StatusSource.ActionResult.Accepted) null).INSTANCE);
            } else {
                driverManagement.showDialog(ride.id, ((StatusSource.ActionResult.Accepted) null).INSTANCE, "");
            }
        }
    }

    /**
     * Same gate as dismissLastRide. A ride already marked blackDriver goes to dismissDialog;
     * otherwise showDialog is called with Rejected and the given comment.
     */
    public final void cancelLastRide(String comment) {
        j92.e(comment, "comment");
        if (AppExtensionsKt.isTrue((Boolean) this.driverManagement.observeEnabled().getValue())) {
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
