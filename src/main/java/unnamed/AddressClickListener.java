package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A route point row of the order page. On a row (made with the adapter) a click runs the adapter's
 * click handler. The page's handler (made with the page and its data) opens the dialer with the
 * dispatcher's number: a created order's route is changed through the dispatcher, the client has
 * no request for it.
 */
public final class AddressClickListener implements View.OnClickListener, Function0<Unit> {
    public final AddressesAdapter adapter;
    public final OrderViewPagerFragment fragment;
    public final OrderViewItemData data;

    public AddressClickListener(AddressesAdapter adapter) {
        this.adapter = adapter;
        this.fragment = null;
        this.data = null;
    }

    public AddressClickListener(OrderViewPagerFragment fragment, OrderViewItemData data) {
        this.adapter = null;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        if (adapter != null && adapter.clickListener != null) {
            adapter.clickListener.invoke();
        }
    }

    @Override
    public Unit invoke() {
        if (fragment != null) {
            OrderViewPagerFragment.dialPhone(fragment, ((OrderSettings) fragment.serviceInfoProvider).getDispatcherPhone());
        }
        return Unit.INSTANCE;
    }
}
