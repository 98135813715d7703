/*
 * Shows a one-field form for a profile name or an email, chosen by the int argument "itk" (0 for
 * name, 1 for email), and sends the typed text to the activity-scoped SecondaryFeaturesViewModel
 * on submit. The binding is built lazily by ProfileInfoBindingFactory, so getBinding works only
 * while a view exists. onViewCreated must set viewModel before any listener or observer reads it.
 * Observers tied to the view lifecycle prefill the input from profileInfo and react to the
 * progress, error and success states.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import telsanix.global_sev.R;

public final class AddProfileInfoFragment extends BaseTranslucentFragment {

  /**
   * Builds the binding from the fragment's view on first access; getBinding is its only reader.
   */
  public final ViewBindingProperty bindingDelegate;
  public static final KProperty[] propertyDelegates;
  /**
   * Stays null until onViewCreated; a listener or observer that reads it earlier throws an
   * uninitialized-property exception.
   */
  public SecondaryFeaturesViewModel viewModel;
  /**
   * Maps view ids to looked-up views; created on first use and emptied in onDestroyView and
   * loadData.
   */
  public HashMap viewCache;
  public static final Companion Companion;

public AddProfileInfoFragment() {
    super(R.layout.layout_add_email);
    this.bindingDelegate = FragmentViewBindings.viewBinding(this, new ProfileInfoBindingFactory());
  }

  static {
    KProperty[] kPropertyArr = new KProperty[1];
    PropertyReference1Impl propertyReference1Impl =
        new PropertyReference1Impl(AddProfileInfoFragment.class,
            "binding", "getBinding()Luptaxi/all/databinding/LayoutAddEmailBinding;", 0);
    kPropertyArr[0] = Reflection.property1(propertyReference1Impl);
    propertyDelegates = kPropertyArr;
    Companion = new Companion(null);
  }

  /**
   * Each call goes through the delegate; ProfileInfoBindingFactory throws if a required view id is
   * missing from the layout.
   */
  public final AddProfileInfoBinding getBinding() {
    return (AddProfileInfoBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
  }

  @Override
  public void onStatusBarHeightChanged(int i) {
    Context context = getContext();
    if (context != null) {
      Intrinsics.checkNotNullExpressionValue(context, "context ?: return");
      TextView textView = getBinding().description;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.addProfileInfoDescription");
      ScreenInfo screenInfo = ResourcesManager.getScreenInfo(context);
      // Highest resolution level that the screen reaches
      ScreenInfo.Level level = ScreenInfo.Level.Level360p;
      // The checks are independent and a later match overwrites an earlier one, so the thresholds
      // must stay ascending; both sides must pass, e.g. 1920 by 1000 passes the 720p test, fails
      // 1080p on the short side and stays 720p.
      int longSide = screenInfo.longSide;
      if (longSide >= 800 && screenInfo.shortSide >= 480) {
        level = ScreenInfo.Level.Level480p;
      }
      if (longSide >= 1280 && screenInfo.shortSide >= 720) {
        level = ScreenInfo.Level.Level720p;
      }
      if (longSide >= 1920 && screenInfo.shortSide >= 1080) {
        level = ScreenInfo.Level.Level1080p;
      }
      if (longSide >= 2560 && screenInfo.shortSide >= 1440) {
        level = ScreenInfo.Level.Level1440p;
      }
      if (longSide >= 3840 && screenInfo.shortSide >= 2160) {
        level = ScreenInfo.Level.Level4k;
      }
      // A value of 0 shows the description on any screen; otherwise the level's rank alone
      // decides.
      ResourcesManager.setVisible(textView, level.rank >= 2 || i == 0);
      View view = getView();
      if (view != null) {
        ResourcesManager.setMarginBottom(view, i);
      }
    }
  }

  /**
   * Returns the cached view for the id or looks it up in the current hierarchy, and returns null
   * when there is no view. A null lookup is stored too, but reads back as null, so a missing id is
   * searched again on each call.
   */
  public View findCachedView(int i) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(Integer.valueOf(i));
    if (view == null) {
      View view2 = getView();
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(i);
      viewCache.put(Integer.valueOf(i), view);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Scoping to the activity returns the same instance as other screens that request this class
    // from the activity store, such as GooglePlayRatingFragment.
    ViewModel model =
        new ViewModelProvider(requireActivity()).get(SecondaryFeaturesViewModel.class);
    Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(requir…resViewModel::class.java]");
    this.viewModel = (SecondaryFeaturesViewModel) model;
        // Without arguments nothing below runs, so no listeners, texts or observers are set.
        Bundle arguments = getArguments();
    if (arguments != null) {
      Intrinsics.checkNotNullExpressionValue(arguments, "arguments ?: return");
      // The no-op listener makes the root clickable, so taps are consumed there and don't reach
      // views behind this screen.
      view.setOnClickListener(NoOpClickListener.INSTANCE);
      getBinding().toolbar.setNavigationOnClickListener(new ProfileInfoClickListener(0, this));
      TextInputLayout textInputLayout = getBinding().inputLayout;
      Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.addProfileInfoInputLayout");
      textInputLayout.setError(null);
      TextView textView = getBinding().input;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.addProfileInfoInput");
      textView.addTextChangedListener(new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
          // Any edit removes the error shown on the input layout, so an error lasts only until the
          // next change.
          if (editable != null) {
            TextInputLayout textInputLayout = getBinding().inputLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.addProfileInfoInputLayout");
            textInputLayout.setError(null);
          }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
      });
      // Bundle.getInt gives 0 when "itk" is absent, so a missing key selects the name form; values
      // other than 0 or 1 get no title, hint, submit handler or prefill, yet the state observers
      // below are still attached.
      int i = arguments.getInt("itk");
      if (i == 0) {
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.addProfileInfoToolbar");
        toolbar.setTitle(getString(R.string.add_profile_info_name));
        TextView textView2 = getBinding().description;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.addProfileInfoDescription");
        textView2.setText(getString(R.string.add_profile_info_name_descript));
        EditText editText = getBinding().input;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.addProfileInfoInput");
        editText.setHint(getString(R.string.add_name_hint));
        // Kind 1 submits the text with the Phone provider; the email branch uses kind 2, which
        // sends it with Email.
        getBinding().submit.setOnClickListener(new ProfileInfoClickListener(1, this));
        SecondaryFeaturesViewModel secondaryFeaturesViewModel = viewModel;
        if (secondaryFeaturesViewModel != null) {
          // The view lifecycle owner detaches the observer when the view is destroyed, so a
          // recreated view doesn't stack observers; kind 0 writes the profile name into the input.
          secondaryFeaturesViewModel.profileInfo.observe(getViewLifecycleOwner(), new ProfileInfoObserver(0, this));
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
      } else if (i == 1) {
        Toolbar toolbar2 = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar2, "binding.addProfileInfoToolbar");
        toolbar2.setTitle(getString(R.string.add_profile_info_email));
        TextView textView4 = getBinding().description;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.addProfileInfoDescription");
        textView4.setText(getString(R.string.add_profile_info_email_descript));
        EditText editText2 = getBinding().input;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.addProfileInfoInput");
        editText2.setHint(getString(R.string.add_email_navigation_string));
        getBinding().submit.setOnClickListener(new ProfileInfoClickListener(2, this));
        SecondaryFeaturesViewModel secondaryFeaturesViewModel2 = viewModel;
        if (secondaryFeaturesViewModel2 != null) {
          secondaryFeaturesViewModel2.profileInfo.observe(getViewLifecycleOwner(), new ProfileInfoObserver(1, this));
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
      }
      SecondaryFeaturesViewModel secondaryFeaturesViewModel3 = viewModel;
      if (secondaryFeaturesViewModel3 != null) {
        secondaryFeaturesViewModel3.progressState.observe(getViewLifecycleOwner(), new ProgressObserver(this));
        SecondaryFeaturesViewModel secondaryFeaturesViewModel4 = viewModel;
        if (secondaryFeaturesViewModel4 != null) {
          secondaryFeaturesViewModel4.errorState.observe(getViewLifecycleOwner(), new ProfileErrorObserver(this));
          SecondaryFeaturesViewModel secondaryFeaturesViewModel5 = viewModel;
          if (secondaryFeaturesViewModel5 != null) {
            secondaryFeaturesViewModel5.successState.observe(getViewLifecycleOwner(), new SuccessObserver(this));
            return;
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
    }
  }

  @Override
  public void loadData() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
