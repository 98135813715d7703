package unnamed;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import telsanix.global_sev.R;

/**
 * The service chooser's app bar collapses (the share collapsed, 0 to 1): once it is more than
 * half collapsed the filter field says the step's title instead of its hint.
 */
public final class TitleCollapseHandler implements Function1<Float, Unit> {
    public final ServiceChooseFragment fragment;
    public final SelectionState model;

    public TitleCollapseHandler(ServiceChooseFragment fragment, SelectionState model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public Unit invoke(Float collapsed) {
        EditText filter = (EditText) fragment._$_findCachedViewById(R.id.choose_service_filter);
        if (filter != null) {
            filter.setHint(collapsed > 0.5f ? model.title : model.searchHint);
        }
        return Unit.INSTANCE;
    }
}
