/*
 * Shows a non-cancelable dialog that asks for a star rating. Rating changes go to
 * RatingChangeListener, which swaps texts and the continue action, while DialogButtonListener
 * handles the ask-later and don't-ask-again buttons. Dependencies are injected in onCreateView, so
 * the view model factory and prefManager must be set before onViewCreated reads them. The view
 * model comes from the activity's store, so other screens of that activity share it. The listeners
 * update views fetched through findCachedView.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;

public final class GooglePlayRatingFragment extends BaseDialogFragment {

  public HashMap viewCache;
  public SecondaryFeaturesViewModel viewModel;
  public Persistence prefManager;
  /**
   * Injected in onCreateView; onViewCreated throws an uninitialized-property exception if it is
   * still null.
   */
  public ViewModelProvider.Factory secondaryFeaturesViewModelFactory;

  /**
   * Looks up a view by id and caches it; returns null when the fragment has no view, so callers
   * skip missing views.
   */
  public View findCachedView(int i) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View childAt = (View) viewCache.get(Integer.valueOf(i));
    if (childAt == null) {
      View view = getView();
      if (view == null) {
        return null;
      }
      childAt = view.findViewById(i);
      viewCache.put(Integer.valueOf(i), childAt);
    }
    return childAt;
  }

  /**
   * Throws an uninitialized-property exception if injection has not run.
   */
  public final Persistence getPrefManager() {
    Persistence persistence = this.prefManager;
    if (persistence == null) {
      Intrinsics.throwUninitializedPropertyAccessException("prefManager");
      throw null;
    }
    return persistence;
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // Injection runs before inflation, so the fields read in onViewCreated are already set.
    ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).component().inject(this);
    return layoutInflater.inflate(R.layout.fragment_rating_google_play, viewGroup, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      Intrinsics.checkNotNullExpressionValue(dialog, "dialog ?: return");
      Window window = dialog.getWindow();
      if (window != null) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the window's width and
        // is as tall as its content.
        window.setLayout(-1, -2);
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    FragmentActivity activity = getActivity();
    if (activity != null) {
      Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
      ViewModelProvider.Factory factory = secondaryFeaturesViewModelFactory;
      if (factory != null) {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        String canonicalName = SecondaryFeaturesViewModel.class.getCanonicalName();
        if (canonicalName == null) {
          throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the one ViewModelProvider.get uses for a class alone, so this returns
        // the same instance AddProfileInfoFragment gets from the activity store.
        String key = StringHelpers.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        ViewModel storedViewModel = new ViewModelProvider(viewModelStore, factory).get(key, SecondaryFeaturesViewModel.class);
          // An existing instance is reused, and a requery-aware factory may refresh it.
          // If the key held a model of another type, that model is cleared when replaced.
        Intrinsics.checkNotNullExpressionValue(storedViewModel, "ViewModelProvider(act, s…resViewModel::class.java]");
        viewModel = (SecondaryFeaturesViewModel) storedViewModel;
        String packageName = activity.getPackageName();
        // Both the fragment flag and the current dialog are set non-cancelable, so back presses
        // and outside taps don't close it; only the button handlers dismiss it.
        setCancelable(false);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
          dialog.setCancelable(false);
        }
        if (this.prefManager != null) {
          SharedPreferences prefs = Persistence.prefs;
          // A stored int under "lappver" other than 202 resets "firstFiveStars" to false; a
          // missing key reads as 202 and changes nothing.
          if (prefs.getInt("lappver", 202) != 202) {
            prefs.edit().putBoolean("firstFiveStars", false).apply();
          }
          MaterialRatingBar materialRatingBar =
              (MaterialRatingBar) findCachedView(R.id.google_play_rating_bar);
          // A view absent from the layout is skipped and left without a handler.
          if (materialRatingBar != null) {
            materialRatingBar.setOnRatingChangeListener(new RatingChangeListener(this, packageName));
          }
          TextView textView = (TextView) findCachedView(R.id.google_play_ask_later);
          if (textView != null) {
            textView.setOnClickListener(new DialogButtonListener(0, this));
          }
          TextView textView2 = (TextView) findCachedView(R.id.google_play_dont_ask_again);
          if (textView2 != null) {
            textView2.setOnClickListener(new DialogButtonListener(1, this));
          }
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefManager");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("secondaryFeaturesViewModelFactory");
      throw null;
    }
  }
}
