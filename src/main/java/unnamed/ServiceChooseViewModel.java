/*
 * Supplies service-choice state to a screen. Availability and error state are passed through
 * directly from the interactor. Two interactor streams are observed forever from construction
 * until onCleared removes the observers. New service data cancels the previous job and launches a
 * new ObserveDataBlock coroutine in the view-model scope, while a non-null selected firm is posted
 * as a Selected UI state and then reset in the interactor. Status and UI state are exposed only as
 * LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ServiceChooseViewModel extends ViewModel {

    /**
     * Holds the job from the most recent data emission; the next non-null emission cancels it
     * before replacing it.
     */
    public Job pendingJob;
    public final ServiceChooseInteractor serviceChooseInteractor;
    public final ResourcesManager resourcesManager;

    /*
     * Observer for service data
     */
    public final Observer<ServiceChooseData> dataObserver;
    /**
     * Both observers are kept as fields because onCleared must pass these exact instances to
     * removeObserver.
     */
    public final Observer<FirmApiModel> selectionObserver;
    public final LiveData<Boolean> availability;
    public final LiveData<IError> serviceData;
    public final SingleEvent<DiffUtil.DiffResult> mutableStatus;
    public final LiveData<DiffUtil.DiffResult> status;
    public final MutableLiveData<SelectionState> mutableSelection;
    public final LiveData<SelectionState> selection;
    public final SingleEvent<UiState> mutableUiState;
    public final LiveData<UiState> uiState;
    public ServiceChooseInteractor.Choice pendingChoice;
    public List<FirmApiModel> firms;

    public final LiveData<SelectionState> getSelection() {
        return selection;
    }

    public final LiveData<DiffUtil.DiffResult> getStatus() {
        return status;
    }

    public final LiveData<IError> getServiceData() {
        return serviceData;
    }

    public final LiveData<UiState> getUiState() {
        return uiState;
    }

    /**
     * Observers added with observeForever are never removed automatically, so without this the
     * interactor's LiveData would keep this view model reachable after it is cleared.
     */
    @Override
    public void onCleared() {
        ServiceChooseInteractor serviceChooseInteractor = this.serviceChooseInteractor;
        serviceChooseInteractor.getServiceChooseData().removeObserver(dataObserver);
        serviceChooseInteractor.getSelectedFirm().removeObserver(selectionObserver);
    }

    public final LiveData<Boolean> getAvailability() {
        return availability;
    }

    public final void setEnabled(boolean enabled) {
        serviceChooseInteractor.setEnabled(enabled);
    }

    public ServiceChooseViewModel(final ServiceChooseInteractor serviceChooseInteractor, ResourcesManager resourcesManager) {
        super();
        Intrinsics.checkNotNullParameter(serviceChooseInteractor, "serviceChooseInteractor");
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");

        this.serviceChooseInteractor = serviceChooseInteractor;
        this.resourcesManager = resourcesManager;

        // Each observer adapts a function-reference object whose receiver is this view model, and
        // each is built before the observeForever calls below use it.
        this.dataObserver = new FunctionObserver(new DataObserver(this));
        this.selectionObserver = new FunctionObserver(new SelectionObserver(this));

        this.availability = serviceChooseInteractor.isAvailable();
        this.serviceData = serviceChooseInteractor.getErrorState();

        this.mutableStatus = new SingleEvent();
        Intrinsics.checkNotNullParameter(mutableStatus, "$this$asLiveData");

        // status and mutableStatus are the same object; the LiveData type only limits what callers
        // can do with it.
        this.status = mutableStatus;
        this.mutableSelection = new MutableLiveData();
        Intrinsics.checkNotNullParameter(mutableSelection, "$this$asLiveData");

        this.selection = mutableSelection;
        this.mutableUiState = new SingleEvent();
        Intrinsics.checkNotNullParameter(mutableUiState, "$this$asLiveData");
        this.uiState = mutableUiState;
        this.firms = new ArrayList();

        // Registration comes last because observeForever delivers any current value at once, and
        // that can run DataObserver, which needs pendingJob's owner and the view-model scope to be
        // ready.
        serviceChooseInteractor.getServiceChooseData().observeForever(dataObserver);
        serviceChooseInteractor.getSelectedFirm().observeForever(selectionObserver);

    }

    /**
     * There are three states: Idle and Closed are shared singletons through INSTANCE, and Selected
     * carries a firm. The DefaultConstructorMarker constructor ignores its argument.
     */
    public abstract static class UiState {
        public UiState() {
        }

        public UiState(DefaultConstructorMarker marker) {
        }

        public static final class Idle extends UiState {

            public static final UiState.Idle INSTANCE = new UiState.Idle();

            public Idle() {
                super(null);
            }
        }

        /**
         * The first step was shown when back was pressed: the screen closes.
         */
        public static final class Closed extends UiState {

            public static final UiState.Closed INSTANCE = new UiState.Closed();

            public Closed() {
                super(null);
            }
        }

        public static final class Selected extends UiState {

            public final FirmApiModel firm;

            public Selected(FirmApiModel firm) {
                super(null);
                // SelectionObserver builds Selected only after checking the firm for null, so this
                // check passes on that path.
                Intrinsics.checkNotNullParameter(firm, "firm");
                this.firm = firm;
            }
        }
    }

    /**
     * A function-reference adapter: invoke casts receiver back to the view model and runs the
     * observeData step on it.
     */
    private final class DataObserver extends FunctionReferenceImpl implements Function1 {

        @Override
        public final Object invoke(final Object v) {
            ServiceChooseData data = (ServiceChooseData) v;

            ServiceChooseViewModel viewModel = (ServiceChooseViewModel) this.receiver;

            // Null data is ignored, and any job already running keeps going.
            if (data != null) {
                Job pendingJob = viewModel.pendingJob;
                if (pendingJob != null) {
                    // The previous job is cancelled before the new launch, so older data is not
                    // processed alongside newer data once the cancellation takes effect.
                    pendingJob.cancel((CancellationException) null);

                }
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // The viewModelScope cancels this job when the view model is cleared. The job is
                // also stored so that the next emission can cancel it.
                viewModel.pendingJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveDataBlock(viewModel, data, null));
            }
            return Unit.INSTANCE;
        }

        public DataObserver(ServiceChooseViewModel viewModel) {
            // The name and signature strings only make up the reference's metadata, used for
            // equality and string form; invoke does not use them.
            super(1, viewModel, ServiceChooseViewModel.class,
                    "observeData", "observeData(Luptaxi/all/business_logic/app_scope/service_choose/models/ServiceChooseData;" +
                            ")V", 0);
        }
    }

    private final class SelectionObserver extends FunctionReferenceImpl implements Function1 {

        @Override
        public final Object invoke(final Object v) {
            FirmApiModel firm = (FirmApiModel) v;
            ServiceChooseViewModel viewModel = (ServiceChooseViewModel) this.receiver;
            if (firm != null) {
                // postValue hands the value to the main thread, so observers see it on a later
                // main-loop pass, not during this call.
                viewModel.mutableUiState.postValue(new ServiceChooseViewModel.UiState.Selected(firm));
                // The interactor is reset only after the state has been posted; a later null firm
                // reaching this observer is ignored.
                viewModel.serviceChooseInteractor.resetSelectedFirm();
            }
            return Unit.INSTANCE;
        }

        public SelectionObserver(ServiceChooseViewModel viewModel) {
            super(1, viewModel, ServiceChooseViewModel.class,
                    "observeSelection", "observeSelection(Luptaxi/client/api/api_models/TelsaNixFirmApiModel;" +
                            ")V", 0);
        }
    }
}
