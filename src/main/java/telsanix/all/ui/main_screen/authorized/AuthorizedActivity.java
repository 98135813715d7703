package telsanix.all.ui.main_screen.authorized;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import telsanix.all.ui.extra_views.translucent.TranslucentAppCompatActivity;
import unnamed.ExposureTrackerView;
import unnamed.MapHandler;
import unnamed.PaymentViewModel;
import unnamed.ResourcesManager;
import unnamed.SettingsService;

/**
 * The main screen of an authorized client. The authorized component (inject(AuthorizedActivity))
 * hands it the factories of its view models and the services it shares with its fragments.
 */
public final class AuthorizedActivity extends TranslucentAppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /** The bottom sheet's view model factory. */
    public ViewModelProvider.Factory mainVM;
    /** The map's view model factory (location, drivers and address under the map's centre). */
    public ViewModelProvider.Factory orderVM;
    /** The main view model's factory. */
    public ViewModelProvider.Factory paymentVM;
    public ViewModelProvider.Factory secondaryFabsVm;
    /** The side menu screens' view model factory (SecondaryFeaturesViewModel). */
    public ViewModelProvider.Factory addressesVM;
    public ViewModelProvider.Factory currentOrderVM;
    public ResourcesManager resourcesManager;
    public PaymentViewModel paymentViewModel;
    public MapHandler mapHandler;
    public ExposureTrackerView exposureTracker;
    public SettingsService interactor;

    /** Told of each move of the bottom sheet: its offset and whether it is expanded. */
    public Function2<Float, Boolean, Unit> sheetSlideCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(telsanix.global_sev.R.layout.activity_authorized);
    }
}
