package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import telsanix.all.ui.registration.EnterActivity;
import telsanix.global_sev.R;

/**
 * Hosts the phone and password steps as child fragments, switching them as the main view model's
 * screen value changes.
 */
public final class EnterPhoneAndPassFragment extends Fragment implements EnterActivity.BackPressHandler {

	public static final class Companion {
		public Companion(f92 marker) {
		}
	}

	/**
	 * Holds the single delegated property, the view binding, read through bindingDelegate with
	 * properties[0].
	 */
	public static final la2[] $$delegatedProperties;
	public static final EnterPhoneAndPassFragment.Companion COMPANION;
	public mg.b mainVMFactory;
	public mg.b passwordVMFactory;
	public EnterPhoneAndPassViewModel mainVM;
	public EnterViewModel passwordVM;
	public final xl bindingDelegate;

	static {
		la2[] properties = new la2[1];
		n92 bindingProperty = new n92(EnterPhoneAndPassFragment.class, "binding",
				"getBinding()Luptaxi/all/databinding/FragmentEnterPhoneAndPassBinding;", 0);
		s92.a.getClass();
		properties[0] = bindingProperty;
		$$delegatedProperties = properties;
		COMPANION = new Companion(null);
	}

	public EnterPhoneAndPassFragment() {
		Z = R.layout.fragment_enter_phone_and_pass;
		bindingDelegate = gh.o(this, new EnterPhoneAndPassBinder());
	}

	/**
	 * Throws instead of returning null when mainVM has not been set yet; it is set in e0.
	 */
	public static final EnterPhoneAndPassViewModel getMainVM(final EnterPhoneAndPassFragment enterPhoneAndPassFragment) {
		final EnterPhoneAndPassViewModel mainVM = enterPhoneAndPassFragment.mainVM;
		if (mainVM == null) {
			j92.k("mainVM");
			throw null;
		}
		return mainVM;
	}

	/**
	 * Adds the fragment to the container with an optional animation and a back stack entry. Does
	 * nothing when owner.T() is false.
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
		if (owner.T()) {
			final ee fm = owner.A();
			final nd transaction = new nd(fm);
			j92.d(transaction, "childFragmentManager.beginTransaction()");
			if (animate) {
				transaction.i(
						R.animator.fragment_open_enter,
						R.animator.fragment_open_exit,
						R.animator.fragment_close_enter,
						R.animator.fragment_close_exit
				);
			}
			transaction.g(containerId, fragment, null, 1);
			transaction.d(null);
			transaction.e();
		}
	}

	/**
	 * Observers are registered against the owner from R(). The first screen is posted only after
	 * they are all attached.
	 */
	@Override
	public void Y(Bundle bundle) {
		I = true;
		final EnterPhoneAndPassViewModel mainVM = this.mainVM;
		if (mainVM == null) {
			j92.k("mainVM");
			throw null;
		}
		// One flag drives both the view overlay and the progress card, so they always show and
		// hide together.
		mainVM.progressVisible.f(this.R(), new dg() {
			@Override
			public void f(Object o) {
				final Boolean it = (Boolean) o;
				EnterPhoneAndPassFragment fragment = EnterPhoneAndPassFragment.this;
				xl bindingDelegate = fragment.bindingDelegate;
				la2[] properties = EnterPhoneAndPassFragment.$$delegatedProperties;
				final View view = ((FragmentEnterPhoneAndPassBinding) bindingDelegate.a(fragment, properties[0])).view;
				j92.d(it, "it");
				AppExtensions.Companion.setVisibleOrGone(view, it);
				EnterPhoneAndPassFragment fragment2 = EnterPhoneAndPassFragment.this;
				AppExtensions.Companion.setVisibleOrGone(((FragmentEnterPhoneAndPassBinding) fragment2.bindingDelegate.a(fragment2, properties[0])).progress, it);
			}
		});
		final EnterPhoneAndPassViewModel mainVM2 = this.mainVM;
		if (mainVM2 == null) {
			j92.k("mainVM");
			throw null;
		}
		SingleLiveEvent events = mainVM2.events;
		wf lifecycleOwner = this.R();
		j92.d(lifecycleOwner, "viewLifecycleOwner");
		// Shows dialogs only when an activity and its fragment manager exist and w is false;
		// otherwise the event is dropped.
		final class ObserveEventReference extends i92 implements n82 {
			@Override
			public Object E(Object o) {
				EnterPhoneAndPassViewModel.Event event = (EnterPhoneAndPassViewModel.Event) o;
				j92.e(event, "p1");
				EnterPhoneAndPassFragment fragment = (EnterPhoneAndPassFragment) this.h;
				la2[] properties = EnterPhoneAndPassFragment.$$delegatedProperties;
				rd activity = fragment.y();
				if (activity != null) {
					j92.d(activity, "activity ?: return");
					rd currentActivity = fragment.y();
					if (currentActivity != null) {
						ee fragmentManager = currentActivity.s();
						if (fragmentManager != null) {
							j92.d(fragmentManager, "activity?.supportFragmentManager ?: return");
							if (!fragmentManager.w) {
								if (event instanceof EnterPhoneAndPassViewModel.Event.ShowPasswordMethods) {
									PasswordMethodDialog.Companion companion = PasswordMethodDialog.Companion;
									List<PasswordMethod> methods = ((EnterPhoneAndPassViewModel.Event.ShowPasswordMethods) event).methods;
									PasswordMethodSelectedCallback selectedCallback = new PasswordMethodSelectedCallback(fragment, fragmentManager);
									companion.getClass();
									j92.e(activity, "parent");
									j92.e(methods, "methods");
									j92.e(selectedCallback, "selectedMethodCallback");
									BaseDialogFragment dialog = new PasswordMethodDialog();
									// The method list and callback reach the dialog through the
									// activity under these keys, not through its arguments.
									AppExtensions.Companion.putToActivity(activity, "PasswordMethodDialog::methodsList", methods);
									AppExtensions.Companion.putToActivity(activity, "PasswordMethodDialog::selectedMethodCallback", selectedCallback);
									dialog.showIn(fragmentManager, R.id.enter_activity_container, "pasmwdlg");
								} else if (event instanceof EnterPhoneAndPassViewModel.Event.ShowError) {
									MessageDialog.Companion companion = MessageDialog.Companion;
									EnterPhoneAndPassViewModel.Event.ShowError error = (EnterPhoneAndPassViewModel.Event.ShowError) event;
									String message = error.message;
									boolean flag = error.flag;
									companion.getClass();
									j92.e(message, "message");
									MessageDialog dialog = new MessageDialog();
									Bundle arguments = new Bundle();
									arguments.putBoolean("disbvby", flag);
									arguments.putString("mg", message);
									dialog.K0(arguments);
									dialog.showIn(fragmentManager, R.id.enter_activity_container, "pgerrdlghr");
								}
							}
						}
					}
				}
				return t62.a;
			}

			public ObserveEventReference(EnterPhoneAndPassFragment fragment) {
				super(1, fragment, EnterPhoneAndPassFragment.class, "observeEvent",
						"observeEvent(Luptaxi/all/ui/enter_phone_and_pass/EnterPhoneAndPassViewModel$Event;)V", 0);
			}
		}
		ObserveEventReference eventReference = new ObserveEventReference(this);
		events.f(lifecycleOwner, new FunctionObserver(eventReference));
		final EnterPhoneAndPassViewModel mainVM3 = this.mainVM;
		if (mainVM3 == null) {
			j92.k("mainVM");
			throw null;
		}
		SingleLiveEvent screens = mainVM3.screen;
		wf screenLifecycleOwner = this.R();
		j92.d(screenLifecycleOwner, "viewLifecycleOwner");
		screens.f(screenLifecycleOwner, new dg() {
			@Override
			public void f(Object o) {
				EnterPhoneAndPassViewModel.Screen screen = (EnterPhoneAndPassViewModel.Screen) o;
				EnterPhoneAndPassFragment fragment = EnterPhoneAndPassFragment.this;
				j92.d(screen, "it");
				la2[] properties = EnterPhoneAndPassFragment.$$delegatedProperties;
				fragment.getClass();
				// EnterPhone gets its callbacks through the fragment store. EnterPassword gets
				// them as fields and takes the method from its arguments.
				if (screen instanceof EnterPhoneAndPassViewModel.Screen.EnterPhone) {
					PhoneEnteredCallback phoneEnteredCallback = new PhoneEnteredCallback(fragment);
					EnterPhoneAndPassCallback backCallback = new EnterPhoneAndPassCallback(0, fragment);
					EnterPhoneFragment.Companion.getClass();
					j92.e(fragment, "parent");
					j92.e(phoneEnteredCallback, "onNextClickListener");
					j92.e(backCallback, "onBackClickListener");
					AppExtensions.Companion.putToFragment(fragment, "EnterPhoneFragment::BACK_FROM_ENTER_PHONE_CALLBACK_TAG", backCallback);
					AppExtensions.Companion.putToFragment(fragment, "EnterPhoneFragment::PHONE_ENTERED_CALLBACK_TAG", phoneEnteredCallback);
					EnterPhoneAndPassFragment.openChildFragment(fragment, new EnterPhoneFragment(), R.id.enter_phone_and_pass_container, true, null, 8);
				} else if (screen instanceof EnterPhoneAndPassViewModel.Screen.EnterPassword) {
					EnterPasswordFragment.Companion companion = EnterPasswordFragment.Companion;
					PasswordMethod passwordMethod = ((EnterPhoneAndPassViewModel.Screen.EnterPassword) screen).passwordMethod;
					EnterPhoneAndPassCallback authSuccessCallback = new EnterPhoneAndPassCallback(1, fragment);
					EnterPhoneAndPassCallback passwordDoesNotComeClick = new EnterPhoneAndPassCallback(2, fragment);
					companion.getClass();
					j92.e(passwordMethod, "activatedPasswordMethod");
					j92.e(authSuccessCallback, "authSuccessCallback");
					j92.e(passwordDoesNotComeClick, "passwordDoesNotComeClick");
					EnterPasswordFragment passwordFragment = new EnterPasswordFragment();
					// These callbacks live only in fields, not in the arguments bundle. A fragment
					// recreated by the system starts without them.
					passwordFragment.authSuccessCallback = authSuccessCallback;
					passwordFragment.passwordDoesNotComeClick = passwordDoesNotComeClick;
					Bundle arguments = new Bundle();
					arguments.putParcelable("passMeth", passwordMethod);
					passwordFragment.K0(arguments);
					EnterPhoneAndPassFragment.openChildFragment(fragment, passwordFragment, R.id.enter_phone_and_pass_container, true, null, 8);
				} else if (screen instanceof EnterPhoneAndPassViewModel.Screen.Authorized) {
					rd activity = fragment.y();
					if (activity != null) {
						j92.d(activity, "activity ?: return");
						// The keyboard is hidden first; finishing runs after the delay from
						// delayOf(0, 75, 1).
						AppExtensions.Companion.hideKeyboard(activity);
						DelayedRunner.Companion.runAfter(AppExtensions.Companion.delayOf(0, 75, 1), new AuthorizedFinishAction(fragment, activity));
					}
				}
			}
		});
		final EnterPhoneAndPassViewModel mainVM4 = this.mainVM;
		if (mainVM4 == null) {
			j92.k("mainVM");
			throw null;
		}
		// The flag lives in the view model, which outlives the view. A recreated view therefore
		// does not push the EnterPhone step again.
		if (!mainVM4.started) {
			mainVM4.started = true;
			mainVM4.screen.m(EnterPhoneAndPassViewModel.Screen.EnterPhone.INSTANCE);
		}
	}

	/**
	 * Back is forwarded only when the activity-scoped password model was resolved in e0.
	 */
	@Override
	public void handleBack() {
		final EnterViewModel passwordVM = this.passwordVM;
		if (passwordVM != null) {
			passwordVM.onBackPressed();
		}
	}

	/**
	 * Injects the factories and resolves both view models. The password one comes from the
	 * activity's store and is shared across its fragments. The main one comes from this fragment's
	 * store.
	 */
	@Override
	public void e0(Bundle bundle) {
		super.e0(bundle);
		AppExtensions.Companion.daggerDelegate(AppExtensions.Companion.sharedApplication()).component().inject(this);
		final mg.b passwordVMFactory = this.passwordVMFactory;
		if (passwordVMFactory != null) {
			// Reuses the stored view model of the activity or creates it with the factory
			ng activityStore = E0().t();
			String canonicalName = EnterViewModel.class.getCanonicalName();
			if (canonicalName == null) {
				throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
			}
			Class<EnterViewModel> modelClass = EnterViewModel.class;
			// The key is the prefix plus the canonical class name, so each store keeps one
			// instance per class.
			String key = yl.d("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
			lg viewModel = activityStore.a.get(key);
			if (modelClass.isInstance(viewModel)) {
				if (passwordVMFactory instanceof mg.e) {
					((mg.e) passwordVMFactory).b(viewModel);
				}
			} else {
				viewModel = passwordVMFactory instanceof mg.c
						? ((mg.c) passwordVMFactory).c(key, EnterViewModel.class)
						: passwordVMFactory.a(EnterViewModel.class);
				// Only one model is kept per key; a model it replaces has h() called on it.
				lg previous = activityStore.a.put(key, viewModel);
				if (previous != null) {
					previous.h();
				}
			}
			passwordVM = (EnterViewModel) viewModel;
		}
		final mg.b mainVMFactory = this.mainVMFactory;
		// Unlike the password factory, a missing main factory is an error.
		if (mainVMFactory == null) {
			j92.k("mainVMFactory");
			throw null;
		}
		// Reuses the stored view model of this fragment or creates it with the factory
		ng store = t();
		String canonicalName = EnterPhoneAndPassViewModel.class.getCanonicalName();
		if (canonicalName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		Class<EnterPhoneAndPassViewModel> modelClass = EnterPhoneAndPassViewModel.class;
		String key = yl.d("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
		lg viewModel = store.a.get(key);
		if (modelClass.isInstance(viewModel)) {
			if (mainVMFactory instanceof mg.e) {
				((mg.e) mainVMFactory).b(viewModel);
			}
		} else {
			viewModel = mainVMFactory instanceof mg.c
					? ((mg.c) mainVMFactory).c(key, EnterPhoneAndPassViewModel.class)
					: mainVMFactory.a(EnterPhoneAndPassViewModel.class);
			lg previous = store.a.put(key, viewModel);
			if (previous != null) {
				previous.h();
			}
		}
		j92.d(viewModel, "ViewModelProvider(this, \u2026assViewModel::class.java]");
		mainVM = (EnterPhoneAndPassViewModel) viewModel;
	}

	@Override
	public void j0() {
		I = true;
	}
}
