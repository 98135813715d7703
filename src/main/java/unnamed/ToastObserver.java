/*
 * Observes pairs of a Boolean and an action result, and shows a short toast with text chosen from
 * both. A Rejected result picks between the added-to and removed-from black list messages. An
 * Accepted result picks between the favorite messages. Any other result shows nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import telsanix.global_sev.R;

public final class ToastObserver<T> implements Observer {
    public final View view;

    public ToastObserver(View view2) {
        this.view = view2;
    }

    @Override
    public void onChanged(Object o) {
        // The first element of the pair selects between the added and the removed message; the
        // second element is the action result.
        Pair hVar2 = (Pair) o;
        int initMarker = ResourcesManager.initMarker;
        ResourcesManager resourceProvider = ResourcesManager.instance;
        // ResourcesManager must be set up before the first value arrives, or this throws
        // UninitializedPropertyAccessException.
        if (resourceProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        StatusSource.ActionResult result = (StatusSource.ActionResult) hVar2.getSecond();
        if (result instanceof StatusSource.ActionResult.Rejected) {
            Context context = this.view.getContext();
            ResourcesManager.toast(context, resourceProvider.getString(((Boolean) hVar2.getFirst()).booleanValue() ? R.string.driver_manager_added_to_black_list : R.string.driver_manager_remove_from_black_list), 0);
        } else if (result instanceof StatusSource.ActionResult.Accepted) {
            Context context2 = this.view.getContext();
            ResourcesManager.toast(context2, resourceProvider.getString(((Boolean) hVar2.getFirst()).booleanValue() ? R.string.driver_manager_added_to_favorite : R.string.driver_manager_remove_from_favorite), 0);
        }
    }
}
