/*
 * Runs the phone-and-password sign-in screen as a host of child fragments, driven by
 * EnterPhoneAndPassViewModel. onCreate obtains the fragment-scoped main view model and, when its
 * factory is set, the activity-scoped EnterViewModel. onActivityCreated then observes progress
 * visibility, one-off events and screen changes on the view lifecycle, and pushes the first screen
 * once. A screen change opens EnterPhoneFragment or EnterPasswordFragment as an animated child on
 * the back stack, or finishes the flow after a delay once the user is authorized. Events show
 * either a password-method dialog or an error dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import telsanix.all.ui.registration.EnterActivity;
import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class EnterPhoneAndPassFragment extends Fragment implements EnterActivity.BackPressHandler {

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}

	/**
	 * This is the property metadata for the binding delegate. Index 0 is the "binding" property,
	 * and every bindingDelegate.getValue call passes it.
	 */
	public static final KProperty[] $$delegatedProperties;
	public static final EnterPhoneAndPassFragment.Companion COMPANION;
	/**
	 * Both factories are read right after the component call in onCreate. mainVMFactory must be
	 * non-null by then or onCreate throws, while a null passwordVMFactory only leaves passwordVM
	 * null.
	 */
	public ViewModelProvider.Factory mainVMFactory;
	public ViewModelProvider.Factory passwordVMFactory;
	/**
	 * mainVM is assigned at the end of onCreate. Every read of it here first checks for null and
	 * throws an uninitialized-property exception.
	 */
	public EnterPhoneAndPassViewModel mainVM;
	/**
	 * This model comes from the activity's ViewModelStore, so it is scoped to the activity rather
	 * than this fragment. It stays null when passwordVMFactory was null in onCreate.
	 */
	public EnterViewModel passwordVM;
	/**
	 * Yields the FragmentEnterPhoneAndPassBinding that EnterPhoneAndPassBinder builds from this
	 * fragment's view, so it can only be read while the view exists.
	 */
	public final ViewBindingProperty bindingDelegate;

	static {
		KProperty[] properties = new KProperty[1];
		PropertyReference1Impl bindingProperty = new PropertyReference1Impl(EnterPhoneAndPassFragment.class, "binding",
				"getBinding()Luptaxi/all/databinding/FragmentEnterPhoneAndPassBinding;", 0);
		Reflection.property1(bindingProperty);
		properties[0] = bindingProperty;
		$$delegatedProperties = properties;
		COMPANION = new Companion(null);
	}

	public EnterPhoneAndPassFragment() {
		// The layout id goes to the Fragment constructor, so the base class inflates the view that
		// the binder then searches.
		super(R.layout.fragment_enter_phone_and_pass);
		bindingDelegate = FragmentViewBindings.viewBinding(this, new EnterPhoneAndPassBinder());
	}

	/**
	 * A static accessor for mainVM that throws the same uninitialized-property exception as the
	 * other reads when onCreate has not set it yet.
	 */
	public static final EnterPhoneAndPassViewModel getMainVM(final EnterPhoneAndPassFragment enterPhoneAndPassFragment) {
		final EnterPhoneAndPassViewModel mainVM = enterPhoneAndPassFragment.mainVM;
		if (mainVM == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mainVM");
			throw null;
		}
		return mainVM;
	}

	/**
	 * Adds the fragment to the container with an optional animation and a back stack entry. Does
	 * nothing when owner.isAdded() is false.
	 */
	public static void openChildFragment(
			final EnterPhoneAndPassFragment owner,
			final Fragment fragment,
			final int containerId,
			final boolean animate,
			final String tag,
			final int mask
	) {
		int defaultsMask = mask & 8;
		// A child transaction is only started while the fragment is added. Otherwise the child
		// fragment manager could not be used, and the call is silently dropped.
		if (owner.isAdded()) {
			final FragmentManager fm = owner.getChildFragmentManager();
			final FragmentTransaction transaction = fm.beginTransaction();
			Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beginTransaction()");
			if (animate) {
				transaction.setCustomAnimations(
						R.animator.fragment_open_enter,
						R.animator.fragment_open_exit,
						R.animator.fragment_close_enter,
						R.animator.fragment_close_exit
				);
			}
			// add keeps any earlier child in place underneath. addToBackStack lets a back press
			// pop this child and show the previous one again.
			transaction.add(containerId, fragment, null);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		final EnterPhoneAndPassViewModel mainVM = this.mainVM;
		if (mainVM == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mainVM");
			throw null;
		}
		// The observer is tied to the view lifecycle, so it stops when the view is destroyed and
		// the binding it reads is gone.
		mainVM.progressVisible.observe(this.getViewLifecycleOwner(), new Observer() {
			@Override
			public void onChanged(Object o) {
				final Boolean it = (Boolean) o;
				EnterPhoneAndPassFragment fragment = EnterPhoneAndPassFragment.this;
				ViewBindingProperty bindingDelegate = fragment.bindingDelegate;
				KProperty[] properties = EnterPhoneAndPassFragment.$$delegatedProperties;
				// The same flag goes to both the binding's view and the progress card, so they
				// always show or hide together.
				final View view = ((FragmentEnterPhoneAndPassBinding) bindingDelegate.getValue(fragment, properties[0])).view;
				Intrinsics.checkNotNullExpressionValue(it, "it");
				ResourcesManager.setVisibleOrGone(view, it);
				EnterPhoneAndPassFragment fragment2 = EnterPhoneAndPassFragment.this;
				ResourcesManager.setVisibleOrGone(((FragmentEnterPhoneAndPassBinding) fragment2.bindingDelegate.getValue(fragment2, properties[0])).progress, it);
			}
		});
		final EnterPhoneAndPassViewModel mainVM2 = this.mainVM;
		if (mainVM2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mainVM");
			throw null;
		}
		SingleLiveEvent events = mainVM2.events;
		LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
		Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
		// A function reference to observeEvent with this fragment as its receiver. It is wrapped
		// in a FunctionObserver and registered on the events stream below.
		final class ObserveEventReference extends FunctionReferenceImpl implements Function1 {
			@Override
			public Object invoke(Object o) {
				EnterPhoneAndPassViewModel.Event event = (EnterPhoneAndPassViewModel.Event) o;
				Intrinsics.checkNotNullParameter(event, "p1");
				EnterPhoneAndPassFragment fragment = (EnterPhoneAndPassFragment) this.receiver;
				KProperty[] properties = EnterPhoneAndPassFragment.$$delegatedProperties;
				FragmentActivity activity = fragment.getActivity();
				// The handler returns without showing anything when the fragment has no activity
				// or the activity's fragment manager is already destroyed.
				if (activity != null) {
					Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
					FragmentActivity currentActivity = fragment.getActivity();
					if (currentActivity != null) {
						FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
						if (fragmentManager != null) {
							Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity?.supportFragmentManager ?: return");
							if (!fragmentManager.isDestroyed()) {
								if (event instanceof EnterPhoneAndPassViewModel.Event.ShowPasswordMethods) {
									PasswordMethodDialog.Companion companion = PasswordMethodDialog.Companion;
									List<PasswordMethod> methods = ((EnterPhoneAndPassViewModel.Event.ShowPasswordMethods) event).methods;
									PasswordMethodSelectedCallback selectedCallback = new PasswordMethodSelectedCallback(fragment, fragmentManager);
									companion.getClass();
									Intrinsics.checkNotNullParameter(activity, "parent");
									Intrinsics.checkNotNullParameter(methods, "methods");
									Intrinsics.checkNotNullParameter(selectedCallback, "selectedMethodCallback");
									BaseDialogFragment dialog = new PasswordMethodDialog();
									// The method list and the selection callback are stored with
									// the activity under these keys, not in the dialog's
									// arguments. The dialog is then shown in the enter activity's
									// container under its tag.
									ResourcesManager.putToActivity(activity, "PasswordMethodDialog::methodsList", methods);
									ResourcesManager.putToActivity(activity, "PasswordMethodDialog::selectedMethodCallback", selectedCallback);
									dialog.showIn(fragmentManager, R.id.enter_activity_container, "pasmwdlg");
								} else if (event instanceof EnterPhoneAndPassViewModel.Event.ShowError) {
									MessageDialog.Companion companion = MessageDialog.Companion;
									EnterPhoneAndPassViewModel.Event.ShowError error = (EnterPhoneAndPassViewModel.Event.ShowError) event;
									String message = error.message;
									boolean flag = error.flag;
									companion.getClass();
									Intrinsics.checkNotNullParameter(message, "message");
									MessageDialog dialog = new MessageDialog();
									// The error dialog gets both the message and the event's flag
									// through its arguments bundle.
									Bundle arguments = new Bundle();
									arguments.putBoolean("disbvby", flag);
									arguments.putString("mg", message);
									dialog.setArguments(arguments);
									dialog.showIn(fragmentManager, R.id.enter_activity_container, "pgerrdlghr");
								}
							}
						}
					}
				}
				return Unit.INSTANCE;
			}

			public ObserveEventReference(EnterPhoneAndPassFragment fragment) {
				super(1, fragment, EnterPhoneAndPassFragment.class, "observeEvent",
						"observeEvent(Luptaxi/all/ui/enter_phone_and_pass/EnterPhoneAndPassViewModel$Event;)V", 0);
			}
		}
		ObserveEventReference eventReference = new ObserveEventReference(this);
		events.observe(lifecycleOwner, new FunctionObserver(eventReference));
		final EnterPhoneAndPassViewModel mainVM3 = this.mainVM;
		if (mainVM3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mainVM");
			throw null;
		}
		SingleLiveEvent screens = mainVM3.screen;
		LifecycleOwner screenLifecycleOwner = this.getViewLifecycleOwner();
		Intrinsics.checkNotNullExpressionValue(screenLifecycleOwner, "viewLifecycleOwner");
		screens.observe(screenLifecycleOwner, new Observer() {
			@Override
			public void onChanged(Object o) {
				EnterPhoneAndPassViewModel.Screen screen = (EnterPhoneAndPassViewModel.Screen) o;
				EnterPhoneAndPassFragment fragment = EnterPhoneAndPassFragment.this;
				Intrinsics.checkNotNullExpressionValue(screen, "it");
				KProperty[] properties = EnterPhoneAndPassFragment.$$delegatedProperties;
				fragment.getClass();
				// Each screen type opens its own child. EnterPhone stores its next and back
				// callbacks on this fragment, and EnterPassword receives the chosen password
				// method. Authorized hides the keyboard and finishes after a delay, and any other
				// screen value does nothing.
				if (screen instanceof EnterPhoneAndPassViewModel.Screen.EnterPhone) {
					PhoneEnteredCallback phoneEnteredCallback = new PhoneEnteredCallback(fragment);
					// The integer passed to EnterPhoneAndPassCallback picks its action. 0 is used
					// here as the back listener, and 1 and 2 below serve as the success and
					// password-does-not-come callbacks.
					EnterPhoneAndPassCallback backCallback = new EnterPhoneAndPassCallback(0, fragment);
					EnterPhoneFragment.Companion.getClass();
					Intrinsics.checkNotNullParameter(fragment, "parent");
					Intrinsics.checkNotNullParameter(phoneEnteredCallback, "onNextClickListener");
					Intrinsics.checkNotNullParameter(backCallback, "onBackClickListener");
					ResourcesManager.putToFragment(fragment, "EnterPhoneFragment::BACK_FROM_ENTER_PHONE_CALLBACK_TAG", backCallback);
					ResourcesManager.putToFragment(fragment, "EnterPhoneFragment::PHONE_ENTERED_CALLBACK_TAG", phoneEnteredCallback);
					// The child is added animated into the inner container, so the phone screen
					// stacks on top of anything already shown there.
					EnterPhoneAndPassFragment.openChildFragment(fragment, new EnterPhoneFragment(), R.id.enter_phone_and_pass_container, true, null, 8);
				} else if (screen instanceof EnterPhoneAndPassViewModel.Screen.EnterPassword) {
					EnterPasswordFragment.Companion companion = EnterPasswordFragment.companion;
					PasswordMethod passwordMethod = ((EnterPhoneAndPassViewModel.Screen.EnterPassword) screen).passwordMethod;
					EnterPhoneAndPassCallback authSuccessCallback = new EnterPhoneAndPassCallback(1, fragment);
					EnterPhoneAndPassCallback passwordDoesNotComeClick = new EnterPhoneAndPassCallback(2, fragment);
					companion.getClass();
					Intrinsics.checkNotNullParameter(passwordMethod, "activatedPasswordMethod");
					Intrinsics.checkNotNullParameter(authSuccessCallback, "authSuccessCallback");
					Intrinsics.checkNotNullParameter(passwordDoesNotComeClick, "passwordDoesNotComeClick");
					EnterPasswordFragment passwordFragment = new EnterPasswordFragment();
					// These callbacks live only in fields, not in the arguments bundle. A fragment
					// recreated by the system gets them again in onAttachFragment.
					passwordFragment.onSuccess = authSuccessCallback;
					passwordFragment.onFailure = passwordDoesNotComeClick;
					Bundle arguments = new Bundle();
					// The password method is put in the arguments as a Parcelable, so a fragment
					// the system recreates still has it.
					arguments.putParcelable("passMeth", passwordMethod);
					passwordFragment.setArguments(arguments);
					EnterPhoneAndPassFragment.openChildFragment(fragment, passwordFragment, R.id.enter_phone_and_pass_container, true, null, 8);
				} else if (screen instanceof EnterPhoneAndPassViewModel.Screen.Authorized) {
					FragmentActivity activity = fragment.getActivity();
					if (activity != null) {
						Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
						// The keyboard is hidden first. AuthorizedFinishAction is then posted with
						// the delay from delayOf(0, 75), so it runs a short time later rather than
						// at once.
						ResourcesManager.hideKeyboard(activity);
						UiHandlerHolder.postDelayed(ResourcesManager.delayOf(0, 75), new AuthorizedFinishAction(fragment, activity));
					}
				}
			}
		});
		final EnterPhoneAndPassViewModel mainVM4 = this.mainVM;
		if (mainVM4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mainVM");
			throw null;
		}
		// The started flag lives in the view model, so the first EnterPhone screen is pushed once
		// per view model. It is not pushed again when the view is rebuilt or the activity changes
		// configuration.
		if (!mainVM4.started) {
			mainVM4.started = true;
			mainVM4.screen.setValue(EnterPhoneAndPassViewModel.Screen.EnterPhone.INSTANCE);
		}
	}

	@Override
	public void handleBack() {
		// Back presses go only to the activity-scoped password view model. When passwordVM is
		// null, the press is ignored here.
		final EnterViewModel passwordVM = this.passwordVM;
		if (passwordVM != null) {
			passwordVM.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The factory fields are read only after this component call, which receives this
		// fragment.
		ResourcesManager.daggerDelegate(ResourcesManager.sharedApplication()).getEnterPhoneAndPassComponent().onUserPropertySet(this);
		final ViewModelProvider.Factory passwordVMFactory = this.passwordVMFactory;
		if (passwordVMFactory != null) {
			// Reuses the stored view model of the activity or creates it with the factory
			ViewModelStore activityStore = requireActivity().getViewModelStore();
			String canonicalName = EnterViewModel.class.getCanonicalName();
			if (canonicalName == null) {
				throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
			}
			Class<EnterViewModel> modelClass = EnterViewModel.class;
			// This key matches the default key format of ViewModelProvider. get therefore returns
			// the same activity-scoped instance that a plain class-based get would, or creates one
			// with the factory.
			String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
			ViewModel viewModel = new ViewModelProvider(activityStore, passwordVMFactory).get(key, EnterViewModel.class);
			passwordVM = (EnterViewModel) viewModel;
		}
		final ViewModelProvider.Factory mainVMFactory = this.mainVMFactory;
		if (mainVMFactory == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mainVMFactory");
			throw null;
		}
		// Reuses the stored view model of this fragment or creates it with the factory
		ViewModelStore store = getViewModelStore();
		String canonicalName = EnterPhoneAndPassViewModel.class.getCanonicalName();
		if (canonicalName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		Class<EnterPhoneAndPassViewModel> modelClass = EnterPhoneAndPassViewModel.class;
		String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
		// This model is scoped to the fragment's own store, so it survives configuration changes
		// but not the removal of the fragment.
		ViewModel viewModel = new ViewModelProvider(store, mainVMFactory).get(key, EnterPhoneAndPassViewModel.class);
		Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026assViewModel::class.java]");
		mainVM = (EnterPhoneAndPassViewModel) viewModel;
	}

	@Override
	public void onAttachFragment(Fragment childFragment) {
		super.onAttachFragment(childFragment);
		// This runs for every child that attaches. Any EnterPasswordFragment, whether new or
		// restored by the system, ends up with success and failure callbacks bound to this
		// fragment instance.
		if (childFragment instanceof EnterPasswordFragment) {
			EnterPasswordFragment passwordFragment = (EnterPasswordFragment) childFragment;
			passwordFragment.onSuccess = new EnterPhoneAndPassCallback(1, this);
			passwordFragment.onFailure = new EnterPhoneAndPassCallback(2, this);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
