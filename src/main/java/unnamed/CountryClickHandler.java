package unnamed;

import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import telsanix.all.ui.extra_views.telsanix_enter_phone_widget.TelsaNixEnterPhoneWidget;

/**
 * A country row of the phone widget's dropdown: closes the dropdown and tells the widget's data
 * source which country was picked.
 */
public final class CountryClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final PopupWindow popup;
    public final TelsaNixEnterPhoneWidget widget;

    public CountryClickHandler(PopupWindow popup, TelsaNixEnterPhoneWidget widget) {
        super(1);
        this.popup = popup;
        this.widget = widget;
    }

    @Override
    public Unit invoke(Integer index) {
        popup.dismiss();
        PhoneWidgetListener source = widget.getDataSource();
        if (source != null) {
            source.onCountryIndexChanged(index);
        }
        return Unit.INSTANCE;
    }
}
