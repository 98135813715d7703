package unnamed;

import android.os.Handler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new FavoriteAddressFormViewModel from the four dependencies captured at
 * construction.
 */
public final class TaxiProviderLambda extends Lambda implements Function0 {
    public final DataSource dataSource;
    public final ResourcesManager preferences;
    public final Handler handler;
    public final OrderSettings serviceInfoProvider;

    @Override
    public Object invoke() {
        return new FavoriteAddressFormViewModel(this.dataSource, this.preferences, this.handler, this.serviceInfoProvider);
    }

    public TaxiProviderLambda(DataSource dataSource, ResourcesManager preferences, Handler handler, OrderSettings serviceInfoProvider) {
        super(0);
        this.dataSource = dataSource;
        this.preferences = preferences;
        this.handler = handler;
        this.serviceInfoProvider = serviceInfoProvider;
    }
}
