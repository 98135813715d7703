/*
 * Shows a help screen whose content is loaded by a view model and shown as fragments in one
 * container. onCreate builds the view model from a factory taken from the app's component. It then
 * starts a load with the integer extras "rk" and "oik", which are -1 when absent, and observes
 * three LiveData streams. Errors reveal an error panel with a message, progress toggles a spinner,
 * and navigation either finishes the activity or swaps in a fragment. The retry button repeats the
 * same load and hides the panel, and Launcher builds the intent so its extras match what onCreate
 * reads.
 */
package telsanix.all.ui.secondary_screens.help_new;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.IError;
import unnamed.AuthorizedComponentImpl;
import unnamed.BackPressAction;
import unnamed.BaseActivity;
import unnamed.ErrorFragment;
import unnamed.ErrorKind;
import unnamed.HelpFragment;
import unnamed.HelpNavigation;
import unnamed.HelpViewModel;
import unnamed.ResourcesManager;

import telsanix.global_sev.R;

public final class HelpActivity extends BaseActivity {

    /**
     * Entry point for opening this screen; its constructor ignores its argument, so null is
     * passed.
     */
    public static final Launcher Companion = new Launcher(null);
    /**
     * Created on first use by findViewCached and maps a view id to the view found for it.
     */
    public HashMap viewCache;
    /**
     * Assigned in onCreate; every read checks for null and throws an uninitialized-property
     * exception, so nothing may use it before onCreate sets it.
     */
    public HelpViewModel helpViewModel;
    public ViewModelProvider.Factory viewModelFactory;
    public ResourcesManager resourcesManager;

    @Override
    public void onBackPressed() {
        // The base class handles the back press first, popping a fragment or finishing; only then
        // does the view model's back-press handler get a BackPressAction wrapping the view model.
        super.onBackPressed();
        HelpViewModel _this_helpViewModel = helpViewModel;
        if (_this_helpViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("helpViewModel");
            throw null;
        }
        _this_helpViewModel.backPressHandler.handle(new BackPressAction(_this_helpViewModel));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_help);

        // The cast throws if the app's stored component is not the authorized implementation, so
        // this screen needs that component to be in place before it opens.
        AuthorizedComponentImpl authorizedComponent = (AuthorizedComponentImpl) ResourcesManager.getComponents(ResourcesManager.getApp()).component;
        viewModelFactory = authorizedComponent.handlerProvider.get();
        resourcesManager = authorizedComponent.resourcesManagerProvider.get();

        ViewModelProvider.Factory helpViewModelFactory = viewModelFactory;
        if (helpViewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("helpViewModelFactory");
            throw null;
        }
        // ViewModelProvider gives back the same HelpViewModel for this activity across
        // configuration changes, so the factory only builds one when none exists yet.
        ViewModel viewModel = new ViewModelProvider(this, helpViewModelFactory).get(HelpViewModel.class);

        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, …elpViewModel::class.java]");

        this.helpViewModel = (HelpViewModel) viewModel;

        Intent _intent = getIntent();
        if (_intent != null) {
            HelpViewModel _this_helpViewModel = this.helpViewModel;
            if (_this_helpViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("helpViewModel");
                throw null;
            }
            // Both extras default to -1 when the caller did not set them, for example when the
            // activity is started without Launcher.
            int extraInt = _intent.getIntExtra("rk", -1);
            int intExtra1 = _intent.getIntExtra("oik", -1);
            _this_helpViewModel.load(extraInt, intExtra1);
        }

        ((MaterialButton) findViewCached(R.id.help_error_action)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Retry reads the same two extras from the current intent, reloads and hides the
                // error panel; with a null intent it does nothing, and the panel stays shown.
                Intent intent = HelpActivity.this.getIntent();
                if (intent != null) {
                    HelpViewModel _this_helpViewModel = HelpActivity.this.helpViewModel;
                    if (_this_helpViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("helpViewModel");
                        throw null;
                    }
                    _this_helpViewModel.load(intent.getIntExtra("rk", -1), intent.getIntExtra("oik", -1));
                    ResourcesManager.setVisible((LinearLayout) HelpActivity.this.findViewCached(R.id.help_error_container), false);
                }
            }
        });

        HelpViewModel _this_helpViewModel = helpViewModel;
        if (_this_helpViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("helpViewModel");
            throw null;
        }
        // Each emitted error shows the error panel. An ErrorKind gets its text from
        // resourcesManager.describe; any other value, null included since instanceof fails on
        // null, gets the generic unexpected-error string.
        _this_helpViewModel.errorLiveData.observe(this, new Observer() {

            @Override
            public void onChanged(Object authError) {
                IError authError2 = (IError) authError;
                LinearLayout helpErrorContainer = (LinearLayout) HelpActivity.this.findViewCached(R.id.help_error_container);
                ResourcesManager.setVisible(helpErrorContainer, true);
                if (authError2 instanceof ErrorKind) {
                    TextView helpErrorSubtitle = (TextView) HelpActivity.this.findViewCached(R.id.help_error_subtitle);
                    Intrinsics.checkNotNullExpressionValue(helpErrorSubtitle, "help_error_subtitle");
                    ResourcesManager _this_resourcesManager = resourcesManager;
                    if (_this_resourcesManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("resourcesManager");
                        throw null;
                    }
                    helpErrorSubtitle.setText(_this_resourcesManager.describe((ErrorKind) authError2));
                    return;
                }
                TextView helpErrorSubtitle2 = (TextView) HelpActivity.this.findViewCached(R.id.help_error_subtitle);
                Intrinsics.checkNotNullExpressionValue(helpErrorSubtitle2, "help_error_subtitle");
                helpErrorSubtitle2.setText(HelpActivity.this.getString(R.string.error_got_unexpected_error));
            }
        });


        HelpViewModel _this_helpViewModel2 = this.helpViewModel;
        if (_this_helpViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("helpViewModel");
            throw null;
        }
        _this_helpViewModel2.progressLiveData.observe(this, new Observer() {

            @Override
            public void onChanged(Object bool) {
                ProgressBar progessBar = (ProgressBar) HelpActivity.this.findViewCached(R.id.help_main_progress);
                // The Boolean goes straight to setVisibleOrGone, which picks between visible and
                // gone for the spinner.
                ResourcesManager.setVisibleOrGone(progessBar, (Boolean) bool);
            }
        });


        HelpViewModel _this_helpViewModel3 = this.helpViewModel;
        if (_this_helpViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("helpViewModel");
            throw null;
        }
        _this_helpViewModel3.navigationLiveData.observe(this, new Observer() {

            @Override
            public void onChanged(Object helpNavigation) {
                // A null value is ignored. FINISH closes the activity; otherwise the enum's
                // ordinal picks the fragment, with 0 for HelpFragment and 1 for ErrorFragment, and
                // any other ordinal throws IllegalArgumentException.
                HelpNavigation navEnum = (HelpNavigation) helpNavigation;
                if (navEnum != null) {
                    if (navEnum == HelpNavigation.FINISH) {
                        HelpActivity.this.finish();
                    } else {
                        FragmentManager supportFragmentManager = HelpActivity.this.getSupportFragmentManager();
                        FragmentTransaction transactionFragment = supportFragmentManager.beginTransaction();
                        Intrinsics.checkNotNullExpressionValue(transactionFragment, "supportFragmentManager.beginTransaction()");
                        // The first pair animates this forward replace, and the second pair runs
                        // when the back stack later reverses it.
                        transactionFragment.setCustomAnimations(R.animator.fragment_open_enter, R.animator.fragment_open_exit,
                                R.animator.fragment_close_enter, R.animator.fragment_close_exit);
                        int ordinal = navEnum.ordinal();
                        if (ordinal == 0) {
                            HelpFragment helpFragment = new HelpFragment();
                            transactionFragment.replace(R.id.help_container, helpFragment);
                        } else if (ordinal == 1) {
                            ErrorFragment errorFragment = new ErrorFragment();
                            transactionFragment.replace(R.id.help_container, errorFragment);
                        } else {
                            throw new IllegalArgumentException("Can not perform requested navigation " + navEnum);
                        }
                        // Putting each replace on the back stack lets super.onBackPressed pop it
                        // before the view model's handler runs.
                        transactionFragment.addToBackStack(null);
                        transactionFragment.commit();
                    }
                }
            }

        });
    }

    /**
     * Looks each view up once and reuses it. A miss calls findViewById and stores the result; a
     * null result is stored too but reads back as a miss, so an id absent from the layout is
     * searched again on every call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class Launcher {

        public Launcher(DefaultConstructorMarker marker) {
        }

        /**
         * Builds an explicit intent that carries rk and oik under the keys onCreate and retry
         * read, then starts it from the given activity; a null activity fails the not-null check.
         */
        public final void start(Activity activity, int rk, int oik) {
            Intrinsics.checkNotNullParameter(activity, "activity");

            Intent intent = new Intent(activity, HelpActivity.class);

            intent.putExtra("oik", oik);
            intent.putExtra("rk", rk);

            activity.startActivity(intent);
        }

    }

}
